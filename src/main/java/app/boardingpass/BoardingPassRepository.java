/*
 * Loads the stored boarding-pass string from DatabaseClient under the key "DB_SSCI_BOARDINGPASS".
 * BoardingPassCallback delivers that string, together with the given trip, to the caller's
 * callback.
 */
package app.boardingpass;

import app.tripfragment.BoardingPassDbWorker;

import app.trip.TripObject;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import database.DatabaseClient;

public final class BoardingPassRepository implements BoardingPassDbWorker {
   @Override
   public void loadBoardingPass(Function2<? super String, ? super TripObject, Unit> callback, TripObject tripObject) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(tripObject, "tripObject");
      DatabaseClient.get("DB_SSCI_BOARDINGPASS", new BoardingPassCallback(callback, tripObject));
   }
}
