/*
 * Reads string values by key from named tables in one SQLite database opened through
 * CacheOpenHelper, and can drop a table. Callers must call open() before getValue or dropTable.
 * Until then the database field is null, so dropTable does nothing and getValue returns an empty
 * string.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class SqliteCache {
    /**
     * Query projection: the key column is at index 0 and the value column at index 1, which
     * getValue reads by position.
     */
    private final String[] columns;
    private SQLiteDatabase database;
    private final CacheOpenHelper helper;

    /**
     * The third argument is passed unchanged to CacheOpenHelper.
     */
    public SqliteCache(Context context, String dbName, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dbName, "dbName");
        this.helper = new CacheOpenHelper(context, dbName, i);
        CacheOpenHelper.Columns columns = CacheOpenHelper.COLUMNS;
        this.columns = new String[]{columns.keyColumn(), columns.valueColumn()};
    }

    public final void close() {
        this.helper.close();
    }

    public final void dropTable(String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.execSQL("DROP TABLE IF EXISTS '" + tableName + "'");
        }
    }

    @SuppressLint({"DefaultLocale"})
    public final String getValue(String key, String tableName) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        // Keys are upper-cased with the default locale before matching, so a lookup for "abc"
        // finds a row keyed "ABC".
        String strUpperCase = key.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
        String string = "";
        try {
            SQLiteDatabase database = this.database;
            if (database != null) {
                Cursor cursorQuery = database.query(tableName, this.columns, CacheOpenHelper.COLUMNS.keyColumn() + " = ?", new String[]{strUpperCase}, null, null, null);
                Intrinsics.checkNotNullExpressionValue(cursorQuery, "query(...)");
                try {
                    // Only the first matching row is read. With no match the count is 0 and the
                    // empty string stays the result.
                    cursorQuery.moveToFirst();
                    if (cursorQuery.getCount() > 0) {
                        string = cursorQuery.getString(1);
                        // A NULL value fails this check, and its exception is not one of those
                        // caught below.
                        Intrinsics.checkNotNull(string);
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading the row throws.
                    cursorQuery.close();
                }
                return string;
            }
            return "";
        } catch (IllegalStateException e) {
            Logger.logException(e);
            return "";
        } catch (SQLiteDiskIOException e2) {
            Logger.logException(e2);
            return "";
        } catch (SQLException e3) {
            Logger.logException(e3);
            return "";
        }
    }

    /**
     * Opens or creates the database through the helper. This must run before any lookup or drop.
     */
    public final void open() {
        this.database = this.helper.getWritableDatabase();
    }
}
