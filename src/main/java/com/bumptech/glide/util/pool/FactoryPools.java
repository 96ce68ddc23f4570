/*
 * Builds object pools that hand out a fresh instance from a Factory when the backing pool is
 * empty, and run a Resetter on each instance as it is released. Every public creator ends in
 * wrapPool, which wraps a support-library Pools.Pool in ResettingPool. Poolable pools get a
 * do-nothing resetter, while list pools clear the list. For Poolable instances, acquire marks the
 * StateVerifier as not recycled, and release marks it recycled before the instance goes back to
 * the backing pool.
 */
package com.bumptech.glide.util.pool;

import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * One shared instance serves every type through the unchecked cast in defaultResetter, which
     * holds because reset ignores its argument.
     */
    private static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    /**
     * Backed by Pools.SynchronizedPool, holding at most maxPoolSize idle instances; callers may
     * share it across threads.
     */
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int maxPoolSize, Factory<T> factory) {
        return FactoryPools.createPoolWithDefaultResetter(new Pools.SynchronizedPool<T>(maxPoolSize), factory);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {
        // Delegates with room for 20 idle lists.
        return FactoryPools.createListPool(20);
    }

    /**
     * Lists come from a new ArrayList when the pool is empty and are cleared on release, so a
     * reacquired list starts empty; size caps how many idle lists are kept, not how many can be
     * handed out.
     */
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return FactoryPools.wrapPool(new Pools.SynchronizedPool<List<T>>(size), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<T>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                object.clear();
            }
        });
    }

    private static <T> Resetter<T> defaultResetter() {
        return (Resetter<T>) noOpResetter;
    }

    /**
     * Used for Poolable types, where the StateVerifier flags are the only bookkeeping on release.
     */
    private static <T extends Poolable> Pools.Pool<T> createPoolWithDefaultResetter(Pools.Pool<T> pool, Factory<T> factory) {
        return FactoryPools.wrapPool(pool, factory, FactoryPools.defaultResetter());
    }

    private static <T> Pools.Pool<T> wrapPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }

    /**
     * Same as createSynchronizedPool but backed by Pools.SimplePool, so callers must keep to one
     * thread or lock it themselves.
     */
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int maxPoolSize, Factory<T> factory) {
        return FactoryPools.createPoolWithDefaultResetter(new Pools.SimplePool<T>(maxPoolSize), factory);
    }

    public static interface Poolable {
        public StateVerifier getStateVerifier();
    }

    public static interface Resetter<T> {
        public void reset(T object);
    }

    public static interface Factory<T> {
        public T create();
    }

    // Creates instances on demand when the pool is empty and resets them before they go back.
    private static final class ResettingPool<T>
    implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        ResettingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the backing pool means it holds no idle instance, so the factory builds
            // one; acquire returns null only if the factory does.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // The level is checked first so the class-name string is only built when verbose
                // logging for this tag is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            // Reset runs before the backing release, so the instance is cleared even when the
            // backing pool is full and release returns false, dropping it.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

}
