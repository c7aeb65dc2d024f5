/*
 * Declares one no-argument call that returns a non-null identifier string.
 */
package session

interface IdentifierSource {
    fun getIdentifier(): String
}
