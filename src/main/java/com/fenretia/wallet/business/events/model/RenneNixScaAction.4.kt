package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes properties in this order rather than declaration order. Any property not named
 * here is written after the listed ones. Names with no matching property here do not affect the
 * output.
 */
@JsonPropertyOrder(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile", "status", "processingStep", "challengeType", "isRetry", "attemptSeq"
)
class RenneNixScaAction @JvmOverloads constructor(
    // Gateway session id
    @JsonProperty("gwSessionId")
    val gwSessionId: String? = null,
    // Gateway source brand
    @JsonProperty("gwSource")
    val gwSource: GwSourceEnum? = null,
    // ID of the merchant
    @JsonProperty("merchantId")
    val merchantId: String? = null,
    // Merchant group id
    @JsonProperty("merchantGroupId")
    val merchantGroupId: String? = null,
    // Merchant group name
    @JsonProperty("merchantGroupName")
    val merchantGroupName: String? = null,
    // Merchant country
    @JsonProperty("merchantCountry")
    val merchantCountry: String? = null,
    // Merchant entity
    @JsonProperty("merchantEntity")
    val merchantEntity: MerchantEntity? = null,
    // Merchant group classification
    @JsonProperty("merchantGroupClass")
    val merchantGroupClass: String? = null,
    // Merchant group subclassification
    @JsonProperty("merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,
    // True if the merchant enables wCO
    @JsonProperty("merchantHasWco")
    val merchantHasWco: Boolean? = null,
    // True if the merchant enables qCO
    @JsonProperty("merchantHasQco")
    val merchantHasQco: Boolean? = null,
    // Amount in the given currency
    @JsonProperty("amount")
    val amount: Double? = null,
    // Currency of the amount
    @JsonProperty("currency")
    val currency: Currency? = null,
    // Amount in EUR
    @JsonProperty("amountEur")
    val amountEur: Double? = null,
    // Country where the customer connected from
    @JsonProperty("ipCountry")
    val ipCountry: String? = null,
    @JsonProperty("gwLoadScreen")
    val gwLoadScreen: String? = null,
    // Gateway type in QCO
    @JsonProperty("qcoGatewayType")
    val qcoGatewayType: String? = null,
    // Payment options available in QCO
    @JsonProperty("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,
    // Payment options available in wCO
    @JsonProperty("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,
    // Indicate the selected option in wCO
    @JsonProperty("wcoOptionSelected")
    val wcoOptionSelected: String? = null,
    // Login options available in wCO
    @JsonProperty("wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,
) : EventData {


    // The JSON form of each constant comes from its @JsonProperty, not its name. For example,
    // SKRILL is written and read as "Skrill".
    enum class GwSourceEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),

        @JsonProperty("Neteller")
        NETELLER("Neteller"),

        @JsonProperty("Binance")
        BINANCE("Binance"),

        @JsonProperty("FTX")
        FTX("FTX")
    }
}
