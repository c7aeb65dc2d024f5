/*
 * Exposes ThreadLocalRandom as a Kotlin Random; the suppression lets the class extend the
 * library's internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [kotlin.random.Random] that delegates to [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {

    /**
     * Looked up on every access, so each calling thread uses its own generator and no single
     * instance is captured.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
