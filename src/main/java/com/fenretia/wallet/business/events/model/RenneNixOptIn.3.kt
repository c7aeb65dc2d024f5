package com.fenretia.wallet.business.events.model

import annotations.DynamicProperty
import annotations.PropertyKey
import annotations.PropertyNames

/**
 * "en" is listed here but has no constructor property and no branch in setProperty. A value under
 * that name reaches the else branch and is not stored. Any name added here needs a matching when
 * label, with the same case, to be stored.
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
        "action",
    ],
)
class RenneNixOptIn @JvmOverloads constructor(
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
    var merchantHasWco: Boolean? = null,
    var merchantHasQco: Boolean? = null,
    var amount: Double? = null,
    var currency: Currency? = null,
    var amountEur: Double? = null,
    var ipCountry: String? = null,
    var gwLoadScreen: String? = null,
    var qcoGatewayType: String? = null,
    var qcoPaymentOptions: List<String>? = null,
    var wcoPaymentOptions: List<String>? = null,
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: List<String>? = null,
    var totalBalanceEUR: Double? = null,
    var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    var isFastLane: Boolean? = null,
    var isInitialFastLane: Boolean? = null,
    var isStraightThroughRedirect: Boolean? = null,
    var hasMultiCurrency: Boolean? = null,
    var hasActiveFiatBalance: Boolean? = null,
    var hasActiveCryptoBalance: Boolean? = null,
    var isRememberMe: Boolean? = null,
    var loginId: String? = null,
    var gwCheckoutType: GwCheckoutTypeEnum? = null,
    var paymentOptions: List<String>? = null,
    var paymentInstrument: String? = null,
    var instrumentType: InstrumentTypeEnum? = null,
    var balanceCurrency: Currency? = null,
    var isRecurringBilling: Boolean? = null,
    var hasSavedInstrument: Boolean? = null,
    var hasActiveInstrument: Boolean? = null,
    var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    var bankName: String? = null,
    var slipId: String? = null,
    var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null,
    var action: String? = null
) : EventData {

    // Each constant's value string equals its PropertyKey, so keep the two in step when adding
    // constants.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO"),
    }

    // Same rule as GwCheckoutTypeEnum: the value and the PropertyKey of each constant must be
    // identical.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX"),
    }

    // The string labels below must match the constructor property names exactly. A misspelt label
    // stores nothing and raises no error.
    @DynamicProperty
    override fun setProperty(propertyName: String, value: Any?) {

        // Null values are ignored, not applied, so a field that is already set can't be cleared
        // through this method; assign the property directly for that. Names not in PROPERTY_NAMES
        // are ignored as well.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                "gwSessionId" -> {
                    // If the value has the wrong type, `as?` yields null and the elvis returns
                    // from the whole method. The field keeps its old value and no error is raised.
                    // Every branch below follows this rule.
                    gwSessionId = (value as? String ?: return)
                }

                "gwSource" -> {
                    // The enum constant itself is required. The string "Skrill" is not mapped to
                    // SKRILL here and is dropped.
                    gwSource = (value as? GwSourceEnum ?: return)
                }

                "merchantId" -> {
                    merchantId = (value as? String ?: return)
                }

                "merchantGroupId" -> {
                    merchantGroupId = (value as? String ?: return)
                }

                "merchantGroupName" -> {
                    merchantGroupName = (value as? String ?: return)
                }

                "merchantCountry" -> {
                    merchantCountry = (value as? String ?: return)
                }

                "merchantEntity" -> {
                    merchantEntity = (value as? MerchantEntity ?: return)
                }

                "merchantGroupClass" -> {
                    merchantGroupClass = (value as? String ?: return)
                }

                "merchantGroupSubClass" -> {
                    merchantGroupSubClass = (value as? String ?: return)
                }

                "merchantHasWco" -> {
                    merchantHasWco = (value as? Boolean ?: return)
                }

                "merchantHasQco" -> {
                    merchantHasQco = (value as? Boolean ?: return)
                }

                "amount" -> {
                    // Only a boxed Double matches. An Int 5 or a Float 5f is not widened and is
                    // dropped, so callers must pass 5.0. The same holds for amountEur and both
                    // balance fields.
                    amount = (value as? Double ?: return)
                }

                "currency" -> {
                    currency = (value as? Currency ?: return)
                }

                "amountEur" -> {
                    amountEur = (value as? Double ?: return)
                }

                "ipCountry" -> {
                    ipCountry = (value as? String ?: return)
                }

                "gwLoadScreen" -> {
                    gwLoadScreen = (value as? String ?: return)
                }

                "qcoGatewayType" -> {
                    qcoGatewayType = (value as? String ?: return)
                }

                "qcoPaymentOptions" -> {
                    // The cast checks only that the value is a List. The element type is erased at
                    // runtime, so a non-String element is not caught at this point.
                    qcoPaymentOptions = (value as? List<String> ?: return)
                }

                "wcoPaymentOptions" -> {
                    wcoPaymentOptions = (value as? List<String> ?: return)
                }

                "wcoOptionSelected" -> {
                    wcoOptionSelected = (value as? String ?: return)
                }

                "wcoLoginOptions" -> {
                    wcoLoginOptions = (value as? List<String> ?: return)
                }

                "totalBalanceEUR" -> {
                    totalBalanceEUR = (value as? Double ?: return)
                }

                "acceptedBalanceEUR" -> {
                    acceptedBalanceEUR = (value as? Double ?: return)
                }

                "isTotalBalanceSufficient" -> {
                    isTotalBalanceSufficient = (value as? Boolean ?: return)
                }

                "isAcceptedBalanceSufficient" -> {
                    isAcceptedBalanceSufficient = (value as? Boolean ?: return)
                }

                "isAcceptedBalanceSameCurrencySufficient" -> {
                    isAcceptedBalanceSameCurrencySufficient = (value as? Boolean ?: return)
                }

                "isFastLane" -> {
                    isFastLane = (value as? Boolean ?: return)
                }

                "isInitialFastLane" -> {
                    isInitialFastLane = (value as? Boolean ?: return)
                }

                "isStraightThroughRedirect" -> {
                    isStraightThroughRedirect = (value as? Boolean ?: return)
                }

                "hasMultiCurrency" -> {
                    hasMultiCurrency = (value as? Boolean ?: return)
                }

                "hasActiveFiatBalance" -> {
                    hasActiveFiatBalance = (value as? Boolean ?: return)
                }

                "hasActiveCryptoBalance" -> {
                    hasActiveCryptoBalance = (value as? Boolean ?: return)
                }

                "isRememberMe" -> {
                    isRememberMe = (value as? Boolean ?: return)
                }

                "loginId" -> {
                    loginId = (value as? String ?: return)
                }

                "gwCheckoutType" -> {
                    gwCheckoutType = (value as? GwCheckoutTypeEnum ?: return)
                }

                "paymentOptions" -> {
                    paymentOptions = (value as? List<String> ?: return)
                }

                "paymentInstrument" -> {
                    paymentInstrument = (value as? String ?: return)
                }

                "instrumentType" -> {
                    instrumentType = (value as? InstrumentTypeEnum ?: return)
                }

                "balanceCurrency" -> {
                    balanceCurrency = (value as? Currency ?: return)
                }

                "isRecurringBilling" -> {
                    isRecurringBilling = (value as? Boolean ?: return)
                }

                "hasSavedInstrument" -> {
                    hasSavedInstrument = (value as? Boolean ?: return)
                }

                "hasActiveInstrument" -> {
                    hasActiveInstrument = (value as? Boolean ?: return)
                }

                "gwPaymentSessionId" -> {
                    gwPaymentSessionId = (value as? String ?: return)
                }

                "isThirdPartyRedirect" -> {
                    isThirdPartyRedirect = (value as? Boolean ?: return)
                }

                "bankName" -> {
                    bankName = (value as? String ?: return)
                }

                "slipId" -> {
                    slipId = (value as? String ?: return)
                }

                "isIframeEmbedded" -> {
                    isIframeEmbedded = (value as? Boolean ?: return)
                }

                "isRenneNixMobile" -> {
                    isRenneNixMobile = (value as? Boolean ?: return)
                }

                "action" -> {
                    action = (value as? String ?: return)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
