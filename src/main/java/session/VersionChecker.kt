/*
 * Answers whether a given Int version is supported.
 */
package session

interface VersionChecker {
    fun isVersionSupported(requiredVersion: Int): Boolean
}
