/*
 * Supplies four non-null strings through separate no-argument getters.
 */
package session

interface StringLabels {
    fun getTitle(): String
    fun getSubtitle(): String
    fun getMessage(): String
    fun getButtonLabel(): String
}
