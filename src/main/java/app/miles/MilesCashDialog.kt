/*
 * Shows a bottom-anchored dialog listing miles-and-cash payment options and returns the chosen
 * position. newInstance puts the list and the current selection into the fragment arguments and
 * keeps the StatusListener in a field. onViewCreated styles the header and binds the list to a
 * MilesCashAdapter, whose click callback calls returnSelection. returnSelection sends the tapped
 * position to the target fragment through onActivityResult and closes the dialog. The listener is
 * told "miles_and_cash_dialog" through onSuccess at the end of onViewCreated and through onFailure
 * in onActivityCreated.
 */
package app.miles

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MilesCashBinding
import app.callback.StatusListener
import localization.Localization
import booking.MilesAndCashData
import app.resources.AnimRes
import app.style.ViewStyler
import theme.ColorResolver

class MilesCashDialog : DialogFragment() {
  /**
   * A plain field, not an argument, so it is null when the system recreates the fragment, and the
   * calls made through it then do nothing.
   */
  private var fragmentCallbacks: StatusListener? = null
  private var _binding: MilesCashBinding? = null
  /**
   * Valid only after onCreateView has set _binding; reading it earlier throws
   * IllegalStateException from checkNotNull.
   */
  private val binding: MilesCashBinding
    get() {
      return checkNotNull(_binding)
    }

  lateinit var milesCashListAdapter: MilesCashAdapter
  lateinit var milesCashListView: RecyclerView
  lateinit var milesCashHeader: TextView

  companion object {
    fun newInstance(
      milesAndCashList: ArrayList<MilesAndCashData>,
      milesCashSelection: Int,
      fragmentCallbacks: StatusListener,
    ): MilesCashDialog {
      val milesCashDialogFragment: MilesCashDialog = MilesCashDialog()
      milesCashDialogFragment.fragmentCallbacks = fragmentCallbacks

      val args: Bundle = Bundle()
      // These keys must match the ones read back in onViewCreated.
      args.putParcelableArrayList("miles_and_cash_list_key", milesAndCashList)
      args.putInt("milesCashSelection", milesCashSelection)
      milesCashDialogFragment.arguments = args

      return milesCashDialogFragment
    }
  }

  private fun configureDialogWindow() {
    val window = dialog?.window
    if (window != null) {
      // The window spans the full width and sits at the bottom of the screen.
      window.setGravity(Gravity.BOTTOM)
      // Height wraps content so the list only takes up its needed size
      window.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
      )
      // Removing the window background leaves only the inflated layout's own backgrounds visible.
      window.setBackgroundDrawable(null)
    }
  }

  private fun returnSelection(pos: Int) {
    // The target gets RESULT_OK with targetRequestCode and the position under
    // "miles_cash_selection_key". With no target fragment set, the dialog only closes.
    val intent = Intent().apply { putExtra("miles_cash_selection_key", pos) }
    val targetFragment = targetFragment
    if (targetFragment != null) {
      targetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }
    dismiss()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Set the window animations
    val window = dialog?.window
    // The animations come from AnimRes.dialogAnimation and are applied to the existing dialog
    // window.
    window?.attributes?.windowAnimations = AnimRes.dialogAnimation

    fragmentCallbacks?.onFailure("miles_and_cash_dialog")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = MilesCashBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // The window's gravity and size are set here, where the dialog already exists.
    configureDialogWindow()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    milesCashListView = binding.milesAndCashListView
    milesCashHeader = binding.milesAndCashHeader
    milesCashHeader.setText(Localization.getString("tx_merciapps_select_payment_option"))

    ViewStyler.applyTextStyle(milesCashHeader, "list3TitleText", context)
    (milesCashHeader.background as? GradientDrawable)?.setColor(
      ColorResolver.resolve("list3TitleBg")
    )

    val args = arguments

    if (args != null) {
      // The saved selection is handed to the adapter, and each click reports its position to
      // returnSelection.
      milesCashListAdapter =
        MilesCashAdapter(
          activity,
          args.getParcelableArrayList<MilesAndCashData>("miles_and_cash_list_key"),
          args.getInt("milesCashSelection"),
        ) { returnSelection(it) }
    }

    // The list background uses the "list3SelectedBg" theme color, while the header uses
    // "list3TitleBg".
    milesCashListView.setBackgroundColor(ColorResolver.resolve("list3SelectedBg"))
    milesCashListView.adapter = milesCashListAdapter
    milesCashListView.layoutManager = LinearLayoutManager(context)

    // onSuccess fires only after the adapter and layout manager are attached.
    fragmentCallbacks?.onSuccess("miles_and_cash_dialog")
  }
}
