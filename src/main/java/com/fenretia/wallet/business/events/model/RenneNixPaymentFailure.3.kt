package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore as o_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The list holds every constructor property name in declaration order, preceded by "en", which has
 * no matching property. Keep it in step with the constructor and with the branches in setProperty
 * when adding or renaming a field.
 */
@y_2(
    [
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
        "isIframeEmbedded",
        "isRenneNixMobile",
        "failureReason",
        "failureSubReason",
        "errorMessage"
    ]
)
class RenneNixPaymentFailure @JvmOverloads constructor(
    @w_2("gwSessionId") private var gwSessionId: String? = null,
    @w_2("gwSource") private var gwSource: GwSourceEnum? = null,
    @w_2("merchantId") private var merchantId: String? = null,
    @w_2("merchantGroupId") private var merchantGroupId: String? = null,
    @w_2("merchantGroupName") private var merchantGroupName: String? = null,
    @w_2("merchantCountry") private var merchantCountry: String? = null,
    @w_2("merchantEntity") private var merchantEntity: MerchantEntity? = null,
    @w_2("merchantGroupClass") private var merchantGroupClass: String? = null,
    @w_2("merchantGroupSubClass") private var merchantGroupSubClass: String? = null,
    private var merchantHasWco: Boolean? = null,
    private var merchantHasQco: Boolean? = null,
    private var amount: Double? = null,
    private var currency: Currency? = null,
    private var amountEur: Double? = null,
    private var ipCountry: String? = null,
    private var gwLoadScreen: String? = null,
    var qcoGatewayType: String? = null,
    var qcoPaymentOptions: List<String?>? = null,
    var wcoPaymentOptions: List<String?>? = null,
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: List<String?>? = null,
    var totalBalanceEUR: Double? = null,
    private var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    private var isAcceptedBalanceSufficient: Boolean? = null,
    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    private var isFastLane: Boolean? = null,
    private var isInitialFastLane: Boolean? = null,
    var isStraightThroughRedirect: Boolean? = null,
    private var hasMultiCurrency: Boolean? = null,
    private var hasActiveFiatBalance: Boolean? = null,
    private var hasActiveCryptoBalance: Boolean? = null,
    var isRememberMe: Boolean? = null,
    private var loginId: String? = null,
    private var gwCheckoutType: GwCheckoutTypeEnum? = null,
    private var paymentOptions: List<String?>? = null,
    private var paymentInstrument: String? = null,
    private var instrumentType: InstrumentTypeEnum? = null,
    private var balanceCurrency: Currency? = null,
    var isRecurringBilling: Boolean? = null,
    private var hasSavedInstrument: Boolean? = null,
    private var hasActiveInstrument: Boolean? = null,
    private var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    private var bankName: String? = null,
    private var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null,
    private var failureReason: String? = null,
    private var failureSubReason: String? = null,
    private var errorMessage: String? = null,
) :
    EventData {

    // Each constant repeats the same string in its annotation and in value. A new source needs
    // both, and a setProperty caller must pass the enum constant itself, because a plain String is
    // rejected.
    enum class GwSourceEnum(
        val value: String
    ) {
        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        @w_2("FTX")
        FTX("FTX");
    }

    // Like GwSourceEnum, setProperty accepts only the constant itself for "gwCheckoutType". A
    // String such as "WCO" is ignored.
    enum class GwCheckoutTypeEnum(
        val value: String
    ) {
        @w_2("WCO")
        WCO("WCO"),

        @w_2("QCO")
        QCO("QCO");
    }

    // Assigns a known property by name, only when the value is non-null and of the property's type.
    @o_2
    override fun setProperty(propertyName: String, value: Any?) {
        // Names outside PROPERTY_NAMES are ignored entirely. A name that passes here but has no
        // branch below is also ignored, so adding a property needs both a PROPERTY_NAMES entry and
        // a branch.
        if (propertyName in PROPERTY_NAMES) {
            // A null value never reaches the assignment, so this method cannot reset a property to
            // null. A field stays null only until its first non-null value arrives.
            value?.let {
                // A value of the wrong runtime type is dropped without error. For example, an Int
                // 10 sent for "amount" leaves amount unchanged, because only a Double such as 10.0
                // passes the check. List values are cast without checking their elements, so any
                // List is accepted for the four option lists.
                when (propertyName) {
                    "gwSessionId" -> if (value is String) gwSessionId = value
                    "gwSource" -> if (value is GwSourceEnum) gwSource = value
                    "merchantId" -> if (value is String) merchantId = value
                    "merchantGroupId" -> if (value is String) merchantGroupId = value
                    "merchantGroupName" -> if (value is String) merchantGroupName = value
                    "merchantCountry" -> if (value is String) merchantCountry = value
                    "merchantEntity" -> if (value is MerchantEntity) merchantEntity = value
                    "merchantGroupClass" -> if (value is String) merchantGroupClass = value
                    "merchantGroupSubClass" -> if (value is String) merchantGroupSubClass = value
                    "merchantHasWco" -> if (value is Boolean) merchantHasWco = value
                    "merchantHasQco" -> if (value is Boolean) merchantHasQco = value
                    "amount" -> if (value is Double) amount = value
                    "currency" -> if (value is Currency) currency = value
                    "amountEur" -> if (value is Double) amountEur = value
                    "ipCountry" -> if (value is String) ipCountry = value
                    "gwLoadScreen" -> if (value is String) gwLoadScreen = value
                    "qcoGatewayType" -> if (value is String) qcoGatewayType = value
                    "qcoPaymentOptions" -> if (value is List<*>) qcoPaymentOptions = value as List<String?>?
                    "wcoPaymentOptions" -> if (value is List<*>) wcoPaymentOptions = value as List<String?>?
                    "wcoOptionSelected" -> if (value is String) wcoOptionSelected = value
                    "wcoLoginOptions" -> if (value is List<*>) wcoLoginOptions = value as List<String?>?
                    "totalBalanceEUR" -> if (value is Double) totalBalanceEUR = value
                    "acceptedBalanceEUR" -> if (value is Double) acceptedBalanceEUR = value
                    "isTotalBalanceSufficient" -> if (value is Boolean) isTotalBalanceSufficient = value
                    "isAcceptedBalanceSufficient" -> if (value is Boolean) isAcceptedBalanceSufficient = value
                    "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
                    "isFastLane" -> if (value is Boolean) isFastLane = value
                    "isInitialFastLane" -> if (value is Boolean) isInitialFastLane = value
                    "isStraightThroughRedirect" -> if (value is Boolean) isStraightThroughRedirect = value
                    "hasMultiCurrency" -> if (value is Boolean) hasMultiCurrency = value
                    "hasActiveFiatBalance" -> if (value is Boolean) hasActiveFiatBalance = value
                    "hasActiveCryptoBalance" -> if (value is Boolean) hasActiveCryptoBalance = value
                    "isRememberMe" -> if (value is Boolean) isRememberMe = value
                    "loginId" -> if (value is String) loginId = value
                    "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) gwCheckoutType = value
                    "paymentOptions" -> if (value is List<*>) paymentOptions = value as List<String?>?
                    "paymentInstrument" -> if (value is String) paymentInstrument = value
                    "instrumentType" -> if (value is InstrumentTypeEnum) instrumentType = value
                    "balanceCurrency" -> if (value is Currency) balanceCurrency = value
                    "isRecurringBilling" -> if (value is Boolean) isRecurringBilling = value
                    "hasSavedInstrument" -> if (value is Boolean) hasSavedInstrument = value
                    "hasActiveInstrument" -> if (value is Boolean) hasActiveInstrument = value
                    "gwPaymentSessionId" -> if (value is String) gwPaymentSessionId = value
                    "isThirdPartyRedirect" -> if (value is Boolean) isThirdPartyRedirect = value
                    "bankName" -> if (value is String) bankName = value
                    "isIframeEmbedded" -> if (value is Boolean) isIframeEmbedded = value
                    "isRenneNixMobile" -> if (value is Boolean) isRenneNixMobile = value
                    "failureReason" -> if (value is String) failureReason = value
                    "failureSubReason" -> if (value is String) failureSubReason = value
                    "errorMessage" -> if (value is String) errorMessage = value
                }
            }
        }
    }

}
