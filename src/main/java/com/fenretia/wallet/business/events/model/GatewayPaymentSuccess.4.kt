package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The strings match the w_2 key of every constructor property, one for one and in the same order,
 * after a leading "en" that names no property of this class. A property added, renamed or moved
 * below has its key string here in the matching spot.
 */
@y_2(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument",
    "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile"
)
/**
 * JvmOverloads gives Java callers one constructor per prefix of the parameter list, because every
 * parameter has a default. Since every property is nullable and defaults to null, an event can be
 * built with no arguments and filled in later through the var setters; any field left unset stays
 * null. Arguments passed by position follow the declared order, so inserting a parameter in the
 * middle shifts every later position for such callers, while a parameter appended at the end
 * leaves their calls unchanged. The constructor is a run of nearly identically typed nullable
 * Boolean, String and Double slots, so a shifted call can still compile with values landing in the
 * wrong fields.
 */
class GatewayPaymentSuccess @JvmOverloads constructor(
    /**
     * The session id for a successful payment.
     */
    @w_2("gwSessionId") var gwSessionId: String? = null,
    /**
     * Recognized gateway names for payment.
     */
    @w_2("gwSource") var gwSource: GwSourceEnum? = null,
    /**
     * The merchantId as per the backend.
     */
    @w_2("merchantId") var merchantId: String? = null,
    /**
     * The unique identifier for the single merchant group that the merchant is a part of.
     */
    @w_2("merchantGroupId") var merchantGroupId: String? = null,
    /**
     * The name for a single merchant group that the merchant is a part of.
     */
    @w_2("merchantGroupName") var merchantGroupName: String? = null,
    /**
     * The country as per the backend.
     */
    @w_2("merchantCountry") var merchantCountry: String? = null,
    /**
     * The entity as per the backend.
     */
    @w_2("merchantEntity") var merchantEntity: MerchantEntity? = null,
    /**
     * The group class as per the backend.
     */
    @w_2("merchantGroupClass") var merchantGroupClass: String? = null,
    /**
     * The group subclass as per the backend.
     */
    @w_2("merchantGroupSubClass") var merchantGroupSubClass: String? = null,
    /**
     * Whether the merchant has WCO.
     */
    @w_2("merchantHasWco") var merchantHasWco: Boolean? = null,
    /**
     * Is True or False depending if the merchant has Quick Checkout option.
     */
    @w_2("merchantHasQco") var merchantHasQco: Boolean? = null,
    /**
     * The amount to pay.
     */
    @w_2("amount") var amount: Double? = null,
    /**
     * The user preferred currency.
     */
    @w_2("currency") var currency: Currency? = null,
    /**
     * Total amount in eur after currency conversion
     */
    @w_2("amountEur") var amountEur: Double? = null,
    /**
     * The iso country code of user.
     */
    @w_2("ipCountry") var ipCountry: String? = null,
    /**
     * Identifier for the Wallet screen from which the user clicked Gateway and was taken to the Gateway URL.
     */
    @w_2("gwLoadScreen") var gwLoadScreen: String? = null,
    /**
     * The qco gateway type as per the backend.
     */
    @w_2("qcoGatewayType") var qcoGatewayType: String? = null,
    /**
     * Options available under Quick Checkout (Available under wallet app)
     */
    @w_2("qcoPaymentOptions") var qcoPaymentOptions: List<String>? = null,
    /**
     * Options available under Save and Pay (WCO)
     */
    @w_2("wcoPaymentOptions") var wcoPaymentOptions: List<String>? = null,
    /**
     * Options that is finally chosen under Save and Pay
     */
    @w_2("wcoOptionSelected") var wcoOptionSelected: String? = null,
    /**
     * All Login options available to log in and see Save and Pay
     */
    @w_2("wcoLoginOptions") var wcoLoginOptions: List<String>? = null,
    /**
     * Sum of user balance in all fiat currencies converted to Eur on every payment
     */
    @w_2("totalBalanceEUR") var totalBalanceEUR: Double? = null,
    /**
     * Balance in the accepted currency
     */
    @w_2("acceptedBalanceEUR") var acceptedBalanceEUR: Double? = null,
    /**
     * Whether the Total Balance is sufficient or not
     */
    @w_2("isTotalBalanceSufficient") var isTotalBalanceSufficient: Boolean? = null,
    /**
     * Whether the Accepted Balance in Eur is sufficient or not
     */
    @w_2("isAcceptedBalanceSufficient") var isAcceptedBalanceSufficient: Boolean? = null,
    /**
     * Whether the Accepted Balance in fiat currency is sufficient or not
     */
    @w_2("isAcceptedBalanceSameCurrencySufficient") var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    /**
     * Boolean indicator signifying if the payment flow is a Fast Lane loading or not.
     */
    @w_2("isFastLane") var isFastLane: Boolean? = null,
    /**
     * The boolean identifier to track if the Monetisation popup payment was a fast lane flow or not.
     */
    @w_2("isInitialFastLane") var isInitialFastLane: Boolean? = null,
    /**
     * Boolean indicator signifying if the payment flow is a Fast Lane loading and loaded/redirected directly to IDF screen (Instant Deposit Funding in identity screen).
     */
    @w_2("isStraightThroughRedirect") var isStraightThroughRedirect: Boolean? = null,
    /**
     * Identifier if the user has multiple currency wallets.
     */
    @w_2("hasMultiCurrency") var hasMultiCurrency: Boolean? = null,
    /**
     * Identifier if the user has positive fiat balance
     */
    @w_2("hasActiveFiatBalance") var hasActiveFiatBalance: Boolean? = null,
    /**
     * Identifier if user has an active crypto balance
     */
    @w_2("hasActiveCryptoBalance") var hasActiveCryptoBalance: Boolean? = null,
    /**
     * Identifier if which tells if remember me is enabled for the user
     */
    @w_2("isRememberMe") var isRememberMe: Boolean? = null,
    /**
     * The unique identifier of the logged in method.
     */
    @w_2("loginId") var loginId: String? = null,
    /**
     * The type of checkout.
     */
    @w_2("gwCheckoutType") var gwCheckoutType: String? = null,
    /**
     * The payment options.
     */
    @w_2("paymentOptions") var paymentOptions: List<String>? = null,
    /**
     * The type of payment instrument used.
     */
    @w_2("paymentInstrument") var paymentInstrument: String? = null,
    /**
     * The type instrument used.
     */
    @w_2("instrumentType") var instrumentType: InstrumentType? = null,
    /**
     * The balance currency.
     */
    @w_2("balanceCurrency") var balanceCurrency: Currency? = null,
    @w_2("isOneTap") var isOneTap: Boolean? = null,
    @w_2("isRecurringBilling") var isRecurringBilling: Boolean? = null,
    @w_2("hasSavedInstrument") var hasSavedInstrument: Boolean? = null,
    @w_2("hasActiveInstrument") var hasActiveInstrument: Boolean? = null,
    /**
     * id of GP session
     */
    @w_2("gwPaymentSessionId") var gwPaymentSessionId: String? = null,
    @w_2("isThirdPartyRedirect") var isThirdPartyRedirect: Boolean? = null,
    /**
     * Name of Bank from whom the payment is made
     */
    @w_2("bankName") var bankName: String? = null,
    /**
     * Id of Bank order from whom the payment is made
     */
    @w_2("slipId") var slipId: String? = null,
    /**
     * GW – iframe or not
     */
    @w_2("isIframeEmbedded") var isIframeEmbedded: Boolean? = null,
    /**
     * Is trusted or non-trusted.
     */
    @w_2("isRenneNixMobile") var isRenneNixMobile: Boolean? = null
) : EventData {

    /**
     * Recognized gateway names for payment.
     */
    enum class GwSourceEnum(val value: String) {
        /**
         * For every constant, the w_2 string and the value string hold the same text, so renaming
         * a Kotlin constant changes neither string. A new gateway carries its name in both places,
         * and the two stay equal.
         */
        @w_2("Skrill") SKRILL("Skrill"),
        @w_2("Neteller") NETELLER("Neteller"),
        @w_2("Binance") BINANCE("Binance"),
        @w_2("FTX") FTX("FTX")
    }
}
