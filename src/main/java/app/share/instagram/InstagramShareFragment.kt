/*
 * Shows a bottom-anchored dialog with two ways to share one trip. The story action inflates a trip
 * card off-screen and renders it to a bitmap, then writes it to the cache as a sticker. It then
 * decodes and scales a background image on a worker thread, writes that too, and sends both
 * content URIs to Instagram's add-to-story intent before dismissing. The other action hands the
 * trip's JSON to ResultHelper and dismisses. The trip and activity come from newInstance or, after
 * recreation, from arguments and the host, and cardBinding must exist from onCreateView before
 * onViewCreated and the click handlers use it.
 */
package app.share.instagram

import app.resources.AnimRes
import app.resources.DrawableRes
import app.binding.CardButtonsBinding
import app.binding.DetailCardBinding
import app.trip.TripObject
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.style.ViewStyler
import app.util.IntParser
import app.background.BackgroundResolver
import drawable.BorderBackground
import localization.Localization
import app.result.ResultHelper
import android.content.Intent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import org.json.JSONArray

class InstagramShareFragment : DialogFragment() {
    private var activity: AppCompatActivity? = null
    /**
     * Stays an empty TripObject until newInstance or the saved arguments supply one; the card
     * fields and both share actions read it.
     */
    private var tripData: TripObject = TripObject()

    private var cardBinding: CardButtonsBinding? = null

    /**
     * Set only by inflateTripCard, so each story tap replaces it with a fresh binding;
     * bindTripLabelStyles needs it set first.
     */
    private var tripBinding: DetailCardBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = AnimRes.dialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cardBinding = CardButtonsBinding.inflate(inflater, container, false)
        return cardBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the bottom placement and full-width layout are reapplied each
        // time the dialog becomes visible.
        configureDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated by the system gets its trip and activity back from its arguments and host.
        (arguments?.getSerializable("tripData") as? TripObject)?.let { tripData = it }
        // An activity passed to newInstance is kept; only when none is set does this fall back to
        // the host.
        activity = activity ?: getActivity() as? AppCompatActivity

        cardBinding!!.buttonsContainer.background = BorderBackground(
            "card1ButtonsContainer", 2, cornerType = "TL,TR"
        )

        cardBinding!!.instaShareText.text =
            Localization.getString("tx_merciapps_share_as_feed")
        cardBinding!!.shareWithOthersText.text =
            Localization.getString("tx_merciapps_share_with_others")

        ViewStyler.applyStyle(cardBinding!!.instaShareText, "shareLabel", context)
        ViewStyler.applyStyle(cardBinding!!.shareWithOthersText, "shareLabel", context)

