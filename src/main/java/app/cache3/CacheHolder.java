package app.cache3;

import q.m_2;

public final class CacheHolder {
    /**
     * The private constructor makes this the only instance; the cache itself is static.
     */
    public static final CacheHolder instance = new CacheHolder();
    private static m_2<Object, Object> cache = new m_2<>(10000);

    private CacheHolder() {
    }

    public final m_2<Object, Object> getCache() {
        return cache;
    }
}
