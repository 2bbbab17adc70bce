package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import uc.m_2;

public final class SqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        m_2.f(configuration, "configuration");
        // The five configuration fields are passed positionally, a to e, in order.
        return new SqliteOpenHelperImpl(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }
}
