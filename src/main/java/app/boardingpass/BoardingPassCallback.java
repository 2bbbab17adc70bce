/*
 * Adapts a one-argument result callback into a two-argument one: it passes each string result on
 * together with the TripObject captured at construction.
 */
package app.boardingpass;

import app.trip.TripObject;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class BoardingPassCallback extends Lambda implements Function1 {
   final Function2<String, TripObject, Unit> callback;
   final TripObject tripObject;

   BoardingPassCallback(Function2<? super String, ? super TripObject, Unit> callback, TripObject tripObject) {
      // The value 1 tells the Kotlin Lambda base class that this function takes one argument.
      super(1);
      this.callback = (Function2)callback;
      this.tripObject = tripObject;
   }

   public final void handleResult(String result) {
      this.callback.invoke(result, this.tripObject);
   }

   @Override
   public Object invoke(Object o) {
      handleResult((String) o);
      return Unit.INSTANCE;
   }
}
