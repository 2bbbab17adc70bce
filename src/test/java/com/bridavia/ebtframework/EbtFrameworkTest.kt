/*
 * Drives the bag-tag framework's activities under Robolectric against a StandInServer started
 * fresh for each test, with the app data loaded and the framework's base URLs pointed at that
 * server's port. The check-in tests go from the boarding pass detail's button, through the start
 * form and the bag check-in, to whichever screen the tag step shows. The register, deregister,
 * firmware and image activities are built directly from an intent carrying an access token and the
 * app UUID. On the tag screens an EbtTag is tapped and then advertises, and the test reads back
 * what was written to it. Progress is read from EbtViewModel's live values and the visible views,
 * polled by waitFor, which idles the main looper between short real-time sleeps.
 */
package com.bridavia.ebtframework

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.callback.StatusListener
import app.checkin.EligibleState
import app.checkin.LoadState
import app.checkin.UpdateStatus
import app.boardingpass.pager.BoardingPassDetailFragment
import app.ebt.viewmodel.EbtViewModel
import app.library.EbtLibrary
import app.library.EbtPhone
import com.bridavia.ebtframework.ui.BridaviaDeregisterEbtActivity
import com.bridavia.ebtframework.ui.BridaviaFirmwareEbtActivity
import com.bridavia.ebtframework.ui.BridaviaImageEbtActivity
import com.bridavia.ebtframework.ui.BridaviaRegisterEbtActivity
import com.bridavia.ebtframework.ui.BridaviaUpdateEbtActivity
import com.bridavia.ebtframework.ui.bluetooth_disabled.BluetoothDisabledFragment
import com.bridavia.ebtframework.ui.bluetooth_permission_disabled.BluetoothPermissionDisabledFragment
import com.bridavia.ebtframework.ui.ebt.register.RegisterEbtFragment
import com.bridavia.ebtframework.ui.ebt.update.UpdateTagFragment
import com.bridavia.ebtframework.ui.location_permission_disabled.LocationPermissionDisabledFragment
import com.bridavia.ebtframework.ui.no_devices_found.NoDevicesFoundFragment
import com.bridavia.ebtframework.ui.start.StartFragment
import com.dalrotia.mdesmdp.R
import json.JsonUtils
import localization.Localization
import mapper.BoardingPassMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import regex.ContextHolder
import standin.EbtTag
import standin.StandInServer
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import java.util.UUID

/**
 * The bag-tag framework's screens as the app reaches them: the check-in flow from the boarding
 * pass's bag-tag button, and the register activity by the intent that names it.
 */
@RunWith(RobolectricTestRunner::class)
class EbtFrameworkTest {
    /**
     * A new instance per test, built from the same data directory and stopped in stopServer after
     * every test.
     */
    private lateinit var server: StandInServer
    /**
     * Set from what start(0) returns and used in every URL written into Localization and in the
     * boarding pass request, so it must be known before any of them is built.
     */
    private var port = 0
    /**
     * A bare AppCompatActivity playing the app's part: the boarding pass detail is added to it,
     * the intents it starts are read through its shadow, and it is the Context for ContextHolder,
     * the app data and the library.
     */
    private lateinit var host: AppCompatActivity
    /**
     * Assigned only in startCheckInFromTheBoardingPass, so the Bluetooth and permission tests can
     * drive the flow's lifecycle after setup; tests that build their activity from an intent leave
     * it unset.
     */
    private lateinit var flowController: org.robolectric.android.controller.ActivityController<BridaviaUpdateEbtActivity>

