/*
 * Fetches a member's profile over the network and keeps the last successful result in static
 * fields. The static fetchProfile reads the card number from the stored login profile through
 * DatabaseClient, then answers from the cache or creates a fetcher and calls the instance
 * fetchProfile. That method stores the callback and sends a "GetTalronixProfile" request with this
 * object as the listener. onResponse or onError then reads the stored callback. onResponse passes
 * it the first entry of the response's data array. onError passes false and shows a message bar.
 */
package app.profile;

import network.AppConfig;
import network.RequestListener;

import widget.MessageBar;

import android.content.Context;

import configuration.ConfigLoader;
import app.talronix.TalronixRequests;

import database.DatabaseClient;

import localization.Localization;

import java.util.Map;
import java.util.Properties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import regex.ContextHolder;

public final class ProfileFetcher implements RequestListener {
  /**
   * Written by each instance fetchProfile call, so a later call on the same instance takes over
   * the callback for responses still pending. When null, results are only logged.
   */
  private Function2<? super Boolean, ? super JSONObject, Unit> callback;
  private final Context context;
  private final Properties config;
  private final String baseUrl;
  private final String xapiKey;
  /** The membership profile fetched last through {@link #fetchProfile(boolean, Function1)}, and whose. */
  private static JSONObject memberProfile;
  /**
   * Card number that memberProfile belongs to; it stays empty until the first successful fetch.
   */
  private static String memberProfileId = "";

  public ProfileFetcher(Context context) {
    this.context = context;
    // A null context leaves config null.
    this.config = this.context == null ? null : ConfigLoader.loadProperties(this.context, "www/config.properties");
    Localization localization = Localization.INSTANCE;
    this.baseUrl = localization.getString("skywardsBaseUrl");
    this.xapiKey = localization.getString("skywardsXapiKey");
  }

  @Override
  public void onResponse(String reqTag, String data, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
    try {
      Intrinsics.checkNotNullParameter(reqTag, "reqTag");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
      // Responses with any other tag are ignored, and the callback is not invoked.
      if (Intrinsics.areEqual(reqTag, "GetTalronixProfile")) {
        // A body that is not a JSON object throws here, outside the inner catch, so the callback
        // is not called and the exception reaches the outer catch.
        JSONObject jsonObject = new JSONObject(data);
        // Takes the first element of the data array. An empty array or missing key reports
        // false to the callback.
        JSONObject profileJson;
        try {
          profileJson = jsonObject.getJSONObject("GetTalronixProfile")
              .getJSONArray("data")
              .getJSONObject(0);
        } catch (JSONException e) {
          Function2<? super Boolean, ? super JSONObject, Unit> failed = callback;
          if (failed != null) {
            failed.invoke(Boolean.FALSE, null);
          }
          Logger.info("Failed to fetch profile data");
          return;
        }
        Function2<? super Boolean, ? super JSONObject, Unit> function2 = callback;
        if (function2 != null) {
          function2.invoke(Boolean.TRUE, profileJson);
        }
        Logger.info("Profile data fetched successfully");
      }
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the original exception unchanged; the throw keyword only tells the
      // compiler that this branch ends.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void onError(String reqTag, String error, Map<AppConfig.RequestKey, ? extends Object> originalRequest) {
    try {
      Intrinsics.checkNotNullParameter(reqTag, "reqTag");
      Intrinsics.checkNotNullParameter(error, "error");
      Intrinsics.checkNotNullParameter(originalRequest, "originalRequest");
      Function2<? super Boolean, ? super JSONObject, Unit> function2 = callback;
      if (function2 != null) {
        function2.invoke(Boolean.FALSE, null);
      }
      // The message shown comes from AppConfig's error JSON, not from the error argument. The
      // callback has already been told false before this parse can fail.
      String message = new JSONObject(AppConfig.getErrorJson()).getString("message");
      Context context = this.context;
      if (context != null) {
        MessageBar.make(context, message, 0, true).show();
      }
      Logger.info("Failed to fetch profile data");
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final void fetchProfile(String memberID, Function2<? super Boolean, ? super JSONObject, Unit> callback) {
    Intrinsics.checkNotNullParameter(memberID, "memberID");
    this.callback = callback;
    // The tag "GetTalronixProfile" must match the tag onResponse checks, or the result is dropped.
    Map request = TalronixRequests.buildRequestWithDefaults(
      "GetTalronixProfile", baseUrl, xapiKey, 0,
      memberID, null, 0, null, null, null,
      null, null, null, 8168, null
    );
    // Throws NullPointerException if the builder returned null, before any request is sent.
    Intrinsics.checkNotNull(request);
    AppConfig.sendRequest(request, this);
  }

  /**
   * Fetches the signed-in member's membership profile, for the card number in the stored login
   * profile. Without force, a profile already fetched for that card in this run is used. The
   * callback gets true when there is a profile, false when nobody with a card is signed in or the
   * fetch fails.
   */
  public static void fetchProfile(boolean force, Function1<? super Boolean, Unit> callback) {
    // A one-element array lets the lambda assign the result. A missing stored profile, an
    // unreadable one or a missing key leaves "" (optString gives "" for a missing key), which
    // leads to false.
    String[] memberId = {""};
    DatabaseClient.get("DB_USERPROFILES_RESPONSE", json -> {
      try {
        memberId[0] = json == null ? "" : new JSONObject(json).optString("PREF_AIR_FREQ_NUMBER_1_1");
      } catch (JSONException e) {
        Logger.warning("Stored profile unreadable: " + e.getMessage());
      }
      return Unit.INSTANCE;
    });
    if (!ContextHolder.isLoggedIn() || memberId[0].isEmpty()) {
      callback.invoke(false);
      return;
    }
    // Cache hit only when the card matches. For example, with a profile cached for card A, a call
    // for A without force answers true at once, while a call for card B fetches again.
    if (!force && memberProfile != null && memberProfileId.equals(memberId[0])) {
      callback.invoke(true);
      return;
    }
    new ProfileFetcher(ContextHolder.getContext()).fetchProfile(memberId[0], (success, profile) -> {
      if (success) {
        // Only a successful fetch replaces the cache, so a failure keeps the previous profile and
        // its id.
        memberProfile = profile;
        memberProfileId = memberId[0];
      }
      callback.invoke(success);
      return Unit.INSTANCE;
    });
  }

  // Rethrows checked exceptions (such as JSON parsing errors) without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
