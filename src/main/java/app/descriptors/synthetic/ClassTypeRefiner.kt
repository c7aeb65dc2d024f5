/*
 * Hook for adjusting a type computed for a class. IdentityTypeRefiner ignores the class id and
 * returns the computed type unchanged.
 */
package app.descriptors.synthetic

import kotlin.reflect.jvm.internal.impl.name.ClassId
import nt.SimpleDefaultType

interface ClassTypeRefiner {
    fun refine(clazz: ClassId, type: SimpleDefaultType): SimpleDefaultType

    object IdentityTypeRefiner : ClassTypeRefiner {
        override fun refine(classId: ClassId, computedType: SimpleDefaultType) = computedType
    }
}
