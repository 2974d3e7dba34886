package android.support.v4.d;

/**
 * The class whose lock guards l's shared free lists.
 */
class FreeListLock {
}
