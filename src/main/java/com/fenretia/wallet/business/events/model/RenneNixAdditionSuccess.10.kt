package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * After the leading "en", these names match the fields below one for one and in declaration order.
 * A field that is renamed, added or removed has to be changed here too, or the two lists stop
 * agreeing.
 */
@y_2(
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
 * Every field is a nullable private var that starts as null, so an instance built with no
 * arguments has all of them unset. hashCode and toString are written to cope with that.
 */
class RenneNixAdditionSuccess : EventData {

    companion object {
        /**
         * This is evaluated once, when the companion object is first initialized, and is then
         * shared by every instance.
         */
        val PROPERTY_NAMES: Set<String> = getPropertyKeys<RenneNixAdditionSuccess>()
    }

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

    private var isRecurringBilling: Boolean? = null

    private var hasSavedInstrument: Boolean? = null

    private var hasActiveInstrument: Boolean? = null

    private var gwPaymentSessionId: String? = null

    private var isThirdPartyRedirect: Boolean? = null

    private var bankName: String? = null

    private var slipId: String? = null

    private var isIframeEmbedded: Boolean? = null

    private var isRenneNixMobile: Boolean? = null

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
     * The same pairing as in GwSourceEnum applies here: the annotation argument must equal the
     * value.
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO("WCO"),
        @w_2("QCO")
        QCO("QCO")
    }

    /**
     * Kotlin's Any?.hashCode() returns 0 for null, so an unset field never throws here and simply
     * adds 0. If every field is null, the result is 0 at every step and the method returns 0.
     */
    override fun hashCode(): Int {
        var result = gwSessionId.hashCode()
        // Multiplying by 31 before each addition makes the hash depend on field order. For
        // example, hashes 1 then 2 give 31*1+2 = 33, but 2 then 1 give 31*2+1 = 63. Reordering
        // these lines changes every hash value.
        result = 31 * result + gwSource.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + merchantGroupId.hashCode()
        result = 31 * result + merchantGroupName.hashCode()
        result = 31 * result + merchantCountry.hashCode()
        result = 31 * result + merchantEntity.hashCode()
        result = 31 * result + merchantGroupClass.hashCode()
        result = 31 * result + merchantGroupSubClass.hashCode()
        result = 31 * result + merchantHasWco.hashCode()
        result = 31 * result + merchantHasQco.hashCode()
        // Double.hashCode() works from the bit pattern of the value. This means 0.0 and -0.0 hash
        // differently, even though they compare as equal numbers.
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + amountEur.hashCode()
        result = 31 * result + ipCountry.hashCode()
        result = 31 * result + gwLoadScreen.hashCode()
        result = 31 * result + qcoGatewayType.hashCode()
        // A List hash depends on both its elements and their order. ["a","b"] and ["b","a"]
        // therefore contribute different values, while an empty list and null are not the same: an
        // empty list contributes 1 and null contributes 0.
        result = 31 * result + qcoPaymentOptions.hashCode()
        result = 31 * result + wcoPaymentOptions.hashCode()
        result = 31 * result + wcoOptionSelected.hashCode()
        result = 31 * result + wcoLoginOptions.hashCode()
        result = 31 * result + totalBalanceEUR.hashCode()
        result = 31 * result + acceptedBalanceEUR.hashCode()
        result = 31 * result + isTotalBalanceSufficient.hashCode()
        result = 31 * result + isAcceptedBalanceSufficient.hashCode()
        result = 31 * result + isAcceptedBalanceSameCurrencySufficient.hashCode()
        result = 31 * result + isFastLane.hashCode()
        result = 31 * result + isInitialFastLane.hashCode()
        result = 31 * result + isStraightThroughRedirect.hashCode()
        result = 31 * result + hasMultiCurrency.hashCode()
        result = 31 * result + hasActiveFiatBalance.hashCode()
        result = 31 * result + hasActiveCryptoBalance.hashCode()
        result = 31 * result + isRememberMe.hashCode()
        result = 31 * result + loginId.hashCode()
        result = 31 * result + gwCheckoutType.hashCode()
        result = 31 * result + paymentOptions.hashCode()
        result = 31 * result + paymentInstrument.hashCode()
        result = 31 * result + instrumentType.hashCode()
        result = 31 * result + balanceCurrency.hashCode()
        result = 31 * result + isRecurringBilling.hashCode()
        result = 31 * result + hasSavedInstrument.hashCode()
        result = 31 * result + hasActiveInstrument.hashCode()
        result = 31 * result + gwPaymentSessionId.hashCode()
        result = 31 * result + isThirdPartyRedirect.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + slipId.hashCode()
        result = 31 * result + isIframeEmbedded.hashCode()
        result = 31 * result + isRenneNixMobile.hashCode()
        // Int arithmetic wraps silently on overflow across the many fields, so a negative result
        // is expected and normal.
        return result
    }

    override fun toString(): String {
        // Each field is read exactly once into a local, and the template below uses only these
        // locals.
        val gwSessionId = gwSessionId
        val gwSource = gwSource
        val merchantId = merchantId
        val merchantGroupId = merchantGroupId
        val merchantGroupName = merchantGroupName
        val merchantCountry = merchantCountry
        val merchantEntity = merchantEntity
        val merchantGroupClass = merchantGroupClass
        val merchantGroupSubClass = merchantGroupSubClass
        val merchantHasWco = merchantHasWco
        val merchantHasQco = merchantHasQco
        val amount = amount
        val currency = currency
        val amountEur = amountEur
        val ipCountry = ipCountry
        val gwLoadScreen = gwLoadScreen
        val qcoGatewayType = qcoGatewayType
        val qcoPaymentOptions = qcoPaymentOptions
        val wcoPaymentOptions = wcoPaymentOptions
        val wcoOptionSelected = wcoOptionSelected
        val wcoLoginOptions = wcoLoginOptions
        val totalBalanceEUR = totalBalanceEUR
        val acceptedBalanceEUR = acceptedBalanceEUR
        val isTotalBalanceSufficient = isTotalBalanceSufficient
        val isAcceptedBalanceSufficient = isAcceptedBalanceSufficient
        val isAcceptedBalanceSameCurrencySufficient = isAcceptedBalanceSameCurrencySufficient
        val isFastLane = isFastLane
        val isInitialFastLane = isInitialFastLane
        val isStraightThroughRedirect = isStraightThroughRedirect
        val hasMultiCurrency = hasMultiCurrency
        val hasActiveFiatBalance = hasActiveFiatBalance
        val hasActiveCryptoBalance = hasActiveCryptoBalance
        val isRememberMe = isRememberMe
        val loginId = loginId
        val gwCheckoutType = gwCheckoutType
        val paymentOptions = paymentOptions
        val paymentInstrument = paymentInstrument
        val instrumentType = instrumentType
        val balanceCurrency = balanceCurrency
        val isRecurringBilling = isRecurringBilling
        val hasSavedInstrument = hasSavedInstrument
        val hasActiveInstrument = hasActiveInstrument
        val gwPaymentSessionId = gwPaymentSessionId
        val isThirdPartyRedirect = isThirdPartyRedirect
        val bankName = bankName
        val slipId = slipId
        val isIframeEmbedded = isIframeEmbedded
        val isRenneNixMobile = isRenneNixMobile
        // String templates print an unset field as "null". Enum fields print the constant name,
        // such as SKRILL, rather than their value "Skrill", because no enum here overrides
        // toString.
        return "RenneNixAdditionSuccess(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, slipId=$slipId, isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile)"
    }
}
