/*
 * Describes a constructor that is rebuilt from a serialized ConstructorProto and keeps the name
 * resolver, type table and version requirement table needed to read that proto. It builds on
 * ConstructorDescriptorImpl and uses SourceElement.NO_SOURCE when no source is given. The
 * external, inline, suspend and tailrec flags are fixed to false. Substitution makes a new
 * instance that shares the same proto and tables.
 */
package descriptor.impl

import descriptorbase.ConstructorDescriptorImpl
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.SourceElement
import deserialization.NameResolver
import deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.Name
import protobuf.ConstructorProto

class DeserializedSimpleFunctionDescriptor(
    containingDeclaration: ClassDescriptor,
    original: ConstructorDescriptor?,
    annotations: Annotations,
    copyOverrides: Boolean,
    kind: CallableMemberDescriptor.Kind,
    override val proto: ConstructorProto,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val originalDescriptor: ContainerSource?,
    source: SourceElement? = null
) : ConstructorDescriptorImpl(
    containingDeclaration,
    original,
    annotations,
    copyOverrides,
    kind,
    source ?: SourceElement.NO_SOURCE
), DeserializedMemberDescriptor {
    /**
     * These four flags are constant and do not read the proto, so every copy reports false as
     * well.
     */
    override val isExternal: Boolean
        get() = false
    override val isInline: Boolean
        get() = false
    override val isSuspend: Boolean
        get() = false
    override val isTailrec: Boolean
        get() = false

    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor,
        original: FunctionDescriptor?,
        kind: CallableMemberDescriptor.Kind,
        newName: Name?,
        annotations: Annotations,
        source: SourceElement
    ): DeserializedSimpleFunctionDescriptor {
        // The casts require a ClassDescriptor owner and a ConstructorDescriptor or null original;
        // any other kind throws ClassCastException.
        val descriptor = DeserializedSimpleFunctionDescriptor(
            newOwner as ClassDescriptor,
            original as ConstructorDescriptor?,
            annotations,
            this@DeserializedSimpleFunctionDescriptor.copyOverrides,
            kind,
            proto,
            nameResolver,
            typeTable,
            versionRequirementTable,
            originalDescriptor,
            source
        )
        // The constructor has no parameter for this flag, so it is copied after construction to
        // keep the copy consistent with this descriptor.
        descriptor.setHasStableParameterNames(this@DeserializedSimpleFunctionDescriptor.hasStableParameterNames())
        return descriptor
    }
}
