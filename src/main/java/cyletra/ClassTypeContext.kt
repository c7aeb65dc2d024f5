/*
 * Wraps a class descriptor as a receiver and class context whose type is the descriptor's default
 * type.
 */
package cyletra

import descriptors.ClassDescriptor
import types.SimpleDefaultType

open class ClassTypeContext constructor(
    final override val classDescriptor: ClassDescriptor,
    outerContext: ClassTypeContext?
) : ReceiverContext, ClassContext {

    /**
     * A null outer context falls back to this instance itself.
     */
    private val outerContext = outerContext ?: this

    private val originalDescriptor = classDescriptor

    /**
     * Read from the descriptor on each access rather than stored.
     */
    override val type: SimpleDefaultType
        get() = classDescriptor.defaultType

    /**
     * Equality ignores the outer context and compares only descriptors, which matches hashCode.
     */
    override fun equals(other: Any?) =
        classDescriptor == (other as? ClassTypeContext)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString() = "Class{$type}"
}
