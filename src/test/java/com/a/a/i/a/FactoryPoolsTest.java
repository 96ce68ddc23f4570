package com.a.a.i.a;

import android.support.v4.g.k;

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
        final b verifier = new b();

        @Override
        public b getStateVerifier() {
            return verifier;
        }
    }

    private static final FactoryPools.Factory<Item> ITEMS = new FactoryPools.Factory<Item>() {
        @Override
        public Item create() {
            return new Item();
        }
    };

    @Test
    public void aPoolCreatesWhenEmptyReusesWhatComesBackAndRefusesWhenFull() {
        for (k.a<Item> pool : java.util.Arrays.asList(FactoryPools.createSimplePool(1, ITEMS),
                FactoryPools.createSynchronizedPool(1, ITEMS))) {
            Item first = pool.a();
            Item second = pool.a();
            assertNotSame(first, second);
            assertTrue(pool.a(first));
            assertFalse(pool.a(second));
            assertSame(first, pool.a());
            assertNotSame(first, pool.a());
        }
    }

    @Test
    public void aUseAfterReleaseIsCaught() {
        k.a<Item> pool = FactoryPools.createSimplePool(2, ITEMS);
        Item item = pool.a();
        item.getStateVerifier().a();
        pool.a(item);
        assertThrows(IllegalStateException.class, () -> item.getStateVerifier().a());
        pool.a().getStateVerifier().a();
    }

    @Test
    public void listsComeBackEmpty() {
        k.a<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.a();
        list.add("used");
        assertTrue(pool.a(list));
        assertSame(list, pool.a());
        assertEquals(0, list.size());
    }
}
