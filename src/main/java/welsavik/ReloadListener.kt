/*
 * Single-method callback that asks its receiver to reload, usable as a lambda.
 */
package welsavik

fun interface ReloadListener {
    fun reload()
}
