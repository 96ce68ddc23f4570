/* Stand-in for the Android support library's object pools (Pools): a plain pool and a synchronized one. */
package android.support.v4.g;

public final class k {

    public interface a<T> {
        /** An idle instance, or null when the pool is empty. */
        T a();

        /** Takes an instance back; false when the pool is already full. */
        boolean a(T instance);
    }

    /** The plain pool, for one thread. */
    public static class b<T> implements a<T> {
        private final Object[] pool;
        private int size;

        public b(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a() {
            if (size == 0) {
                return null;
            }
            T instance = (T) pool[--size];
            pool[size] = null;
            return instance;
        }

        @Override
        public boolean a(T instance) {
            if (size == pool.length) {
                return false;
            }
            pool[size++] = instance;
            return true;
        }
    }

    /** The same pool, safe to share across threads. */
    public static class c<T> extends b<T> {
        private final Object lock = new Object();

        public c(int maxPoolSize) {
            super(maxPoolSize);
        }

        @Override
        public T a() {
            synchronized (lock) {
                return super.a();
            }
        }

        @Override
        public boolean a(T instance) {
            synchronized (lock) {
                return super.a(instance);
            }
        }
    }
}
