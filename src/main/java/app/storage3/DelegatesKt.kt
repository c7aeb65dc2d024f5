/*
 * Lets the value providers act as property delegates; each read of the property calls invoke()
 * again.
 */
package app.storage3

import kotlin.reflect.KProperty

public inline operator fun <T : Any> NotNullValueProvider<out T>.getValue(
    thisRef: Any?,
    p: KProperty<*>,
): T = invoke()

public inline operator fun <T : Any?> NullableValueProvider<out T>.getValue(
    thisRef: Any?,
    p: KProperty<*>,
): T? = invoke()
