package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens a key-value cache database; its tables, named by their writers, hold a key and a value column. */
public final class CacheOpenHelper extends SQLiteOpenHelper {
    public static final Columns COLUMNS = new Columns();

    public CacheOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static final class Columns {
        public String keyColumn() {
            return "key";
        }

        public String valueColumn() {
            return "value";
        }
    }
}
