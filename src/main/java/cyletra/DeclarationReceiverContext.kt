/*
 * Pairs a publicly readable declaration descriptor with a receiver type, an optional name and an
 * optional outer context. The type and outer context are passed on to ReceiverContextBase.
 */
package cyletra

import descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.e_2
import types.ReceiverType

class DeclarationReceiverContext constructor(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: ReceiverType,
    override val name: e_2?,
    outerContext: ReceiverContext?
) : ReceiverContextBase(receiverType, outerContext), NamedContext {
    override fun toString() = "Cxt { $declarationDescriptor }"
}
