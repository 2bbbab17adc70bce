/*
 * Drives home screen startup and resume. onCreate resets two stored preferences, installs an SMS
 * retriever client and queues work that, once connected, requests the encryption key; that work
 * then runs the session check and either forces an upgrade dialog or shows a home card. Each
 * resume re-registers database observers for the trip list and user profile, sends language and
 * trip requests, and runs frequent flyer updates. The flags paused, tripSyncPending and
 * profileRefreshPending let these callbacks tell a first delivery from later ones and decide when
 * trip settings sync again.
 */
package app.home4;

import kotlin.text.StringsKt;

import app.analytics.Analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ProfileSync;
import app.events.TripUtils;
import app.upgrade.UpgradeDialogFragment;
import app.upgrade.UpgradeListener;
import app.util.ContextUtils;
import app.util.IntParser;

import auth.AuthManager;

import app.ebt.viewmodel.BaseActivity;

import busevents.ProfileRefreshEvent;

import com.dalrotia.mdesmdp.AppController;
import com.dalrotia.mdesmdp.activities.LaunchActivity;

import connectivity.ConnectivityReceiver;

import database.DatabaseClient;

import dateselector.DateSelectorAdapter;

import app.encryption.EncryptionKeyManager;
import app.encryption.EncryptionKeyRequester;

import eventbus.EventBusProvider;

import flight.offers.OffersRepository;

import frequentflyer.FrequentFlyerManager;

import kotlin.collections.CollectionsKt;

import homecards.HomeCardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import loading.LoadingState;

import localization.Localization;

import logging.Logger;

import app.loyalty.LoyaltyApiClient;

import monitor.ConnectivityMonitor;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.AppPreferences;

import app.profile.ProfileFetcher;

import regex.ContextHolder;

import requests.RequestSender;

import app.resources.AnimRes;
import app.resources.DrawableRes;
import app.resources.StringRes;

import session.AppSession;

import sms.SmsRetrieverClient;

