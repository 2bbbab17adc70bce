/*
 * Builds LiveData objects that recompute from a query when named database tables change, and keeps
 * an identity-based set of LiveData instances. createLiveData passes the database, this container,
 * the transaction flag and the query to ComputableLiveData, and addLiveData and removeLiveData
 * grow and shrink the tracked set.
 */
package app.db.invalidation;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidationLiveDataContainer {
    private final AppDatabase database;
    private final Set<LiveData<?>> liveDataSet;

    public InvalidationLiveDataContainer(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        // Membership is by reference rather than equals(), so two distinct LiveData objects that
        // compare equal are still tracked as separate entries.
        Set set = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
        this.liveDataSet = set;
    }

    public final <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        Intrinsics.checkNotNullParameter(tableNames, "tableNames");
        Intrinsics.checkNotNullParameter(computeFunction, "computeFunction");
        // The container itself goes along with the database, so the new LiveData holds a reference
        // back to this set.
        return new ComputableLiveData<>(database, this, inTransaction, computeFunction, tableNames);
    }

    public final void addLiveData(LiveData<?> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveDataSet.add(liveData);
    }

    public final void removeLiveData(LiveData<?> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        liveDataSet.remove(liveData);
    }
}
