package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The list starts with "en" and then names each constructor property in declaration order. Any
 * added, renamed or reordered field needs the same change here.
 */
@y_2(
    "en",
    "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName",
    "merchantCountry", "merchantEntity", "merchantGroupClass", "merchantGroupSubClass",
    "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry",
    "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "isAuto",
    "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient",
    "isAcceptedBalanceSameCurrencySufficient", "isStraightThroughRedirect", "hasMultiCurrency",
    "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe", "loginId",
    "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType",
    "balanceCurrency", "isOneTap", "isRecurringBilling", "hasSavedInstrument",
    "hasActiveInstrument", "gwPaymentSessionId", "isIframeEmbedded", "isRenneNixMobile"
)
class GatewayPaymentMethodSelected @JvmOverloads constructor(
    @w_2("gwSessionId") private var gwSessionId: String?,
    @w_2("gwSource") private var gwSource: GwSourceEnum?,
    @w_2("merchantId") private var merchantId: String?,
    @w_2("merchantGroupId") private var merchantGroupId: String?,
    @w_2("merchantGroupName") private var merchantGroupName: String?,
    @w_2("merchantCountry") private var merchantCountry: String?,
    @w_2("merchantEntity") private var merchantEntity: MerchantEntity?,
    @w_2("merchantGroupClass") private var merchantGroupClass: String?,
    @w_2("merchantGroupSubClass") private var merchantGroupSubClass: String?,
    @w_2("merchantHasWco") private var merchantHasWco: Boolean?,
    @w_2("merchantHasQco") private var merchantHasQco: Boolean?,
    @w_2("amount") private var amount: Double?,
    @w_2("currency") private var currency: Currency?,
    @w_2("amountEur") private var amountEur: Double?,
    @w_2("ipCountry") private var ipCountry: String?,
    @w_2("gwLoadScreen") private var gwLoadScreen: String?,
    @w_2("qcoGatewayType") private var qcoGatewayType: String?,
    @w_2("qcoPaymentOptions") private var qcoPaymentOptions: List<String>?,
    @w_2("wcoPaymentOptions") private var wcoPaymentOptions: List<String>?,
    @w_2("isAuto") private var isAuto: Boolean?,
    @w_2("wcoOptionSelected") private var wcoOptionSelected: String?,
    @w_2("wcoLoginOptions") private var wcoLoginOptions: List<String>?,
    @w_2("totalBalanceEUR") private var totalBalanceEUR: Double?,
    @w_2("acceptedBalanceEUR") private var acceptedBalanceEUR: Double?,
    @w_2("isTotalBalanceSufficient") private var isTotalBalanceSufficient: Boolean?,
    @w_2("isAcceptedBalanceSufficient") private var isAcceptedBalanceSufficient: Boolean?,
    @w_2("isAcceptedBalanceSameCurrencySufficient") private var isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @w_2("isStraightThroughRedirect") private var isStraightThroughRedirect: Boolean?,
    @w_2("hasMultiCurrency") private var hasMultiCurrency: Boolean?,
    @w_2("hasActiveFiatBalance") private var hasActiveFiatBalance: Boolean?,
    @w_2("hasActiveCryptoBalance") private var hasActiveCryptoBalance: Boolean?,
    @w_2("isRememberMe") private var isRememberMe: Boolean?,
    @w_2("loginId") private var loginId: String?,
    @w_2("gwCheckoutType") private var gwCheckoutType: GwCheckoutTypeEnum?,
    @w_2("paymentOptions") private var paymentOptions: List<String>?,
    @w_2("paymentInstrument") private var paymentInstrument: String?,
    @w_2("instrumentType") private var instrumentType: InstrumentTypeEnum?,
    @w_2("balanceCurrency") private var balanceCurrency: Currency?,
    @w_2("isOneTap") private var isOneTap: Boolean?,
    @w_2("isRecurringBilling") private var isRecurringBilling: Boolean?,
    @w_2("hasSavedInstrument") private var hasSavedInstrument: Boolean?,
    @w_2("hasActiveInstrument") private var hasActiveInstrument: Boolean?,
    @w_2("gwPaymentSessionId") private var gwPaymentSessionId: String? = null,
    @w_2("isIframeEmbedded") private var isIframeEmbedded: Boolean? = null,
    @w_2("isRenneNixMobile") private var isRenneNixMobile: Boolean? = null
) : EventData {

    // The event name is fixed to the class name and isn't a constructor parameter, so callers
    // can't override it. Each @w_2 key matches its property name.
    @w_2("en")
    private var en: String = "GatewayPaymentMethodSelected"

    // Each @w_2 label matches the constant's value, so keep both strings identical when adding or
    // renaming a source.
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

    // Same rule as GwSourceEnum: the @w_2 label and value must be equal.
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO("WCO"),

        @w_2("QCO")
        QCO("QCO")
    }
}
