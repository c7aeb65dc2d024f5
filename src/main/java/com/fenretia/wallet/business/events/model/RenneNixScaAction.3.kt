package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames
import java.math.BigDecimal

/**
 * Every name here has a branch in setProperty except "en", which has no field, so setting it
 * changes nothing.
 */
@PropertyNames(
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
        "status",
        "processingStep",
        "challengeType",
        "isRetry",
        "attemptSeq"
    ]
)
class RenneNixScaAction @JvmOverloads constructor(
    @PropertyKey("gwSessionId") private var gwSessionId: String? = null,
    @PropertyKey("gwSource") private var gwSource: GwSourceEnum? = null,
    @PropertyKey("merchantId") private var merchantId: String? = null,
    @PropertyKey("merchantGroupId") private var merchantGroupId: String? = null,
    @PropertyKey("merchantGroupName") private var merchantGroupName: String? = null,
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
    private var paymentInstrument: String? = null,
    private var instrumentType: InstrumentTypeEnum? = null,
    private var balanceCurrency: Currency? = null,
    private var isRecurringBilling: Boolean? = null,
    private var hasSavedInstrument: Boolean? = null,
    private var hasActiveInstrument: Boolean? = null,
    private var gwPaymentSessionId: String? = null,
    private var isThirdPartyRedirect: Boolean? = null,
    private var bankName: String? = null,
    private var slipId: String? = null,
    private var isIframeEmbedded: Boolean? = null,
    private var isRenneNixMobile: Boolean? = null,
    private var status: String? = null,
    private var processingStep: String? = null,
    private var challengeType: String? = null,
    private var isRetry: Boolean? = null,
    private var attemptSeq: BigDecimal? = null
) : EventData {
    // Each constant's value repeats its @PropertyKey text exactly, e.g. QCO carries "QCO". Keep
    // the two in step when adding a constant.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO") ;
    }

    // Values use mixed case, not the constant's upper case: SKRILL carries "Skrill". Comparing
    // against name and comparing against value therefore see different strings.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        @PropertyKey("FTX")
        FTX("FTX") ;
    }

    // These setters accept null and so can clear a field, which setProperty cannot. The Boolean
    // ones drop the "is" prefix, e.g. setRetry writes isRetry. Only this subset of fields has a
    // setter; the rest change only through the constructor or setProperty.
    fun setQcoPaymentOptions(qcoPaymentOptions: List<String>?) {
        this.qcoPaymentOptions = qcoPaymentOptions
    }

    fun setWcoPaymentOptions(wcoPaymentOptions: List<String>?) {
        this.wcoPaymentOptions = wcoPaymentOptions
    }

    fun setWcoOptionSelected(wcoOptionSelected: String?) {
        this.wcoOptionSelected = wcoOptionSelected
    }

    fun setWcoLoginOptions(wcoLoginOptions: List<String>?) {
        this.wcoLoginOptions = wcoLoginOptions
    }

    fun setTotalBalanceEUR(totalBalanceEUR: Double?) {
        this.totalBalanceEUR = totalBalanceEUR
    }

    fun setTotalBalanceSufficient(isTotalBalanceSufficient: Boolean?) {
        this.isTotalBalanceSufficient = isTotalBalanceSufficient
    }

    fun setStraightThroughRedirect(isStraightThroughRedirect: Boolean?) {
        this.isStraightThroughRedirect = isStraightThroughRedirect
    }

    fun setRememberMe(isRememberMe: Boolean?) {
        this.isRememberMe = isRememberMe
    }

    fun setRecurringBilling(isRecurringBilling: Boolean?) {
        this.isRecurringBilling = isRecurringBilling
    }

    fun setThirdPartyRedirect(isThirdPartyRedirect: Boolean?) {
        this.isThirdPartyRedirect = isThirdPartyRedirect
    }

    fun setSlipId(slipId: String?) {
        this.slipId = slipId
    }

    fun setRenneNixMobile(isRenneNixMobile: Boolean?) {
        this.isRenneNixMobile = isRenneNixMobile
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    fun setRetry(isRetry: Boolean?) {
        this.isRetry = isRetry
    }

    fun setQcoGatewayType(qcoGatewayType: String?) {
        this.qcoGatewayType = qcoGatewayType
    }

    // Assigns a known property by name; values of a non-matching type are ignored.
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped rather than stored, so a field that already holds a value cannot
        // be reset to null this way; the typed setters can do that. A name not in PROPERTY_NAMES
        // is dropped without error.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Type checks are exact with no conversion. An Int or Float for "amount", "amountEur"
            // or the balance fields is ignored, because only Double matches. "attemptSeq" accepts
            // only BigDecimal, not Int or Long. The enum fields need the nested enum constant
            // itself, not its text, e.g. "Skrill" as a String is ignored for "gwSource". A listed
            // name with no branch here falls through and changes nothing.
            when (propertyName) {
                "gwSessionId" -> if (value is String) this.gwSessionId = value
                "gwSource" -> if (value is GwSourceEnum) this.gwSource = value
                "merchantId" -> if (value is String) this.merchantId = value
                "merchantGroupId" -> if (value is String) this.merchantGroupId = value
                "merchantGroupName" -> if (value is String) this.merchantGroupName = value
                "merchantCountry" -> if (value is String) this.merchantCountry = value
                "merchantEntity" -> if (value is MerchantEntity) this.merchantEntity = value
                "merchantGroupClass" -> if (value is String) this.merchantGroupClass = value
                "merchantGroupSubClass" -> if (value is String) this.merchantGroupSubClass = value
                "merchantHasWco" -> if (value is Boolean) this.merchantHasWco = value
                "merchantHasQco" -> if (value is Boolean) this.merchantHasQco = value
                "amount" -> if (value is Double) this.amount = value
                "currency" -> if (value is Currency) this.currency = value
                "amountEur" -> if (value is Double) this.amountEur = value
                "ipCountry" -> if (value is String) this.ipCountry = value
                "gwLoadScreen" -> if (value is String) this.gwLoadScreen = value
                "qcoGatewayType" -> if (value is String) this.qcoGatewayType = value
                "qcoPaymentOptions" -> if (value is List<*>) this.qcoPaymentOptions = value as List<String>
                "wcoPaymentOptions" -> if (value is List<*>) this.wcoPaymentOptions = value as List<String>
                "wcoOptionSelected" -> if (value is String) this.wcoOptionSelected = value
                "wcoLoginOptions" -> if (value is List<*>) this.wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value is Double) this.totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value is Double) this.acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value is Boolean) this.isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value is Boolean) this.isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> {
                    if (value is Boolean) {
                        this.isAcceptedBalanceSameCurrencySufficient = value
                    }
                }
                "isFastLane" -> if (value is Boolean) this.isFastLane = value
                "isInitialFastLane" -> if (value is Boolean) this.isInitialFastLane = value
                "isStraightThroughRedirect" -> if (value is Boolean) this.isStraightThroughRedirect = value
                "hasMultiCurrency" -> if (value is Boolean) this.hasMultiCurrency = value
                "hasActiveFiatBalance" -> if (value is Boolean) this.hasActiveFiatBalance = value
                "hasActiveCryptoBalance" -> if (value is Boolean) this.hasActiveCryptoBalance = value
                "isRememberMe" -> if (value is Boolean) this.isRememberMe = value
                "loginId" -> if (value is String) this.loginId = value
                "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) this.gwCheckoutType = value
                "paymentOptions" -> if (value is List<*>) this.paymentOptions = value as List<String>
                "paymentInstrument" -> if (value is String) this.paymentInstrument = value
                "instrumentType" -> if (value is InstrumentTypeEnum) this.instrumentType = value
                "balanceCurrency" -> if (value is Currency) this.balanceCurrency = value
                "isRecurringBilling" -> if (value is Boolean) this.isRecurringBilling = value
                "hasSavedInstrument" -> if (value is Boolean) this.hasSavedInstrument = value
                "hasActiveInstrument" -> if (value is Boolean) this.hasActiveInstrument = value
                "gwPaymentSessionId" -> if (value is String) this.gwPaymentSessionId = value
                "isThirdPartyRedirect" -> if (value is Boolean) this.isThirdPartyRedirect = value
                "bankName" -> if (value is String) this.bankName = value
                "slipId" -> if (value is String) this.slipId = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "isRenneNixMobile" -> if (value is Boolean) this.isRenneNixMobile = value
                "status" -> if (value is String) this.status = value
                "processingStep" -> if (value is String) this.processingStep = value
                "challengeType" -> if (value is String) this.challengeType = value
                "isRetry" -> if (value is Boolean) this.isRetry = value
                "attemptSeq" -> if (value is BigDecimal) this.attemptSeq = value
            }
        }
    }
}
