package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * The names run in constructor order with "en" first, and "en" has no matching property in this
 * class. The same 50 names appear in PROPERTY_NAMES below, so adding or renaming a field means
 * changing this list, that set, hashCode and toString together.
 */
@PropertyNames(
    [
        "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName",
        "merchantCountry", "merchantEntity", "merchantGroupClass",  "merchantGroupSubClass",
        "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry",
        "gwLoadScreen",  "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions",
        "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
        "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
        "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency",
        "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile", "errorMessage"
    ]
)
/**
 * Every property is a nullable private var that defaults to null, so a caller can pass any subset
 * by name and leave the rest unset.
 */
class RenneNixAdditionFailure(

    private var gwSessionId: String? = null,

    private var gwSource: GwSourceEnum? = null,

    private var merchantId: String? = null,

    private var merchantGroupId: String? = null,

    private var merchantGroupName: String? = null,

    private var merchantCountry: String? = null,

    private var merchantEntity: MerchantEntity? = null,

    private var merchantGroupClass: String? = null,

    private var merchantGroupSubClass: String? = null,

    private var merchantHasWco: Boolean? = null,

    private var merchantHasQco: Boolean? = null,

    private var amount: Double? = null,

    private var currency: Currency? = null,

    private var amountEur: Double? = null,

    private var ipCountry: String? = null,

    private var gwLoadScreen: String? = null,

    private var qcoGatewayType: String? = null,

    private var qcoPaymentOptions: List<String>? = null,

    private var wcoPaymentOptions: List<String>? = null,

    private var wcoOptionSelected: String? = null,

    private var wcoLoginOptions: List<String>? = null,

    private var totalBalanceEUR: Double? = null,

    private var acceptedBalanceEUR: Double? = null,

    private var isTotalBalanceSufficient: Boolean? = null,

    private var isAcceptedBalanceSufficient: Boolean? = null,

    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    private var isFastLane: Boolean? = null,

    private var isInitialFastLane: Boolean? = null,

    private var isStraightThroughRedirect: Boolean? = null,

    private var hasMultiCurrency: Boolean? = null,

    private var hasActiveFiatBalance: Boolean? = null,

    private var hasActiveCryptoBalance: Boolean? = null,

    private var isRememberMe: Boolean? = null,

    private var loginId: String? = null,

    private var gwCheckoutType: GwCheckoutTypeEnum? = null,

    private var paymentOptions: List<String>? = null,

    /**
     * User chosen payment instrument
     */
    private var paymentInstrument: String? = null,

    /**
     * Payment instrument type selected
     */
    private var instrumentType: InstrumentTypeEnum? = null,

    /**
     * Selected Balance currency
     */
    private var balanceCurrency: Currency? = null,

    private var isRecurringBilling: Boolean? = null,

    private var hasSavedInstrument: Boolean? = null,

    private var hasActiveInstrument: Boolean? = null,

    /**
     * Payment session ID from the Gateway
     */
    private var gwPaymentSessionId: String? = null,

    /**
     * True where the user is redirected to a third party for payment
     */
    private var isThirdPartyRedirect: Boolean? = null,

    /**
     * name of the bank
     */
    private var bankName: String? = null,

    private var slipId: String? = null,

    /**
     * Iframe embedded gateway
     */
    private var isIframeEmbedded: Boolean? = null,

    /**
     * set true for mobile trusted merchants
     */
    private var isRenneNixMobile: Boolean? = null,

    /**
     * Error message of the Failure event
     */
    private var errorMessage: String? = null
) : EventData {

    override fun hashCode(): Int {
        // The first field is not multiplied. If only gwSessionId is set, to hash h, the 48 steps
        // after it each multiply by 31 and add 0, giving h·31^48 wrapped to 32 bits.
        var result = gwSessionId?.hashCode() ?: 0
        // Each step folds the previous result by 31, so the hash depends on field order. Swapping
        // two lines, or two values between fields, changes the result. Int overflow wraps
        // silently.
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
        // Boxed Double hashing follows java.lang.Double, so 0.0 and -0.0 give different hashes,
        // and so do amounts that differ only in the last bit.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amountEur?.hashCode() ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // A List hash depends on its elements and their order, so the same options in a different
        // order change the result.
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
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isThirdPartyRedirect?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (slipId?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        // The last field is added without a multiplier. If errorMessage is the only value set, the
        // whole hash equals its String hash.
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every field is printed in declaration order, and an unset field shows as the text
        // "null".
        return "RenneNixAdditionFailure(" +
                "gwSessionId=$gwSessionId, " +
                "gwSource=$gwSource, " +
                "merchantId=$merchantId, " +
                "merchantGroupId=$merchantGroupId, " +
                "merchantGroupName=$merchantGroupName, " +
                "merchantCountry=$merchantCountry, " +
                "merchantEntity=$merchantEntity, " +
                "merchantGroupClass=$merchantGroupClass, " +
                "merchantGroupSubClass=$merchantGroupSubClass, " +
                "merchantHasWco=$merchantHasWco, " +
                "merchantHasQco=$merchantHasQco, " +
                "amount=$amount, " +
                "currency=$currency, " +
                "amountEur=$amountEur, " +
                "ipCountry=$ipCountry, " +
                "gwLoadScreen=$gwLoadScreen, " +
                "qcoGatewayType=$qcoGatewayType, " +
                "qcoPaymentOptions=$qcoPaymentOptions, " +
                "wcoPaymentOptions=$wcoPaymentOptions, " +
                "wcoOptionSelected=$wcoOptionSelected, " +
                "wcoLoginOptions=$wcoLoginOptions, " +
                "totalBalanceEUR=$totalBalanceEUR, " +
                "acceptedBalanceEUR=$acceptedBalanceEUR, " +
                "isTotalBalanceSufficient=$isTotalBalanceSufficient, " +
                "isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, " +
                "isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, " +
                "isFastLane=$isFastLane, " +
                "isInitialFastLane=$isInitialFastLane, " +
                "isStraightThroughRedirect=$isStraightThroughRedirect, " +
                "hasMultiCurrency=$hasMultiCurrency, " +
                "hasActiveFiatBalance=$hasActiveFiatBalance, " +
                "hasActiveCryptoBalance=$hasActiveCryptoBalance, " +
                "isRememberMe=$isRememberMe, " +
                "loginId=$loginId, " +
                "gwCheckoutType=$gwCheckoutType, " +
                "paymentOptions=$paymentOptions, " +
                "paymentInstrument=$paymentInstrument, " +
                "instrumentType=$instrumentType, " +
                "balanceCurrency=$balanceCurrency, " +
                "isRecurringBilling=$isRecurringBilling, " +
                "hasSavedInstrument=$hasSavedInstrument, " +
                "hasActiveInstrument=$hasActiveInstrument, " +
                "gwPaymentSessionId=$gwPaymentSessionId, " +
                "isThirdPartyRedirect=$isThirdPartyRedirect, " +
                "bankName=$bankName, " +
                "slipId=$slipId, " +
                "isIframeEmbedded=$isIframeEmbedded, " +
                "isRenneNixMobile=$isRenneNixMobile, " +
                "errorMessage=$errorMessage)"
    }

    // In each constant, the @PropertyKey string and the value string are the same. Changing one
    // without the other makes them disagree.
    @Suppress("EnumNaming")
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    /**
     * Payment gateway either Neteller/Skrill or other 3rd party
     */
    @Suppress("EnumNaming")
    enum class GwSourceEnum(val value: String) {

        /**
         * The key and value use mixed case ("Skrill"), not the upper-case constant name, so code
         * that needs this text must read value or the key rather than name.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX")
    }

    // A set of the same names as the class annotation, available without reflection.
    companion object {
        /**
         * This is a Set, so order is lost and a repeated name would collapse into one entry. It
         * holds 50 names against 49 constructor properties because "en" is included. A membership
         * check therefore also accepts "en".
         */
        val PROPERTY_NAMES : Set<String> = setOf(
            "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName",
            "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass",
            "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry",
            "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions",
            "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
            "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance",
            "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency",
            "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile", "errorMessage"
        )
    }
}
