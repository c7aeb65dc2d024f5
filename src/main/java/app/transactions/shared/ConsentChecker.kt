/*
 * Contract for a labelled check whose enabled result comes from a suspending call.
 */
package app.transactions.shared

interface ConsentChecker {

    val label: String

    suspend fun checkEnabled(): Boolean
}
