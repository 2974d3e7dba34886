/*
 * Checks the map class l against java.util.HashMap through puts, overwrites, removals, a null key,
 * colliding hashes and storage freed by one map and later reused by new ones. The first test keeps
 * a HashMap in step with every change and compares contents, equals and hashCode after each phase.
 */
package android.support.v4.d;

import static org.junit.Assert.*;

import java.util.HashMap;
import org.junit.Test;

public class ArrayMapTest {

    @Test
    public void putGetRemoveGrowAndShrinkLikeAHashMap() {
        l map = new l();
        HashMap<Object, Object> expected = new HashMap<>();
        assertEquals("{}", map.toString());
        assertNull(map.put(null, "none"));
        expected.put(null, "none");
        // Thirty string keys plus the null key give 31 entries.
        for (int i = 0; i < 30; i++) {
            assertNull(map.put("k" + i, i));
            expected.put("k" + i, i);
        }
        assertEquals(3, map.put("k3", 33));
        expected.put("k3", 33);
        assertEquals(31, map.size());
        assertEquals(expected, toHashMap(map));
        assertTrue(map.equals(expected));
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals("none", map.get(null));
        assertTrue(map.containsKey(null));
        assertTrue(map.containsValue(33));
        assertFalse(map.containsValue(3));

        for (int i = 0; i < 28; i++) {
            // Removes k0 to k27, leaving k28, k29 and the null key, 3 entries; k3 gives back its
            // replaced value 33.
            assertEquals(i == 3 ? 33 : i, map.remove("k" + i));
            expected.remove("k" + i);
        }
        assertNull(map.remove("k0"));
        assertTrue(map.equals(expected));
        assertEquals(expected.hashCode(), map.hashCode());
        assertEquals(29, map.get("k29"));

        map.a(50);
        assertTrue(map.equals(expected));
        assertEquals(28, map.a(map.a("k28"), "changed"));
        assertEquals("changed", map.get("k28"));
        map.clear();
        assertTrue(map.isEmpty());

        l small = new l();
        small.put("a", 1);
        small.put(null, null);
        // The expected text also fixes the order the two entries are listed in.
        assertEquals("{null=null, a=1}", small.toString());
        HashMap<Object, Object> other = new HashMap<>();
        other.put("a", 1);
        other.put("b", null);
        // Both maps have two entries and an "a"=1 pair, but the null-valued entries sit under
        // different keys, so they must not compare equal.
        assertFalse(small.equals(other));
    }

    @Test
    public void keysWithEqualHashesStayApart() {
        l map = new l();
        // "Aa" and "BB" share a hash, as do null and 0.
        map.put("Aa", 1);
        map.put("BB", 2);
        map.put(0, "zero");
        map.put(null, "null");
        assertEquals(1, map.get("Aa"));
        assertEquals(2, map.get("BB"));
        assertEquals("zero", map.get(0));
        assertEquals("null", map.get(null));
        // Removing one colliding key must leave its partner reachable.
        assertEquals(1, map.remove("Aa"));
        assertNull(map.get("Aa"));
        assertEquals(2, map.get("BB"));
        assertEquals("zero", map.remove(0));
        assertEquals("null", map.get(null));
    }

    @Test
    public void storageGivenBackIsReusedByOneMapAtATime() {
        // Repeats for two sizes, each time filling a map of that size and clearing it before the
        // new maps are made.
        for (int size : new int[] {4, 8}) {
            l given = new l(size);
            for (int i = 0; i < size; i++)
                given.put("old" + i, i);
            given.clear();

            // Both maps are made right after the clear with the size just freed; they must start
            // empty and never see each other's keys.
            l first = new l(size);
            l second = new l(size);
            assertTrue(first.isEmpty());
            assertFalse(first.containsKey("old0"));
            for (int i = 0; i < size; i++) {
                first.put("first" + i, i);
                second.put("second" + i, -i);
            }
            for (int i = 0; i < size; i++) {
                assertEquals(i, first.get("first" + i));
                assertEquals(-i, second.get("second" + i));
                assertFalse(first.containsKey("second" + i));
            }
        }
    }

    /**
     * Rebuilds the contents by pairing b(i) with c(i) for every i below size().
     */
    private static HashMap<Object, Object> toHashMap(l map) {
        HashMap<Object, Object> copy = new HashMap<>();
        for (int i = 0; i < map.size(); i++)
            copy.put(map.b(i), map.c(i));
        return copy;
    }
}
