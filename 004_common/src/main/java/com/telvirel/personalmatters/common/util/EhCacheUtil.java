/*
 * Exposes one Ehcache cache, looked up by the ALBUM_SEARCH name, through static methods. This
 * works because init stores the Spring bean in a static field after injection. get, put and remove
 * work on whole entries, while hget, hput and hremove treat an entry's value as a HashMap keyed by
 * a second key, and hput creates that map on first use. When no cache of that name exists, reads
 * return null or false and writes do nothing.
 */
package com.telvirel.personalmatters.common.util;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * 缓存工具类（内存）
 *
 */
@Component
public class EhCacheUtil {
    /**
     * 日志对象
     */
    private static final Logger S_LOG = LoggerFactory.getLogger(EhCacheUtil.class);

    /**
     * EhCache缓存管理器
     */
    @Autowired
    private CacheManager cacheManager;

    /**
     * cache系列化对象缓存
     */
    private Cache cache;
    /**
     * 预定示例：相册检索条件缓存
     */
    public static final String ALBUM_SEARCH = "album_search";

    /*
     * 生成一个静态的操作对象
     */
    private static EhCacheUtil ehCacheUtil;

    /**
     * 工具类初始化
     */
    @PostConstruct
    @Order(1)
    public void init() {
        // The static methods reach the injected CacheManager only through this field, so no static
        // call may run before init.
        ehCacheUtil = this;
        // getCache returns null when no such cache is configured, and every method below checks
        // for that.
        ehCacheUtil.cache = cacheManager.getCache(ALBUM_SEARCH);
    }

    @SuppressWarnings("unchecked")
    public static Object get(Object key) {
        // Returns the stored value, or null when the cache or the entry is absent.
        Cache cache = ehCacheUtil.cache;
        if (cache != null) {
            Element element = cache.get(key);
            if (element != null) {
                return element.getObjectValue();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Object hget(Object key, Object hkey) {
        Cache cache = ehCacheUtil.cache;
        if (cache != null) {
            Element element = cache.get(key);
            if (element != null) {
                Object map = element.getObjectValue();
                if (map != null && map instanceof Map) {
                    // Null when the key has no entry or its value is not a Map; otherwise the
                    // value under hkey.
                    return ((HashMap) map).get(hkey);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static void put(Object key, Object value) {
        Cache cache = ehCacheUtil.cache;
        if (cache != null) {
            // A new Element replaces any entry already stored under the key.
            cache.put(new Element(key, value));
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized Boolean hput(Object key, Object hkey, Object value) {

        // Class-level synchronization keeps concurrent hput and hremove calls from interleaving
        // their read-modify-write steps. The result is true whenever the cache exists.
        Cache cache = ehCacheUtil.cache;
        if (cache != null) {
            Element element = cache.get(key);
            if (element == null) {
                // A missing entry starts as a fresh HashMap holding only this pair.
                Map valuem = Maps.newHashMap();
                valuem.put(hkey, value);
                cache.put(new Element(key, valuem));
                return true;
            } else {
                Object map = element.getObjectValue();
                ((HashMap) map).put(hkey, value);
                // Putting the map back as a new Element replaces the entry with the updated map.
                cache.put(new Element(key, map));
                return true;
            }
        }
        return false;
    }

    public static boolean remove(Object key) {
        Cache cache = ehCacheUtil.cache;
        if (cache != null) {
            // True only when an entry under the key was present and removed.
            return cache.remove(key);
        }
        return false;
    }

    public static synchronized boolean hremove(Object key, Object value) {
        @SuppressWarnings("unchecked")
        Cache cache = ehCacheUtil.cache;
        if (cache != null) {
            Element element = cache.get(key);
            if (element == null) {
                return false;
            } else {
                @SuppressWarnings("unchecked")
                HashMap map = (HashMap) element.getObjectValue();
                // Removes the map key given in value, not a stored value. It returns true whenever
                // the entry exists, even if that key was absent, and it does not put the entry
                // back the way hput does.
                map.remove(value);
                return true;
            }
        }
        return false;
    }
}
