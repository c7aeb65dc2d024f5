/*
 * Describes a bank by code, name and logo URL, each defaulting to empty.
 */
package deposit6

data class DepositBank(
    val code: String = "",
    val name: String = "",
    val logoUrl: String = ""
)
