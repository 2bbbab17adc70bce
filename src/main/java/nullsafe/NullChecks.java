package nullsafe;

/** Shared null-checking and exception helpers. */
public final class NullChecks {
   /** {@link Throwable} sentinel that does not capture a stack trace. */
   static final class NoStackThrowable extends Throwable {
      /** Constructor */
      NoStackThrowable() {
         super("No further exceptions");
      }

      /**
       * Skipping stack capture keeps the one shared instance cheap to create, and keeps it free of
       * the trace of the static initializer that builds it.
       */
      @Override
      public Throwable fillInStackTrace() {
         // No stack trace is captured for the sentinel.
         return this;
      }
   }

   /** Shared sentinel instance. */
   public static final Throwable SENTINEL = new NoStackThrowable();

   /**
    * Construct a {@link NullPointerException} with an additional message.
    *
    * @param message the message (prefix)
    */
   public static NullPointerException newNullPointer(String message) {
      // The text goes through nullMessage, so every exception made here carries the same appended
      // suffix.
      return new NullPointerException(nullMessage(message));
   }

   /**
    * Checks for a non-null {@code item} and returns it or signals a {@code NullPointerException} with the given
    * message.
    *
    * @param item the reference to check for nullness
    * @param message the message detailing the null parameter or state
    * @param <T> the value type
    * @return the non-null {@code item}
    * @throws NullPointerException if {@code item} is {@code null}
    */
   public static <T> T checkNotNull(T item, String message) {
      if (item == null) {
         throw newNullPointer(message);
      }
      return item;
   }

   /**
    * Returns the message for a {@link NullPointerException} with some information appended to it.
    *
    * @param message incomplete null exception message
    */
   public static String nullMessage(String message) {
      // The suffix begins with a space. A null message becomes the literal prefix "null" through
      // string concatenation.
      return message + " Null values are generally not allowed in 3.x operators and sources.";
   }

   /**
    * Throws the throwable if it is an {@link Error}, otherwise returns it as a runtime exception, wrapping it if
    * needed.
    *
    * @param ex the throwable to convert
    * @return the runtime exception
    */
   public static RuntimeException toRuntimeException(final Throwable ex) {
      // Errors are rethrown unchanged, so this branch never returns. Callers can write "throw
      // toRuntimeException(ex)" either way.
      if (ex instanceof Error) {
         throw (Error)ex;
      }
      if (ex instanceof RuntimeException) {
         return (RuntimeException) ex;
      }
      // Checked throwables are kept as the cause. A null argument also ends here and gives a
      // RuntimeException with no cause.
      return new RuntimeException(ex);
   }
}
