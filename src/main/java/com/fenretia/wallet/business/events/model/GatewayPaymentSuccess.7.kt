package com.fenretia.wallet.business.events.model

import meta.PropertyKey
import meta.PropertyNames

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
    "isOneTap",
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
class GatewayPaymentSuccess @JvmOverloads constructor(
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
    @PropertyKey("isOneTap")
    private var isOneTap: Boolean?,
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
    private var slipId: String? = null,
    @PropertyKey("isIframeEmbedded")
    private var isIframeEmbedded: Boolean? = null,
    @PropertyKey("isRenneNixMobile")
    private var isRenneNixMobile: Boolean? = null,
) : EventData {

    // Event name sent with the payload
    @PropertyKey("en")
    private var en: String = "GatewayPaymentSuccess"

    // Each constant's value repeats its @PropertyKey string, so change both together.
    enum class GwCheckoutTypeEnum(val value: String) {

        /**
         * The key and value are both "WCO", the same spelling used in the "wco"-prefixed fields
         * such as wcoPaymentOptions.
         */
        @PropertyKey("WCO") WCO("WCO"),
        @PropertyKey("QCO") QCO("QCO")
    }

    // Each key and value uses the mixed-case spelling, such as "Skrill", not the upper-case
    // constant name, so the constant name is never the emitted text.
    enum class GwSourceEnum(val value: String) {

        @PropertyKey("Skrill") SKRILL("Skrill"),
        @PropertyKey("Neteller") NETELLER("Neteller"),
        @PropertyKey("Binance") BINANCE("Binance"),
        /**
         * The key and value are "FTX", which here happens to match the constant name. Still change
         * the key and value together, not the name.
         */
        @PropertyKey("FTX") FTX("FTX")
    }
}
