package sync;

/** BillingClientLifecycle's companion object; its one instance is the lock that guards the shared instance. */
public final class SyncLock {

    /**
     * marker is ignored; only the instance itself serves as the lock.
     */
    public SyncLock(int marker) {
    }
}
