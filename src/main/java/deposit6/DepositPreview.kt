package deposit6

import java.math.BigDecimal

/**
 * Deposit preview.
 *
 * @param displayCustomerAmount Amount that will be charged to the customer.
 * @param displayBalanceIncreaseAmount Amount of money that will hit the account's balance in customer's currency.
 * @param displayFeeAmount Transaction fee amount in customer's currency.
 * @param displayMaxAmount Maximum amount that can be deposited using this method, in customer's currency.
 * @param amountEur Amount that will be charged to the customer in EUR.
 * @param feeAmountEur Transaction fee amount in EUR.
 * @param feeConfiguration Fee configuration details for the combination of deposit method and deposit currency.
 * @param customerCurrency Customer's local currency
 * @param displayProviderCurrency Provider currency of transaction
 * @param displayBalanceIncreaseProviderAmount Amount of money that will hit the account's balance in provider currency
 * @param displayProviderAmount Amount that will be charged to the customer in provider currency
 * @param displayProviderFeeAmount Transaction fee amount in provider currency
 * @param displayCustFxRate Rate in which customer account is charged
 * @param availableProcessingCurrencies List of currencies this deposit method can process
 * @param disclaimers List of disclaimers to be shown to the client.
 * @param consents List of consents for the deposit
 * @param oneTapPaymentConsented whether the customer has given consent for One Tap Payment
 * @param threeDsAction 3DS action for the deposit, or null
 * @param requiresCvv indicates whether cvv is required to process the deposit
 */
data class DepositPreview(
    val displayCustomerAmount: BigDecimal = BigDecimal.ZERO,
    val displayBalanceIncreaseAmount: BigDecimal = BigDecimal.ZERO,
    val displayFeeAmount: BigDecimal = BigDecimal.ZERO,
    val displayMaxAmount: BigDecimal = BigDecimal.ZERO,
    val amountEur: BigDecimal = BigDecimal.ZERO,
    val feeAmountEur: BigDecimal = BigDecimal.ZERO,
    val feeConfiguration: app.payment.Amount2? = null,
    val customerCurrency: String = "",
    val displayProviderCurrency: String = "",
    val displayBalanceIncreaseProviderAmount: BigDecimal = BigDecimal.ZERO,
    val displayProviderAmount: BigDecimal = BigDecimal.ZERO,
    val displayProviderFeeAmount: BigDecimal = BigDecimal.ZERO,
    val displayCustFxRate: BigDecimal = BigDecimal.ZERO,
    val availableProcessingCurrencies: List<String> = emptyList(),
    val disclaimers: List<Disclaimer> = emptyList(),
    val consents: List<DepositPreviewConsent> = emptyList(),
    val oneTapPaymentConsented: Boolean? = null,
    val threeDsAction: app.deposit.model.ThreeDsAction? = null,
    val requiresCvv: Boolean = false,
)
