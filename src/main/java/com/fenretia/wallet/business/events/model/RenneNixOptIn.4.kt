package com.fenretia.wallet.business.events.model

import annotation.PropertyKey
import annotation.PropertyNames

@PropertyNames(
    "en",
    "gwSessionId",
    "gwSource",
    "merchantId",
    "merchantGroupId",
    "merchantGroupName",
    "merchantCountry",
    "merchantEntity",
    "merchantGroupClass",
    "merchantGroupSubClass",
    "merchantHasWco",
    "merchantHasQco",
    "amount",
    "currency",
    "amountEur",
    "ipCountry",
    "gwLoadScreen",
    "qcoGatewayType",
    "qcoPaymentOptions",
    "wcoPaymentOptions",
    "wcoOptionSelected",
    "wcoLoginOptions",
    "totalBalanceEUR",
    "acceptedBalanceEUR",
    "isTotalBalanceSufficient",
    "isAcceptedBalanceSufficient",
    "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane",
    "isInitialFastLane",
    "isStraightThroughRedirect",
    "hasMultiCurrency",
    "hasActiveFiatBalance",
    "hasActiveCryptoBalance",
    "isRememberMe",
    "loginId",
    "gwCheckoutType",
    "paymentOptions",
    "paymentInstrument",
    "instrumentType",
    "balanceCurrency",
    "isRecurringBilling",
    "hasSavedInstrument",
    "hasActiveInstrument",
    "gwPaymentSessionId",
    "isThirdPartyRedirect",
    "bankName",
    "slipId",
    "isIframeEmbedded",
    "isRenneNixMobile",
    "action"
)
data class RenneNixOptIn @JvmOverloads constructor(
    /*
        A unique session identifier for the checkout process.
     */
    @PropertyKey("gwSessionId")
    val gwSessionId: String? = null,

    /*
        The name of the payment gateway provider.

        [Skrill, Neteller, Binance, FTX]
     */
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum? = null,

    /*
        Unique identifier assigned to each individual store.
     */
    @PropertyKey("merchantId")
    val merchantId: String? = null,

    /*
        Identifier for the group of stores that are centrally managed.
     */
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String? = null,

    /*
        The name of the merchant or merchant group.
     */
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String? = null,

    /*
        Country of merchant
     */
    @PropertyKey("merchantCountry")
    val merchantCountry: String? = null,

    /*
        Entity of merchant
     */
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity? = null,

    /*
        The assigned class of the payment instrument group
     */
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String? = null,

    /*
        The assigned subclass of the payment instrument group
     */
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,

    /*
        Flag to showcase whether the merchant is enabled for whitecheckout or not.
     */
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean? = null,

    /*
        Flag to showcase whether the merchant is enabled for quickcheckout or not.
     */
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean? = null,

    /*
        The amount selected for the transaction.
     */
    @PropertyKey("amount")
    val amount: Double? = null,

    /*
        The currency selected for the transaction.
     */
    @PropertyKey("currency")
    val currency: Currency? = null,

    /*
        The equivalent amount of the transaction in euros.
     */
    @PropertyKey("amountEur")
    val amountEur: Double? = null,

    /*
        The country of the IP address.
     */
    @PropertyKey("ipCountry")
    val ipCountry: String? = null,

    /*
        Which payment screen has loaded.
     */
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String? = null,

    /*
        The selected payment method for QCO.
     */
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String? = null,

    /*
        List of the supported methods for QCO
     */
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,

    /*
        List of the supported methods for WCO
     */
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,

    /*
        The selected payment method for WCO
     */
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String? = null,

    /*
        List of the login options in WCO
     */
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,

    /*
        The total balance the user has across all bases.
     */
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double? = null,

    /*
        The total account balance across all supporting balances where the currency is accepted by the selected payment instrument.
     */
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = null,

    /*
        Flag to check if the total balance is sufficient to cover the transaction amount.
     */
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = null,

    /*
        Flag to check if the accepted balance is sufficient to cover the transaction amount.
     */
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = null,

    /*
        Flag to check if the user’s balance is sufficient on the default currency balance.
     */
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /*
        Flag to identify if the user is in the first time experience.
     */
    @PropertyKey("isFastLane")
    val isFastLane: Boolean? = null,

    /*
        Flag to identify if the user is in the initial first time experience.
     */
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean? = null,

    /*
        Flag to identify if the straight through redirect flag is enabled on the account.
     */
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = null,

    /*
        Flag to identify if the user has multi currency enabled in their account.
     */
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean? = null,

    /*
        Flag to identify if the user has an active fiat balance in their account.
     */
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = null,

    /*
        Flag to identify if the user has an active crypto balance in their account.
     */
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = null,

) : EventData {
    // The serialized text is the mixed-case value, not the upper-case constant name. For example,
    // SKRILL carries "Skrill". Each entry's @PropertyKey must match its value, and the bracketed
    // list on gwSource should change whenever an entry is added or removed.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        @PropertyKey("FTX") FTX("FTX")
    }
}
