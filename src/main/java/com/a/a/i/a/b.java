package com.a.a.i.a;

/**
 * Tracks whether a pooled instance has been released, so that a use after release can be caught.
 */
public class b {
    private volatile boolean isReleased;

    /**
     * Throws if the instance has been released back to its pool.
     */
    public void a() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    /**
     * Records whether the instance is released (true) or in use (false).
     */
    public void a(boolean isReleased) {
        this.isReleased = isReleased;
    }
}
