/*
 * Declares one no-argument call that returns a non-null label string.
 */
package session

interface LabelSource {
    fun getLabel(): String
}
