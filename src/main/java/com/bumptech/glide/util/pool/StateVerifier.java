package com.bumptech.glide.util.pool;

/**
 * Tracks whether a pooled instance has been released, so that a use after release can be caught.
 */
public class StateVerifier {
    /**
     * Volatile, so a release recorded on one thread is seen by throwIfRecycled on another.
     */
    private volatile boolean isReleased;

    /**
     * Throws if the instance has been released back to its pool.
     */
    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    /**
     * Records whether the instance is released (true) or in use (false).
     */
    public void setRecycled(boolean isReleased) {
        this.isReleased = isReleased;
    }
}
