package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import regex.ContextHolder

/**
 * The app's key-value disk store (trip list, profiles, boarding passes, app data...) on SQLite.
 * Each call completes before it returns and hands its result to the callback; observers of a key
 * get its current value at once and every value later put under it.
 */
object DatabaseClient {
    private const val TABLE = "entries"
    private val observers = mutableMapOf<String, MutableList<(String?) -> Unit>>()

    private var openedFor: Context? = null
    private var opened: SQLiteDatabase? = null

    /** The store of the running application; a new application (context) opens its own. */
    private val database: SQLiteDatabase
        get() {
            val context = ContextHolder.getContext()
            if (openedFor !== context) {
                observers.clear()
                opened = object : SQLiteOpenHelper(context, "app_store.db", null, 1) {
                    override fun onCreate(db: SQLiteDatabase) {
                        db.execSQL("CREATE TABLE $TABLE (key TEXT PRIMARY KEY, value TEXT)")
                    }

                    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }.writableDatabase
                openedFor = context
            }
            return opened!!
        }

    @JvmStatic
    fun get(key: String, callback: (String?) -> Unit) {
        callback(read(key))
    }

    /** Stores [value] under [key]; the callback gets the row id, or -1 when the write failed. */
    @JvmStatic
    @JvmOverloads
    fun put(key: String, value: String, callback: ((Long) -> Unit)? = null) {
        val id = write(key, value)
        callback?.invoke(id)
        observers[key]?.toList()?.forEach { it(value) }
    }

    /** Stores every entry; the callback gets their row ids in the map's order. */
    @JvmStatic
    fun save(values: Map<String, String>, callback: (List<Long>) -> Unit) {
        callback(values.map { (key, value) -> write(key, value).also { observers[key]?.toList()?.forEach { it(value) } } })
    }

    /** Removes [key]; the callback gets the number of rows removed. */
    @JvmStatic
    fun delete(key: String, callback: (Int) -> Unit) {
        val count = database.delete(TABLE, "key = ?", arrayOf(key))
        callback(count)
        if (count > 0) observers[key]?.toList()?.forEach { it(null) }
    }

    @JvmStatic
    fun observe(key: String, callback: (String?) -> Unit) {
        val value = read(key)
        observers.getOrPut(key) { mutableListOf() } += callback
        callback(value)
    }

    private fun read(key: String): String? =
        database.query(TABLE, arrayOf("value"), "key = ?", arrayOf(key), null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    private fun write(key: String, value: String): Long =
        database.insertWithOnConflict(TABLE, null, ContentValues().apply {
            put("key", key)
            put("value", value)
        }, SQLiteDatabase.CONFLICT_REPLACE)
}
