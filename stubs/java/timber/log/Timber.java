// Stand-in for Timber (com.jakewharton.timber), which no registry serves: the one call the code makes,
// written to the Android log.
package timber.log;

import android.util.Log;

public final class Timber {
    private Timber() {
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e("Timber", args.length == 0 ? message : String.format(message, args), t);
    }
}
