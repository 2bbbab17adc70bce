/*
 * Adapts an Android SQLiteStatement to SupportSQLiteStatement by forwarding each execute and
 * simple-query call to the wrapped statement. The superclass SqliteProgramWrapper is handed the
 * same statement object.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {
    /**
     * Same object as the one passed to the superclass, held here with its SQLiteStatement type for
     * the statement-only calls below.
     */
    private final SQLiteStatement delegate;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        // Java requires super first, so the superclass gets delegate before Intrinsics.checkNotNullParameter runs.
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public void execute() {
        this.delegate.execute();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public long simpleQueryForLong() {
        // Returns the first column of the first result row; the platform throws
        // SQLiteDoneException when the query yields no rows.
        return this.delegate.simpleQueryForLong();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public String simpleQueryForString() {
        return this.delegate.simpleQueryForString();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public long executeInsert() {
        // Yields the row ID of the inserted row, or -1 when the insert fails.
        return this.delegate.executeInsert();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public int executeUpdateDelete() {
        // Yields the number of rows the statement changed.
        return this.delegate.executeUpdateDelete();
    }
}
