package app.boardingpass;

import M5.TripListSource;

import gc.Unit;

import tc.Function1;

import uc.Intrinsics;

import v2.DatabaseClient;

public final class TripListFetcher implements TripListSource {
   @Override
   public void fetchTripList(Function1<? super String, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The raw trip-list query result goes straight to the callback.
      DatabaseClient.INSTANCE.query("DB_TRIPLIST", new TripListCallback(callback));
   }
}
