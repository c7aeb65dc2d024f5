/*
 * Searches the parent fragments for a host of the requested type. It falls back to the activity
 * when there is no BaseBindingFragment parent left.
 */
package fragmenthost

import app.auth3.BaseBindingFragment
import kotlin.reflect.KClass

fun <T : Any> BaseBindingFragment<*, *, *>.findHostComponent(clazz: KClass<T>): T {
    val fragmentHost = this.parentFragment as? BaseBindingFragment<*, *, *>
    // A parent that does not match makes the search continue from that parent. A parent that is
    // not a BaseBindingFragment ends the search at the activity.
    return (fragmentHost?.let { host ->
        if (clazz.isInstance(host)) host
        else (host as BaseBindingFragment<*, *, *>).findHostComponent(clazz)
    } ?: (this.activity)) as T // if everything is null - it goes to Activity
}
