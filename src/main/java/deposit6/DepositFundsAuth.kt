/*
 * Holds a deposit authorisation result: text status and details, plus optional link, error and
 * suggested actions.
 */
package deposit6

import deposit6.Link2 as Link

data class DepositFundsAuth(
    val status: String,
    val id: String,
    val referenceId: String,
    val optionType: OptionType,
    val statusDetails: String,
    val link: Link?,
    val errorMessage: String?,
    val suggestedActions: SuggestedActions?
)
