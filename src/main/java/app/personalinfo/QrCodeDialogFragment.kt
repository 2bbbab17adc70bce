/*
 * Shows a bitmap in a full-screen, dimmed, borderless dialog and leaves the work of displaying it
 * to a QrCodePresenter. newInstance packs the bitmap and a start rectangle into the arguments, and
 * onCreateView sets up the window and inflates the layout. onActivityCreated runs after that: it
 * stores the image and container views and then passes the whole arguments bundle to the
 * presenter. Both a back press and a dismissal call the presenter's dispose.
 */
package app.personalinfo

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.assistants.QrCodePresenter
import app.binding.RoundedImageBinding
import app.ui.binding.ImageHolder as QRCodeDialogInterface
import com.joooonho.SelectableRoundedImageView

class QrCodeDialogFragment: DialogFragment(), QRCodeDialogInterface {

    private lateinit var safeContext: Activity
    private var binding: RoundedImageBinding? = null
    private var presenter: QrCodePresenter? = null
    lateinit var qrCodeDialogContainerView: FrameLayout
    lateinit var qrCodeDialogImageView: SelectableRoundedImageView

    /**
     * These accessors let the presenter, which receives this fragment as its holder, read and
     * replace the image view and its container. The getters throw until onActivityCreated assigns
     * the fields.
     */
    override fun getAvatar(): SelectableRoundedImageView = qrCodeDialogImageView
    override fun setAvatar(holder: SelectableRoundedImageView) {
        qrCodeDialogImageView = holder
    }
    override fun getImageContainer(): FrameLayout = qrCodeDialogContainerView
    override fun setImageContainer(layout: FrameLayout) {
        qrCodeDialogContainerView = layout
    }

    companion object {
        fun newInstance(thumbnail: Bitmap?, startBoundsInt: Rect): QrCodeDialogFragment {
            val args = Bundle()
            args.putParcelable("qrCodeBitmap", thumbnail)
            args.putParcelable("startBoundsInt", startBoundsInt)
            val fragment = QrCodeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached. onBackPressed is overridden without
        // calling super, so back does not dismiss the dialog here; it only calls dispose.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                presenter?.dispose()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fields are assigned before the presenter is built, because the presenter gets this
        // fragment as the holder whose getters return them.
        qrCodeDialogImageView = binding!!.image
        qrCodeDialogContainerView = binding!!.container
        presenter = QrCodePresenter(safeContext, this, this)
        presenter?.initialize(arguments)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.let {
            // Throws a ClassCastException if the host context is not an Activity.
            safeContext = it as Activity
        }
        // requestWindowFeature must run before the dialog's content is set, and DialogFragment
        // sets that content only after this view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.9f)
        }
        binding = RoundedImageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter?.dispose()
        super.onDismiss(dialog)
    }

}
