/*
 * Builds a FrameworkSQLiteOpenHelper from each SupportSQLiteOpenHelper.Configuration it receives.
 * It copies the context, name, callback, no-backup-directory flag and data-loss-on-recovery flag.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // A null configuration throws here, before any helper is built.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The five configuration fields are passed positionally, in order.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }
}
