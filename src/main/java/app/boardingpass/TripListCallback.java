/*
 * Wraps a one-argument string callback as a Kotlin Function1: it forwards each result unchanged
 * and returns Unit.
 */
package app.boardingpass;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TripListCallback extends Lambda implements Function1 {
   final Function1<String, Unit> callback;

   TripListCallback(Function1<? super String, Unit> callback) {
      super(1);
      this.callback = (Function1)callback;
   }

   public final void handleResult(String result) {
      this.callback.invoke(result);
   }

   @Override
   public Object invoke(Object o) {
      handleResult((String) o);
      return Unit.INSTANCE;
   }
}
