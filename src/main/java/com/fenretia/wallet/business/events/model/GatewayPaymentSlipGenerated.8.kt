package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

@y_2(
    *arrayOf(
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
        "isOneTap",
        "isRecurringBilling",
        "hasSavedInstrument",
        "hasActiveInstrument",
        "gwPaymentSessionId",
        "isThirdPartyRedirect",
        "bankName",
        "slipId",
        "isIframeEmbedded",
        "isRenneNixMobile",
    )
)
class GatewayPaymentSlipGenerated @JvmOverloads constructor(
    @w_2("gwSessionId")
    private var gwSessionId: String?,
    @w_2("gwSource")
    private var gwSource: GwSourceEnum?,
    @w_2("merchantId")
    private var merchantId: String?,
    @w_2("merchantGroupId")
    private var merchantGroupId: String?,
    @w_2("merchantGroupName")
    private var merchantGroupName: String?,
    @w_2("merchantCountry")
    private var merchantCountry: String?,
    @w_2("merchantEntity")
    private var merchantEntity: MerchantEntity?,
    @w_2("merchantGroupClass")
    private var merchantGroupClass: String?,
    @w_2("merchantGroupSubClass")
    private var merchantGroupSubClass: String?,
    @w_2("merchantHasWco")
    private var merchantHasWco: Boolean?,
    @w_2("merchantHasQco")
    private var merchantHasQco: Boolean?,
    @w_2("amount")
    private var amount: Double?,
    @w_2("currency")
    private var currency: Currency?,
    @w_2("amountEur")
    private var amountEur: Double?,
    @w_2("ipCountry")
    private var ipCountry: String?,
    @w_2("gwLoadScreen")
    private var gwLoadScreen: String?,
    @w_2("qcoGatewayType")
    private var qcoGatewayType: String?,
    @w_2("qcoPaymentOptions")
    private var qcoPaymentOptions: List<String>?,
    @w_2("wcoPaymentOptions")
    private var wcoPaymentOptions: List<String>?,
    @w_2("wcoOptionSelected")
    private var wcoOptionSelected: String?,
    @w_2("wcoLoginOptions")
    private var wcoLoginOptions: List<String>?,
    @w_2("totalBalanceEUR")
    private var totalBalanceEUR: Double?,
    @w_2("acceptedBalanceEUR")
    private var acceptedBalanceEUR: Double?,
    @w_2("isTotalBalanceSufficient")
    private var isTotalBalanceSufficient: Boolean?,
    @w_2("isAcceptedBalanceSufficient")
    private var isAcceptedBalanceSufficient: Boolean?,
    @w_2("isAcceptedBalanceSameCurrencySufficient")
    private var isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @w_2("isFastLane")
    private var isFastLane: Boolean?,
    @w_2("isInitialFastLane")
    private var isInitialFastLane: Boolean?,
    @w_2("isStraightThroughRedirect")
    private var isStraightThroughRedirect: Boolean?,
    @w_2("hasMultiCurrency")
    private var hasMultiCurrency: Boolean?,
    @w_2("hasActiveFiatBalance")
    private var hasActiveFiatBalance: Boolean?,
    @w_2("hasActiveCryptoBalance")
    private var hasActiveCryptoBalance: Boolean?,
    @w_2("isRememberMe")
    private var isRememberMe: Boolean?,
    @w_2("loginId")
    private var loginId: String?,
    @w_2("gwCheckoutType")
    private var gwCheckoutType: GwCheckoutTypeEnum?,
    @w_2("paymentOptions")
    private var paymentOptions: List<String>?,
    @w_2("paymentInstrument")
    private var paymentInstrument: String?,
    @w_2("instrumentType")
    private var instrumentType: InstrumentTypeEnum?,
    @w_2("balanceCurrency")
    private var balanceCurrency: Currency?,
    @w_2("isOneTap")
    private var isOneTap: Boolean?,
    @w_2("isRecurringBilling")
    private var isRecurringBilling: Boolean?,
    @w_2("hasSavedInstrument")
    private var hasSavedInstrument: Boolean?,
    @w_2("hasActiveInstrument")
    private var hasActiveInstrument: Boolean?,
    @w_2("gwPaymentSessionId")
    private var gwPaymentSessionId: String?,
    @w_2("isThirdPartyRedirect")
    private var isThirdPartyRedirect: Boolean?,
    @w_2("bankName")
    private var bankName: String?,
    @w_2("slipId")
    private var slipId: String? = null,
    @w_2("isIframeEmbedded")
    private var isIframeEmbedded: Boolean? = null,
    @w_2("isRenneNixMobile")
    private var isRenneNixMobile: Boolean? = null
) : EventData {

    // Event name sent along with the properties
    @w_2("en")
    private var en: String = "GatewayPaymentSlipGenerated"

    // Each constant uses the same string for its name, its @w_2 key and `value`. If one of these
    // changes, the others may no longer match.
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO("WCO"),
        @w_2("QCO")
        QCO("QCO"),
    }

    // Here the strings are mixed case ("Skrill") while the constant names are upper case (SKRILL).
    // Comparing `name` with `value` or with the @w_2 string will therefore not match. Keep `value`
    // and the @w_2 string identical when adding a source.
    enum class GwSourceEnum(val value: String) {
        @w_2("Skrill")
        SKRILL("Skrill"),
        @w_2("Neteller")
        NETELLER("Neteller"),
        @w_2("Binance")
        BINANCE("Binance"),
        @w_2("FTX")
        FTX("FTX"),
    }
}
