package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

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
    "isRenneNixMobile"
)
/**
 * Every field starts as null and stays null until a caller sets it, so an unset field reads back
 * as null through getProperty.
 */
class RenneNixAdditionSuccess : EventData {
    var gwSessionId: String? = null

    var gwSource: GwSourceEnum? = null

    var merchantId: String? = null

    var merchantGroupId: String? = null

    var merchantGroupName: String? = null

    var merchantCountry: String? = null

    var merchantEntity: MerchantEntity? = null

    var merchantGroupClass: String? = null

    var merchantGroupSubClass: String? = null

    var merchantHasWco: Boolean? = null

    var merchantHasQco: Boolean? = null

    var amount: Double? = null

    var currency: Currency? = null

    var amountEur: Double? = null

    var ipCountry: String? = null

    var gwLoadScreen: String? = null

    var qcoGatewayType: String? = null

    var qcoPaymentOptions: List<String>? = null

    var wcoPaymentOptions: List<String>? = null

    var wcoOptionSelected: String? = null

    var wcoLoginOptions: List<String>? = null

    var totalBalanceEUR: Double? = null

    var acceptedBalanceEUR: Double? = null

    var isTotalBalanceSufficient: Boolean? = null

    var isAcceptedBalanceSufficient: Boolean? = null

    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null

    var isFastLane: Boolean? = null

    var isInitialFastLane: Boolean? = null

    var isStraightThroughRedirect: Boolean? = null

    var hasMultiCurrency: Boolean? = null

    var hasActiveFiatBalance: Boolean? = null

    var hasActiveCryptoBalance: Boolean? = null

    var isRememberMe: Boolean? = null

    var loginId: String? = null

    var gwCheckoutType: GwCheckoutTypeEnum? = null

    var paymentOptions: List<String>? = null

    var paymentInstrument: String? = null

    var instrumentType: InstrumentTypeEnum? = null

    var balanceCurrency: Currency? = null

    var isRecurringBilling: Boolean? = null

    var hasSavedInstrument: Boolean? = null

    var hasActiveInstrument: Boolean? = null

    var gwPaymentSessionId: String? = null

    var isThirdPartyRedirect: Boolean? = null

    var bankName: String? = null

    var slipId: String? = null

    var isIframeEmbedded: Boolean? = null

    var isRenneNixMobile: Boolean? = null

    /**
     * Being lateinit, reading en before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @PropertyKey("en")
    override lateinit var en: String

    /**
     * An unknown name and a known but unset field both return null, so callers cannot tell the two
     * apart from the result.
     */
    @DynamicProperty
    override fun getProperty(propertyName: String): Any? {
        // A name outside PROPERTY_NAMES returns null before the when runs, even if a branch below
        // would match it.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            // Matching is exact and case-sensitive, and branch order does not matter. A new field
            // needs its own branch here, or getProperty returns null for it. "en" has no branch,
            // so it always comes back null from this method.
            when (propertyName) {
                "hasActiveInstrument" -> hasActiveInstrument
                "qcoGatewayType" -> qcoGatewayType
                "bankName" -> bankName
                "balanceCurrency" -> balanceCurrency
                "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
                "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
                "isRememberMe" -> isRememberMe
                "amount" -> amount
                "isRenneNixMobile" -> isRenneNixMobile
                "isRecurringBilling" -> isRecurringBilling
                "gwLoadScreen" -> gwLoadScreen
                "merchantGroupSubClass" -> merchantGroupSubClass
                "gwPaymentSessionId" -> gwPaymentSessionId
                "isThirdPartyRedirect" -> isThirdPartyRedirect
                "merchantEntity" -> merchantEntity
                "slipId" -> slipId
                "merchantHasQco" -> merchantHasQco
                "merchantHasWco" -> merchantHasWco
                "isInitialFastLane" -> isInitialFastLane
                "merchantGroupId" -> merchantGroupId
                "hasActiveFiatBalance" -> hasActiveFiatBalance
                "ipCountry" -> ipCountry
                "isIframeEmbedded" -> isIframeEmbedded
                "hasMultiCurrency" -> hasMultiCurrency
                "wcoPaymentOptions" -> wcoPaymentOptions
                "merchantId" -> merchantId
                "hasActiveCryptoBalance" -> hasActiveCryptoBalance
                "gwSource" -> gwSource
                "merchantCountry" -> merchantCountry
                "isFastLane" -> isFastLane
                "qcoPaymentOptions" -> qcoPaymentOptions
                "paymentInstrument" -> paymentInstrument
                "gwSessionId" -> gwSessionId
                "loginId" -> loginId
                "gwCheckoutType" -> gwCheckoutType
                "currency" -> currency
                "amountEur" -> amountEur
                "wcoLoginOptions" -> wcoLoginOptions
                "wcoOptionSelected" -> wcoOptionSelected
                "isTotalBalanceSufficient" -> isTotalBalanceSufficient
                "acceptedBalanceEUR" -> acceptedBalanceEUR
                "totalBalanceEUR" -> totalBalanceEUR
                "merchantGroupName" -> merchantGroupName
                "merchantGroupClass" -> merchantGroupClass
                "hasSavedInstrument" -> hasSavedInstrument
                "isStraightThroughRedirect" -> isStraightThroughRedirect
                "instrumentType" -> instrumentType
                "paymentOptions" -> paymentOptions
                else -> null
            }

        } else {
            // Unknown names give null rather than an exception.
            null
        }
    }

    /**
     * This returns the same set that getProperty checks, so a caller that loops over propertyNames
     * and asks for each one stays within accepted names.
     */
    @get:DynamicProperty
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES
    /**
     * Each constant carries the same text in its PropertyKey and its value. Changing one without
     * the other makes them differ.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
            @PropertyKey("WCO") WCO("WCO"),
        @PropertyKey("QCO") QCO("QCO");
    }

    /**
     * As with GwCheckoutTypeEnum, the PropertyKey text and value match for each source, and the
     * constant names differ from them only in case.
     */
    enum class GwSourceEnum(val value: String) {
            @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        @PropertyKey("FTX") FTX("FTX");
    }

}
