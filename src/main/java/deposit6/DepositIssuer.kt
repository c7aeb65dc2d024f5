/*
 * Pairs an issuer id with a name, both empty by default.
 */
package deposit6

data class DepositIssuer(
    val id: String = "",
    val name: String = ""
)
