/*
 * Gives every Kotlin callable a read-write isAccessible flag backed by the JVM members that
 * implement it. The getter and setter dispatch on the same callable kinds and look up the field,
 * getter, setter, method or constructor through JvmMapping. Reading reports true only when every
 * member found carries the accessible flag, and writing sets that flag on each member found.
 */
package reflectionutil

import enums.ReflectionAdapter
import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

var KCallable<*>.isAccessible: Boolean
    get() {
        // Branch order matters: KMutableProperty is tested before KProperty, and the Getter and
        // Setter accessor types before KFunction, because each earlier type is a subtype of a
        // later one. Without this order a var would match KProperty and skip its setter check.
        when (this) {
            is KMutableProperty<*> -> {
                // A mutable property is accessible when its field, getter and setter are.
                val b = JvmMapping.javaField(this)
                // A member that JvmMapping returns as null is skipped rather than counted as
                // inaccessible; the first inaccessible member found ends the check with false.
                if (b != null && !b.isAccessible) return false

                val c = JvmMapping.javaGetter(this)
                if (c != null && !c.isAccessible) return false

                val e = JvmMapping.javaSetter(this)
                if (e != null && !e.isAccessible) return false
            }
            is KProperty<*> -> {
                val b = JvmMapping.javaField(this)
                if (b != null && !b.isAccessible) return false

                val c = JvmMapping.javaGetter(this)
                if (c != null && !c.isAccessible) return false
            }
            is KProperty.Getter<*> -> {
                val b = JvmMapping.javaField(this.property)
                if (b != null && !b.isAccessible) return false

                val d = JvmMapping.javaMethod(this)
                if (d != null && !d.isAccessible) return false
            }
            is KMutableProperty.Setter<*> -> {
                val b = JvmMapping.javaField(this.property)
                if (b != null && !b.isAccessible) return false

                val d = JvmMapping.javaMethod(this)
                if (d != null && !d.isAccessible) return false
            }
            is KFunction<*> -> {
                val d = JvmMapping.javaMethod(this)
                if (d != null && !d.isAccessible) return false

                // The member behind the function's default caller counts as well.
                val a = ReflectionAdapter.toCallableImpl(this)?.B()?.a() as? AccessibleObject
                if (a != null && !a.isAccessible) return false

                val c = JvmMapping.javaConstructor(this)
                if (c != null && !c.isAccessible) return false
            }
            else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
        }

        // Reached when every member found is accessible, including the case where no member was
        // found at all.
        return true
    }
    set(value) {
        // Uses the same branch order as the getter, so a later read checks exactly the members
        // written here. For example, setting true on a var flags its field, getter and setter, and
        // reading it back then returns true.
        when (this) {
            is KMutableProperty<*> -> {
                // A mutable property is made accessible through its field, getter and setter.
                JvmMapping.javaField(this)?.setAccessible(value)
                JvmMapping.javaGetter(this)?.setAccessible(value)
                JvmMapping.javaSetter(this)?.setAccessible(value)
            }
            is KProperty<*> -> {
                JvmMapping.javaField(this)?.setAccessible(value)
                JvmMapping.javaGetter(this)?.setAccessible(value)
            }
            is KProperty.Getter<*> -> {
                JvmMapping.javaField(this.property)?.setAccessible(value)
                JvmMapping.javaMethod(this)?.setAccessible(value)
            }
            is KMutableProperty.Setter<*> -> {
                JvmMapping.javaField(this.property)?.setAccessible(value)
                JvmMapping.javaMethod(this)?.setAccessible(value)
            }
            is KFunction<*> -> {
                JvmMapping.javaMethod(this)?.setAccessible(value)
                (ReflectionAdapter.toCallableImpl(this)?.B()?.a() as? AccessibleObject)?.setAccessible(value)
                JvmMapping.javaConstructor(this)?.setAccessible(value)
            }
            else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
        }
    }
