/*
 * Returns one descriptor from a non-empty collection by a single pass that compares visibilities
 * pairwise.
 */
package resolution.util

import Bs.b_2
import Bs.t_2

fun selectMostVisible(descriptors: Collection<b_2>): b_2 {
    assert(descriptors.isNotEmpty())
    var visibleDescriptor: b_2? = null
    for (descriptor in descriptors) {
        if (visibleDescriptor == null) {
            visibleDescriptor = descriptor
        }
        else if ((t_2.d(visibleDescriptor.visibility, descriptor.visibility) ?: 0) < 0) {
            visibleDescriptor = descriptor
        }
    }
    // When assertions are off, empty input reaches here and throws NullPointerException.
    return visibleDescriptor!!
}
