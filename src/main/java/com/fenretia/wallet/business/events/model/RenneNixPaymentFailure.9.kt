package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * RenneNixPaymentFailure
 *
 * @property gwSource GW source e.g. source skrill, Neteller|
 * @property merchantId Merchant ID |
 * @property merchantGroupId Merchant Group ID |
 * @property merchantGroupName Merchant Group description |
 * @property merchantCountry Country of the merchant |
 * @property merchantGroupClass Group class of the merchant group |
 * @property merchantGroupSubClass Group sub class of the merchant group |
 * @property merchantHasWco Flag indicating if omnimerchant supports WCO |
 * @property merchantHasQco Flag indicating if omnimerchant supports QCO |
 * @property ipCountry IP country code |
 * @property qcoPaymentOptions QCO list of payment options |
 * @property isTotalBalanceSufficient Is the total balance sufficient of total amount |
 * @property isAcceptedBalanceSufficient Is the accepted balance (all curr) enough to pay full amount |
 * @property isAcceptedBalanceSameCurrencySufficient Is the accepted balance (in same curr) sufficient to pay full amount |
 * @property isFastLane Fast lane identification |
 * @property isInitialFastLane Initial fast lane identification |
 * @property hasMultiCurrency User has a wallet with multiple currencies |
 * @property isRememberMe Is the user's session remembered |
 * @property gwCheckoutType GW WCO or QCO |
 * @property paymentInstrument Instrument name |
 * @property balanceCurrency Account currency |
 * @property isRecurringBilling Is the transaction recurring |
 * @property hasSavedInstrument User has a saved instrument |
 * @property hasActiveInstrument User has an active instrument |
 * @property isThirdPartyRedirect Is this third party redirect |
 * @property isIframeEmbedded Is Iframe embedded  |
 * @property isRenneNixMobile Is trusted merchant mobile |
 * @property errorMessage Error message |
 */

@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "isIframeEmbedded", "isRenneNixMobile", "failureReason", "failureSubReason", "errorMessage"
)

data class RenneNixPaymentFailure(
    @PropertyKey("gwSessionId") val gwSessionId: String? = null,
    @PropertyKey("gwSource") val gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") val merchantId: String? = null,
    @PropertyKey("merchantGroupId") val merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") val merchantGroupName: String? = null,
    @PropertyKey("merchantCountry") val merchantCountry: String? = null,
    @PropertyKey("merchantEntity") val merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass") val merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass") val merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco") val merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco") val merchantHasQco: Boolean? = null,
    @PropertyKey("amount") val amount: Double? = null,
    @PropertyKey("currency") val currency: Currency? = null,
    @PropertyKey("amountEur") val amountEur: Double? = null,
    @PropertyKey("ipCountry") val ipCountry: String? = null,
    @PropertyKey("gwLoadScreen") val gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType") val qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions") val qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions") val wcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoOptionSelected") val wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions") val wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR") val totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR") val acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient") val isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient") val isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane") val isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane") val isInitialFastLane: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect") val isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency") val hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance") val hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance") val hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe") val isRememberMe: Boolean? = null,
    @PropertyKey("loginId") val loginId: String? = null,
    @PropertyKey("gwCheckoutType") val gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions") val paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument") val paymentInstrument: String? = null,
    @PropertyKey("instrumentType") val instrumentType: InstrumentTypeEnum? = null,
    @PropertyKey("balanceCurrency") val balanceCurrency: Currency? = null,
    @PropertyKey("isRecurringBilling") val isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument") val hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument") val hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId") val gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect") val isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName") val bankName: String? = null,
    @PropertyKey("isIframeEmbedded") val isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile") val isRenneNixMobile: Boolean? = null,
    @PropertyKey("failureReason") val failureReason: String? = null,
    @PropertyKey("failureSubReason") val failureSubReason: String? = null,
    @PropertyKey("errorMessage") val errorMessage: String? = null
) : EventData {

    // Each constant's value and its @PropertyKey are the same text as the constant name. Keep the
    // annotation and the constructor argument in step when adding a checkout type.
    enum class GwCheckoutTypeEnum(val value: String) {

        /**
         * The annotation text matches the value passed to the constructor.
         */
        @PropertyKey("WCO")
        WCO("WCO"),

        /**
         * The semicolon ends the constant list and must stay after the last entry if members are
         * added below.
         */
        @PropertyKey("QCO")
        QCO("QCO");
    }
    // The text in value and in @PropertyKey is mixed case ("Skrill", "Neteller"), unlike the
    // upper-case constant names. A constant name can change without touching that text, but the
    // two strings on each entry must stay equal.
    enum class GwSourceEnum(val value: String) {

        /**
         * The key keeps the mixed-case spelling of value, not the constant name SKRILL.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        /**
         * The key keeps the mixed-case spelling of value, not the constant name NETELLER.
         */
        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        /**
         * The key keeps the mixed-case spelling of value, not the constant name BINANCE.
         */
        @PropertyKey("Binance")
        BINANCE("Binance"),

        /**
         * This is the last constant, so the list ends with a semicolon here.
         */
        @PropertyKey("FTX")
        FTX("FTX");
    }
}
