/*
 * Declares one no-argument call that yields a non-null caption string.
 */
package session

interface CaptionSource {
    fun getCaption(): String
}
