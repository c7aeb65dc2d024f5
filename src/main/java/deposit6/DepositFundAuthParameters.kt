/*
 * Holds a CVV and an authentication id, both defaulting to empty strings.
 */
package deposit6

data class DepositFundAuthParameters(
    val cvv: String = "",
    val authenticationId: String = ""
)
