/*
 * Drains a queue copy of the collection one group at a time, and the loop relies on
 * extractOverridableGroup removing that group from the queue, since nothing else here shrinks it.
 * From each group, the most specific member and every member it does not beat go into the result
 * set.
 */
package resolution.util

import Bs.a_2
import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

/**
 * Keeps the most specific member of each overridable group, together with the members that conflict with it.
 */
fun <H> Collection<H>.selectOverridable(
    descriptorByHandle: (H) -> a_2
): Collection<H> {
    // Zero or one element needs no filtering, and the receiver itself is returned rather than a
    // copy.
    if (size <= 1) return this

    val queue = LinkedList(this)
    val overridable = SmartSet.create<H>()

    outer@ while (queue.isNotEmpty()) {
        val candidate = queue.first()
        val notOverridden = SmartSet.create<H>()
        val others = OverridingChecks.extractOverridableGroup(candidate, queue, descriptorByHandle) { conflicted ->
            notOverridden += conflicted
        }
        // A lone member with no conflicts skips the specificity checks.
        if (others.size == 1 && notOverridden.isEmpty()) {
            overridable += others.single() // Single member without conflicts
            continue@outer
        }

        val maximallySpecific = OverridingChecks.selectMostSpecificMember(others, descriptorByHandle)
        val candidateDescriptor = descriptorByHandle(maximallySpecific)
        others.forEach { other ->
            if (!OverridingChecks.isMoreSpecific(candidateDescriptor, descriptorByHandle(other))) {
                notOverridden.add(other)
            }
        }
        if (notOverridden.isNotEmpty()) {
            overridable.addAll(notOverridden)
        }

        // Because the result is a set, this member is held once even if it was already added as
        // not overridden.
        overridable += maximallySpecific
    }

    return overridable
}