import app.trip.TripObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements UpgradeListener {

    /**
     * Preference key for the last trip refresh time in milliseconds; isTripRefreshDue reads it
     * with 0 as default.
     */
    private final String tripRefreshKey = "TRIP_REFRESH_TIME";
    /**
     * Preference flag that isTripRefreshDue consumes by resetting it to false.
     */
    private final String navigatedFromWebviewKey = "NAVIGATED_FROM_WEBVIEW";
    /**
     * Set true in onPause; while it is false, isTripRefreshDue returns true at once unless the
     * webview flag is set.
     */
    private boolean paused;
    /**
     * True until the first non-empty trip list is processed, so that first delivery skips the
     * interval check.
     */
    private boolean tripSyncPending = true;
    /**
     * Lets only the first logged-in profile response in this instance do the full refresh; later
     * responses only start the retriever.
     */
    private boolean profileRefreshPending = true;
    /**
     * Null until showForceUpgradeDialog creates it; updateForceUpgradeText and
     * applyDialogAnimations use it directly, so they need it to exist first.
     */
    private UpgradeDialogFragment forceUpgradeFragment;
    /**
     * The startup work that runs once the encryption key is known, held here while the activity
     * lives: EncryptionKeyManager holds it only by weak reference.
     */
    private Function0<Unit> appPackageCallback;

    /**
     * Registered in onStart and unregistered in onStop; runWithAppPackage queues work on it until
     * connected.
     */
    private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    /**
     * Set to this in onCreate; processTripList, startAlms, onResume and the queued startup work
     * all read it.
     */
    private Context safeContext;

    /**
     * Observe Connectivity Change.
     */
    private void observeConnectivityChange(final Function1<? super String, Unit> callback) {
        // Runs the session check and forwards its string result to callback. The log line is
        // written as soon as checkSession returns, not when the result arrives.
        checkForAppUpdate(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String data) {
                callback.invoke(data);
                return Unit.INSTANCE;
            }
        });
        Logger.logEvent("Connectivity Change received");
    }

    private void observeUserProfileResponse(final Function1<? super Boolean, Unit> callback) {
        DatabaseClient.observe("DB_USERPROFILES_RESPONSE", new Function1<String, Unit>() {
            @Override
            public Unit invoke(String response) {
                // Logged in means the stored response is non-null and non-empty, so an empty
                // string gives false.
                ContextHolder.setLoggedIn(!(response == null || response.length() == 0));
                Analytics.track("login", String.valueOf(ContextHolder.isLoggedIn()));
                callback.invoke(ContextHolder.isLoggedIn());
                return Unit.INSTANCE;
            }
        });
    }

    private void checkForAppUpdate(final Function1<? super String, Unit> callback) {
        // Only a weak reference to the application context is passed. The callback gets a
        // force-update flag and a string.
        AuthManager.AuthFlow.checkSession(new WeakReference<Context>(getApplicationContext()), new Function2<Boolean, String, Unit>() {
            @Override
            public Unit invoke(Boolean forceUpdate, String pwa) {
                if (forceUpdate) {
                    showForceUpgradeDialog();
                } else {
                    // The callback runs only on the non-forced path, so no home card is shown
                    // while an upgrade is forced.
                    callback.invoke(pwa);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private void initOnStartup() {
        // The chain runs runWithAppPackage, then observeConnectivityChange, then
        // checkForAppUpdate, then showHomeCard.
        runWithAppPackage(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                observeConnectivityChange(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String config) {
                        // When the session check yields null, the "dynamicHomeCard" config is used
                        // instead.
                        HomeCardManager.INSTANCE.showHomeCard(HomeActivity.this, config == null ? Localization.getConfig("dynamicHomeCard") : config);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Trip Update check and set.
     */

    private void registerTripCallbacks() {
        // Resends the stored trip list as a TYPE_TRIP request; a null or empty list is sent as an
        // empty string.
        DatabaseClient.observe("DB_TRIPLIST", new Function1<String, Unit>() {
            @Override
            public Unit invoke(String tripList) {
                if (tripList != null && tripList.length() != 0) {
                    RequestSender.INSTANCE.send(HomeActivity.this, tripList, "TYPE_TRIP");
                } else {
                    RequestSender.INSTANCE.send(HomeActivity.this, "", "TYPE_TRIP");
                }
                return Unit.INSTANCE;
            }
        });

        // Builds a language request of the form {"LANGUAGE": current language}. A JSONException is
        // rethrown unchecked, so the request is never sent half-built.
        JSONObject input = new JSONObject();
        try {
            input.put("LANGUAGE", ContextHolder.getLanguage());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestSender.INSTANCE.send(this, input.toString(), "TYPE_LANGUAGE");
    }

    private void observeTripListUpdates() {
        // This is a second observer on DB_TRIPLIST, registered only when trip card sync is
        // enabled.
        DatabaseClient.observe("DB_TRIPLIST", new Function1<String, Unit>() {
            @Override
            public Unit invoke(String tripList) {
                if (tripList != null && tripList.length() != 0) {
                    // The first non-empty list is processed unconditionally and then clears the
                    // flag; later lists are processed only when isTripRefreshDue allows it.
                    if (tripSyncPending) {
                        processTripList(tripList);
                        tripSyncPending = false;
                    } else {
                        if (isTripRefreshDue()) {
                            processTripList(tripList);
                        }
                    }
                } else {
                    Logger.log("There is no data stored thus skipping the refresh");
                }
                return Unit.INSTANCE;
            }
        });
    }

    private void processTripList(String response) {
        // Only the first parsed trip is used; when no trips parse, nothing syncs.
        ArrayList<TripObject> trips = TripUtils.parseTripList(OffersRepository.findTrips(response));
        if (!trips.isEmpty()) {
            TripObject trip = trips.get(0);
            // When this package matches ContextHolder's package, the encryption key is fetched
            // first. Sync then runs whatever the success flag is; otherwise it syncs directly.
            if (Intrinsics.areEqual(safeContext.getPackageName(), ContextHolder.packageName())) {
                String packageName = safeContext.getPackageName();
                EncryptionKeyRequester.INSTANCE.fetchEncryptionKey(packageName == null ? "com.example.app" : packageName, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean success) {
                        syncTripSettings(trip);
                        return Unit.INSTANCE;
                    }
                });
            } else {
                syncTripSettings(trip);
            }
        }
    }

    private void syncTripSettings(TripObject trip) {
        // Sets the loading state before the profile sync starts.
        LoadingState.setLoading(true);
        ProfileSync.INSTANCE.syncProfile(getApplicationContext(), trip.getTripId(), trip.getTripName(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                // Home cards are refreshed only when the profile sync reports success.
                if (success) {
                    HomeCardManager.INSTANCE.refreshHomeCards(getApplicationContext());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * An example with interval "10", lastRefreshedAt 1,000,000 and now 1,700,000 gives 700,000 >
     * 600,000, so true; at now 1,500,000 it gives false. A missing or non-numeric interval falls
     * back to 15 minutes. A stored time later than now gives false.
     */
    private boolean isTripRefreshDue() {
        // A set webview flag is cleared once and then the interval check decides, even when not
        // paused.
        if (AppPreferences.getPreferences().getBoolean(navigatedFromWebviewKey, false)) {
            SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
            editor.putBoolean(navigatedFromWebviewKey, false);
            editor.apply();
        } else if (!paused) {
            return true;
        }
        // refresh interval is configured in minutes
        Long interval = StringsKt.toLongOrNull(Localization.getConfig("tripCardRefreshInterval"));
        long minutes = interval != null ? interval : 15L;
        long lastRefreshedAt = AppPreferences.getPreferences().getLong(tripRefreshKey, 0L);
        long now = System.currentTimeMillis();
        return now > lastRefreshedAt && now - lastRefreshedAt > minutes * 60000;
    }

    /**
     * Frequently Flyer Update.
     */

    private void checkFrequentFlyerUpdate() {
        // On first launch the update is flagged true, ALMS config is optionally fetched, and the
        // first-launch flag is then flipped.
        if (AppController.Companion.getInstance().isFirstLaunch()) {
            FrequentFlyerManager.INSTANCE.update(this, true, FirstFrequentFlyerUpdateLogger.INSTANCE);
            if (IntParser.parseBoolean(Localization.getConfig("enableALMS"))) {
                startAlms();
            }
            AppController.Companion controller = AppController.Companion;
            // Since the flag was true here, this sets it false, so later resumes take the else
            // branch.
            controller.getInstance().setFirstLaunch(!controller.getInstance().isFirstLaunch());
        } else {
            FrequentFlyerManager.update(this, FrequentFlyerUpdateLogger.INSTANCE);
        }
    }

    private void startAlms() {
        // The ALMS config result goes to AlmsResultHandler, which dispatches it only on success.
        new LoyaltyApiClient(safeContext).fetchConfig(AlmsResultHandler.INSTANCE);
    }

    private void showForceUpgradeDialog() {
        // The guard skips finishing or destroyed activities and any existing "forceUpgrade"
        // fragment, so repeated calls from the session check and refreshProfileIfNeeded don't
        // stack dialogs.
        if (!isFinishing() && !isDestroyed() && getSupportFragmentManager().findFragmentByTag("forceUpgrade") == null) {
            // The first action opens the app store. The second deactivates the auth flow and
            // finishes this activity.
            forceUpgradeFragment = UpgradeDialogFragment.Companion.create(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    TripUtils.openAppStore(getApplicationContext());
                    Logger.log("Force Upgrade Clicked");
                    return Unit.INSTANCE;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AuthManager.AuthFlow.setActive(false);
                    HomeActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });

            // Shown under the tag "forceUpgrade" only when isAdded() returns false.
            if (!forceUpgradeFragment.isAdded()) {
                forceUpgradeFragment.show(getSupportFragmentManager(), "forceUpgrade");
            }
        }
    }

    private void updateForceUpgradeText() {
        // Stored preference texts override the localized defaults. A null value becomes "" before
        // formatting, with the app name as the only argument.
        String sessionExpiry = AppPreferences.getPreferences().getString("FORCE_UPGRADE_TEXT", Localization.getString("tx_merciapps_upgrade_forced"));
        String message = IntParser.format(sessionExpiry == null ? "" : sessionExpiry, CollectionsKt.listOf(getString(StringRes.appName)));
        String buttonText = AppPreferences.getPreferences().getString("FORCE_UPGRADE_REQUIRED_TEXT", Localization.getString("tx_merciapps_upgrade_required"));
        // Passes the icon, button text, formatted message and localized upgrade label;
        // forceUpgradeFragment must already exist.
        forceUpgradeFragment.show(ContextUtils.getDrawable(safeContext, DrawableRes.upgradeIconId), buttonText == null ? "" : buttonText, message,  Localization.getString("tx_merciapps_upgrade"));
    }

    @Override
    public void updateUpgradeText() {
        // The UpgradeListener hook delegates to the private text update.
        updateForceUpgradeText();
    }

    private void runWithAppPackage(final Function0<Unit> callback) {
        // Stored here to keep a strong reference, since only a weak reference is passed on.
        appPackageCallback = callback;
        connectivityReceiver.runWhenConnected(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // In a LaunchActivity subclass no key is requested, so the startup callback never
                // runs there.
                if (!(HomeActivity.this instanceof LaunchActivity)) {
                    // A null package name falls back to the literal package string.
                    EncryptionKeyManager.INSTANCE.requestEncryption(safeContext.getPackageName() == null ? "com.example.app" : safeContext.getPackageName(), new WeakReference<>(callback));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the default font scale before attaching it; the locale is
        // applied afterwards because applyLocale reads resources.
        super.attachBaseContext(ContextUtils.withDefaultFontScale(base));
        applyLocale(ContextHolder.getLanguage());
    }

    @Override
    public void applyDialogAnimations() {
        // Uses forceUpgradeFragment without a null check, so the dialog must have been created
        // first.
        forceUpgradeFragment.applyAnimation(AnimRes.enterAnimId);
        forceUpgradeFragment.setWindowAnimations(AnimRes.exitAnimId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initOnStartup because the queued startup work reads it.
        safeContext = this;
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        // Each creation resets "login" to "false" and "lastSearchSince" to "0". commit writes them
        // synchronously before startup work is queued.
        editor.putString("login", "false");
        editor.putString("lastSearchSince", "0");
        editor.commit();
        // Must run before onResume, which reads AppSession.getClient().
        AppSession.setClient(new SmsRetrieverClient(this));
        initOnStartup();
    }

    @Override
    protected void onDestroy() {
        // Deactivates the auth flow before the superclass teardown.
        AuthManager.AuthFlow.setActive(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, isTripRefreshDue applies the configured interval instead of returning
        // true.
        paused = true;
        ConnectivityMonitor.INSTANCE.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectivityMonitor.INSTANCE.onResume(this);
        // Re-applies the current language on every resume.
        ContextUtils.setAppLanguage(safeContext, ContextHolder.getLanguage());
        registerTripCallbacks();
        // LaunchActivity subclasses skip the frequent flyer, trip sync, profile refresh and date
        // selector steps.
        if (!(this instanceof LaunchActivity)) {
            checkFrequentFlyerUpdate();
            // Trip card sync stays off unless the config parses as true.
            boolean tripCardSyncEnabled = IntParser.parseBoolean(Localization.getConfig("tripCardSync"), false);
            if (tripCardSyncEnabled) {
                observeTripListUpdates();
            }
            // Refreshes the profile only when OTP isn't required or has already been verified.
            if (!AppSession.getClient().isOtpRequired() || AppPreferences.getPreferences().getBoolean("isOtpVerified", false)) {
                refreshUserProfile();
            }
            if (Localization.isDynamicHomeEnabled()) {
                DateSelectorAdapter.INSTANCE.show((AppCompatActivity) safeContext);
            }
        }
    }

    public void refreshProfileIfNeeded() {
        // Fetches the profile with a false flag and shows the guarded force upgrade dialog on
        // success.
        ProfileFetcher.fetchProfile(false, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                if (success) {
                    showForceUpgradeDialog();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for connectivity broadcasts only between onStart and onStop.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityMonitor.INSTANCE.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
    }

    public void refreshUserProfile() {
        // On the first logged-in response it dispatches ProfileRefreshEvent, refreshes with a
        // no-op callback and starts observing DB_USERPROFILES for the welcome text. Later
        // responses start the retriever under the same OTP condition as onResume.
        observeUserProfileResponse(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                if (success) {
                    if (profileRefreshPending) {
                        EventBusProvider.getStore().dispatch(new ProfileRefreshEvent());
                        AppSession.getClient().refreshProfile(NoOpBooleanCallback.INSTANCE);
                        profileRefreshPending = false;
                        Logger.log("Refreshing Profile each time application is killed and launched");
                        DatabaseClient.observe("DB_USERPROFILES", WelcomeTextHandler.INSTANCE);
                    } else {
                        if (!AppSession.getClient().isOtpRequired() || AppPreferences.getPreferences().getBoolean("isOtpVerified", false)) {
                            AppSession.getClient().startRetriever();
                        }
                        Logger.log("Refreshing Profile based on sync time");
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    private void applyLocale(String language) {
        Locale locale;
        String script = Localization.getConfig("displayLocaleCalendar");
        // Builds the locale from the language and the "displayLocaleCalendar" config.
        locale = IntParser.toLocale(language, script);
        Locale.setDefault(locale);
        ContextUtils.setAppLanguage(this, language);
        getResources().getConfiguration().setLocale(locale);
        // Sets the locale as the JVM default and on the resource configuration, then pushes it
        // through updateConfiguration so resource lookups use it.
        getResources().updateConfiguration(getResources().getConfiguration(), getResources().getDisplayMetrics());
    }
}
