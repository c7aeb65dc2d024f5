package deposit6

/**
 * Only link, errorMessage and suggestedActions may be null.
 */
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
