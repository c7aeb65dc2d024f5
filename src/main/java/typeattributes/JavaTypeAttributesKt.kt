/*
 * Creates JavaTypeAttributes for the receiving TypeUsage, with default flexibility and default
 * type, and visited type parameters set to the one given, or null when none is given.
 */
package typeattributes

import descriptors.TypeParameter
import types.TypeUsage

public fun TypeUsage.createTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameterForArgument: TypeParameter? = null
): JavaTypeAttributes {
    return JavaTypeAttributes(
        this,
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = typeParameterForArgument?.let { setOf(it) }
    )
}
