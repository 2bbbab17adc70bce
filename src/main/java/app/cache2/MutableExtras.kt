/*
 * Extras seeded with a copy of another instance's entries, then writable per key through put2.
 */
package app.cache2

class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T : Any> get(key: Key<T>): T? {
        return map[key] as T?
    }

    fun <T : Any> put2(key: Key<T>, o: T?) {
        map[key] = o
    }
}
