/*
 * Keeps one process-wide LruCache capped at 10000 entries, shared by all callers through the
 * single instance's getCache.
 */
package app.cache3;

import androidx.collection.LruCache;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    private static LruCache<Object, Object> cache = new LruCache<>(10000);

    private CacheHolder() {
    }

    public final LruCache<Object, Object> getCache() {
        return cache;
    }
}
