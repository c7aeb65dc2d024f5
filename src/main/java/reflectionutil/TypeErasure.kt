package reflectionutil

import descriptors.ClassDescriptor
import descriptors.ClassKind
import enums.IllegalTypeException
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl

/**
 * Returns the [KClass] which represents the JVM erasure of the given type.
 *
 * @throws IllegalTypeException when the type has no classifier
 */
val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw IllegalTypeException("Cannot calculate JVM erasure for type: $this")

/**
 * Returns the [KClass] which represents the JVM erasure of the given classifier.
 *
 * A type parameter is erased to its first upper bound that is neither an interface nor an annotation class,
 * else to its first upper bound, else to [Any].
 */
val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> upperBounds
            .firstOrNull {
                // Every bound is cast to KTypeImpl; any other KType implementation throws
                // ClassCastException here.
                val klass = (it as KTypeImpl).h().I0().d()
                // Keeps only real classes. Example: for T : CharSequence, T : Number the erasure
                // is Number. With only interface bounds, the first bound is used instead, and a
                // bound that is itself a type parameter is erased in turn.
                klass is ClassDescriptor && klass.kind != ClassKind.INTERFACE && klass.kind != ClassKind.ANNOTATION_CLASS
            }
            ?.jvmErasure
            ?: upperBounds.firstOrNull()?.jvmErasure
            ?: Any::class
        else -> throw IllegalTypeException("Cannot calculate JVM erasure for type: $this")
    }
