package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Every constructor property appears here in constructor order, plus "en", which has no
 * constructor parameter in this class. A field added or renamed must be changed here, in
 * PROPERTY_NAMES, in hashCode and in toString together, or the four lists drift apart.
 */
@PropertyNames("en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
        "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
        "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
        "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
        "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
        "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
        "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
        "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
        "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "isIframeEmbedded", "isRenneNixMobile",
        "failureReason", "failureSubReason", "errorMessage")
/**
 * Every field is nullable and defaults to null, so the no-argument constructor gives an instance
 * with all fields unset, and callers fill the vars afterwards.
 */
public class RenneNixPaymentFailure(
    public var gwSessionId: String? = null,
    public var gwSource: GwSourceEnum? = null,
    public var merchantId: String? = null,
    public var merchantGroupId: String? = null,
    public var merchantGroupName: String? = null,
    public var merchantCountry: String? = null,
    public var merchantEntity: MerchantEntity? = null,
    public var merchantGroupClass: String? = null,
    public var merchantGroupSubClass: String? = null,
    public var merchantHasWco: Boolean? = null,
    public var merchantHasQco: Boolean? = null,
    public var amount: Double? = null,
    public var currency: Currency? = null,
    public var amountEur: Double? = null,
    public var ipCountry: String? = null,
    public var gwLoadScreen: String? = null,
    public var qcoGatewayType: String? = null,
    public var qcoPaymentOptions: List<String>? = null,
    public var wcoPaymentOptions: List<String>? = null,
    public var wcoOptionSelected: String? = null,
    public var wcoLoginOptions: List<String>? = null,
    public var totalBalanceEUR: Double? = null,
    public var acceptedBalanceEUR: Double? = null,
    public var isTotalBalanceSufficient: Boolean? = null,
    public var isAcceptedBalanceSufficient: Boolean? = null,
    public var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    public var isFastLane: Boolean? = null,
    public var isInitialFastLane: Boolean? = null,
    public var isStraightThroughRedirect: Boolean? = null,
    public var hasMultiCurrency: Boolean? = null,
    public var hasActiveFiatBalance: Boolean? = null,
    public var hasActiveCryptoBalance: Boolean? = null,
    public var isRememberMe: Boolean? = null,
    public var loginId: String? = null,
    public var gwCheckoutType: GwCheckoutTypeEnum? = null,
    public var paymentOptions: List<String>? = null,
    public var paymentInstrument: String? = null,
    public var instrumentType: InstrumentTypeEnum? = null,
    public var balanceCurrency: Currency? = null,
    public var isRecurringBilling: Boolean? = null,
    public var hasSavedInstrument: Boolean? = null,
    public var hasActiveInstrument: Boolean? = null,
    public var gwPaymentSessionId: String? = null,
    public var isThirdPartyRedirect: Boolean? = null,
    public var bankName: String? = null,
    public var isIframeEmbedded: Boolean? = null,
    public var isRenneNixMobile: Boolean? = null,
    public var failureReason: String? = null,
    public var failureSubReason: String? = null,
    public var errorMessage: String? = null,
) : EventData {
    // Folds every field in constructor order with multiplier 31, in wrapping Int arithmetic, so
    // overflow never throws. With every field null each step adds 0, so the result is 0. If only
    // gwSource is set, the result is gwSource.hashCode() multiplied by 31 once for each of the 49
    // later fields, modulo 2^32.
    override fun hashCode(): Int {
        // The plain call and the `?.hashCode() ?: 0` form used below agree: Kotlin's hashCode on a
        // nullable receiver returns 0 for null, so a null field adds 0 either way.
        var result = gwSessionId.hashCode()
        result = 31 * result + (gwSource?.hashCode() ?: 0)
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + (merchantGroupId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupName?.hashCode() ?: 0)
        result = 31 * result + merchantCountry.hashCode()
        result = 31 * result + (merchantEntity?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupClass?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupSubClass?.hashCode() ?: 0)
        result = 31 * result + (merchantHasWco?.hashCode() ?: 0)
        result = 31 * result + merchantHasQco.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + amountEur.hashCode()
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // List hash codes are based on content and order, so the same options in a different order
        // change the result.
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
        result = 31 * result + hasMultiCurrency.hashCode()
        result = 31 * result + (hasActiveFiatBalance?.hashCode() ?: 0)
        result = 31 * result + (hasActiveCryptoBalance?.hashCode() ?: 0)
        result = 31 * result + (isRememberMe?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (gwCheckoutType?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (paymentInstrument?.hashCode() ?: 0)
        result = 31 * result + (instrumentType?.hashCode() ?: 0)
        result = 31 * result + (balanceCurrency?.hashCode() ?: 0)
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isThirdPartyRedirect?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (failureSubReason?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    // Lists every field except "en" in constructor order. Null fields print as "null" and lists
    // print their elements.
    override fun toString(): String = "RenneNixPaymentFailure(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile, failureReason=$failureReason, failureSubReason=$failureSubReason, errorMessage=$errorMessage)"

    public companion object {
        public val PROPERTY_NAMES: Set<String> = setOf("en", "gwSessionId", "gwSource", "merchantId",
            "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass",
            "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur",
            "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions",
            "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
            "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
            "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency",
            "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType",
            "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency", "isRecurringBilling",
            "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName",
            "isIframeEmbedded", "isRenneNixMobile", "failureReason", "failureSubReason", "errorMessage")
    }

    // The enum names and the value strings match exactly here. Each @PropertyKey repeats its
    // value, so both must change together.
    public enum class GwCheckoutTypeEnum(
        public val `value`: String,
    ) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO"),
    }

    public enum class GwSourceEnum(
        public val `value`: String,
    ) {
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
