/*
 * Keeps a fixed block of segmentSize() slots in an AtomicReferenceArray and reports the same size
 * through slotCount(); the segment is linked to a prev segment by id.
 */
package semaphore

import coroutines.TransactionDetailsUiModel
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : TransactionDetailsUiModel<SemaphoreSegment>(id, prev, pointers) {
    val slots = AtomicReferenceArray<Any?>(segmentSize())

    override fun slotCount(): Int = segmentSize()

    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Clean the slot
        slots[index] = cancelledMarker()
        // Runs after cancelledMarker is stored, so the slot already reads as cancelled when this
        // hook is called.
        onSlotCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
