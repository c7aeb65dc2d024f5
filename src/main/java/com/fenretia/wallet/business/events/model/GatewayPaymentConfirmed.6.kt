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
    "isOneTap",
    "isRecurringBilling",
    "hasSavedInstrument",
    "hasActiveInstrument",
    "gwPaymentSessionId",
    "isThirdPartyRedirect",
    "bankName",
    "isIframeEmbedded",
    "isRenneNixMobile",
)
/**
 * Every field is a nullable var defaulting to null, so any subset can be filled and the rest stay
 * unset. As a data class, only these constructor properties take part in equals, hashCode,
 * toString and copy.
 */
data class GatewayPaymentConfirmed(
    @PropertyKey("gwSessionId")
    var gwSessionId: String? = null,
    @PropertyKey("gwSource")
    var gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId")
    var merchantId: String? = null,
    @PropertyKey("merchantGroupId")
    var merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName")
    var merchantGroupName: String? = null,
    @PropertyKey("merchantCountry")
    var merchantCountry: String? = null,
    @PropertyKey("merchantEntity")
    var merchantEntity: MerchantEntity? = null,
    @PropertyKey("merchantGroupClass")
    var merchantGroupClass: String? = null,
    @PropertyKey("merchantGroupSubClass")
    var merchantGroupSubClass: String? = null,
    @PropertyKey("merchantHasWco")
    var merchantHasWco: Boolean? = null,
    @PropertyKey("merchantHasQco")
    var merchantHasQco: Boolean? = null,
    @PropertyKey("amount")
    var amount: Double? = null,
    @PropertyKey("currency")
    var currency: Currency? = null,
    @PropertyKey("amountEur")
    var amountEur: Double? = null,
    @PropertyKey("ipCountry")
    var ipCountry: String? = null,
    @PropertyKey("gwLoadScreen")
    var gwLoadScreen: String? = null,
    @PropertyKey("qcoGatewayType")
    var qcoGatewayType: String? = null,
    @PropertyKey("qcoPaymentOptions")
    var qcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoPaymentOptions")
    var wcoPaymentOptions: List<String>? = null,
    @PropertyKey("wcoOptionSelected")
    var wcoOptionSelected: String? = null,
    @PropertyKey("wcoLoginOptions")
    var wcoLoginOptions: List<String>? = null,
    @PropertyKey("totalBalanceEUR")
    var totalBalanceEUR: Double? = null,
    @PropertyKey("acceptedBalanceEUR")
    var acceptedBalanceEUR: Double? = null,
    @PropertyKey("isTotalBalanceSufficient")
    var isTotalBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSufficient")
    var isAcceptedBalanceSufficient: Boolean? = null,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @PropertyKey("isFastLane")
    var isFastLane: Boolean? = null,
    @PropertyKey("isInitialFastLane")
    var isInitialFastLane: Boolean? = null,
    @PropertyKey("isStraightThroughRedirect")
    var isStraightThroughRedirect: Boolean? = null,
    @PropertyKey("hasMultiCurrency")
    var hasMultiCurrency: Boolean? = null,
    @PropertyKey("hasActiveFiatBalance")
    var hasActiveFiatBalance: Boolean? = null,
    @PropertyKey("hasActiveCryptoBalance")
    var hasActiveCryptoBalance: Boolean? = null,
    @PropertyKey("isRememberMe")
    var isRememberMe: Boolean? = null,
    @PropertyKey("loginId")
    var loginId: String? = null,
    @PropertyKey("gwCheckoutType")
    var gwCheckoutType: GwCheckoutTypeEnum? = null,
    @PropertyKey("paymentOptions")
    var paymentOptions: List<String>? = null,
    @PropertyKey("paymentInstrument")
    var paymentInstrument: String? = null,
    @PropertyKey("instrumentType")
    var instrumentType: InstrumentTypeEnum? = null,
    @PropertyKey("balanceCurrency")
    var balanceCurrency: Currency? = null,
    @PropertyKey("isOneTap")
    var isOneTap: Boolean? = null,
    @PropertyKey("isRecurringBilling")
    var isRecurringBilling: Boolean? = null,
    @PropertyKey("hasSavedInstrument")
    var hasSavedInstrument: Boolean? = null,
    @PropertyKey("hasActiveInstrument")
    var hasActiveInstrument: Boolean? = null,
    @PropertyKey("gwPaymentSessionId")
    var gwPaymentSessionId: String? = null,
    @PropertyKey("isThirdPartyRedirect")
    var isThirdPartyRedirect: Boolean? = null,
    @PropertyKey("bankName")
    var bankName: String? = null,
    @PropertyKey("isIframeEmbedded")
    var isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile")
    var isRenneNixMobile: Boolean? = null
) : EventData {

    // Fixed 46-argument overload without isIframeEmbedded and isRenneNixMobile. Both end up
    // null, the same as the primary defaults. Arguments are forwarded by position, and many
    // neighbouring parameters share the type Boolean?, so a reordered argument still compiles and
    // lands in the wrong field. Each parameter's @PropertyKey must stay identical to the key on
    // the matching property.
    constructor(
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
        @PropertyKey("isOneTap") isOneTap: Boolean?,
        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,
        @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,
        @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?,
        @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String?,
        @PropertyKey("isThirdPartyRedirect") isThirdPartyRedirect: Boolean?,
        @PropertyKey("bankName") bankName: String?,
    ) : this(
        gwSessionId,
        gwSource,
        merchantId,
        merchantGroupId,
        merchantGroupName,
        merchantCountry,
        merchantEntity,
        merchantGroupClass,
        merchantGroupSubClass,
        merchantHasWco,
        merchantHasQco,
        amount,
        currency,
        amountEur,
        ipCountry,
        gwLoadScreen,
        qcoGatewayType,
        qcoPaymentOptions,
        wcoPaymentOptions,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
        isFastLane,
        isInitialFastLane,
        isStraightThroughRedirect,
        hasMultiCurrency,
        hasActiveFiatBalance,
        hasActiveCryptoBalance,
        isRememberMe,
        loginId,
        gwCheckoutType,
        paymentOptions,
        paymentInstrument,
        instrumentType,
        balanceCurrency,
        isOneTap,
        isRecurringBilling,
        hasSavedInstrument,
        hasActiveInstrument,
        gwPaymentSessionId,
        isThirdPartyRedirect,
        bankName,
        null,
        null
    )

    // Fixed 47-argument overload that adds isIframeEmbedded and leaves only
    // isRenneNixMobile null. Its parameter list is the one above plus one trailing
    // Boolean?, which keeps the two overloads distinct. A new trailing field would need another
    // overload like this, or only the primary constructor would accept it.
    constructor(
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
        @PropertyKey("isOneTap") isOneTap: Boolean?,
        @PropertyKey("isRecurringBilling") isRecurringBilling: Boolean?,
        @PropertyKey("hasSavedInstrument") hasSavedInstrument: Boolean?,
        @PropertyKey("hasActiveInstrument") hasActiveInstrument: Boolean?,
        @PropertyKey("gwPaymentSessionId") gwPaymentSessionId: String?,
        @PropertyKey("isThirdPartyRedirect") isThirdPartyRedirect: Boolean?,
        @PropertyKey("bankName") bankName: String?,
        @PropertyKey("isIframeEmbedded") isIframeEmbedded: Boolean?,
    ) : this(
        gwSessionId,
        gwSource,
        merchantId,
        merchantGroupId,
        merchantGroupName,
        merchantCountry,
        merchantEntity,
        merchantGroupClass,
        merchantGroupSubClass,
        merchantHasWco,
        merchantHasQco,
        amount,
        currency,
        amountEur,
        ipCountry,
        gwLoadScreen,
        qcoGatewayType,
        qcoPaymentOptions,
        wcoPaymentOptions,
        wcoOptionSelected,
        wcoLoginOptions,
        totalBalanceEUR,
        acceptedBalanceEUR,
        isTotalBalanceSufficient,
        isAcceptedBalanceSufficient,
        isAcceptedBalanceSameCurrencySufficient,
        isFastLane,
        isInitialFastLane,
        isStraightThroughRedirect,
        hasMultiCurrency,
        hasActiveFiatBalance,
        hasActiveCryptoBalance,
        isRememberMe,
        loginId,
        gwCheckoutType,
        paymentOptions,
        paymentInstrument,
        instrumentType,
        balanceCurrency,
        isOneTap,
        isRecurringBilling,
        hasSavedInstrument,
        hasActiveInstrument,
        gwPaymentSessionId,
        isThirdPartyRedirect,
        bankName,
        isIframeEmbedded,
        null
    )
    // The event name travels under key "en". It is a private field declared outside the primary
    // constructor, so data class equality, hashing, toString and copy never see it. The @field:
    // target puts the key on the backing field rather than on the getter or setter. It is a
    // literal, so renaming the class does not change the emitted name.
    @field:PropertyKey("en")
    private var en: String = "GatewayPaymentConfirmed"

    // Each source carries its wire text both as the @PropertyKey and as value. The two strings are
    // identical in every constant here, and changing one without the other makes them disagree.
    enum class GwSourceEnum(val value: String) {
        /**
         * Key and value are both "Skrill", in the same capitalisation as the constant name.
         */
        @PropertyKey("Skrill") SKRILL("Skrill"),

        /**
         * Key and value are both "Neteller", matching the constant name in mixed case.
         */
        @PropertyKey("Neteller") NETELLER("Neteller"),

        /**
         * Key and value are both "Binance".
         */
        @PropertyKey("Binance") BINANCE("Binance"),

        /**
         * Key and value are both "FTX", all capitals like the constant name.
         */
        @PropertyKey("FTX") FTX("FTX")
    }

    // Checkout type stored in gwCheckoutType. As with GwSourceEnum, the @PropertyKey text and
    // value are kept identical.
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * Constant name, key and value are all "WCO", the same letters as the merchantHasWco and
         * wco* fields.
         */
        @PropertyKey("WCO") WCO("WCO"),

        /**
         * Constant name, key and value are all "QCO", the same letters as the merchantHasQco and
         * qco* fields.
         */
        @PropertyKey("QCO") QCO("QCO")
    }
}
