package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The names run in the same order as the fields below, preceded by "en", which has no field in
 * this class. PROPERTY_NAMES repeats this list exactly, so adding or renaming a field means
 * changing both lists, plus hashCode and toString.
 */
@y_2(
    value = [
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
        "isAuto",
        "wcoOptionSelected",
        "wcoLoginOptions",
        "totalBalanceEUR",
        "acceptedBalanceEUR",
        "isTotalBalanceSufficient",
        "isAcceptedBalanceSufficient",
        "isAcceptedBalanceSameCurrencySufficient",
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
        "isIframeEmbedded",
        "isRenneNixMobile"
    ]
)
/**
 * Every field is a private nullable var that starts as null, so an instance that is built and
 * never filled has all 45 fields null.
 */
class GatewayPaymentMethodSelected : EventData {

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
    private var isAuto: Boolean? = null
    private var wcoOptionSelected: String? = null
    private var wcoLoginOptions: List<String>? = null
    private var totalBalanceEUR: Double? = null
    private var acceptedBalanceEUR: Double? = null
    private var isTotalBalanceSufficient: Boolean? = null
    private var isAcceptedBalanceSufficient: Boolean? = null
    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null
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
    private var isIframeEmbedded: Boolean? = null
    private var isRenneNixMobile: Boolean? = null

    /**
     * Folds the fields in declaration order as result = 31 * result + h, where a null field adds
     * 0. Int arithmetic wraps on overflow without error. An all-null instance hashes to 0. If
     * gwSessionId hashed to 5 and gwSource to 7, result after those two steps would be 31 * 5 + 7
     * = 162. Reordering the steps changes every hash, and a new field needs its own step here.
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
        // Double.hashCode works on the bit pattern, so an amount of 0.0 and one of -0.0 hash
        // differently.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amountEur?.hashCode() ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // A list's hash depends on element order, so the same options in a different order give a
        // different result.
        result = 31 * result + (qcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (isAuto?.hashCode() ?: 0)
        result = 31 * result + (wcoOptionSelected?.hashCode() ?: 0)
        result = 31 * result + (wcoLoginOptions?.hashCode() ?: 0)
        result = 31 * result + (totalBalanceEUR?.hashCode() ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.hashCode() ?: 0)
        result = 31 * result + (isTotalBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSameCurrencySufficient?.hashCode() ?: 0)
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
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order. A null field prints as the text "null", and lists
     * print through their own toString.
     */
    override fun toString(): String {
        return "GatewayPaymentMethodSelected(" +
            "gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, " +
            "merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, " +
            "merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, " +
            "merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, " +
            "amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, " +
            "qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, isAuto=$isAuto, " +
            "wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, " +
            "acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, " +
            "isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, " +
            "isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, " +
            "isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, " +
            "hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, " +
            "isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, " +
            "paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, " +
            "balanceCurrency=$balanceCurrency, isOneTap=$isOneTap, isRecurringBilling=$isRecurringBilling, " +
            "hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, " +
            "gwPaymentSessionId=$gwPaymentSessionId, isIframeEmbedded=$isIframeEmbedded, " +
            "isRenneNixMobile=$isRenneNixMobile)"
    }

    /**
     * Each constant carries its string twice, once in the w_2 annotation and once in value. The
     * two are equal for every constant, so they have to change together.
     */
    enum class GwSourceEnum(val value: String) {
        @w_2("Skrill")
        SKRILL("Skrill"),
        @w_2("Neteller")
        NETELLER("Neteller"),
        @w_2("Binance")
        BINANCE("Binance"),
        @w_2("FTX")
        FTX("FTX")
    }

    /**
     * As with GwSourceEnum, the w_2 string and value match and must be kept in step.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO("WCO"),
        @w_2("QCO")
        QCO("QCO")
    }

    companion object {
        /**
         * setOf keeps insertion order when iterating, so this set iterates in the same order as
         * the annotation list above. "en" is included even though no field of that name is
         * declared here.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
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
            "isAuto",
            "wcoOptionSelected",
            "wcoLoginOptions",
            "totalBalanceEUR",
            "acceptedBalanceEUR",
            "isTotalBalanceSufficient",
            "isAcceptedBalanceSufficient",
            "isAcceptedBalanceSameCurrencySufficient",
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
            "isIframeEmbedded",
            "isRenneNixMobile"
         )
    }
}
