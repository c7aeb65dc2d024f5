/*
 * Pairs a class descriptor with a receiver type, an optional name and an optional outer context.
 * The type and outer context are passed on to ReceiverContextBase.
 */
package cyletra

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.e_2
import types.ReceiverType

class ClassReceiverContext constructor(
    private val classDescriptor: ClassDescriptor,
    receiverType: ReceiverType,
    override val name: e_2?,
    outerContext: ReceiverContext?
) : ReceiverContextBase(receiverType, outerContext), NamedContext {
    override fun toString() = "$type: Ctx { $classDescriptor }"
}
