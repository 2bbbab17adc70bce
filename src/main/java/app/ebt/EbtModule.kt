package app.ebt

import android.content.Context
import app.jwt.JwtDecoder
import app.repository.ReaderRepository
import app.repository.WriterRepository
import app.storage.PreferenceStore
import app.util.PermissionHelper
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The EBT library's Koin container: the Bluetooth scanner inside the NFC reader, the reader and
 * writer repositories and the label decoder. One container per process, made on first use.
 */
object EbtModule {
    @Volatile
    private var koin: Koin? = null

    fun module(context: Context) = module {
        single { ReaderRepository(PreferenceStore(context)) }
        single { WriterRepository(context, get()) }
        single<NfcReader> { NfcEbtController(context, BluetoothEbtScanner(context, PermissionHelper), PermissionHelper) }
        single { JwtDecoder() }
    }

    @JvmStatic
    @Synchronized
    fun koin(context: Context): Koin =
        koin ?: koinApplication { modules(module(context.applicationContext ?: context)) }.koin.also { koin = it }
}
