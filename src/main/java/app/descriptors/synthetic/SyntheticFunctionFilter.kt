/*
 * Decides, for a class and a function, whether that function is kept. AllowAllFilter keeps every
 * function. AnnotationAwareFilter keeps a function only when q0 on its annotations returns false
 * for excludedAnnotation().
 */
package app.descriptors.synthetic

import Bs.ClassDescriptor
import Bs.DepositOptionKind

interface SyntheticFunctionFilter {
    fun shouldInclude(clazz: ClassDescriptor, function: DepositOptionKind): Boolean

    object AllowAllFilter : SyntheticFunctionFilter {
        override fun shouldInclude(classDescriptor: ClassDescriptor, functionDescriptor: DepositOptionKind) = true
    }

    // Excludes functions that carry the marker annotation.
    object AnnotationAwareFilter : SyntheticFunctionFilter {
        override fun shouldInclude(classDescriptor: ClassDescriptor, functionDescriptor: DepositOptionKind): Boolean {
            // Looked up again on every call rather than stored in the object.
            val excluded = excludedAnnotation()
            return !functionDescriptor.annotations.q0(excluded)
        }
    }
}
