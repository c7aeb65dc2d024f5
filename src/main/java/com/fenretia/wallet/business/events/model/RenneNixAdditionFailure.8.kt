package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

@PropertyNames(
    "en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco",
    "amount", "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile",
    "errorMessage"
)
class RenneNixAdditionFailure @JvmOverloads constructor(
    @PropertyKey("gwSessionId")
    private var gwSessionId: String?,

    @PropertyKey("gwSource")
    private var gwSource: GwSourceEnum?,

    @PropertyKey("merchantId")
    private var merchantId: String?,

    @PropertyKey("merchantGroupId")
    private var merchantGroupId: String?,

    @PropertyKey("merchantGroupName")
    private var merchantGroupName: String?,

    @PropertyKey("merchantCountry")
    private var merchantCountry: String?,

    @PropertyKey("merchantEntity")
    private var merchantEntity: MerchantEntity?,

    @PropertyKey("merchantGroupClass")
    private var merchantGroupClass: String?,

    @PropertyKey("merchantGroupSubClass")
    private var merchantGroupSubClass: String?,

    @PropertyKey("merchantHasWco")
    private var merchantHasWco: Boolean?,

    @PropertyKey("merchantHasQco")
    private var merchantHasQco: Boolean?,

    @PropertyKey("amount")
    private var amount: Double?,

    @PropertyKey("currency")
    private var currency: Currency?,

    @PropertyKey("amountEur")
    private var amountEur: Double?,

    @PropertyKey("ipCountry")
    private var ipCountry: String?,

    @PropertyKey("gwLoadScreen")
    private var gwLoadScreen: String?,

    @PropertyKey("qcoGatewayType")
    private var qcoGatewayType: String?,

    @PropertyKey("qcoPaymentOptions")
    private var qcoPaymentOptions: List<String>?,

    @PropertyKey("wcoPaymentOptions")
    private var wcoPaymentOptions: List<String>?,

    @PropertyKey("wcoOptionSelected")
    private var wcoOptionSelected: String?,

    @PropertyKey("wcoLoginOptions")
    private var wcoLoginOptions: List<String>?,

    @PropertyKey("totalBalanceEUR")
    private var totalBalanceEUR: Double?,

    @PropertyKey("acceptedBalanceEUR")
    private var acceptedBalanceEUR: Double?,

    @PropertyKey("isTotalBalanceSufficient")
    private var isTotalBalanceSufficient: Boolean?,

    @PropertyKey("isAcceptedBalanceSufficient")
    private var isAcceptedBalanceSufficient: Boolean?,

    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    private var isAcceptedBalanceSameCurrencySufficient: Boolean?,

    @PropertyKey("isFastLane")
    private var isFastLane: Boolean?,

    @PropertyKey("isInitialFastLane")
    private var isInitialFastLane: Boolean?,

    @PropertyKey("isStraightThroughRedirect")
    private var isStraightThroughRedirect: Boolean?,

    @PropertyKey("hasMultiCurrency")
    private var hasMultiCurrency: Boolean?,

    @PropertyKey("hasActiveFiatBalance")
    private var hasActiveFiatBalance: Boolean?,

    @PropertyKey("hasActiveCryptoBalance")
    private var hasActiveCryptoBalance: Boolean?,

    @PropertyKey("isRememberMe")
    private var isRememberMe: Boolean?,

    @PropertyKey("loginId")
    private var loginId: String?,

    @PropertyKey("gwCheckoutType")
    private var gwCheckoutType: GwCheckoutTypeEnum?,

    @PropertyKey("paymentOptions")
    private var paymentOptions: List<String>?,

    @PropertyKey("paymentInstrument")
    private var paymentInstrument: String?,

    @PropertyKey("instrumentType")
    private var instrumentType: InstrumentTypeEnum?,

    @PropertyKey("balanceCurrency")
    private var balanceCurrency: Currency?,

    @PropertyKey("isRecurringBilling")
    private var isRecurringBilling: Boolean?,

    @PropertyKey("hasSavedInstrument")
    private var hasSavedInstrument: Boolean?,

    @PropertyKey("hasActiveInstrument")
    private var hasActiveInstrument: Boolean?,

    @PropertyKey("gwPaymentSessionId")
    private var gwPaymentSessionId: String?,

    @PropertyKey("isThirdPartyRedirect")
    private var isThirdPartyRedirect: Boolean?,

    @PropertyKey("bankName")
    private var bankName: String?,

    @PropertyKey("slipId")
    private var slipId: String?,

    @PropertyKey("isIframeEmbedded")
    private var isIframeEmbedded: Boolean? = null,

    @PropertyKey("isRenneNixMobile")
    private var isRenneNixMobile: Boolean? = null,

    @PropertyKey("errorMessage")
    private var errorMessage: String? = null
) : EventData {

    // Not a constructor parameter, so every instance carries the same fixed value; nothing in this
    // class reassigns it.
    @PropertyKey("en")
    private var en: String = "RenneNixAdditionFailure"

    /**
     * Nested enum class for "GwCheckoutType"
     */
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO");
    }

    /**
     * Nested enum class for "GwSource"
     */
    enum class GwSourceEnum(val value: String) {
        /**
         * The key and value use mixed-case spellings, while constant names are upper case, so
         * name() does not equal value here. A new source needs the same spelling in both the key
         * and the value.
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
}
