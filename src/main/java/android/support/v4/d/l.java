package android.support.v4.d;

import java.util.Map;

/**
 * Array-backed map. The size entries sit in slot order: hashes[i] holds the hash of entry i, and
 * array holds its key at 2*i and its value at 2*i+1. Storage of length 4 or 8 is recycled through
 * two static free lists shared by every instance.
 */
public class l {
    /**
     * Free list for size-4 storage. In each cached array, slot 0 links to the next cached array
     * and slot 1 holds its hash array. cache4Count counts the cached arrays, up to 10.
     */
    static Object[] cache4;
    static int cache4Count;
    /**
     * Free list for size-8 storage, built like cache4 and counted by cache8Count.
     */
    static Object[] cache8;
    static int cache8Count;
    int[] hashes;
    Object[] array;
    int size;

    /**
     * Returns the entry index of key, given its precomputed hash, or a negative value. A negative
     * result from binarySearch is passed back unchanged. After a failed scan the result is
     * end ^ -1, so put can insert just past the run of equal hashes.
     */
    int indexOf(Object key, int hash) {
        int N = size;
        if (N == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(hashes, N, hash);
        // Different keys can share a hash, so a hash hit is confirmed with equals, then neighbours
        // with the same hash are scanned on both sides.
        if (index < 0 || key.equals(array[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < N && hashes[end] == hash) {
            if (key.equals(array[end << 1])) {
                return end;
            }
            end++;
        }
        index--;
        while (index >= 0 && hashes[index] == hash) {
            if (key.equals(array[index << 1])) {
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
    int indexOfNull() {
        int N = size;
        if (N == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(hashes, N, 0);
        if (index < 0 || array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < N && hashes[end] == 0) {
            if (array[end << 1] == null) {
                return end;
            }
            end++;
        }
        index--;
        while (index >= 0 && hashes[index] == 0) {
            if (array[index << 1] == null) {
                return index;
            }
            index--;
        }
        return end ^ -1;
    }

    /**
     * For size 4 or 8 this takes cached arrays from a free list when one is available. Otherwise
     * it allocates new arrays, with array twice the size to hold key/value pairs.
     */
    private void allocArrays(int size) {
        if (size == 8) {
            // Both free lists are guarded by the same class lock, because all instances share
            // them.
            synchronized (FreeListLock.class) {
                if (cache8 != null) {
                    Object[] ar = cache8;
                    array = ar;
                    cache8 = (Object[]) ar[0];
                    hashes = (int[]) ar[1];
                    // Slots 0 and 1 still hold the list link and the hash array; clearing them
                    // leaves the reused array with no stale references.
                    ar[1] = null;
                    ar[0] = null;
                    cache8Count--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (FreeListLock.class) {
                if (cache4 != null) {
                    Object[] ar = cache4;
                    array = ar;
                    cache4 = (Object[]) ar[0];
                    hashes = (int[]) ar[1];
                    ar[1] = null;
                    ar[0] = null;
                    cache4Count--;
                    return;
                }
            }
        }
        hashes = new int[size];
        array = new Object[(size << 1)];
    }

    /**
     * Returns storage to a free list only when the hash array has length 4 or 8 and fewer than 10
     * arrays are cached; other storage is dropped. Slots 2 to 2*size-1 are nulled, and slots 0 and
     * 1 take the link and the hashes.
     */
    private static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {
            synchronized (FreeListLock.class) {
                if (cache8Count < 10) {
                    array[0] = cache8;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    cache8 = array;
                    cache8Count++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (FreeListLock.class) {
                if (cache4Count < 10) {
                    array[0] = cache4;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    cache4 = array;
                    cache4Count++;
                }
            }
        }
    }

    public l() {
        hashes = ContainerHelpers.EMPTY_INTS;
        array = ContainerHelpers.EMPTY_OBJECTS;
        size = 0;
    }

    public l(int capacity) {
        if (capacity == 0) {
            hashes = ContainerHelpers.EMPTY_INTS;
            array = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }
        size = 0;
    }

    /**
     * Only a map with entries gives its storage back; afterwards it points at the shared empty
     * arrays again.
     */
    public void clear() {
        if (size != 0) {
            freeArrays(hashes, array, size);
            hashes = ContainerHelpers.EMPTY_INTS;
            array = ContainerHelpers.EMPTY_OBJECTS;
            size = 0;
        }
    }

    /**
     * Grows so that at least minimumCapacity entries fit, copying the size live entries and
     * recycling the old arrays; it never shrinks.
     */
    public void a(int minimumCapacity) {
        if (hashes.length < minimumCapacity) {
            int[] ohashes = hashes;
            Object[] oarray = array;
            allocArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, size);
                System.arraycopy(oarray, 0, array, 0, size << 1);
            }
            freeArrays(ohashes, oarray, size);
        }
    }

    public boolean containsKey(Object key) {
        return a(key) >= 0;
    }

    public int a(Object key) {
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    /**
     * Linear scan of the value slots only (odd indices). The entry index is i >> 1, so i 5 gives
     * entry 2. Returns -1 when no value matches.
     */
    int indexOfValue(Object value) {
        int n = size * 2;
        int i;
        if (value == null) {
            i = 1;
            while (i < n) {
                if (array[i] == null) {
                    return i >> 1;
                }
                i += 2;
            }
        } else {
            i = 1;
            while (i < n) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
                i += 2;
            }
        }
        return -1;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = a(key);
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    public Object b(int index) {
        return array[index << 1];
    }

    public Object c(int index) {
        return array[(index << 1) + 1];
    }

    public Object a(int index, Object value) {
        index = (index << 1) + 1;
        Object old = array[index];
        array[index] = value;
        return old;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    /**
     * An existing key gets its value replaced and the old value is returned. A new key is inserted
     * at the position the search encoded, and put returns null.
     */
    public Object put(Object key, Object value) {
        int nsize;
        int index;
        int[] ohashes;
        int hash = 0;
        if (key == null) {
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }
        if (index >= 0) {
            index = (index << 1) + 1;
            Object old = array[index];
            array[index] = value;
            return old;
        }
        index = index ^ -1;
        // Growth when full: an empty map gets 4, a map of 4 to 7 entries gets 8, and from 8
        // entries up the size grows by half. For example, size 8 becomes 12 and size 12 becomes 18.
        if (size >= hashes.length) {
            if (size >= 8) {
                nsize = size + (size >> 1);
            } else {
                nsize = size >= 4 ? 8 : 4;
            }
            ohashes = hashes;
            Object[] oarray = array;
            allocArrays(nsize);
            if (hashes.length > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(oarray, 0, array, 0, oarray.length);
            }
            // The old arrays are recycled only after their contents have been copied.
            freeArrays(ohashes, oarray, size);
        }
        // Shifts the tail right by one slot to open position index in both arrays.
        if (index < size) {
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            System.arraycopy(array, index << 1, array, (index + 1) << 1, size - index << 1);
        }
        hashes[index] = hash;
        array[index << 1] = key;
        array[(index << 1) + 1] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        int index = a(key);
        return index >= 0 ? d(index) : null;
    }

    /**
     * Removes entry index and returns its value. Removing the last entry recycles the storage.
     * When capacity exceeds 8 and fewer than a third of the slots are in use, the map moves to
     * smaller storage of 1.5 times size (at least 8). For example, capacity 36 with size 11
     * shrinks to 16.
     */
    public Object d(int index) {
        int nsize;
        Object old = array[(index << 1) + 1];
        if (size <= 1) {
            freeArrays(hashes, array, size);
            hashes = ContainerHelpers.EMPTY_INTS;
            array = ContainerHelpers.EMPTY_OBJECTS;
            size = 0;
        } else if (hashes.length <= 8 || size >= hashes.length / 3) {
            size--;
            if (index < size) {
                System.arraycopy(hashes, index + 1, hashes, index, size - index);
                System.arraycopy(array, index + 1 << 1, array, index << 1, size - index << 1);
            }
            // Clears the vacated last pair so the removed key and value are no longer referenced.
            array[size << 1] = null;
            array[(size << 1) + 1] = null;
        } else {
            if (size > 8) {
                nsize = size + (size >> 1);
            } else {
                nsize = 8;
            }
            int[] ohashes = hashes;
            Object[] oarray = array;
            allocArrays(nsize);
            size--;
            if (index > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, index);
                System.arraycopy(oarray, 0, array, 0, index << 1);
            }
            if (index < size) {
                System.arraycopy(ohashes, index + 1, hashes, index, size - index);
                System.arraycopy(oarray, index + 1 << 1, array, index << 1, size - index << 1);
            }
        }
        return old;
    }

    public int size() {
        return size;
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
                        for (int i = 0; i < size; i++) {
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
                    } catch (ClassCastException e) {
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
        int result = 0;
        int i = 0;
        int v = 1;
        while (i < size) {
            Object value = array[v];
            if (value == null) {
                hashCode = 0;
            } else {
                hashCode = value.hashCode();
            }
            result += hashCode ^ hashes[i];
            i++;
            v += 2;
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // About 28 characters per entry are reserved up front.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = b(i);
            // A map that contains itself prints "(this Map)" instead of recursing forever.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = c(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
