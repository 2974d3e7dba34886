package android.support.v4.d;

/**
 * Empty storage that maps with no entries share, and the hash search l runs on.
 */
class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Binary search over the first size sorted hashes: the index of a match, or on a miss the
     * insertion point as point ^ -1.
     */
    static int binarySearch(int[] hashes, int size, int hash) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (hashes[mid] < hash) {
                lo = mid + 1;
            } else if (hashes[mid] > hash) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return lo ^ -1;
    }
}