        bindClickListeners()
    }

    private fun renderViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED specs let the parentless card take its natural size, and layout must follow
        // so draw has bounds to paint into.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The bitmap takes the measured size exactly; a card measuring zero wide or high would
        // make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun inflateTripCard(): View {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so it is never on screen and exists only to be rendered into
        // the sticker bitmap.
        tripBinding = DetailCardBinding.inflate(inflater, null, false)
        val view = tripBinding!!.root

        // Now bind your data to the tripBinding views
        tripBinding!!.photo.setImageResource(DrawableRes.trip_card_photo)
        // Codes are uppercased with the device locale; a null code leaves the text empty.
        tripBinding!!.codeText.text = tripData.getDepartureCode()?.uppercase(Locale.getDefault())
        tripBinding!!.nameText.text = tripData.getDepartureCity()
        tripBinding!!.subtitleText.text = tripData.getArrivalCode()?.uppercase(Locale.getDefault())
        tripBinding!!.titleText.text = tripData.getArrivalCity()
        tripBinding!!.statusText.text = tripData.getDepartureDate()
        tripBinding!!.priceText.text = tripData.getArrivalDate()
        // A time in yyyyMMddHHmm form is reduced to HH:mm, keeping only the hour and minute.
        val departureTime = tripData.getDepartureTime()
            ?.let { IntParser.reformatDate(it, "yyyyMMddHHmm", "HH:mm") }
        val arrivalTime = tripData.getArrivalTime()
            ?.let { IntParser.reformatDate(it, "yyyyMMddHHmm", "HH:mm") }
        // summaryText gets the departure time and dateText the arrival time, just as statusText
        // and priceText above get the two dates.
        tripBinding!!.summaryText.text = departureTime
        tripBinding!!.dateText.text = arrivalTime

        bindTripLabelStyles(view)

        return view
    }

    // Decodes the image on a worker thread and scales it to the story size before handing it on.
    private fun loadBackgroundAsync(url: String, callback: (Bitmap) -> Unit) {
        Thread {
            try {
                val instaBgUri = Uri.parse(url)
                val inputStream = context?.contentResolver?.openInputStream(instaBgUri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                // Every background is stretched to exactly 900 by 1600, whatever its own aspect
                // ratio; any failure in this block is only printed, so the callback never runs and
                // no share starts.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap,900,1600,false)
                // The callback starts an activity and dismisses the dialog, so it runs on the main thread.
                Handler(Looper.getMainLooper()).post { callback(scaledBitmap) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Departure and arrival views share one style key per kind (code, city, date, time), so the
     * two ends of the trip look alike.
     */
    private fun bindTripLabelStyles(view: View) {
        ViewStyler.applyStyle(tripBinding!!.codeText, "instagramTripCode", view.context)
        ViewStyler.applyStyle(tripBinding!!.nameText, "instagramTripCity", view.context)
        ViewStyler.applyStyle(tripBinding!!.subtitleText, "instagramTripCode", view.context)
        ViewStyler.applyStyle(tripBinding!!.titleText, "instagramTripCity", view.context)
        ViewStyler.applyStyle(tripBinding!!.statusText, "instagramTripDate", view.context)
        ViewStyler.applyStyle(tripBinding!!.priceText, "instagramTripDate", view.context)
        ViewStyler.applyStyle(tripBinding!!.summaryText, "instagramTripTime", view.context)
        ViewStyler.applyStyle(tripBinding!!.dateText, "instagramTripTime", view.context)

        tripBinding!!.actionsBlock.background = BorderBackground(
            "instagramTopContainer", 2, cornerType = "BL,BR,TL,TR"
        )

        tripBinding!!.badgeLayout.background = BorderBackground(
            "instagramBottomContainer", 2, cornerType = "BL,BR"
        )
    }

    /**
     * Writes into cacheDir/images and returns a FileProvider content URI, or null on an
     * IOException; a path of "sticker" names the file sticker+_image.jpeg, so each tap overwrites
     * the last file of that name.
     */
    private fun writeBitmapToUri(bitmap: Bitmap, path: String): Uri? {
        val uri: Uri?
        val imagePath = File(context?.cacheDir, "images")
        val aid = context?.packageName
        try {
            imagePath.mkdirs() // don't forget to make the directory
            val newFile = File(imagePath, "${path}+_image.jpeg")
            val outputStream = FileOutputStream(newFile)
            // With PNG the quality value 90 is ignored, since that format is lossless.
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                90,
                outputStream
            ) // YOU can also save it in JPEG
            outputStream.flush()
            outputStream.close()
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws; a null context gives a null URI, which callers treat like a failed write.
            uri = context?.let { FileProvider.getUriForFile(it, "$aid.fileprovider", newFile) }
        } catch (e: IOException) {
            Log.d(
                "TAG",
                "IOException while trying to write file for sharing:"
            )
            return null
        }
        return uri
    }

    private fun bindClickListeners() {
        cardBinding!!.shareStoryButton.setOnClickListener {
            // The sticker is built and written on the main thread at tap time, so stickerUri is
            // already fixed when the background callback checks it.
            val stickerView = inflateTripCard()
            val stickerBitmap = renderViewToBitmap(stickerView)
            val stickerUri = writeBitmapToUri(stickerBitmap, "sticker")

            var backgroundBitmap: Bitmap? = null
            // Only the exact result "drawableExists" selects the trip's own image; any other
            // value, including null when there is no context, takes the default branch.
            val backgroundUrl = context?.let { BackgroundResolver.resolve(it, tripData, isInsta = true) }

            // Use the trip's own story background when one is bundled, else the default one.
            if (backgroundUrl == "drawableExists") {
                val aid = context?.packageName
                // A background name of Paris would load the resource insta_paris.
                val drawable = tripData.getBackgroundName()?.lowercase(Locale.getDefault())
                loadBackgroundAsync(
                    "android.resource://$aid/drawable/insta_$drawable"
                ) { bitmap ->
                    backgroundBitmap = bitmap
                    val bgUri = writeBitmapToUri(bitmap, "background")

                    // The story opens only when both files were written; otherwise the tap ends
                    // with the dialog still open, since dismiss happens only in
                    // launchInstagramStory.
                    if (bgUri != null && stickerUri != null) {
                        launchInstagramStory(bgUri, stickerUri)
                    }
                }
            } else {
                val aid = context?.packageName
                loadBackgroundAsync(
                    "android.resource://$aid/drawable/img_insta_default_bg"
                ) { bitmap ->
                    backgroundBitmap = bitmap
                    val bgUri = writeBitmapToUri(bitmap, "background")

                    if (bgUri != null && stickerUri != null) {
                        launchInstagramStory(bgUri, stickerUri)
                    }
                }
            }
        }

        cardBinding!!.resultButton.setOnClickListener {
            activity?.let {
                // The trip's JSON is parsed as an array and wrapped in an outer array, so
                // ResultHelper gets an array holding one array; text that isn't a JSON array
                // throws JSONException here.
                val data = JSONArray().put(JSONArray(tripData.getJsonString()))
                ResultHelper.share(it, ResultHelper.toShareContent(data))
            }
            // Dismisses even when no activity is set, in which case nothing is shared.
            dismiss()
        }
    }

    private fun configureDialogWindow() {
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing the window's own background leaves only the layout's drawables visible
            // around the dialog.
            setBackgroundDrawable(null)
        }
    }

    private fun launchInstagramStory(bg: Uri, sticker: Uri) {
        val aid = context?.packageName
        // The background goes in as the intent's data and the card as interactive_asset_uri, which
        // Instagram lays over it as a sticker; setPackage keeps any other app from answering.
        val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            putExtra("source_application", aid)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(bg, "image/jpeg")
            putExtra("interactive_asset_uri", sticker)
            setPackage("com.instagram.android")
        }
        val hostActivity = getActivity()
        // The intent's read flag covers only its data URI, so the sticker URI held in an extra is
        // granted to Instagram separately.
        hostActivity?.grantUriPermission(
            "com.instagram.android",
            sticker,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        // Starts only when an activity handles the intent, so a missing Instagram app opens
        // nothing. Either way, dismiss() runs next.
        if (hostActivity?.packageManager?.resolveActivity(intent, 0) != null) {
            hostActivity.startActivityForResult(intent, 0)
        }

        dismiss()
    }

    companion object {
        /**
         * The activity is held only in a field, while the trip is also put in arguments so it
         * survives recreation.
         */
        fun newInstance(activity: AppCompatActivity, tripObject: TripObject) =
            InstagramShareFragment().apply {
                this.activity = activity
                this.tripData = tripObject
                arguments = Bundle().apply { putSerializable("tripData", tripObject) }
            }
    }
}
