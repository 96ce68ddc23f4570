/* Stand-in for the Android support library's object pools (Pools): a plain pool and a synchronized one. */
package android.support.v4.util;

public final class Pools {

    public interface Pool<T> {
        /** An idle instance, or null when the pool is empty. */
        T acquire();

        /** Takes an instance back; false when the pool is already full. */
        boolean release(T instance);
    }

    /** The plain pool, for one thread. */
    public static class SimplePool<T> implements Pool<T> {
        private final Object[] pool;
        private int size;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        @Override
        public boolean release(T instance) {
            // An instance already held is stored again here; the library throws
            // IllegalStateException.
            if (size == pool.length) {
                return false;
            }
            pool[size++] = instance;
            return true;
        }
    }

    /** The same pool, safe to share across threads. */
    public static class SynchronizedPool<T> extends SimplePool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T acquire() {
            synchronized (lock) {
                return super.acquire();
            }
        }

        @Override
        public boolean release(T instance) {
            synchronized (lock) {
                return super.release(instance);
            }
        }
    }
}
