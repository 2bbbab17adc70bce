package lorderia;

import Yc.j_2;

import uc.m_2;

/** Logger that forwards each message to the shared log output. */
public final class ConsoleLogger implements a_2.b_2 {
   /** Constructor. */
   ConsoleLogger() {}

   /**
    * Each message is forwarded as given; this class does no filtering or formatting of its own.
    */
   @Override
   public void a(final String message) {
      m_2.g(message, "message");
      j_2.l(j_2.c.g(), message, 0, null, 6, null);
   }
}
