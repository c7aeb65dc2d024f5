package metadata.resolver

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * Extension function to safely get an extension value from a protobuf message.
 */
internal fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, T>
): T? {
    // Returns null only when the extension is absent.
    return if (hasExtension(extension)) getExtension(extension) else null
}

/**
 * Extension function to safely get a repeated extension value from a protobuf message by index.
 */
internal fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getRepeatedExtensionOrNull(
    extension: GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index: Int
): T? {
    // Returns null when the index is at or past the extension count, instead of letting
    // getExtension fail.
    return if (index < getExtensionCount(extension)) getExtension(extension, index) else null
}
