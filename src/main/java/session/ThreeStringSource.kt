/*
 * Supplies three non-null strings through separate no-argument getters.
 */
package session

interface ThreeStringSource {
    fun getHeader(): String
    fun getBody(): String
    fun getFooter(): String
}
