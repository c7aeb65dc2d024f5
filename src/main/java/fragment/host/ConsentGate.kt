/*
 * Declares a contract that pairs a string key with a suspending check of whether it is enabled.
 */
package fragment.host

interface ConsentGate {

    fun getKey(): String

    suspend fun isEnabled(): Boolean
}