    @Before
    fun setUp() {
        server = StandInServer(Path.of("stubs/server/data"))
        // Started before any URL is written, because the Localization entries below embed the port
        // it returns.
        port = server.start(0)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContextHolder.setContext(host)
        // The bundled app data is loaded first and the put calls after it override single entries,
        // so the framework's EBT and DCS calls go to this server on 127.0.0.1.
        Localization.loadStrings(JsonUtils.readAsset(host, "www/custom/json/en_appdata.json")!!)
        Localization.put("destinationImageUrl", "")
        Localization.put("EBT_BASE_URL", "http://127.0.0.1:$port/ebt/")
        Localization.put("dcsBaseUrl", "http://127.0.0.1:$port/dcs/")
        Localization.put("bridaViaAppUUID", "standin-bag-tag-app")
        Localization.put("enableBridaVia", "true")
        EbtPhone.prepare(host)
        // Location services report as switched on for every test, so only the Bluetooth state and
        // the permissions vary between the tests below.
        shadowOf(host.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @After
    fun stopServer() {
        // Runs after each test whether it passed or failed, so a failing test still stops its
        // server.
        server.stop()
    }

    /**
     * Builds an EbtTag for the given activity with fixed identity values and three fixed UUIDs;
     * the address has a default so most tests need no argument, and the second bag passes its own
     * so the two tags are separate.
     */
    private fun tag(activity: Context, address: String = "AA:BB:CC:00:01:23") = EbtTag(
        activity, address, "EBT-000123", "2.1.0", "BV-TAG-0123",
        UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe12-0000-1000-8000-00805f9b34fb")
    )

    /** The boarding pass detail of booking ABC123, whose bag-tag button starts the check-in flow. */
    private fun startCheckInFromTheBoardingPass(): BridaviaUpdateEbtActivity {
        // Reads the booking's boarding passes over HTTP from this test's server, the JSON the
        // mapper below turns into the fragment's argument.
        val json = URL("http://127.0.0.1:$port/checkin/boarding-passes?REC_LOC=ABC123&LAST_NAME=SMITH").readText()
        val args = Bundle()
        // The mapped list is taken with !! and index 0, so a null or empty result fails here
        // rather than later in the flow.
        args.putParcelableArrayList("boardingPassData", BoardingPassMapper.getCustom(json)!![0].getBookings())
        // Both callbacks do nothing: the button's effect is checked through the intent it starts,
        // not through the listener.
        val listener = object : StatusListener {
            override fun onSuccess(tag: String?) {}
            override fun onFailure(tag: String?) {}
        }
        val detail = BoardingPassDetailFragment.newInstance(listener) { _, _ -> }
        detail.arguments = args
        // commitNow attaches the fragment synchronously, so its view exists for the click below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        idle()
        detail.requireView().requireViewById<View>(R.id.bridaViaButton).performClick()
        // Robolectric records started intents without launching them, so the flow activity is
        // built from this intent by hand.
        val intent = shadowOf(host).nextStartedActivity
        // resolveActivity returns null when nothing matches, which fails at !!; otherwise the
        // resolved class must be BridaviaUpdateEbtActivity.
        assertEquals(BridaviaUpdateEbtActivity::class.java.name, host.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // setup runs create, start, post-create, resume and visible, so the flow's first screen is
        // attached when it returns; the controller is kept for later lifecycle steps.
        flowController = Robolectric.buildActivity(BridaviaUpdateEbtActivity::class.java, intent).setup()
        val flow = flowController.get()
        idle()
        return flow
    }

    /**
     * Idles first so pending navigation has been committed, then takes the nav host's primary
     * navigation fragment, the destination currently shown; !! fails the test when there is none.
     */
    private fun current(activity: AppCompatActivity): Fragment {
        idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

    /** Email and terms, then ready to check in: the bag check-in runs and the label screen waits for the tag. */
    private fun checkInTheBag(flow: BridaviaUpdateEbtActivity, next: Class<*> = UpdateTagFragment::class.java): EbtViewModel {
        // The activity's ViewModelProvider returns the instance already held for the flow, so its
        // values reflect the flow's own state.
        val viewModel = ViewModelProvider(flow)[EbtViewModel::class.java]
        // The form is filled in only after the flight data has loaded with passengers; if it never
        // does, waitFor returns anyway and the cast or clicks below fail.
        waitFor { viewModel.flightData.value is EligibleState.EligibleStateWithPassengers }
        val start = current(flow) as StartFragment
        start.requireView().requireViewById<TextView>(R.id.etEmail).text = "anna.smith@example.com"
        start.requireView().requireViewById<View>(R.id.cbAcceptTerms).performClick()
        // Proceed leads to the next screen, whose check-in button checkInTheNextBag presses.
        start.requireView().requireViewById<View>(R.id.btnProceed).performClick()
        return checkInTheNextBag(flow, viewModel, next)
    }

    /** Ready to check in: the bag check-in runs and the label screen waits for the tag. */
    private fun checkInTheNextBag(flow: BridaviaUpdateEbtActivity, viewModel: EbtViewModel, next: Class<*> = UpdateTagFragment::class.java): EbtViewModel {
        // Shared by the first bag and by Check in more bags, so it presses the check-in button on
        // whichever screen is current.
        current(flow).requireView().requireViewById<View>(R.id.btnCheckIn).performClick()
        // The wait ends on any value that is neither null nor Loading, success or failure alike;
        // the screen assertion below tells them apart.
        waitFor { viewModel.checkInState.value?.peek().let { it != null && it != LoadState.Loading } }
        // idle runs only tasks already due, so the looper's clock is moved two seconds on to run
        // main-thread tasks posted with a delay of up to that long before the screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // next defaults to the label screen; the Bluetooth and permission tests pass the screen
        // they expect instead.
        assertEquals(next, current(flow).javaClass)
        return viewModel
    }

    /** Taps and finds the tag on the label screen, and waits until the label is written or fails. */
    private fun writeTheLabel(flow: BridaviaUpdateEbtActivity, viewModel: EbtViewModel, tag: EbtTag): View {
        // Captured before the tag steps, so the assertions below read this same screen.
        val screen = current(flow).requireView()
        // Tap, idle, then advertise: whatever the tap posts to the main thread is handled before
        // the tag is heard over Bluetooth.
        tag.tap()
        idle()
        tag.advertise()
        // Ends on SUCCESS or ERROR; an ERROR then fails the two assertions below, since the write
        // list and the success text would not match.
        waitFor { viewModel.updateState.value?.peek().let { it == UpdateStatus.SUCCESS || it == UpdateStatus.ERROR } }
        idle()
        // The tag records each write it received: exactly one is expected, setting the label the
        // tag now holds.
        assertEquals(listOf("SET label=" + tag.get("label")), tag.written())
        assertEquals(flow.getString(core.StringIds.updateSuccess), screen.requireViewById<TextView>(R.id.tvUpdateProgress).text.toString())
        return screen
    }

    @Test
    fun theCheckInFlowWritesTheBagsLabelToTheTag() {
        val flow = startCheckInFromTheBoardingPass()
        val viewModel = checkInTheBag(flow)
        // Checked before the tag exists, while the library is discovering.
        tapTheHelpButton(current(flow).requireView())
        val firstTag = tag(flow)
        val first = writeTheLabel(flow, viewModel, firstTag)
        // The label screen shows only the label's data: one flight from the issuing station, no third row.
        val label = viewModel.checkInInfo.value!!
        // Only shown, non-empty texts under the barcode area count, in layout order.
        val shown = shownTexts(first.requireViewById(R.id.layoutBarcode))
        // The last text is left out of the comparison; the flight is compared by the first six
        // characters of flightData.
        assertEquals(listOf(label.passengerNameData, "ABC123", "Origin", "LHR", "Departure", label.flightData.substring(0, 6), "JFK"), shown.dropLast(1))
        // Seven compared texts plus the one dropped gives 8, so nothing else may show.
        assertEquals(8, shown.size)
        // Kept to tell the second bag's name apart from the first's.
        val firstName = first.requireViewById<TextView>(R.id.tvName).text.toString()
        assertEquals(View.VISIBLE, first.requireViewById<View>(R.id.btnCheckInMoreBags).visibility)
        assertFalse(ShadowToast.showedToast("Device released too early"))

        // "Check in more bags" checks in the other passenger's bag, with its own label, on a second tag.
        first.requireViewById<View>(R.id.btnCheckInMoreBags).performClick()
        // The same view model carries on from the first bag, so the second check-in follows from
        // the first's state.
        checkInTheNextBag(flow, viewModel)
        // A different address makes a separate tag, whose writes are recorded apart from the
        // first's.
        val secondTag = tag(flow, "AA:BB:CC:00:04:56")
        val screen = writeTheLabel(flow, viewModel, secondTag)
        assertTrue(screen.requireViewById<TextView>(R.id.tvName).text.toString() != firstName)
        assertTrue(secondTag.get("label") != firstTag.get("label"))
        // The toolbar's close asks first, as in the other flows.
        screen.requireViewById<View>(R.id.btnClose).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing && !flow.isFinishing)
        // Closing reports the written tag to the host app and ends the flow.
        screen.requireViewById<View>(R.id.btnCloseFramework).performClick()
        assertTrue(flow.isFinishing)
    }

    @Test
    fun aScanThatFindsNoTagReachesNoDevicesFound() {
        val flow = startCheckInFromTheBoardingPass()
        checkInTheBag(flow)
        // The tag is tapped but never heard over Bluetooth: the scan's minute runs out.
        tag(flow).tap()
        idle()
        // The paused looper's clock jumps 61 s at once, just past a 60 s scan, with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val screen = current(flow)
        // The screen's class name is the failure message, so a wrong screen is named in the
        // report.
        assertTrue(screen.javaClass.name, screen is NoDevicesFoundFragment)
        // Its button goes back to the tag screen for another try.
        screen.requireView().requireViewById<View>(R.id.btnAction).performClick()
        assertTrue(current(flow) is UpdateTagFragment)
    }

    @Test
    fun withBluetoothOffTheTagScreenWaitsForItToBeTurnedOn() {
        val adapter = (host.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Switched off on the shadow adapter before the flow starts, so the tag step meets
        // Bluetooth already off.
        shadowOf(adapter).setEnabled(false)
        val flow = startCheckInFromTheBoardingPass()
        checkInTheBag(flow, BluetoothDisabledFragment::class.java)
        // Leaving the screen twice (to the settings and back) keeps its receiver paired with its start.
        flowController.pause().stop().restart().start().resume()
        flowController.pause().stop().restart().start().resume()
        shadowOf(adapter).setEnabled(true)
        // The state-change broadcast is sent explicitly after the adapter is enabled, carrying
        // STATE_ON as the new state.
        flow.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        // current idles first, so the receiver's reaction has run before the screen is checked.
        assertTrue(current(flow) is UpdateTagFragment)
    }

    @Test
    fun refusingTheLocationPermissionShowsItsScreenOnce() {
        // Both location permissions are denied on the application before the flow starts.
        shadowOf(host.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val flow = startCheckInFromTheBoardingPass()
        checkInTheBag(flow, LocationPermissionDisabledFragment::class.java)
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Recorded so that a second navigation to the same screen would show up as an extra
        // back-stack entry.
        val entries = navHost.childFragmentManager.backStackEntryCount
        // Coming back to it while still refused leaves it as it is.
        flowController.pause().resume()
        assertTrue(current(flow) is LocationPermissionDisabledFragment)
        assertEquals(entries, navHost.childFragmentManager.backStackEntryCount)
        // Granted in the settings: back on the tag screen.
        shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No broadcast announces a permission change, so a pause and resume is what has the flow
        // look again.
        flowController.pause().resume()
        assertTrue(current(flow) is UpdateTagFragment)
    }

    @Test
    fun grantingTheBluetoothPermissionInSettingsLeadsBackToTheTagScreen() {
        // Only BLUETOOTH_SCAN is denied; the flow is expected to answer with the Bluetooth
        // permission screen.
        shadowOf(host.application).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        val flow = startCheckInFromTheBoardingPass()
        checkInTheBag(flow, BluetoothPermissionDisabledFragment::class.java)
        shadowOf(host.application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        flowController.pause().resume()
        assertTrue(current(flow) is UpdateTagFragment)
    }

    @Test
    fun anInvalidEmailIsShownAsSuchAndTheFlowStays() {
        val flow = startCheckInFromTheBoardingPass()
        // The form is read as soon as setup returns, with no wait for flight data.
        val start = current(flow) as StartFragment
        val view = start.requireView()
        assertEquals(View.GONE, view.requireViewById<View>(R.id.tvEmailError).visibility)
        // An address with nothing after the @ is the invalid input.
        view.requireViewById<TextView>(R.id.etEmail).text = "anna.smith@"
        view.requireViewById<View>(R.id.cbAcceptTerms).performClick()
        view.requireViewById<View>(R.id.btnProceed).performClick()
        idle()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.tvEmailError).visibility)
        // The terms row hides while the email error shows.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.layoutAcceptTerms).visibility)
        assertTrue(current(flow) is StartFragment)
        // With the form refused, no email address is stored in the library.
        assertEquals(null, EbtLibrary.getInstance(flow).getEmailAddress())
    }

    @Test
    fun theRegisterActivityRegistersTheTappedTag() {
        // Started by its intent alone, before any check-in flow.
        val library = EbtLibrary.getInstance(host)
        val flow = Robolectric.buildActivity(BridaviaRegisterEbtActivity::class.java, flowIntent(BridaviaRegisterEbtActivity::class.java)).setup().get()
        val screen = current(flow) as RegisterEbtFragment
        // The screen's starting state is read once discovery has begun.
        waitFor { library.isDiscovering() }
        // Before the tap: what to do, no progress and no result.
        assertEquals(listOf(flow.getString(R.string.ebt_layout_text_tvEbtText)), shownTexts(screen.requireView().requireViewById(R.id.layoutEbtText)))
        assertFalse(screen.requireView().requireViewById<View>(R.id.tvRegisterProgress).isShown)
        assertFalse(screen.requireView().requireViewById<View>(R.id.btnCloseFramework).isShown)
        tapTheHelpButton(screen.requireView())
        val tag = tag(flow)
        tag.tap()
        idle()
        tag.advertise()
        val result = screen.requireView().requireViewById<TextView>(R.id.tvRegisterProgress)
        // Either the SUCCESS or the ERROR text ends the wait; the next line rejects ERROR.
        waitFor { result.text.toString() == flow.getString(core.StringIds.SUCCESS) || result.text.toString() == flow.getString(core.StringIds.ERROR) }
        assertEquals(flow.getString(core.StringIds.SUCCESS), result.text.toString())
        assertEquals("SMITH/ANNA", tag.get("owner"))
        assertFalse(ShadowToast.showedToast(flow.getString(core.StringIds.ACTIVE_TOAST)))
        assertEquals(View.VISIBLE, screen.requireView().requireViewById<View>(R.id.btnCloseFramework).visibility)
    }

    /** The intent that starts a tag flow: the traveller's access token and the app's UUID from the app data. */
    private fun flowIntent(activity: Class<*>) = Intent(host, activity)
        .putExtra(BridaviaRegisterEbtActivity.EXTRA_ACCESS_TOKEN, "AT-ABC123-PT1")
        .putExtra(BridaviaUpdateEbtActivity.EXTRA_APP_UUID, Localization.getConfig("bridaViaAppUUID"))

    @Test
    fun theDeregisterFirmwareAndImageActivitiesRunFromTheirIntents() {
        // Three bytes Base64-encoded without line breaks, passed as the image extra.
        val image = android.util.Base64.encodeToString(byteArrayOf(1, 2, 3), android.util.Base64.NO_WRAP)
        // Each triple names an activity, the tag key it changes, and the value expected there
        // afterwards; a null value means any non-empty value is accepted.
        val flows = listOf(
            Triple(BridaviaDeregisterEbtActivity::class.java, "owner", ""),
            Triple(BridaviaFirmwareEbtActivity::class.java, "fw", "2.2.0"),
            Triple(BridaviaImageEbtActivity::class.java, "image", null)
        )
        for ((activity, key, expected) in flows) {
            // The image extra is added to all three intents, so one builder serves the whole loop.
            val intent = flowIntent(activity).putExtra(BridaviaImageEbtActivity.EXTRA_BASE_64_IMAGE, image)
            val controller = Robolectric.buildActivity(activity as Class<AppCompatActivity>, intent).setup()
            val flow = controller.get()
            tapTheHelpButton(current(flow).requireView())
            // preset gives the tag an owner before it is tapped, so each activity meets a tag that
            // already has one.
            val tag = tag(flow).preset("owner", "SMITH/ANNA")
            tag.tap()
            idle()
            tag.advertise()
            val done = current(flow).requireView().requireViewById<View>(R.id.btnCloseFramework)
            // The close button showing marks the end of the activity's work, whatever the outcome;
            // the value check below judges it.
            waitFor { done.isShown }
            assertTrue(activity.simpleName, done.isShown)
            if (expected != null) assertEquals(expected, tag.get(key)) else assertTrue(tag.get(key).isNotEmpty())
            // Each activity is torn down before the next is built, so one flow is live at a time.
            controller.pause().stop().destroy()
        }
    }

    /** A tag screen shows one help button; tapped while the library looks for tags, it shows the instructions. */
    private fun tapTheHelpButton(screen: View) {
        // The button is pressed only after the library reports discovery, when the instructions
        // can open.
        waitFor { EbtLibrary.getInstance(screen.context).isDiscovering() }
        // The screen has two help buttons and exactly one of them must be visible.
        val shown = listOf(R.id.btnStartDiscovery, R.id.btnActivateNfc).map { screen.requireViewById<View>(it) }.filter { it.isShown }
        assertEquals(1, shown.size)
        shown[0].performClick()
        assertTrue(screen.requireViewById<View>(R.id.layoutEbtInstructions).isShown)
    }

    /** The texts that a view shows, in layout order. */
    private fun shownTexts(view: View): List<String> = when {
        // isShown also checks every ancestor, so a hidden view and all it contains add nothing.
        !view.isShown -> emptyList()
        // Children are visited in index order and their lists joined, which gives the layout
        // order.
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        // Text views with empty text are skipped, so the list holds only non-empty, visible texts.
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Runs the main-looper tasks due now; delayed ones need idleFor to move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls at most 400 times with 25 ms sleeps, about 10 s of real time, idling the main looper
     * before each check; when time runs out it returns silently and the caller's next assertion
     * fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            idle()
            if (done()) return
            // A real sleep gives work on other threads time to progress, which idling the main
            // looper does not.
            Thread.sleep(25)
        }
    }
}
