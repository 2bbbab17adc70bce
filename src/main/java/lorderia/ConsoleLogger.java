package lorderia;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

/** Logger that forwards each message to the shared log output. */
public final class ConsoleLogger implements HttpLoggingInterceptor.Logger {
   /** Constructor. */
   ConsoleLogger() {}

   /**
    * Each message is forwarded as given; this class does no filtering or formatting of its own.
    */
   @Override
   public void log(final String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      Platform.Companion.get().log(message, Platform.INFO, null);
   }
}
