package app.ebt.viewmodel

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.bridavia.framework.CheckInCallback
import app.bridavia.framework.EligibleCallback
import app.checkin.CheckInResponse
import app.checkin.EligibleResponse
import app.checkin.EligibleState
import app.checkin.LoadState
import app.checkin.UpdateStatus
import app.ebt.EbtGattSession
import app.ebt.EbtModule
import app.jwt.JwtDecoder
import app.library.EbtLibrary
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import localization.Localization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import regex.ContextHolder
import repository.DcsRepository
import standin.EbtTag
import standin.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EbtViewModelTest {
    private lateinit var server: StandInServer
    private var port = 0
    private lateinit var activity: AppCompatActivity
    private lateinit var library: EbtLibrary
    private val appUuid = "6b7f1e2a-3c4d-4e5f-8a9b-0c1d2e3f4a5b"
    private val boardingPass = "M1SMITH/ANNA          EABC123 LHRJFKXY 0101 015Y012A0001 100"

    @Before
    fun setUp() {
        server = StandInServer(Path.of("stubs/server/data"))
        port = server.start(0)
        Localization.put("EBT_BASE_URL", "http://127.0.0.1:$port/ebt/")
        listOf("instance", "preflightData", "labelData").forEach { ReflectionHelpers.setStaticField(EbtLibrary::class.java, it, null) }
        EbtLibrary.clearEbtInfoMap()
        ReflectionHelpers.setStaticField(EbtModule::class.java, "koin", null)
        ReflectionHelpers.setStaticField(EbtGattSession::class.java, "current", null)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContextHolder.setContext(activity)
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf((activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
        library = EbtLibrary.getInstance(activity)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The host app's side of the departure control (its callbacks), over the stand-in server. */
    private fun dcs() = DcsRepository(
        object : CheckInCallback {
            override fun checkIn(properties: MutableList<String>): CheckInResponse {
                val bcbp = properties.first { it.startsWith("bcbp_") }.removePrefix("bcbp_")
                val body = JsonObject().apply {
                    addProperty("bcbp", bcbp)
                    add("properties", Gson().toJsonTree(properties.filter { !it.startsWith("bcbp_") }))
                }
                return Gson().fromJson(post("dcs/checkin", body.toString()), CheckInResponse::class.java)
            }
        },
        object : EligibleCallback {
            override fun eligible(): MutableList<EligibleResponse> {
                val body = JsonObject().apply { add("bcbps", JsonArray().apply { add(boardingPass) }) }
                val list: MutableList<EligibleResponse> =
                    Gson().fromJson(post("dcs/eligible", body.toString()), object : TypeToken<MutableList<EligibleResponse>>() {}.type)
                list.forEach { e -> e.bags?.forEach { it.properties.let { p -> (p as MutableList<String>).add("bcbp_$boardingPass") } } }
                return list
            }
        }
    )

    private fun post(path: String, body: String): String {
        val connection = URL("http://127.0.0.1:$port/ebt/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.readBytes().decodeToString()
    }

    private fun tag() = EbtTag(
        activity, "AA:BB:CC:00:01:23", "EBT-000123", "2.1.0", "BV-TAG-0123",
        UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe12-0000-1000-8000-00805f9b34fb")
    )

    @Test
    fun checkingInABagWritesItsLabelToTheTag() {
        val viewModel = EbtViewModel(library, dcs(), JwtDecoder())
        viewModel.submitEmail("anna.smith@example.com", appUuid)
        assertNotNull(viewModel.EmailValidEvent.value)
        viewModel.checkEligibility()
        waitFor { viewModel.flightData.value is EligibleState.EligibleStateWithPassengers }
        val passengers = (viewModel.flightData.value as EligibleState.EligibleStateWithPassengers).passengers
        assertEquals("SMITH/ANNA", passengers.single().passengerName)
        viewModel.setBag(passengers.single().bags!!.first())
        viewModel.checkIn()
        waitFor { viewModel.checkInState.value?.peek() != LoadState.Loading }
        assertEquals(LoadState.Success, viewModel.checkInState.value!!.peek())
        assertEquals("0123456789", viewModel.checkInInfo.value!!.toString().substringAfter("licensePlateCode=").substringBefore(","))

        val tag = tag()
        viewModel.startUpdate(activity)
        tag.tap()
        idle()
        tag.advertise()
        waitFor { viewModel.updateState.value?.peek().let { it == UpdateStatus.SUCCESS || it == UpdateStatus.ERROR } }
        assertEquals(UpdateStatus.SUCCESS, viewModel.updateState.value!!.peek())
        assertEquals(listOf("SET label=" + tag.get("label")), tag.written())
        assertEquals("ABC123", library.getUpdatedEbtInfos().single().decodedLabelData!!.pnr)
    }

    @Test
    fun anInvalidEmailIsRefused() {
        val viewModel = EbtViewModel(library, dcs(), JwtDecoder())
        viewModel.submitEmail("anna.smith@", appUuid)
        assertNotNull(viewModel.InvalidEmailEvent.value)
        assertNull(viewModel.EmailValidEvent.value)
        assertNull(library.getEmailAddress())
    }

    @Test
    fun registeringATagThroughTheRegisterFlow() {
        library.setAppUuid(appUuid)
        library.setFrameworkVersion("1.9.3")
        library.setEmailAddress("anna.smith@example.com")
        val viewModel = BridaviaEbtViewModel(library)
        viewModel.setAccessToken("AT-ABC123-PT1")
        viewModel.runPreflight()
        waitFor { viewModel.checkInStatusLiveData.value?.peek() != LoadState.Loading }
        assertEquals(LoadState.Success, viewModel.checkInStatusLiveData.value!!.peek())

        val tag = tag()
        viewModel.startEbtUpdateFlow(activity)
        tag.tap()
        idle()
        tag.advertise()
        waitFor { viewModel.eventsLiveData.value?.peek().let { it == UpdateStatus.SUCCESS || it == UpdateStatus.ERROR } }
        assertEquals(UpdateStatus.SUCCESS, viewModel.eventsLiveData.value!!.peek())
        assertEquals("SMITH/ANNA", tag.get("owner"))
        assertEquals(100f, viewModel.updateProgressLiveData.value)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
