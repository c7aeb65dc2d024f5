/*
 * Lets any java.util.concurrent Lock serve as a SimpleLock by forwarding both calls to it. Each
 * instance gets its own ReentrantLock unless one is passed in.
 */
package app.storage3

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

public open class LockAdapter(
    protected val lock: Lock = ReentrantLock(),
) : SimpleLock {
    public override fun lock() {
        lock.lock()
    }

    public override fun unlock() {
        lock.unlock()
    }
}
