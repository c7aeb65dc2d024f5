/*
 * Holds immutable attributes for a Java type as it is used: flexibility, raw and
 * annotation-parameter flags, visited type parameters, and a default type. Changes are made
 * through copies, so each step of a traversal gets its own instance. Equality and hashing cover
 * only five of the fields, so instances that differ only in their visited parameters act as the
 * same map key.
 */
package typeattributes

import descriptors.TypeParameter
import types.SimpleDefaultType
import types.TypeAttributesBase
import types.TypeUsage

public data class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    public val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    public val isRaw: Boolean = false,
    public val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameter>? = null,
    override val defaultType: SimpleDefaultType? = null
) : TypeAttributesBase(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    /**
     * j, k and l each return a copy with only the named field replaced.
     */
    public fun j(isRaw: Boolean): JavaTypeAttributes = copy(isRaw = isRaw)

    public fun k(defaultType: SimpleDefaultType?): JavaTypeAttributes = copy(defaultType = defaultType)

    public fun l(flexibility: Flexibility): JavaTypeAttributes = copy(flexibility = flexibility)

    override fun addVisitedTypeParameter(typeParameter: TypeParameter): JavaTypeAttributes {
        // Adds the parameter to a new set, or starts a one-element set when none has been
        // recorded; the current instance is never changed.
        return copy(visitedTypeParameters = visitedTypeParameters?.let { it + typeParameter } ?: setOf(typeParameter))
    }

    /**
     * Compares the same five fields that hashCode combines, so equal instances always produce
     * equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }

        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    // Visited type parameters take no part in equality or hashing
    override fun hashCode(): Int {
        // A null defaultType hashes to 0, and each boolean adds 1 or 0 to the 31-weighted running
        // sum.
        var result = defaultType.hashCode()
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
