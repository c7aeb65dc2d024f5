package com.fenretia.wallet.business.events.model

import json.PropertyKey
import json.PropertyNames

/**
 * Lists "en" first, then every constructor key in constructor order. A key added to the
 * constructor belongs here too, in the same position.
 */
@PropertyNames(
    value = ["en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile"]
)
/**
 * Every field is nullable and private. Apart from "en", each field's PropertyKey text is identical
 * to its parameter name, so renaming a parameter leaves the key unchanged only if the annotation
 * is left alone.
 */
data class RenneNixAdditionSuccess
    /**
     * Every parameter defaults to null, so any subset can be given by name. The secondary
     * constructors pass their arguments to this one by position. Many neighbouring parameters
     * share a type (String?, Boolean?, List<String>?), so inserting or swapping parameters here
     * still compiles but shifts values into the wrong fields. New parameters go at the end, and
     * the forwarding calls below must be updated to match.
     */
    constructor(
        @PropertyKey("gwSessionId") private var gwSessionId: String? = null,
        @PropertyKey("gwSource") private var gwSource: GwSourceEnum? = null,
        @PropertyKey("merchantId") private var merchantId: String? = null,
        @PropertyKey("merchantGroupId") private var merchantGroupId: String? = null,
        @PropertyKey("merchantGroupName") private var merchantGroupName: String? = null,
        @PropertyKey("merchantCountry") private var merchantCountry: String? = null,
        @PropertyKey("merchantEntity") private var merchantEntity: MerchantEntity? = null,
        @PropertyKey("merchantGroupClass") private var merchantGroupClass: String? = null,
        @PropertyKey("merchantGroupSubClass") private var merchantGroupSubClass: String? = null,
        @PropertyKey("merchantHasWco") private var merchantHasWco: Boolean? = null,
        @PropertyKey("merchantHasQco") private var merchantHasQco: Boolean? = null,
        @PropertyKey("amount") private var amount: Double? = null,
        @PropertyKey("currency") private var currency: Currency? = null,
        @PropertyKey("amountEur") private var amountEur: Double? = null,
        @PropertyKey("ipCountry") private var ipCountry: String? = null,
        @PropertyKey("gwLoadScreen") private var gwLoadScreen: String? = null,
        @PropertyKey("qcoGatewayType") private var qcoGatewayType: String? = null,
        @PropertyKey("qcoPaymentOptions") private var qcoPaymentOptions: List<String>? = null,
        @PropertyKey("wcoPaymentOptions") private var wcoPaymentOptions: List<String>? = null,
        @PropertyKey("wcoOptionSelected") private var wcoOptionSelected: String? = null,
        @PropertyKey("wcoLoginOptions") private var wcoLoginOptions: List<String>? = null,
        @PropertyKey("totalBalanceEUR") private var totalBalanceEUR: Double? = null,
        @PropertyKey("acceptedBalanceEUR") private var acceptedBalanceEUR: Double? = null,
        @PropertyKey("isTotalBalanceSufficient") private var isTotalBalanceSufficient: Boolean? = null,
        @PropertyKey("isAcceptedBalanceSufficient") private var isAcceptedBalanceSufficient: Boolean? = null,
        @PropertyKey("isAcceptedBalanceSameCurrencySufficient") private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
        @PropertyKey("isFastLane") private var isFastLane: Boolean? = null,
        @PropertyKey("isInitialFastLane") private var isInitialFastLane: Boolean? = null,
        @PropertyKey("isStraightThroughRedirect") private var isStraightThroughRedirect: Boolean? = null,
        @PropertyKey("hasMultiCurrency") private var hasMultiCurrency: Boolean? = null,
        @PropertyKey("hasActiveFiatBalance") private var hasActiveFiatBalance: Boolean? = null,
        @PropertyKey("hasActiveCryptoBalance") private var hasActiveCryptoBalance: Boolean? = null,
        @PropertyKey("isRememberMe") private var isRememberMe: Boolean? = null,
        @PropertyKey("loginId") private var loginId: String? = null,
        @PropertyKey("gwCheckoutType") private var gwCheckoutType: GwCheckoutTypeEnum? = null,
        @PropertyKey("paymentOptions") private var paymentOptions: List<String>? = null,
        @PropertyKey("paymentInstrument") private var paymentInstrument: String? = null,
        @PropertyKey("instrumentType") private var instrumentType: InstrumentTypeEnum? = null,
        @PropertyKey("balanceCurrency") private var balanceCurrency: Currency? = null,
        @PropertyKey("isRecurringBilling") private var isRecurringBilling: Boolean? = null,
        @PropertyKey("hasSavedInstrument") private var hasSavedInstrument: Boolean? = null,
        @PropertyKey("hasActiveInstrument") private var hasActiveInstrument: Boolean? = null,
        @PropertyKey("gwPaymentSessionId") private var gwPaymentSessionId: String? = null,
        @PropertyKey("isThirdPartyRedirect") private var isThirdPartyRedirect: Boolean? = null,
        @PropertyKey("bankName") private var bankName: String? = null,
        @PropertyKey("slipId") private var slipId: String? = null,
        @PropertyKey("isIframeEmbedded") private var isIframeEmbedded: Boolean? = null,
        @PropertyKey("isRenneNixMobile") private var isRenneNixMobile: Boolean? = null,
    ) : EventData {
        // Declared in the body rather than the primary constructor, so it plays no part in equals,
        // hashCode, toString, copy or componentN. Two instances that differ only in en compare
        // equal. copy() always resets en to "RenneNixAdditionSuccess", even if it was
        // reassigned on the source. The @field: target puts the annotation on the backing field,
        // while the constructor keys sit on the parameters.
        @field:PropertyKey("en") var en: String = "RenneNixAdditionSuccess"

        // Overloads without the trailing fields, which are left null.
        constructor (
            @PropertyKey("gwSessionId") gwSessionId: String?,
            @PropertyKey("gwSource") gwSource: GwSourceEnum?,
            @PropertyKey("merchantId") merchantId: String?,
            @PropertyKey("merchantGroupId") merchantGroupId: String?,
            @PropertyKey("merchantGroupName") merchantGroupName: String?,
            @PropertyKey("merchantCountry") merchantCountry: String?,
            @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,
            @PropertyKey("merchantGroupClass") merchantGroupClass: String?,
            @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,
            @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,
            @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,
            @PropertyKey("amount") amount: Double?,
            @PropertyKey("currency") currency: Currency?,
            @PropertyKey("amountEur") amountEur: Double?,
            @PropertyKey("ipCountry") ipCountry: String?,
            @PropertyKey("gwLoadScreen") gwLoadScreen: String?,
            @PropertyKey("qcoGatewayType") qcoGatewayType: String?,
            @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
            @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
            @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,
            @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,
            @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,
            @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
            @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
            @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
            @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
            @PropertyKey("isFastLane") isFastLane: Boolean?,
            @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,
            @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,
            @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,
            @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,
            @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,
            @PropertyKey("isRememberMe") isRememberMe: Boolean?,
            @PropertyKey("loginId") loginId: String?,
            @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,
            @PropertyKey("paymentOptions") paymentOptions: List<String>?,
            @PropertyKey("paymentInstrument") paymentInstrument: String?,
            @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,
            @PropertyKey("balanceCurrency") balanceCurrency: Currency?,
            @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,
            @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,
            @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?,
            @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String?,
            @PropertyKey("isThirdPartyRedirect") isThirdPartyRedirect: Boolean?,
            @PropertyKey("bankName") bankName: String?,
            @PropertyKey("slipId") slipId: String?,
        ) : this(gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity, merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur, ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected, wcoLoginOptions, totalBalanceEUR, acceptedBalanceEUR, isTotalBalanceSufficient, isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient, isFastLane, isInitialFastLane, isStraightThroughRedirect, hasMultiCurrency, hasActiveFiatBalance, hasActiveCryptoBalance, isRememberMe, loginId, gwCheckoutType, paymentOptions, paymentInstrument, instrumentType, balanceCurrency, isRecurringBilling, hasSavedInstrument, hasActiveInstrument, gwPaymentSessionId, isThirdPartyRedirect, bankName, slipId, null, null)

        // Takes 47 values, the 46 above plus isIframeEmbedded. Only isRenneNixMobile is
        // left null. Neither secondary constructor has defaults, so every listed value must be
        // passed. A call with exactly 46 or 47 arguments matches both a secondary constructor and
        // the primary one. Kotlin resolves it to the secondary constructor because that needs no
        // default values, and the result is the same either way.
        constructor (
            @PropertyKey("gwSessionId") gwSessionId: String?,
            @PropertyKey("gwSource") gwSource: GwSourceEnum?,
            @PropertyKey("merchantId") merchantId: String?,
            @PropertyKey("merchantGroupId") merchantGroupId: String?,
            @PropertyKey("merchantGroupName") merchantGroupName: String?,
            @PropertyKey("merchantCountry") merchantCountry: String?,
            @PropertyKey("merchantEntity") merchantEntity: MerchantEntity?,
            @PropertyKey("merchantGroupClass") merchantGroupClass: String?,
            @PropertyKey("merchantGroupSubClass") merchantGroupSubClass: String?,
            @PropertyKey("merchantHasWco") merchantHasWco: Boolean?,
            @PropertyKey("merchantHasQco") merchantHasQco: Boolean?,
            @PropertyKey("amount") amount: Double?,
            @PropertyKey("currency") currency: Currency?,
            @PropertyKey("amountEur") amountEur: Double?,
            @PropertyKey("ipCountry") ipCountry: String?,
            @PropertyKey("gwLoadScreen") gwLoadScreen: String?,
            @PropertyKey("qcoGatewayType") qcoGatewayType: String?,
            @PropertyKey("qcoPaymentOptions") qcoPaymentOptions: List<String>?,
            @PropertyKey("wcoPaymentOptions") wcoPaymentOptions: List<String>?,
            @PropertyKey("wcoOptionSelected") wcoOptionSelected: String?,
            @PropertyKey("wcoLoginOptions") wcoLoginOptions: List<String>?,
            @PropertyKey("totalBalanceEUR") totalBalanceEUR: Double?,
            @PropertyKey("acceptedBalanceEUR") acceptedBalanceEUR: Double?,
            @PropertyKey("isTotalBalanceSufficient") isTotalBalanceSufficient: Boolean?,
            @PropertyKey("isAcceptedBalanceSufficient") isAcceptedBalanceSufficient: Boolean?,
            @PropertyKey("isAcceptedBalanceSameCurrencySufficient") isAcceptedBalanceSameCurrencySufficient: Boolean?,
            @PropertyKey("isFastLane") isFastLane: Boolean?,
            @PropertyKey("isInitialFastLane") isInitialFastLane: Boolean?,
            @PropertyKey("isStraightThroughRedirect") isStraightThroughRedirect: Boolean?,
            @PropertyKey("hasMultiCurrency") hasMultiCurrency: Boolean?,
            @PropertyKey("hasActiveFiatBalance") hasActiveFiatBalance: Boolean?,
            @PropertyKey("hasActiveCryptoBalance") hasActiveCryptoBalance: Boolean?,
            @PropertyKey("isRememberMe") isRememberMe: Boolean?,
            @PropertyKey("loginId") loginId: String?,
            @PropertyKey("gwCheckoutType") gwCheckoutType: GwCheckoutTypeEnum?,
            @PropertyKey("paymentOptions") paymentOptions: List<String>?,
            @PropertyKey("paymentInstrument") paymentInstrument: String?,
            @PropertyKey("instrumentType") instrumentType: InstrumentTypeEnum?,
            @PropertyKey("balanceCurrency") balanceCurrency: Currency?,
            @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,
            @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,
            @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?,
            @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String?,
            @PropertyKey("isThirdPartyRedirect") isThirdPartyRedirect: Boolean?,
            @PropertyKey("bankName") bankName: String?,
            @PropertyKey("slipId") slipId: String?,
            @PropertyKey("isIframeEmbedded") isIframeEmbedded: Boolean?,
        ) : this(gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry, merchantEntity, merchantGroupClass, merchantGroupSubClass, merchantHasWco, merchantHasQco, amount, currency, amountEur, ipCountry, gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected, wcoLoginOptions, totalBalanceEUR, acceptedBalanceEUR, isTotalBalanceSufficient, isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient, isFastLane, isInitialFastLane, isStraightThroughRedirect, hasMultiCurrency, hasActiveFiatBalance, hasActiveCryptoBalance, isRememberMe, loginId, gwCheckoutType, paymentOptions, paymentInstrument, instrumentType, balanceCurrency, isRecurringBilling, hasSavedInstrument, hasActiveInstrument, gwPaymentSessionId, isThirdPartyRedirect, bankName, slipId, isIframeEmbedded, null)

        // Each constant carries its text twice, once in PropertyKey and once in value, and the two
        // are kept identical. Changing one without the other makes them disagree. The constant
        // names are upper case, while the texts keep their own capitalisation.
        enum class GwSourceEnum(
            val value: String,
        ) {
            // The PropertyKey text and the value must stay in step, e.g. "Skrill" in both places
            // for SKRILL.
            @PropertyKey("Skrill") SKRILL("Skrill"),
            @PropertyKey("Neteller") NETELLER("Neteller"),
            @PropertyKey("Binance") BINANCE("Binance"),
            @PropertyKey("FTX") FTX("FTX"),
        }

        // Same pattern as GwSourceEnum. The PropertyKey text and value match each constant's name
        // exactly, so here name, key and value are all the same string.
        enum class GwCheckoutTypeEnum(
            val value: String,
        ) {
            /**
             * Changing this key also requires changing the value, or the two drift apart.
             */
            @PropertyKey("WCO") WCO("WCO"),
            @PropertyKey("QCO") QCO("QCO"),
        }
    }
