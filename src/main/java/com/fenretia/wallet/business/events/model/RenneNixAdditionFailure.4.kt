package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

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
    "errorMessage",
)
class RenneNixAdditionFailure @JvmOverloads constructor(
    /**
     * Gateway Session ID
     */
    @PropertyKey("gwSessionId")
    val gwSessionId: String? = "string",
    /**
     * Source of the Gateway
     */
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum? = null,
    /**
     * Trusted merchant ID
     */
    @PropertyKey("merchantId")
    val merchantId: String? = "string",
    /**
     * Trusted merchant group ID
     */
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String? = "string",
    /**
     * Trusted merchant group name
     */
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String? = "string",
    /**
     * Country of the merchant
     */
    @PropertyKey("merchantCountry")
    val merchantCountry: String? = "string",
    /**
     * Legal entity the merchant belongs to
     */
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity? = null,
    /**
     * The group classification the merchant is part of
     */
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String? = "string",
    /**
     * The group sub category classification the merchant is part of
     */
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String? = "string",
    /**
     * Has WCO enabled
     * True/False
     */
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean? = false,
    /**
     * Has QCO enabled
     * true/false
     */

    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean? = false,
    /**
     * Amount to deposit
     */
    @PropertyKey("amount")
    val amount: Double? = 0.0,
    /**
     * Payment currency
     */
    @PropertyKey("currency")
    val currency: Currency? = null,
    /**
     * Amount to deposit in EUR
     */
    @PropertyKey("amountEur")
    val amountEur: Double? = 0.0,
    /**
     * Client Country / Shopper Country
     */
    @PropertyKey("ipCountry")
    val ipCountry: String? = null,
    /**
     * Denotes which screen the user chose to select the payment option
     */
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String? = "string",
    /**
     * Gateway optimization Enabled type
     */
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String? = "string",
    /**
     * List of enabled payment option
     */
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String?>? = listOf(),
    /**
     * List of payment option fetch in WCO API
     */
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String?>? = listOf(),
    /**
     * Selected Payment option
     */
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String? = "string",
    /**
     * List of payment option login source
     */
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String?>? = listOf(),
    /**
     * Total balance available in the account in EUR
     */
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double? = 0.0,
    /**
     * Sum of all active fiat balance accepted by the merchant
     */
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = 0.0,
    /**
     * Is the total balance sufficient
     */
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = true,
    /**
     * Is the accepted balance sufficient
     */
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = true,
    /**
     * Is the accepted balance in the same currency sufficient
     */
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = true,
    /**
     * Is fast lane enabled for the transaction
     */
    @PropertyKey("isFastLane")
    val isFastLane: Boolean? = true,
    /**
     * Was fast lane initially enabled for the transaction
     */
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean? = true,

    /**
     * Is the shopper redirected straight through to the payment provider
     */
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = true,
    /**
     * Does the user has more than one Multicurrency account
     * true/false
     */
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean? = false,
    /**
     * Does the user has a Fiat balance
     */
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = false,
    /**
     * Does the user has a crypto balance
     */
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = false,
    /**
     * Keep me signed in checkbox present in gateway login page
     */
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean? = true,
    /**
     * Login ID of the customer
     */
    @PropertyKey("loginId")
    val loginId: String? = "string",
    /**
     * Gateway checkout type
     */
    @PropertyKey("gwCheckoutType")
    val gwCheckoutType: String? = "string",
    /**
     * Available/ Enabled payment options
     */
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String?>? = listOf(),
    /**
     * Selected payment instrument
     */
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String? = "string",
    /**
     * Instrument type of the selected instrument
     */
    @PropertyKey("instrumentType")
    val instrumentType: String? = "string",
    /**
     * Currency of the selected balance
     */
    @PropertyKey("balanceCurrency")
    val balanceCurrency: String? = "string",
    /**
     * Is recurring billing enabled
     */
    @PropertyKey("isRecurringBilling")
    val isRecurringBilling: Boolean? = true,
    /**
     * Does the user have a saved instrument
     */
    @PropertyKey("hasSavedInstrument")
    val hasSavedInstrument: Boolean? = true,
    /**
     * Does the user have an active instrument
     */
    @PropertyKey("hasActiveInstrument")
    val hasActiveInstrument: Boolean? = true,
    /**
     * Gateway payment session ID
     */
    @PropertyKey("gwPaymentSessionId")
    val gwPaymentSessionId: String? = "string",
    /**
     * Is the payment a third party redirect
     */
    @PropertyKey("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = true,
    /**
     * Name of the bank
     */
    @PropertyKey("bankName")
    val bankName: String? = "string",
    /**
     * Slip ID of the selected bank
     */
    @PropertyKey("slipId")
    val slipId: String? = "string",
    /**
     * Is the gateway loaded in iframe or not
     */
    @PropertyKey("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = true,
    /**
     * To indicate if device is Mobile or PC
     */
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = false,
    /**
     * Error message
     */
    @PropertyKey("errorMessage")
    val errorMessage: String? = ""

) : EventData {

    // Each constant's @PropertyKey repeats its `value` string exactly, including case, while the
    // constant name is upper case. A new constant needs the same text in both places so that the
    // key and `value` agree.
    @Suppress("unused")
    enum class GwSourceEnum(
        val value: String
    ) {

        /**
         * The keys here use mixed case ("Skrill"), not the constant name SKRILL, so renaming a
         * constant does not change what is sent. Changing the string does.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX"),
    }
}
