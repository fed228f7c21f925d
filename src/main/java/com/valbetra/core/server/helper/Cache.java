/*
 * Keeps values under String keys in a synchronized insertion-ordered map and empties it in two
 * ways: a background task that runs every expirationTime milliseconds, and a size check after each
 * put. The size is counted in elements, so a Collection value counts by its size and any other
 * value counts as one. Before each clear, an optional handler receives the whole map; stop clears
 * once more and shuts down the background threads.
 */
package com.valbetra.core.server.helper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Simple cache implementation for values keyed by Strings. Values are cleared periodically and
 * whenever the cache size limit is reached.
 * 
 */
public class Cache<T> {
    
    /**
     * Called with the live cache map just before it is emptied.
     */
    public interface ValuesEvictedHandler<C> {
        public void onValuesEvictedEvent(Map<String, C> valuesEvicted);
    }

    private static final int DEFAULT_MAX_CACHE_SIZE = 1000;

    private final Map<String, T> cache;
    private final ScheduledFuture<?> valuesClearScheduler;
    private final ScheduledExecutorService valuesClearExecutor;

    private long expirationTime;
    private int maxCacheSize;
    /**
     * A collection value counts by its element count; any other value adds one per put.
     */
    private int currentCacheSize;
    
    private ValuesEvictedHandler<T> valuesEvictedHandler;

    public Cache(final long expirationTime) {
        this(expirationTime, DEFAULT_MAX_CACHE_SIZE);
    }

    public Cache(final long expirationTime, final int maxCacheSize) {
        this.expirationTime = expirationTime;
        this.maxCacheSize = maxCacheSize;
        this.currentCacheSize = 0;
        cache = Collections.synchronizedMap(new LinkedHashMap<String, T>());
        valuesClearExecutor = Executors.newScheduledThreadPool(2);
        // With fixed delay, the first clear runs expirationTime ms after construction and each
        // later one expirationTime ms after the previous one finishes. For example, with 60000 the
        // map empties about once a minute whatever it holds.
        valuesClearScheduler = valuesClearExecutor.scheduleWithFixedDelay(clear(), this.expirationTime,
                expirationTime, TimeUnit.MILLISECONDS);
    }

    public void put(final String key, final T value) {
        // The size is updated before the put so that the previous collection at the key can still
        // be read and its size subtracted.
        updateCacheSize(key, value);
        
        cache.put(key, value);

        checkCacheSize();
    }

    private void updateCacheSize(final String key, final T newValueToBeAdded) {
        boolean isCollectionsCache = (newValueToBeAdded != null && newValueToBeAdded instanceof Collection<?>);
        
        if(isCollectionsCache) {
            Collection<?> previousValue = (Collection<?>) cache.get(key);
            
            if(previousValue != null) {
                currentCacheSize -= previousValue.size();
            }
            
            // For example, replacing a 3-element list with a 5-element list moves the count from 3
            // to 5.
            currentCacheSize += ((Collection<?>) newValueToBeAdded).size();
        } else {
            currentCacheSize++;
        }
    }

    public T get(final String appInfo) {
        return cache.get(appInfo);
    }

    private Runnable clear() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                clearValues();
            }
        };
        return runnable;
    }
    
    public synchronized void clearValues() {
        if(cache.isEmpty()) {
            return;
        }
        
        if(valuesEvictedHandler != null) {
            // The handler gets the map itself, not a copy, so it must copy anything it wants to
            // keep before returning.
            valuesEvictedHandler.onValuesEvictedEvent(cache);
        }
        
        cache.clear();
        currentCacheSize = 0;
    }
    
    public void stop() {
        clearValues();
        
        // Passing true interrupts a clear that is in progress; shutdownNow then stops the pool.
        valuesClearScheduler.cancel(true);
        valuesClearExecutor.shutdownNow();
    }
    
    public void setValuesEvictedHandler(final ValuesEvictedHandler<T> valuesEvictedHandler) {
        this.valuesEvictedHandler = valuesEvictedHandler;
    }

    private void checkCacheSize() {
        // With the default limit of 1000, a single put of a 1000-element collection empties the
        // cache at once, including the value just added.
        if(currentCacheSize >= maxCacheSize) {
            clearValues();
        }
    }
}
