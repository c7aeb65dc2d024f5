package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/*
 * Payment slip generated
 */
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
    "slipId",
    "isIframeEmbedded",
    "isRenneNixMobile"
)
/**
 * The names after "en" follow the field declaration order below; a field added, removed or renamed
 * needs the same change here, in hashCode and in toString.
 */
class GatewayPaymentSlipGenerated : EventData {

    /**
     * Every field starts as null and has no public accessor, so it is only set from inside the
     * class or by whatever fills it through the names listed above.
     */
    private var gwSessionId: String? = null
    private var gwSource: GwSourceEnum? = null
    private var merchantId: String? = null
    private var merchantGroupId: String? = null
    private var merchantGroupName: String? = null
    private var merchantCountry: String? = null
    private var merchantEntity: MerchantEntity? = null
    private var merchantGroupClass: String? = null
    private var merchantGroupSubClass: String? = null
    private var merchantHasWco: Boolean? = null
    private var merchantHasQco: Boolean? = null
    private var amount: Double? = null
    private var currency: Currency? = null
    private var amountEur: Double? = null
    private var ipCountry: String? = null
    private var gwLoadScreen: String? = null
    private var qcoGatewayType: String? = null
    private var qcoPaymentOptions: List<String>? = null
    private var wcoPaymentOptions: List<String>? = null
    private var wcoOptionSelected: String? = null
    private var wcoLoginOptions: List<String>? = null
    private var totalBalanceEUR: Double? = null
    private var acceptedBalanceEUR: Double? = null
    private var isTotalBalanceSufficient: Boolean? = null
    private var isAcceptedBalanceSufficient: Boolean? = null
    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null
    private var isFastLane: Boolean? = null
    private var isInitialFastLane: Boolean? = null
    private var isStraightThroughRedirect: Boolean? = null
    private var hasMultiCurrency: Boolean? = null
    private var hasActiveFiatBalance: Boolean? = null
    private var hasActiveCryptoBalance: Boolean? = null
    private var isRememberMe: Boolean? = null
    private var loginId: String? = null
    private var gwCheckoutType: GwCheckoutTypeEnum? = null
    private var paymentOptions: List<String>? = null
    private var paymentInstrument: String? = null
    private var instrumentType: InstrumentTypeEnum? = null
    private var balanceCurrency: Currency? = null
    private var isOneTap: Boolean? = null
    private var isRecurringBilling: Boolean? = null
    private var hasSavedInstrument: Boolean? = null
    private var hasActiveInstrument: Boolean? = null
    private var gwPaymentSessionId: String? = null
    private var isThirdPartyRedirect: Boolean? = null
    private var bankName: String? = null
    private var slipId: String? = null
    private var isIframeEmbedded: Boolean? = null
    private var isRenneNixMobile: Boolean? = null

    /**
     * Folds every field in declaration order as result = 31 * result + h, with a null field
     * contributing 0, so reordering fields changes every hash. Int overflow wraps silently, which
     * keeps the result in range. With all fields null the result is 0. With only
     * isRenneNixMobile set, it is 1231 for true and 1237 for false, so false and null still
     * hash apart.
     */
    override fun hashCode(): Int {
        var result = gwSessionId?.hashCode() ?: 0
        result = 31 * result + (gwSource?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupName?.hashCode() ?: 0)
        result = 31 * result + (merchantCountry?.hashCode() ?: 0)
        result = 31 * result + (merchantEntity?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupClass?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupSubClass?.hashCode() ?: 0)
        result = 31 * result + (merchantHasWco?.hashCode() ?: 0)
        result = 31 * result + (merchantHasQco?.hashCode() ?: 0)
        // Double.hashCode uses the bit pattern, so 0.0 and -0.0 give different hashes here.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amountEur?.hashCode() ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // List hashes depend on element order, so ["a", "b"] and ["b", "a"] give different
        // results.
        result = 31 * result + (qcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoOptionSelected?.hashCode() ?: 0)
        result = 31 * result + (wcoLoginOptions?.hashCode() ?: 0)
        result = 31 * result + (totalBalanceEUR?.hashCode() ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.hashCode() ?: 0)
        result = 31 * result + (isTotalBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSameCurrencySufficient?.hashCode() ?: 0)
        result = 31 * result + (isFastLane?.hashCode() ?: 0)
        result = 31 * result + (isInitialFastLane?.hashCode() ?: 0)
        result = 31 * result + (isStraightThroughRedirect?.hashCode() ?: 0)
        result = 31 * result + (hasMultiCurrency?.hashCode() ?: 0)
        result = 31 * result + (hasActiveFiatBalance?.hashCode() ?: 0)
        result = 31 * result + (hasActiveCryptoBalance?.hashCode() ?: 0)
        result = 31 * result + (isRememberMe?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (gwCheckoutType?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (paymentInstrument?.hashCode() ?: 0)
        result = 31 * result + (instrumentType?.hashCode() ?: 0)
        result = 31 * result + (balanceCurrency?.hashCode() ?: 0)
        result = 31 * result + (isOneTap?.hashCode() ?: 0)
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isThirdPartyRedirect?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (slipId?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including loginId and the balances, in declaration order. Unset fields
     * appear as "null".
     */
    override fun toString(): String {
        return "GatewayPaymentSlipGenerated(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, isOneTap=$isOneTap, isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, slipId=$slipId, isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile)"
    }

    /**
     * Reading PROPERTY_NAMES before it has been assigned throws
     * UninitializedPropertyAccessException. The private setter still lets the outer class assign
     * it.
     */
    companion object {
        // Set once where the class is initialised; its backing field is static on the outer class.
        lateinit var PROPERTY_NAMES: Set<String>
            private set
    }

    /**
     * Each value must stay identical to its PropertyKey text, since both carry the same external
     * string for one constant.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    /**
     * The value and PropertyKey text differ in case from the constant names, for example SKRILL
     * against "Skrill". So name cannot stand in for either string.
     */
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX")
    }
}
