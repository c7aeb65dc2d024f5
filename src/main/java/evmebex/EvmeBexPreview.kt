package evmebex

/**
 * The formatted texts of the crypto withdrawal confirmation.
 */
data class EvmeBexPreview(
    val amount: String,
    val address: String,
    val label: String?,
    val networkCost: String,
    val accountCurrencyCost: String,
    val cost: String,
    val feeCurrencyCost: String,
    val rate: String,
    val feeCurrency: String,
    val isValid: Boolean,
    val arrivalTime: ArrivalTimeLabel,
    val cryptoDisclaimerInfo: String,
    val exchangeRateCurrency: String?,
) {
    /**
     * The amount and the fee that a refreshed preview updates on the screen.
     */
    val item: Item get() = Item(amount = amount, fee = feeCurrencyCost)

    data class Item(val amount: String, val fee: String)
}
