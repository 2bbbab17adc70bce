/*
 * After a 2000 ms delay on the caller's Handler, builds a map from the trip list with
 * TripKt.toUppercaseMap. If the map has entries, it enqueues a DestinationImageIntentService job
 * with the map as the "imagesRequested" extra and logs it. An empty map does nothing.
 */
package app.boardingpass;

import app.upcoming.ImageRequestSource;

import app.trip.TripObject;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.core.app.JobIntentService;

import app.trip.TripKt;

import com.dalrotia.mdp.uiKitCommon.imagemanager.service.DestinationImageIntentService;

import logging.Logger;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRequestScheduler implements ImageRequestSource {
   private static final void requestDestinationImages(List<TripObject> upcomingTripListServiceObjects, Context safeContext) {
      Intrinsics.checkNotNullParameter(upcomingTripListServiceObjects, "$upcomingTripListServiceObjects");
      Intrinsics.checkNotNullParameter(safeContext, "$safeContext");
      HashMap imagesRequested = TripKt.toUppercaseMap(upcomingTripListServiceObjects);
      // The trip list is captured by reference, so it is read only when the delayed task runs.
      // Changes made to the list within those two seconds are included.
      if (!imagesRequested.isEmpty()) {
         Intent requestImageIntent = new Intent();
         requestImageIntent.putExtra("imagesRequested", imagesRequested);
         // JobIntentService requires that all work enqueued for one service class uses the same
         // job ID.
         JobIntentService.enqueueWork(safeContext, DestinationImageIntentService.class, 654, requestImageIntent);
         Logger.log("Destination images " + imagesRequested);
      }

   }

   @Override
   public void scheduleImageRequest(final List<TripObject> upcomingTripListServiceObjects, final Context safeContext, Handler handler) {
      Intrinsics.checkNotNullParameter(upcomingTripListServiceObjects, "upcomingTripListServiceObjects");
      Intrinsics.checkNotNullParameter(safeContext, "safeContext");
      Intrinsics.checkNotNullParameter(handler, "handler");
      // The Runnable runs on the thread of the given Handler's Looper, not necessarily on the
      // calling thread.
      handler.postDelayed(new Runnable() {
         public final void run() {
            ImageRequestScheduler.requestDestinationImages(upcomingTripListServiceObjects, safeContext);
         }
      }, 2000L);
   }
}
