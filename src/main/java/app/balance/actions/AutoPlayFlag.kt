package app.balance.actions

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Thread-safe flag telling whether playing should happen. It starts as true.
 */
class AutoPlayFlag {
    private val flag = AtomicBoolean(true)
    /**
     * Each get and set is atomic on its own. A read followed by a write is not atomic as a pair.
     */
    var shouldPlay: Boolean
        get() = flag.get()
        set(value) = flag.set(value)
}
