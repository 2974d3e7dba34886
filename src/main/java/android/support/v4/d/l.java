package android.support.v4.d;

import java.util.Map;

/**
 * Array-backed map. The h entries sit in slot order: f_2[i] holds the hash of entry i, and g holds
 * its key at 2*i and its value at 2*i+1. Storage of length 4 or 8 is recycled through two static
 * free lists shared by every instance.
 */
public class l {
    /**
     * Free list for size-4 storage. In each cached array, slot 0 links to the next cached array
     * and slot 1 holds its hash array. c_3 counts the cached arrays, up to 10.
     */
    static Object[] b;
    static int c_3;
    /**
     * Free list for size-8 storage, built like b and counted by e.
     */
    static Object[] d;
    static int e;
    int[] f_2;
    Object[] g;
    int h;

    /**
     * Returns the entry index of key, given its precomputed hash, or a negative value. A negative
     * result from c.a is passed back unchanged. After a failed scan the result is end ^ -1, so put
     * can insert just past the run of equal hashes.
     */
    int a(Object key, int hash) {
        int N = h;
        if (N == 0) {
            return -1;
        }
        int index = c.a(f_2, N, hash);
        // Different keys can share a hash, so a hash hit is confirmed with equals, then neighbours
        // with the same hash are scanned on both sides.
        if (index < 0 || key.equals(g[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < N && f_2[end] == hash) {
            if (key.equals(g[end << 1])) {
                return end;
            }
            end++;
        }
        index--;
        while (index >= 0 && f_2[index] == hash) {
            if (key.equals(g[index << 1])) {
                return index;
            }
            index--;
        }
        // end ^ -1 equals -(end + 1). For example, end 3 gives -4, and put gets 3 back with ^ -1.
        return end ^ -1;
    }

    /**
     * Same search for the null key, which is always stored with hash 0 and matched by == null
     * instead of equals.
     */
    int a() {
        int N = h;
        if (N == 0) {
            return -1;
        }
        int index = c.a(f_2, N, 0);
        if (index < 0 || g[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < N && f_2[end] == 0) {
            if (g[end << 1] == null) {
                return end;
            }
            end++;
        }
        index--;
        while (index >= 0 && f_2[index] == 0) {
            if (g[index << 1] == null) {
                return index;
            }
            index--;
        }
        return end ^ -1;
    }

    /**
     * For size 4 or 8 this takes cached arrays from a free list when one is available. Otherwise
     * it allocates new arrays, with g twice the size to hold key/value pairs.
     */
    private void e(int size) {
        if (size == 8) {
            // Both free lists are guarded by the same class lock, because all instances share
            // them.
            synchronized (a.class) {
                if (d != null) {
                    Object[] ar = d;
                    g = ar;
                    d = (Object[]) ar[0];
                    f_2 = (int[]) ar[1];
                    // Slots 0 and 1 still hold the list link and the hash array; clearing them
                    // leaves the reused g with no stale references.
                    ar[1] = null;
                    ar[0] = null;
                    e--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (a.class) {
                if (b != null) {
                    Object[] ar2 = b;
                    g = ar2;
                    b = (Object[]) ar2[0];
                    f_2 = (int[]) ar2[1];
                    ar2[1] = null;
                    ar2[0] = null;
                    c_3--;
                    return;
                }
            }
        }
        f_2 = new int[size];
        g = new Object[(size << 1)];
    }

    /**
     * Returns storage to a free list only when the hash array has length 4 or 8 and fewer than 10
     * arrays are cached; other storage is dropped. Slots 2 to 2*size-1 are nulled, and slots 0 and
     * 1 take the link and the hashes.
     */
    private static void a(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (a.class) {
                if (e < 10) {
                    array[0] = d;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    d = array;
                    e++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (a.class) {
                if (c_3 < 10) {
                    array[0] = b;
                    array[1] = hashes;
                    for (int i2 = (size << 1) - 1; i2 >= 2; i2--) {
                        array[i2] = null;
                    }
                    b = array;
                    c_3++;
                }
            }
        }
    }

    public l() {
        f_2 = c.a;
        g = c.c;
        h = 0;
    }

    public l(int capacity) {
        if (capacity == 0) {
            f_2 = c.a;
            g = c.c;
        } else {
            e(capacity);
        }
        h = 0;
    }

    /**
     * Only a map with entries gives its storage back; afterwards it points at c's arrays again.
     */
    public void clear() {
        if (h != 0) {
            a(f_2, g, h);
            f_2 = c.a;
            g = c.c;
            h = 0;
        }
    }

    /**
     * Grows so that at least minimumCapacity entries fit, copying the h live entries and recycling
     * the old arrays; it never shrinks.
     */
    public void a(int minimumCapacity) {
        if (f_2.length < minimumCapacity) {
            int[] ohashes = f_2;
            Object[] oarray = g;
            e(minimumCapacity);
            if (h > 0) {
                System.arraycopy(ohashes, 0, f_2, 0, h);
                System.arraycopy(oarray, 0, g, 0, h << 1);
            }
            a(ohashes, oarray, h);
        }
    }

    public boolean containsKey(Object key) {
        return a(key) >= 0;
    }

    public int a(Object key) {
        return key == null ? a() : a(key, key.hashCode());
    }

    /**
     * Linear scan of the value slots only (odd indices). The entry index is i >> 1, so i 5 gives
     * entry 2. Returns -1 when no value matches.
     */
    int b(Object value) {
        int n = h * 2;
        Object[] array2 = g;
        int i;
        if (value == null) {
            i = 1;
            while (i < n) {
                if (array2[i] == null) {
                    return i >> 1;
                }
                i += 2;
            }
        } else {
            i = 1;
            while (i < n) {
                if (value.equals(array2[i])) {
                    return i >> 1;
                }
                i += 2;
            }
        }
        return -1;
    }

    public boolean containsValue(Object value) {
        return b(value) >= 0;
    }

    public Object get(Object key) {
        int index = a(key);
        return index >= 0 ? g[(index << 1) + 1] : null;
    }

    public Object b(int index) {
        return g[index << 1];
    }

    public Object c(int index) {
        return g[(index << 1) + 1];
    }

    public Object a(int index, Object value) {
        int index2 = (index << 1) + 1;
        Object old = g[index2];
        g[index2] = value;
        return old;
    }

    public boolean isEmpty() {
        return h <= 0;
    }

    /**
     * An existing key gets its value replaced and the old value is returned. A new key is inserted
     * at the position the search encoded, and put returns null.
     */
    public Object put(Object key, Object value) {
        int osize;
        int index;
        int[] ohashes;
        int hash = 0;
        if (key == null) {
            index = a();
        } else {
            hash = key.hashCode();
            index = a(key, hash);
        }
        if (index >= 0) {
            index = (index << 1) + 1;
            Object old = g[index];
            g[index] = value;
            return old;
        }
        int index3 = index ^ -1;
        // Growth when full: an empty map gets 4, a map of 4 to 7 entries gets 8, and from 8
        // entries up the size grows by half. For example, h 8 becomes 12 and h 12 becomes 18.
        if (h >= f_2.length) {
            if (h >= 8) {
                osize = h + (h >> 1);
            } else {
                osize = h >= 4 ? 8 : 4;
            }
            ohashes = f_2;
            Object[] oarray = g;
            e(osize);
            if (f_2.length > 0) {
                System.arraycopy(ohashes, 0, f_2, 0, ohashes.length);
                System.arraycopy(oarray, 0, g, 0, oarray.length);
            }
            // The old arrays are recycled only after their contents have been copied.
            a(ohashes, oarray, h);
        }
        // Shifts the tail right by one slot to open position index3 in both arrays.
        if (index3 < h) {
            System.arraycopy(f_2, index3, f_2, index3 + 1, h - index3);
            System.arraycopy(g, index3 << 1, g, (index3 + 1) << 1, h - index3 << 1);
        }
        f_2[index3] = hash;
        g[index3 << 1] = key;
        g[(index3 << 1) + 1] = value;
        h++;
        return null;
    }

    public Object remove(Object key) {
        int index = a(key);
        return index >= 0 ? d(index) : null;
    }

    /**
     * Removes entry index and returns its value. Removing the last entry recycles the storage.
     * When capacity exceeds 8 and fewer than a third of the slots are in use, the map moves to
     * smaller storage of 1.5 times h (at least 8). For example, capacity 36 with h 11 shrinks to
     * 16.
     */
    public Object d(int index) {
        int nsize;
        Object old = g[(index << 1) + 1];
        if (h <= 1) {
            a(f_2, g, h);
            f_2 = c.a;
            g = c.c;
            h = 0;
        } else if (f_2.length <= 8 || h >= f_2.length / 3) {
            h--;
            if (index < h) {
                System.arraycopy(f_2, index + 1, f_2, index, h - index);
                System.arraycopy(g, index + 1 << 1, g, index << 1, h - index << 1);
            }
            // Clears the vacated last pair so the removed key and value are no longer referenced.
            g[h << 1] = null;
            g[(h << 1) + 1] = null;
        } else {
            if (h > 8) {
                nsize = h + (h >> 1);
            } else {
                nsize = 8;
            }
            int[] ohashes = f_2;
            Object[] oarray = g;
            e(nsize);
            h--;
            if (index > 0) {
                System.arraycopy(ohashes, 0, f_2, 0, index);
                System.arraycopy(oarray, 0, g, 0, index << 1);
            }
            if (index < h) {
                System.arraycopy(ohashes, index + 1, f_2, index, h - index);
                System.arraycopy(oarray, index + 1 << 1, g, index << 1, h - index << 1);
            }
        }
        return old;
    }

    public int size() {
        return h;
    }

    /**
     * Equal to any Map of the same size in which every key maps to an equal value. For a null
     * value, containsKey tells "mapped to null" apart from "absent". A NullPointerException or
     * ClassCastException from the other map counts as not equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Map) {
                Map<?, ?> map = (Map) object;
                if (size() == map.size()) {
                    try {
                        for (int i = 0; i < h; i++) {
                            Object key = b(i);
                            Object mine = c(i);
                            Object theirs = map.get(key);
                            if (mine == null) {
                                if (theirs != null) {
                                    return false;
                                }
                                if (!map.containsKey(key)) {
                                    return false;
                                }
                            } else if (!mine.equals(theirs)) {
                                return false;
                            }
                        }
                        return true;
                    } catch (NullPointerException e) {
                        return false;
                    } catch (ClassCastException e2) {
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Sum over entries of stored key hash XOR value hash, with a null value counting as 0. The
     * order of entries does not change the result.
     */
    @Override
    public int hashCode() {
        int hashCode;
        int[] hashes2 = f_2;
        Object[] array2 = g;
        int result = 0;
        int i = 0;
        int v = 1;
        int s = h;
        while (i < s) {
            Object value = array2[v];
            int i2 = hashes2[i];
            if (value == null) {
                hashCode = 0;
            } else {
                hashCode = value.hashCode();
            }
            result += hashCode ^ i2;
            i++;
            v += 2;
        }
        return result;
    }

    @Override
    public String toString() {
        String buffer;
        if (isEmpty()) {
            return "{}";
        }
        // About 28 characters per entry are reserved up front.
        StringBuilder buffer2 = new StringBuilder(h * 28);
        buffer2.append('{');
        for (int i = 0; i < h; i++) {
            if (i > 0) {
                buffer2.append(", ");
            }
            Object key = b(i);
            // A map that contains itself prints "(this Map)" instead of recursing forever.
            if (key != this) {
                buffer2.append(key);
            } else {
                buffer2.append("(this Map)");
            }
            buffer2.append('=');
            Object value = c(i);
            if (value != this) {
                buffer2.append(value);
            } else {
                buffer2.append("(this Map)");
            }
        }
        buffer2.append('}');
        buffer = buffer2.toString();
        return buffer;
    }
}
