package com.fenretia.wallet.business.events.model

import serialization.DynamicProperty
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
    "errorMessage"
)
class RenneNixAdditionFailure @JvmOverloads constructor(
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
    @PropertyKey("errorMessage") private var errorMessage: String? = null
): EventData {

    // For every constant, the @PropertyKey text and the value string are the same. setProperty
    // accepts only a GwSourceEnum instance, so passing the text "Skrill" leaves gwSource
    // unchanged.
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

    // Each constant's key and value are identical, as in GwSourceEnum. setProperty only takes the
    // enum instance itself, never its string.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO")
    }

    // Assigns a known property by name; values of the wrong type are ignored.
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {

        // A null value is skipped, so setProperty can set a field but never clear one back to
        // null. A name missing from PROPERTY_NAMES is ignored even when a branch below would match
        // it. The when has no else, so any unmatched name also does nothing.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                "gwSource" -> (value as? GwSourceEnum)?.let {
                    this.gwSource = it
                }
                "merchantGroupClass" -> (value as? String)?.let {
                    this.merchantGroupClass = it
                }
                "isRememberMe" -> (value as? Boolean)?.let {
                    this.isRememberMe = it
                }
                "gwLoadScreen" -> (value as? String)?.let {
                    this.gwLoadScreen = it
                }
                "currency" -> (value as? Currency)?.let {
                    this.currency = it
                }
                "hasActiveFiatBalance" -> (value as? Boolean)?.let {
                    this.hasActiveFiatBalance = it
                }
                "qcoPaymentOptions" -> (value as? List<String>)?.let {
                    this.qcoPaymentOptions = it
                }
                "paymentInstrument" -> (value as? String)?.let {
                    this.paymentInstrument = it
                }
                "isRenneNixMobile" -> (value as? Boolean)?.let {
                    this.isRenneNixMobile = it
                }
                "isAcceptedBalanceSameCurrencySufficient" -> (value as? Boolean)?.let {
                    this.isAcceptedBalanceSameCurrencySufficient = it
                }
                "merchantId" -> (value as? String)?.let {
                    this.merchantId = it
                }
                "gwSessionId" -> (value as? String)?.let {
                    this.gwSessionId = it
                }
                "gwCheckoutType" -> (value as? GwCheckoutTypeEnum)?.let {
                    this.gwCheckoutType = it
                }
                "loginId" -> (value as? String)?.let {
                    this.loginId = it
                }
                "bankName" -> (value as? String)?.let {
                    this.bankName = it
                }
                "acceptedBalanceEUR" -> (value as? Double)?.let {
                    this.acceptedBalanceEUR = it
                }
                "slipId" -> (value as? String)?.let {
                    this.slipId = it
                }
                "errorMessage" -> (value as? String)?.let {
                    this.errorMessage = it
                }
                "merchantCountry" -> (value as? String)?.let {
                    this.merchantCountry = it
                }
                "isThirdPartyRedirect" -> (value as? Boolean)?.let {
                    this.isThirdPartyRedirect = it
                }
                "isTotalBalanceSufficient" -> (value as? Boolean)?.let {
                    this.isTotalBalanceSufficient = it
                }
                "wcoOptionSelected" -> (value as? String)?.let {
                    this.wcoOptionSelected = it
                }
                "hasMultiCurrency" -> (value as? Boolean)?.let {
                    this.hasMultiCurrency = it
                }
                "merchantGroupSubClass" -> (value as? String)?.let {
                    this.merchantGroupSubClass = it
                }
                "amountEur" -> (value as? Double)?.let {
                    this.amountEur = it
                }
                "hasActiveCryptoBalance" -> (value as? Boolean)?.let {
                    this.hasActiveCryptoBalance = it
                }
                "merchantHasQco" -> (value as? Boolean)?.let {
                    this.merchantHasQco = it
                }
                "isStraightThroughRedirect" -> (value as? Boolean)?.let {
                    this.isStraightThroughRedirect = it
                }
                "hasActiveInstrument" -> (value as? Boolean)?.let {
                    this.hasActiveInstrument = it
                }
                "instrumentType" -> (value as? InstrumentTypeEnum)?.let {
                    this.instrumentType = it
                }
                "wcoPaymentOptions" -> (value as? List<String>)?.let {
                    this.wcoPaymentOptions = it
                }
                "merchantGroupName" -> (value as? String)?.let {
                    this.merchantGroupName = it
                }
                "isAcceptedBalanceSufficient" -> (value as? Boolean)?.let {
                    this.isAcceptedBalanceSufficient = it
                }
                "isFastLane" -> (value as? Boolean)?.let {
                    this.isFastLane = it
                }
                "ipCountry" -> (value as? String)?.let {
                    this.ipCountry = it
                }
                "qcoGatewayType" -> (value as? String)?.let {
                    this.qcoGatewayType = it
                }
                "gwPaymentSessionId" -> (value as? String)?.let {
                    this.gwPaymentSessionId = it
                }
                "isRecurringBilling" -> (value as? Boolean)?.let {
                    this.isRecurringBilling = it
                }
                "paymentOptions" -> (value as? List<String>)?.let {
                    this.paymentOptions = it
                }
                "merchantEntity" -> (value as? MerchantEntity)?.let {
                    this.merchantEntity = it
                }
                "isInitialFastLane" -> (value as? Boolean)?.let {
                    this.isInitialFastLane = it
                }
                "balanceCurrency" -> (value as? Currency)?.let {
                    this.balanceCurrency = it
                }
                "merchantGroupId" -> (value as? String)?.let {
                    this.merchantGroupId = it
                }
                "hasSavedInstrument" -> (value as? Boolean)?.let {
                    this.hasSavedInstrument = it
                }
                "amount" -> (value as? Double)?.let {
                    this.amount = it
                }
                "isIframeEmbedded" -> (value as? Boolean)?.let {
                    this.isIframeEmbedded = it
                }
                "totalBalanceEUR" -> (value as? Double)?.let {
                    this.totalBalanceEUR = it
                }
                "wcoLoginOptions" -> (value as? List<String>)?.let {
                    this.wcoLoginOptions = it
                }
                "merchantHasWco" -> (value as? Boolean)?.let {
                    this.merchantHasWco = it
                }
            }
        }
    }

    // The typed setters below accept null and assign it directly. Unlike setProperty, they can
    // clear a field that was set earlier.
    fun setQcoGatewayType(qcoGatewayType: String?) {
        this.qcoGatewayType = qcoGatewayType
    }

    fun setQcoPaymentOptions(qcoPaymentOptions: List<String>?) {
        this.qcoPaymentOptions = qcoPaymentOptions
    }

    // The Kotlin name drops the "is" prefix, but the field and its key stay isRecurringBilling.
    // setRememberMe, setStraightThroughRedirect, setThirdPartyRedirect, setTotalBalanceSufficient
    // and setRenneNixMobile follow the same pattern.
    fun setRecurringBilling(isRecurringBilling: Boolean?) {
        this.isRecurringBilling = isRecurringBilling
    }

    fun setRememberMe(isRememberMe: Boolean?) {
        this.isRememberMe = isRememberMe
    }

    fun setSlipId(slipId: String?) {
        this.slipId = slipId
    }

    fun setStraightThroughRedirect(isStraightThroughRedirect: Boolean?) {
        this.isStraightThroughRedirect = isStraightThroughRedirect
    }

    fun setThirdPartyRedirect(isThirdPartyRedirect: Boolean?) {
        this.isThirdPartyRedirect = isThirdPartyRedirect
    }

    fun setTotalBalanceEUR(totalBalanceEUR: Double?) {
        this.totalBalanceEUR = totalBalanceEUR
    }

    fun setTotalBalanceSufficient(isTotalBalanceSufficient: Boolean?) {
        this.isTotalBalanceSufficient = isTotalBalanceSufficient
    }

    fun setRenneNixMobile(isRenneNixMobile: Boolean?) {
        this.isRenneNixMobile = isRenneNixMobile
    }

    // This stores the list reference as given, so a caller that later mutates a mutable list also
    // changes what this event holds. The same applies to setQcoPaymentOptions and
    // setWcoPaymentOptions.
    fun setWcoLoginOptions(wcoLoginOptions: List<String>?) {
        this.wcoLoginOptions = wcoLoginOptions
    }

    fun setWcoOptionSelected(wcoOptionSelected: String?) {
        this.wcoOptionSelected = wcoOptionSelected
    }

    fun setWcoPaymentOptions(wcoPaymentOptions: List<String>?) {
        this.wcoPaymentOptions = wcoPaymentOptions
    }
}
