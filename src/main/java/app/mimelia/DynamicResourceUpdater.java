/*
 * Singleton that runs a dynamic-resource refresh through static state. updateResources stores the
 * launch version and the caller's callback, and when the launch details hold a numeric site id and
 * a non-empty launch version, it reads the stored version string through DatabaseClient and hands
 * it to VersionCheckCallback. That callback sets newVersionCopy and currentVersionCopy, then
 * either finishes at once or enqueues work and attaches workObserver to its status.
 * onWorkStatusChanged persists the new version on success or rewrites the old one on failure,
 * reports the result and detaches the observer. All the fields are static, so a second call
 * overwrites the first call's callback and versions.
 */
package app.mimelia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.work.WorkInfo;

import app.util.IntParser;

import localization.Localization;

import database.DatabaseClient;

import launch.AppLaunchParams;
import launch.LaunchDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DynamicResourceUpdater {
    public static final int $stable;

    static {
        $stable = 8;
    }

    private static Function1<? super Boolean, Unit> completionCallback;
    private static String currentVersionCopy;
    private static String launchVersion;
    private static String newVersionCopy;
    private static LiveData<WorkInfo> workStatus;
    public static final DynamicResourceUpdater INSTANCE = new DynamicResourceUpdater();
    /**
     * The one observer instance is shared by every work request, which lets onWorkStatusChanged
     * remove it by reference.
     */
    private static final Observer<WorkInfo> workObserver = new Observer() {
        @Override
        public final void onChanged(Object obj) {
            DynamicResourceUpdater.workObserver$lambda$9(((WorkInfo) obj));
        }
    };

    private DynamicResourceUpdater() {
    }

    private final void enqueueVersionCheck(boolean forceCheck) {
        CharSequence refreshGlobalListAltSiteName = Localization.getString("refreshGlobalListAltSiteName");
        CharSequence refreshGlobalListAltSite = Localization.getString("refreshGlobalListAltSite");
        // The alternate global site counts only when both its name and its address strings are
        // non-empty.
        boolean altGlobal = refreshGlobalListAltSiteName.length() > 0 && refreshGlobalListAltSite.length() > 0;
        // The stored version string is handed to VersionCheckCallback, which compares it with the
        // launch version and decides what to fetch.
        DatabaseClient.get("DB_DYNAMIC_RESOURCE_VERSION", new VersionCheckCallback(forceCheck, altGlobal));
    }

    /**
     * Builds a normalized version string holding exactly the three known keys. Each starts at 0,
     * and a value from newVal replaces it only when it is a known key with a positive value. For
     * example {PARAMETER=3, GLOBAL=-1, FOO=7} gives "PARAMETER=3|GLOBAL=0|LABEL=0".
     */
    private final String buildVersionString(Map<String, Integer> newVal) {
        Map hashMap = new HashMap();
        RouteParser routeParser = RouteParser.INSTANCE;
        Integer zero = 0;
        String stringPar = String.format("PARAMETER=%d|GLOBAL=%d|LABEL=%d", zero, zero, zero);
        Intrinsics.checkNotNullExpressionValue(stringPar, "format(...)");
        // Parsing a zero-filled template seeds the map with exactly the keys the output format
        // expects, so containsKey below screens out unknown keys.
        hashMap.putAll(routeParser.parseParameterMap(stringPar));
        for (Map.Entry<String, Integer> next : newVal.entrySet()) {
            String key = next.getKey();
            if (hashMap.containsKey(key)) {
                Integer num = newVal.get(key);
                if (num != null) {
                    int it = num.intValue();
                    if (it > 0) {
                        Integer num2 = newVal.get(key);
                        hashMap.put(key, Integer.valueOf(num2 != null ? num2.intValue() : 0));
                    }
                }
            }
        }
        Object[] objArr = {hashMap.get("PARAMETER"), hashMap.get("GLOBAL"), hashMap.get("LABEL")};
        String stringResult = String.format("PARAMETER=%d|GLOBAL=%d|LABEL=%d", objArr);
        Intrinsics.checkNotNullExpressionValue(stringResult, "format(...)");
        return stringResult;
    }

    private final void saveVersion(String newVal) {
        DatabaseClient.put("DB_DYNAMIC_RESOURCE_VERSION", newVal);
    }

    private final void onWorkStatusChanged(WorkInfo workInfo) {
        // A null WorkInfo matches neither branch, as do ENQUEUED, RUNNING, BLOCKED and CANCELLED,
        // so the observer stays attached through them.
        if ((workInfo != null ? workInfo.getState() : null) == WorkInfo.State.SUCCEEDED) {
            String newVersion = newVersionCopy;
            if (newVersion == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newVersionCopy");
                newVersion = null;
            }
            // The new version is written before the callback runs, and the observer is removed
            // last so no later status reaches this method for this request.
            saveVersion(newVersion);
            Function1<? super Boolean, Unit> function1 = completionCallback;
            if (function1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("completionCallback");
                function1 = null;
            }
            function1.invoke(true);
            LiveData<WorkInfo> liveData = workStatus;
            LiveData<WorkInfo> status = null;
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workStatus");
            } else {
                status = liveData;
            }
            status.removeObserver(workObserver);
            return;
        }
        // On failure the previously stored string is written back, so the next check compares
        // against the old version again and queues the same resources.
        if ((workInfo != null ? workInfo.getState() : null) == WorkInfo.State.FAILED) {
            String currentVersion = currentVersionCopy;
            if (currentVersion == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentVersionCopy");
                currentVersion = null;
            }
            saveVersion(currentVersion);
            Function1<? super Boolean, Unit> function12 = completionCallback;
            if (function12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("completionCallback");
                function12 = null;
            }
            function12.invoke(false);
            LiveData<WorkInfo> liveData2 = workStatus;
            LiveData<WorkInfo> status2 = null;
            if (liveData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workStatus");
            } else {
                status2 = liveData2;
            }
            status2.removeObserver(workObserver);
        }
    }

    /**
     * Rejects a null WorkInfo with an exception before delegating to onWorkStatusChanged.
     */
    private static final void workObserver$lambda$9(WorkInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        INSTANCE.onWorkStatusChanged(it);
    }

    /**
     * These static accessors are how VersionCheckCallback reads and writes this class's private
     * state.
     */
    public static final String access$getLaunchVersion$p() {
        return launchVersion;
    }

    public static final String access$getNewVersionCopy$p() {
        return newVersionCopy;
    }

    public static final String access$buildVersionString(DynamicResourceUpdater $this, Map newVal) {
        return $this.buildVersionString(newVal);
    }

    public static final void access$setCurrentVersionCopy$p(String str) {
        currentVersionCopy = str;
    }

    public static final void access$setNewVersionCopy$p(String str) {
        newVersionCopy = str;
    }

    public static final LiveData access$getWorkStatus$p() {
        return workStatus;
    }

    public static final void access$setWorkStatus$p(LiveData liveData) {
        workStatus = liveData;
    }

    public static final Observer access$getWorkObserver$p() {
        return workObserver;
    }

    public static final Function1 access$getCompletionCallback$p() {
        return completionCallback;
    }

    public static final void access$saveNewVersion(DynamicResourceUpdater $this, String newVal) {
        $this.saveVersion(newVal);
    }

    /**
     * Bit 2 of the mask means forceCheck was omitted, and it then defaults to false.
     */
    public static void updateResources$default(DynamicResourceUpdater dynamicResourceUpdater, AppLaunchParams appLaunchParams, boolean z, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        dynamicResourceUpdater.updateResources(appLaunchParams, z, function1);
    }

    public final void updateResources(AppLaunchParams appLaunchParams, boolean forceCheck, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(appLaunchParams, "appLaunchParams");
        Intrinsics.checkNotNullParameter(callback, "callback");
        LaunchDetails launchDetails = appLaunchParams.getLaunchDetails();
        String str = null;
        String siteId = launchDetails != null ? launchDetails.getSiteId() : null;
        LaunchDetails launchDetails2 = appLaunchParams.getLaunchDetails();
        if (launchDetails2 != null) {
            str = launchDetails2.getLaunchVersion();
        }
        // The launch version and the callback are stored even when no check follows, and in that
        // case the callback is never invoked.
        launchVersion = str;
        completionCallback = callback;
        // A check runs only for a numeric site id and a non-empty launch version, and
        // VersionCheckCallback relies on the latter being set.
        if (siteId != null && IntParser.isInt(siteId) && launchVersion != null && launchVersion.length() != 0) {
            INSTANCE.enqueueVersionCheck(forceCheck);
        }
    }
}
