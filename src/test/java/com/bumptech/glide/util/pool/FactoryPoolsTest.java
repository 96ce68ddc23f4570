/*
 * Checks FactoryPools through Robolectric using a small Poolable item whose StateVerifier records
 * whether it is out of the pool. One test runs the same acquire and release sequence against both
 * the simple and the synchronized pool, one checks that a released item's verifier throws and
 * passes again once the item is acquired, and one checks that lists come back from the list pool
 * emptied.
 */
package com.bumptech.glide.util.pool;

import android.support.v4.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = new StateVerifier();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    /**
     * Creates a fresh Item on every call, which is how the tests tell a new instance from a reused
     * one.
     */
    private static final FactoryPools.Factory<Item> ITEMS = new FactoryPools.Factory<Item>() {
        @Override
        public Item create() {
            return new Item();
        }
    };

    @Test
    public void aPoolCreatesWhenEmptyReusesWhatComesBackAndRefusesWhenFull() {
        // Both pools are built with capacity 1, so they hold at most one released item.
        for (Pools.Pool<Item> pool : java.util.Arrays.asList(FactoryPools.createSimplePool(1, ITEMS),
                FactoryPools.createSynchronizedPool(1, ITEMS))) {
            Item first = pool.acquire();
            // The pool is empty on both calls, so the factory creates two distinct items.
            Item second = pool.acquire();
            assertNotSame(first, second);
            assertTrue(pool.release(first));
            // The single slot already holds first, so the release is refused and returns false.
            assertFalse(pool.release(second));
            assertSame(first, pool.acquire());
            // The slot was emptied by the previous acquire, so the factory creates a new item.
            assertNotSame(first, pool.acquire());
        }
    }

    @Test
    public void aUseAfterReleaseIsCaught() {
        Pools.Pool<Item> pool = FactoryPools.createSimplePool(2, ITEMS);
        Item item = pool.acquire();
        // An item just acquired must not count as recycled.
        item.getStateVerifier().throwIfRecycled();
        pool.release(item);
        // After release the same reference is marked recycled, so any use through it is caught.
        assertThrows(IllegalStateException.class, () -> item.getStateVerifier().throwIfRecycled());
        // Capacity 2 keeps the released item, and it comes back here passing the check, so
        // acquiring clears the recycled flag.
        pool.acquire().getStateVerifier().throwIfRecycled();
    }

    @Test
    public void listsComeBackEmpty() {
        Pools.Pool<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.acquire();
        list.add("used");
        assertTrue(pool.release(list));
        assertSame(list, pool.acquire());
        // The same list comes back emptied, so the entry added before release is gone.
        assertEquals(0, list.size());
    }
}
