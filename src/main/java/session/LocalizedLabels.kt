/*
 * Supplies two non-null label strings through separate no-argument calls.
 */
package session

interface LocalizedLabels {
    fun getPrimaryLabel(): String
    fun getSecondaryLabel(): String
}
