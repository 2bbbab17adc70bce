/*
 * Reads the stored trip list from DatabaseClient under the key "DB_TRIPLIST" and passes the
 * resulting string to the caller through TripListCallback.
 */
package app.boardingpass;

import M5.TripListSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import database.DatabaseClient;

public final class TripListFetcher implements TripListSource {
   @Override
   public void fetchTripList(Function1<? super String, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      DatabaseClient.get("DB_TRIPLIST", new TripListCallback(callback));
   }
}
