package app.library

import android.content.Context
import android.util.Base64
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.data.ConnectionState
import app.data.DecodedLabelData
import app.data.EbtDevice
import app.data.EbtInfo
import status.StatusResponse as PreflightData
import app.data.UpdatedEbtInfo
import app.ebt.NfcReader
import logging.Logger
import app.storage.PreferenceStore
import app.request.AccessTokenRequest
import app.request.EbtRequest
import app.request.ImageRequest
import app.request.LoginRequest
import app.request.UpdateAccessTokenRequest
import app.jwt.JwtDecoder
import app.repository.ReaderRepository
import app.repository.WriterRepository
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * The constructor is private, so instances come from getInstance only. As a LifecycleObserver,
 * stop() runs on ON_STOP of any activity passed to startEbtDiscovery.
 */
class EbtLibrary private constructor(
    context: Context,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LifecycleObserver {
    /**
     * Callbacks are launched in this scope, so with the default Main dispatcher they may update
     * the UI directly.
     */
    private val scope = CoroutineScope(dispatcher)

    private val preferenceStore: PreferenceStore = PreferenceStore(context)
    /**
     * These dependencies are resolved through the Koin component preferenceStore, lazily on first
     * access.
     */
    private val readerRepository: ReaderRepository by preferenceStore.inject()
    private val writerRepository: WriterRepository by preferenceStore.inject()
    private val nfcReader: NfcReader by preferenceStore.inject()
    private val jsonParser: JwtDecoder by preferenceStore.inject()
    /**
     * Weak, so the process-wide singleton does not keep a stopped activity alive.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var nfcListening = false
    private val uiScope: CoroutineScope = CoroutineScope(backgroundDispatcher)

    companion object {
        // The instance, label data and preflight data live in the companion. Preflight is
        // therefore fetched at most once per process and shared by every caller.
        private var instance: EbtLibrary? = null
        private var labelData: String? = null
        private var preflightData: PreflightData? = null
        // Held in the companion, so results collect across every scan in the process until
        // clearEbtInfoMap is called.
        private val updatedEbtInfoMap = HashMap<String, UpdatedEbtInfo>()

        /**
         * Get the instance of EbtLibrary
         *
         * @param context Context of app
         * @return Instance of EbtLibrary
         */
        fun getInstance(context: Context): EbtLibrary {
            // Only the first call creates the instance, and later contexts are ignored. The
            // application context is stored so the long-lived singleton never holds an activity.
            if (instance == null) {
                // Use the application context
                instance = EbtLibrary(context.applicationContext)
            }
            return instance!!
        }

        /**
         * Clears the map of updated EBT infos
         */
        fun clearEbtInfoMap() {
            updatedEbtInfoMap.clear()
        }
    }

    /**
     * A non-empty label takes precedence over the EBT id as the key. A later scan with the same
     * key replaces the earlier entry.
     */
    private fun putEbtInfo(label: String? = null, data: DecodedLabelData? = null, status: String, ebtInfo: EbtInfo? = null) {
        if (!label.isNullOrEmpty()) {
            updatedEbtInfoMap[label] = UpdatedEbtInfo(label, data, ebtInfo, status)
        } else {
            val ebtIdKey: String = ebtInfo?.getEbtId() ?: ""
            updatedEbtInfoMap[ebtIdKey] = UpdatedEbtInfo(null, data, ebtInfo, status)
        }
    }

    /**
     * Method responsible for handling updating or registering EBT after NFCTagDiscovered
     */
    private fun updateRegisterEbt(
        discoveredEbt: EbtDevice,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onError: (exception: Exception) -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit,
        ebtRequest: EbtRequest
    ) {
        // Without preflight data this throws synchronously, before discovery is stopped or any
        // coroutine is launched.
        preflightData?.let {
            // Stop the active discovery before talking to the tag
            this.stopDiscovery()
            // Kept outside the try so the catch can still record whatever the server returned; it
            // stays null if the failure happens before registerEbt returns.
            var ebtInfo: EbtInfo? = null
            // Steps run strictly in order: read the tag, register with the server, write the
            // returned commands to the tag, then confirm. Blocking work runs on
            // backgroundDispatcher, while every callback runs on the scope's dispatcher.
            this.scope.launch {
                try {
                    // Read the raw tag data
                    onUpdateProgress(ConnectionState.CONNECTING, 3.0f)
                    val ebtInfoResult = withContext(this@EbtLibrary.backgroundDispatcher) {
                        this@EbtLibrary.nfcReader.readEbt(
                            preflightData!!.getProtocol()!!,
                            discoveredEbt
                        )
                    }

                    // Send the raw tag data to the server
                    onUpdateProgress(ConnectionState.UPDATING, 5.0f)
                    val updateData =
                        withContext(this@EbtLibrary.backgroundDispatcher) {
                            this@EbtLibrary.writerRepository.registerEbt(
                                null,
                                ebtInfoResult,
                                ebtRequest
                            )
                        }

                    // Save ebt data
                    ebtInfo = updateData.getEbtInfo()

                    // Minimal update feedback
                    ebtInfo?.let(onEbtFound)

                    // Process all commands on the tag, iteration by iteration
                    val ebtInfoData =
                        withContext(this@EbtLibrary.backgroundDispatcher) {
                            // Between the fixed milestones 5 and 80, the progress shown is
                            // whatever readUpdateData reports through onUpdateProgress; the fixed
                            // points are 3, 5, 80 and 100.
                            this@EbtLibrary.nfcReader.updateEbt(
                                updateData.getDevices(),
                                onUpdateProgress
                            )
                        }

                    // Confirm the update with the server, the result is not used
                    onUpdateProgress(ConnectionState.VERIFYING, 80.0f)
                    withContext(this@EbtLibrary.backgroundDispatcher) {
                        this@EbtLibrary.writerRepository.confirmEbt(ebtInfoData)
                    }

                    // Success!
                    onUpdateProgress(ConnectionState.SUCCESS, 100.0f)

                    // Add to internal list
                    this@EbtLibrary.putEbtInfo(status = "success", ebtInfo = ebtInfo)
                } catch (e: Exception) {
                    // Save ebt result state
                    this@EbtLibrary.putEbtInfo(status = "error", ebtInfo = ebtInfo)

                    // Forward exceptions and log
                    Logger.debug(e)
                    // Called on the scope's dispatcher after the error state has been recorded and
                    // logged.
                    onError(e)
                } finally {
                    // Reset internal state
                    this@EbtLibrary.nfcReader.release()
                }
            }
        } ?: throw IllegalStateException("You must retrieve preflight data before you can discover EBT devices.")
    }

    /**
     * Get the list of scanned EBT devices after processing
     *
     * @return A list of EBT devices which have been scanned
     */
    fun getUpdatedEbtInfos(): List<UpdatedEbtInfo> {
        // Returns a new list, so later scans do not change it. The order follows the HashMap and
        // is not insertion order.
        return updatedEbtInfoMap.values.toList()
    }

    /**
     * Check if an event dispatcher is currently active
     *
     * @return Whether an event dispatcher is currently active
     */
    fun isDiscovering(): Boolean {
        return this.nfcReader.isDiscovering()
    }

    /**
     * Check if Nfc is enabled
     *
     * @return Whether the nfcReader can discover tags
     */
    fun isNfcEnabled(): Boolean {
        return this.nfcReader.isNfcEnabled()
    }

    /**
     * Set this property to provide the library the app UUID.
     *
     * @param appUuid The app UUID
     * @throws IllegalArgumentException Thrown when appUuid is empty
     */
    fun setAppUuid(appUuid: String) {
        // Only the empty string is rejected; whitespace-only values are accepted.
        if (appUuid.isEmpty()) {
            throw IllegalArgumentException("Appuuid is empty.")
        }
        // Blocks the calling thread until the repository has stored the value.
        runBlocking {
            this@EbtLibrary.readerRepository.setAppUuid(appUuid)
        }
    }

    /**
     * Set this property to provide the library the email provided by the user in the app.
     *
     * @param emailAddress The email address
     * @throws IllegalArgumentException Thrown when emailAddress is empty or not a valid email address
     */
    fun setEmailAddress(emailAddress: String) {
        val trimmedEmailAddress = emailAddress.trim()
        if (trimmedEmailAddress.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(
                trimmedEmailAddress
            ).matches()
        ) {
            throw IllegalArgumentException("Email is not an valid email address.")
        }
        // Blocks the calling thread until the repository has stored the value.
        runBlocking {
            this@EbtLibrary.readerRepository.setEmailAddress(trimmedEmailAddress)
        }
    }

    /**
     * Set this property to provide the library the framework version.
     *
     * @param frameworkVersion The framework version
     * @throws IllegalArgumentException Thrown when frameworkVersion is empty
     */
    fun setFrameworkVersion(frameworkVersion: String) {
        if (frameworkVersion.isEmpty()) {
            throw IllegalArgumentException("frameworkVersion is empty.")
        }
        // Blocks the calling thread until the repository has stored the value.
        runBlocking {
            this@EbtLibrary.readerRepository.setFrameworkVersion(frameworkVersion)
        }
    }

    /**
     * Set this property to provide the library the label data.
     *
     * @param labelData The label data as a jwt string
     */
    fun setLabelData(labelData: String) {
        // Not validated here; the format is only checked when updateEbt decodes it. It is shared
        // by every caller.
        EbtLibrary.labelData = labelData
    }

    /**
     * Retrieves the preflight data once. This is required before EBT devices can be discovered or updated.
     *
     * @param onSuccess Action triggered when the preflight data is available
     * @param onError Action triggered when retrieving the preflight data fails
     */
    fun preflight(onSuccess: () -> Unit, onError: (exception: Exception) -> Unit) {
        // Only a successful fetch is cached. After a failure preflightData stays null, so the next
        // call tries again.
        if (preflightData == null) {
            this.scope.launch {
                try {
                    preflightData = withContext(this@EbtLibrary.backgroundDispatcher) {
                        this@EbtLibrary.writerRepository.preflight()
                    }
                    // Runs on the scope's dispatcher after the background fetch has completed.
                    onSuccess()
                } catch (e: Exception) {
                    Logger.debug(e)
                    onError(e)
                }
            }
        } else {
            // On the cached path onSuccess runs synchronously on the caller's thread, not through
            // the scope.
            onSuccess()
        }
    }

    /**
     * Starts discovering EBTs and registers the first discovered EBT with an access token request.
     *
     * @param accessToken Access token of the reservation
     * @param activity Activity that requests the Nfc discovery session
     * @param onUpdateProgress Action that updates the UI with the connection state and progress
     * @param onNfcDetected Action triggered when an Nfc tag is detected
     * @param onEbtFound Action in which we return the newly added EBT data
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param onDiscoveryStart Action triggered when Nfc discovery has started
     */
    fun discoverEbtWithAccessToken(
        accessToken: String,
        activity: AppCompatActivity,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onNfcDetected: () -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit,
        onError: (exception: Exception) -> Unit,
        timeout: Long?,
        onDiscoveryStart: (() -> Unit)?,
    ) {
        // The discovery wrappers differ only in the EbtRequest type passed on to registration.
        this.discoverEbtWithRequest(
            activity, onUpdateProgress, onNfcDetected, onEbtFound, onError, timeout, AccessTokenRequest(
                accessToken
            ), onDiscoveryStart
        )
    }

    /**
     * Starts discovering EBTs and registers the first discovered EBT with an update access token request.
     *
     * @param accessToken Access token of the reservation
     * @param activity Activity that requests the Nfc discovery session
     * @param onUpdateProgress Action that updates the UI with the connection state and progress
     * @param onNfcDetected Action triggered when an Nfc tag is detected
     * @param onEbtFound Action in which we return the newly added EBT data
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param onDiscoveryStart Action triggered when Nfc discovery has started
     */
    fun discoverEbtWithUpdateAccessToken(
        accessToken: String,
        activity: AppCompatActivity,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onNfcDetected: () -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit,
        onError: (exception: Exception) -> Unit,
        timeout: Long?,
        onDiscoveryStart: (() -> Unit)?,
    ) {
        this.discoverEbtWithRequest(
            activity, onUpdateProgress, onNfcDetected, onEbtFound, onError, timeout, UpdateAccessTokenRequest(
                accessToken
            ), onDiscoveryStart
        )
    }

    /**
     * Starts discovering EBTs and registers the first discovered EBT with an image request.
     *
     * @param accessToken Access token of the reservation
     * @param base64Image Base64 encoded image
     * @param activity Activity that requests the Nfc discovery session
     * @param onUpdateProgress Action that updates the UI with the connection state and progress
     * @param onNfcDetected Action triggered when an Nfc tag is detected
     * @param onEbtFound Action in which we return the newly added EBT data
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param onDiscoveryStart Action triggered when Nfc discovery has started
     */
    fun discoverEbtWithImage(
        accessToken: String,
        base64Image: String,
        activity: AppCompatActivity,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onNfcDetected: () -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit,
        onError: (exception: Exception) -> Unit,
        timeout: Long?,
        onDiscoveryStart: (() -> Unit)?,
    ) {
        this.discoverEbtWithRequest(
            activity, onUpdateProgress, onNfcDetected, onEbtFound, onError, timeout, ImageRequest(
                accessToken,
                base64Image
            ), onDiscoveryStart
        )
    }

    /**
     * Starts discovering EBTs and registers the first discovered EBT with a login request.
     *
     * @param accessToken Access token of the reservation
     * @param activity Activity that requests the Nfc discovery session
     * @param onUpdateProgress Action that updates the UI with the connection state and progress
     * @param onNfcDetected Action triggered when an Nfc tag is detected
     * @param onEbtFound Action in which we return the newly added EBT data
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param onDiscoveryStart Action triggered when Nfc discovery has started
     */
    fun discoverEbtWithLogin(
        accessToken: String,
        activity: AppCompatActivity,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onNfcDetected: () -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit,
        onError: (exception: Exception) -> Unit,
        timeout: Long?,
        onDiscoveryStart: (() -> Unit)?,
    ) {
        this.discoverEbtWithRequest(
            activity, onUpdateProgress, onNfcDetected, onEbtFound, onError, timeout, LoginRequest(
                accessToken
            ), onDiscoveryStart
        )
    }

    /**
     * Starts discovering EBTs and registers the first discovered EBT with the given request.
     *
     * @param activity Activity that requests the Nfc discovery session
     * @param onUpdateProgress Action that updates the UI with the connection state and progress
     * @param onNfcDetected Action triggered when an Nfc tag is detected
     * @param onEbtFound Action in which we return the newly added EBT data
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param ebtRequest Request used to register the EBT
     * @param onDiscoveryStart Action triggered when Nfc discovery has started
     */
    fun discoverEbtWithRequest(
        activity: AppCompatActivity,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onNfcDetected: () -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit,
        onError: (exception: Exception) -> Unit,
        timeout: Long?,
        ebtRequest: EbtRequest,
        onDiscoveryStart: (() -> Unit)?
    ) {
        // Only the first device of each batch is handled; an empty batch triggers no callback.
        this.startEbtDiscovery(activity, { ebtDevices ->
            ebtDevices.firstOrNull()?.let {
                this.updateRegisterEbt(
                    it,
                    onUpdateProgress,
                    onError,
                    onEbtFound,
                    ebtRequest
                )
            }
        }, onNfcDetected, onError, timeout, onDiscoveryStart)
    }

    /**
     * Starts discovering an EBT in order to update it
     *
     * @param activity Activity that requests the Nfc discovery session
     * @param onUpdateProgress Callback which gives you state and progress
     * @param onNfcDetected Callback triggered when an Nfc tag is detected
     * @param onEbtFound Optional Action in which we return EBT data when it has been found
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param onDiscoveryStart Action triggered when Nfc discovery has started
     */
    fun discoverEbtForUpdate(
        activity: AppCompatActivity,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onNfcDetected: () -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit = {},
        onError: (exception: Exception) -> Unit,
        timeout: Long? = null,
        onDiscoveryStart: (() -> Unit)? = null
    ) {
        // The first discovered device goes through updateEbt, which needs the email address and
        // label data set beforehand.
        this.startEbtDiscovery(activity, { ebtDevices ->
            ebtDevices.firstOrNull()?.let { this.updateEbt(it, onUpdateProgress, onError, onEbtFound) }
        }, onNfcDetected, onError, timeout, onDiscoveryStart)
    }

    /**
     * Disable Nfc dispatching by activity
     */
    fun disableNfcDispatch(): Boolean {
        // Returns false when no activity was remembered, the activity has been collected, or
        // dispatch was never enabled.
        return this.activityRef?.get()?.let {
            if (!this.nfcListening) {
                return false
            }

            this.nfcReader.disableReaderMode(it).also { this.nfcListening = false }
        } ?: false
    }

    /**
     * Get the current stored emailAddress value. The emailAddress is used during every update.
     *
     * @return Email address for this EBT profile
     */
    fun getEmailAddress(): String? {
        // Blocks the calling thread while the repository reads the stored value; null means no
        // address has been set.
        return runBlocking {
            this@EbtLibrary.readerRepository.getEmailAddress()
        }
    }

    /**
     * Starts discovering EBTs when they're exposed to the reader.
     * The preflight data must have been retrieved before calling this method.
     *
     * @param activity Activity that requests the Nfc discovery session
     * @param onNext Action that handles a list of EBT devices which have been scanned
     * @param onNfcDetected Callback which is triggered when Nfc detected,
     * you can use this to show a 'hold close to scan' animation for example
     * @param onError Action triggered when an error happens during discovery
     * @param timeout If no time-out is specified the method goes on scanning indefinitely till an EBT is discovered
     * @param onNfcDiscoveryStart Action triggered when Nfc discovery has started
     *
     * @throws IllegalArgumentException Thrown when timeout is lower or equal to zero
     * @throws IllegalStateException Thrown when the preflight data has not been retrieved
     */
    fun startEbtDiscovery(
        activity: AppCompatActivity,
        onNext: (ebtDevices: List<EbtDevice>) -> Unit,
        onNfcDetected: () -> Unit,
        onError: (exception: Exception) -> Unit,
        timeout: Long?,
        onNfcDiscoveryStart: (() -> Unit)?
    ): Boolean {
        // A null timeout means scanning goes on indefinitely; zero or negative values are rejected
        // before the preflight check.
        if (timeout != null && timeout <= 0) {
            throw IllegalArgumentException("Timeout cannot be lower or equal to zero")
        }

        // Make sure this method is called only when the preflight method was called first
        preflightData?.let {

            // Observe the activity lifecycle so discovery stops on ON_STOP
            activity.lifecycle.addObserver(this)

            // Save the activity
            this.activityRef = WeakReference(activity)

            // Reader mode is enabled once until dispatch is disabled; nfcListening records this
            // so disableNfcDispatch can return false otherwise.
            if (!this.nfcListening) {
                this.nfcReader.enableReaderMode(activity)
                this.nfcListening = true
            }

            // Notify upon Nfc tag detection
            this.nfcReader.setOnNfcDetected {
                // Relaunched in the scope so onNfcDetected runs on the scope's dispatcher,
                // whichever thread the reader calls from.
                this.scope.launch {
                    onNfcDetected()
                }
            }

            // Set handler if discovery is started
            this.nfcReader.setOnDiscoveryStartListener {
                // Each discovery-start event stops discovery and re-enters this method with the
                // same arguments, which registers the listeners again and restarts the reader.
                this.scope.launch {
                    onNfcDiscoveryStart?.invoke()

                    // Restart discovery
                    this@EbtLibrary.stopDiscovery()
                    this@EbtLibrary.startEbtDiscovery(activity, onNext, onNfcDetected, onError, timeout, onNfcDiscoveryStart)
                }
            }

            // The protocol always comes from the cached preflight data.
            val protocol = preflightData!!.getProtocol()!!

            // Start discovery and save state to the active dispatcher
            return this.nfcReader.startScanning(protocol, timeout, onNext, onError)
        } ?: throw IllegalStateException("You must retrieve preflight data before you can discover EBT devices.")
    }

    /**
     * Stops the currently active EBT discovery
     */
    fun stopDiscovery(): Boolean {
        return this.nfcReader.stopScanning()
    }

    /**
     * Update an EBT (Only needs email and label data)
     *
     * @param discoveredEbt EBT device that has been discovered
     * @param onUpdateProgress Callback which gives you state and progress
     * @param onError Action triggered when an error happens during discovery or communication with the server
     * @param onEbtFound Action in which we return EBT data when it has been updated
     * @throws IllegalStateException Thrown when preflight data, email address or label data are missing
     */
    fun updateEbt(
        discoveredEbt: EbtDevice,
        onUpdateProgress: (state: ConnectionState, progress: Float) -> Unit,
        onError: (exception: Exception) -> Unit,
        onEbtFound: (ebtInfo: EbtInfo) -> Unit
    ) {
        // Preflight data, email address and label data are each checked before discovery is
        // stopped, and each missing one throws synchronously to the caller.
        preflightData?.let {
            // Check if email is set

            val emailAddress = runBlocking {
                this@EbtLibrary.readerRepository.getEmailAddress()
            } ?: throw IllegalStateException("You need to set a valid email address in order to update the EBT.")

            // The label must be a dot-separated token like "a.b.c". The middle segment is
            // base64url-decoded and parsed as DecodedLabelData, so a malformed label throws from
            // this method while discovery is still running.
            val currentLabelData = EbtLibrary.labelData
                ?: throw IllegalStateException("You must provide LabelData to the library before an EBT can be updated.")

            // Decode label data
            val payload = this.jsonParser.getParser().fromJson(
                String(Base64.decode(currentLabelData.split(".")[1], Base64.URL_SAFE), Charset.defaultCharset()),
                DecodedLabelData::class.java
            )

            this.stopDiscovery()
            var ebtInfo: EbtInfo? = null

            this.scope.launch {
                try {
                    // Tell the reader to read the raw tag data
                    onUpdateProgress(ConnectionState.CONNECTING, 3.0f)
                    val ebtInfoResult = withContext(this@EbtLibrary.backgroundDispatcher) {
                        this@EbtLibrary.nfcReader.readEbt(
                            preflightData!!.getProtocol()!!,
                            discoveredEbt
                        )
                    }

                    // Start updating EBT
                    onUpdateProgress(ConnectionState.UPDATING, 5.0f)
                    val updateData = withContext(this@EbtLibrary.backgroundDispatcher) {
                        this@EbtLibrary.writerRepository.updateEbt(
                            emailAddress,
                            null,
                            currentLabelData,
                            ebtInfoResult
                        )
                    }

                    // Save ebt data
                    ebtInfo = updateData.getEbtInfo()

                    // Minimal update feedback
                    ebtInfo?.let(onEbtFound)

                    // Process all commands on the tag, iteration by iteration
                    val ebtInfoData =
                        withContext(this@EbtLibrary.backgroundDispatcher) {
                            this@EbtLibrary.nfcReader.updateEbt(
                                updateData.getDevices(),
                                onUpdateProgress
                            )
                        }

                    // Confirm the update with the server, the result is not used
                    onUpdateProgress(ConnectionState.VERIFYING, 80.0f)
                    withContext(this@EbtLibrary.backgroundDispatcher) {
                        this@EbtLibrary.writerRepository.confirmEbt(ebtInfoData)
                    }

                    // Success!
                    // Save successfully updated from label
                    this@EbtLibrary.putEbtInfo(currentLabelData, payload, "success", ebtInfo)
                    // Unlike the registration flow, the result is recorded under the label before
                    // SUCCESS is reported.
                    onUpdateProgress(ConnectionState.SUCCESS, 100.0f)
                } catch (e: Exception) {
                    // Save ebt result state
                    this@EbtLibrary.putEbtInfo(currentLabelData, payload, "error", ebtInfo)

                    // Forward exceptions and log
                    Logger.debug(e)
                    onError(e)
                } finally {
                    // Reset internal state
                    this@EbtLibrary.nfcReader.release()
                }
            }
        } ?: throw IllegalStateException("You must retrieve preflight data before you can discover EBT devices.")
    }

    /**
     * Stops the currently active EBT discovery
     * and disables the nfcAdapter dispatch (if currently active)
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // First stop the NFC Dispatcher
        this.stopDiscovery()

        // Finally, stop the nfcAdapter
        this.disableNfcDispatch()
    }
}
