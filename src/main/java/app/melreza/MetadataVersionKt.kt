/*
 * Returns the provider's binaryVersion when it is a JvmMetadataVersion, otherwise
 * JvmMetadataVersion.i.
 */
package app.melreza

import deserialization.MetadataVersionProvider
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion

fun MetadataVersionProvider.toJvmMetadataVersion(): JvmMetadataVersion =
    binaryVersion as? JvmMetadataVersion ?: JvmMetadataVersion.i
