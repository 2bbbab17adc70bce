/*
 * Runs with the stored version string and compares it with the launch version to choose which of
 * GLOBAL, PARAMETER and LABEL to refresh. It first records the normalized new version and the
 * current stored version in DynamicResourceUpdater, for use when work finishes. If nothing needs
 * fetching, it saves the new version and reports success at once. Otherwise it enqueues one unique
 * network-bound WorkManager request for BackgroundWorker and attaches DynamicResourceUpdater's
 * observer to that request's status, which completes the flow.
 */
package app.mimelia;

import androidx.lifecycle.LiveData;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dalrotia.mdp.mimeLia.BackgroundWorker;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import logging.Logger;

import regex.ContextHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the stored version string and decides whether dynamic resources must be fetched: the
 * resource types whose version changed.
 */
final class VersionCheckCallback extends Lambda implements Function1 {
    /**
     * When set, GLOBAL is fetched even if the stored and launch values match.
     */
    final boolean forceCheck;
    final boolean hasAltSite;

    VersionCheckCallback(boolean forceCheck, boolean hasAltSite) {
        super(1);
        this.forceCheck = forceCheck;
        this.hasAltSite = hasAltSite;
    }

    public final void onVersionLoaded(String versionToBeLoad) {
        String version = versionToBeLoad;
        if (version == null) {
            // With nothing stored, every key reads -1, so any positive launch value counts as
            // changed.
            version = "PARAMETER=-1|GLOBAL=-1|LABEL=-1";
        }
        RouteParser routeParser = RouteParser.INSTANCE;
        Map<String, Integer> parameters = routeParser.parseParameterMap(version);
        String launchVersion = DynamicResourceUpdater.access$getLaunchVersion$p();
        // Throws if no launch version was set, and updateResources starts a check only when it is
        // non-empty.
        Intrinsics.checkNotNull(launchVersion);
        Map<String, Integer> basicParam = routeParser.parseParameterMap(launchVersion);
        DynamicResourceUpdater dynamicResourceUpdater = DynamicResourceUpdater.INSTANCE;
        DynamicResourceUpdater.access$setNewVersionCopy$p(DynamicResourceUpdater.access$buildVersionString(dynamicResourceUpdater, basicParam));
        DynamicResourceUpdater.access$setCurrentVersionCopy$p(version);
        List keyChanged = new ArrayList();
        if (basicParam.containsKey("GLOBAL")) {
            if (!parameters.containsKey("GLOBAL")) {
                keyChanged.add("GLOBAL");
            } else {
                Integer basicGlobal = basicParam.get("GLOBAL");
                int basicValue = basicGlobal != null ? basicGlobal.intValue() : -1;
                Integer currentGlobal = parameters.get("GLOBAL");
                // A missing value on either side counts as -1 for this comparison.
                if (basicValue != (currentGlobal != null ? currentGlobal.intValue() : -1)) {
                    keyChanged.add("GLOBAL");
                }
                // Together with the test above, forceCheck queues GLOBAL whenever both maps hold
                // the key. For example, with GLOBAL=4 on both sides only this branch adds it, so
                // it appears once.
                if (this.forceCheck) {
                    Integer basicGlobal2 = basicParam.get("GLOBAL");
                    int basicValue2 = basicGlobal2 != null ? basicGlobal2.intValue() : -1;
                    Integer currentGlobal2 = parameters.get("GLOBAL");
                    if (basicValue2 == (currentGlobal2 != null ? currentGlobal2.intValue() : -1)) {
                        keyChanged.add("GLOBAL");
                    }
                }
            }
        }
        // PARAMETER and LABEL are queued when the launch version names another version above 0.
        for (String key : new String[]{"PARAMETER", "LABEL"}) {
            Integer launched = basicParam.get(key);
            // equals against a missing stored key is false, so that key counts as changed. For
            // example, launch LABEL=2 against stored LABEL=-1 is queued, while launch LABEL=0 is
            // never queued.
            if (launched != null && launched.intValue() > 0 && !launched.equals(parameters.get(key))) {
                keyChanged.add(key);
            }
        }
        // The contains check keeps GLOBAL from being listed twice when the alternate site also
        // requires it.
        if (this.hasAltSite && !keyChanged.contains("GLOBAL")) {
            keyChanged.add("GLOBAL");
        }
        // With nothing to fetch, the normalized launch version is saved as current and the
        // callback reports success without any work.
        if (keyChanged.size() == 0) {
            String newVersion = DynamicResourceUpdater.access$getNewVersionCopy$p();
            if (newVersion == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newVersionCopy");
                newVersion = null;
            }
            DynamicResourceUpdater.access$saveNewVersion(dynamicResourceUpdater, newVersion);
            Function1 callback = DynamicResourceUpdater.access$getCompletionCallback$p();
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("completionCallback");
                callback = null;
            }
            callback.invoke(true);
            return;
        }
        Collection keyChangedCollection = keyChanged;
        String[] resourcesToBeUpd = (String[]) keyChangedCollection.toArray(new String[0]);
        // The worker receives the key names plus the raw launch version string rather than the
        // normalized one.
        Data resourcesToBeUpdatedInputData = new Data.Builder().putStringArray("RESOURCES_TO_BE_UPDATED", resourcesToBeUpd).putString("RESOURCES_VERSION_NEW", DynamicResourceUpdater.access$getLaunchVersion$p()).build();
        Intrinsics.checkNotNullExpressionValue(resourcesToBeUpdatedInputData, "build(...)");
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest mimeLiaUniqueWork = new OneTimeWorkRequest.Builder(BackgroundWorker.class).setInputData(resourcesToBeUpdatedInputData).setConstraints(constraints).addTag("DYNAMIC_RESOURCES_REQ_WORK").build();
        // REPLACE cancels any unfinished request under the same unique name before this one is
        // queued, and getResult() returns a future that is not awaited here.
        WorkManager.getInstance(ContextHolder.getContext()).enqueueUniqueWork("DYNAMIC_RESOURCES_REQ_UNIQUE_WORK", ExistingWorkPolicy.REPLACE, mimeLiaUniqueWork).getResult();
        Logger.log("Initiating work with id " + mimeLiaUniqueWork.getId());
        // Status is observed by this request's id, so a request replaced later does not report
        // here.
        LiveData<WorkInfo> workInfoLiveData = WorkManager.getInstance(ContextHolder.getContext()).getWorkInfoByIdLiveData(mimeLiaUniqueWork.getId());
        Intrinsics.checkNotNullExpressionValue(workInfoLiveData, "getWorkInfoByIdLiveData(...)");
        DynamicResourceUpdater.access$setWorkStatus$p(workInfoLiveData);
        LiveData workStatus = DynamicResourceUpdater.access$getWorkStatus$p();
        if (workStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workStatus");
            workStatus = null;
        }
        // observeForever needs no lifecycle owner and must be called on the main thread. The
        // observer stays attached until the work reaches SUCCEEDED or FAILED.
        workStatus.observeForever(DynamicResourceUpdater.access$getWorkObserver$p());
    }

    @Override
    public Object invoke(Object str) {
        // The argument is cast to String, and a null stored value falls back to the all -1
        // default.
        onVersionLoaded((String) str);
        return Unit.INSTANCE;
    }
}
