/*
 * Exposes a single Int resource id that implementers supply through getResId.
 */
package app.torvidex.inject

interface ResourceIdProvider {
    fun getResId(): Int
}
