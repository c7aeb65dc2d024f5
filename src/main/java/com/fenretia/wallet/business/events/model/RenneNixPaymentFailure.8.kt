package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

// Serialization order of the event's properties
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
        "isIframeEmbedded",
        "isRenneNixMobile",
        "failureReason",
        "failureSubReason",
        "errorMessage"
    ]
)
class RenneNixPaymentFailure @JvmOverloads constructor(
    @PropertyKey("gwSessionId") var gwSessionId: String?,
    @PropertyKey("gwSource") var gwSource: GwSourceEnum?,
    @PropertyKey("merchantId") var merchantId: String?,
    @PropertyKey("merchantGroupId") var merchantGroupId: String?,
    @PropertyKey("merchantGroupName") var merchantGroupName: String?,
    @PropertyKey("merchantCountry") var merchantCountry: String?,
    @PropertyKey("merchantEntity") var merchantEntity: MerchantEntity?,
    @PropertyKey("merchantGroupClass") var merchantGroupClass: String?,
    @PropertyKey("merchantGroupSubClass") var merchantGroupSubClass: String?,
    @PropertyKey("merchantHasWco") var merchantHasWco: Boolean?,
    @PropertyKey("merchantHasQco") var merchantHasQco: Boolean?,
    @PropertyKey("amount") var amount: Double?,
    @PropertyKey("currency") var currency: Currency?,
    @PropertyKey("amountEur") var amountEur: Double?,
    @PropertyKey("ipCountry") var ipCountry: String?,
    @PropertyKey("gwLoadScreen") var gwLoadScreen: String?,

    @PropertyKey("qcoGatewayType") var qcoGatewayType: String?,
    @PropertyKey("qcoPaymentOptions") var qcoPaymentOptions: List<String>?,
    @PropertyKey("wcoPaymentOptions") var wcoPaymentOptions: List<String>?,
    @PropertyKey("wcoOptionSelected") var wcoOptionSelected: String?,
    @PropertyKey("wcoLoginOptions") var wcoLoginOptions: List<String>?,

    @PropertyKey("totalBalanceEUR") var totalBalanceEUR: Double?,
    @PropertyKey("acceptedBalanceEUR") var acceptedBalanceEUR: Double?,
    @PropertyKey("isTotalBalanceSufficient") var isTotalBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSufficient") var isAcceptedBalanceSufficient: Boolean?,
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient") var isAcceptedBalanceSameCurrencySufficient: Boolean?,
    @PropertyKey("isFastLane") var isFastLane: Boolean?,
    @PropertyKey("isInitialFastLane") var isInitialFastLane: Boolean?,
    @PropertyKey("isStraightThroughRedirect") var isStraightThroughRedirect: Boolean?,
    @PropertyKey("hasMultiCurrency") var hasMultiCurrency: Boolean?,
    @PropertyKey("hasActiveFiatBalance") var hasActiveFiatBalance: Boolean?,
    @PropertyKey("hasActiveCryptoBalance") var hasActiveCryptoBalance: Boolean?,

    @PropertyKey("isRememberMe") var isRememberMe: Boolean?,
    @PropertyKey("loginId") var loginId: String?,

    @PropertyKey("gwCheckoutType") var gwCheckoutType: GwCheckoutTypeEnum?,

    @PropertyKey("paymentOptions") var paymentOptions: List<String>?,
    @PropertyKey("paymentInstrument") var paymentInstrument: String?,
    @PropertyKey("instrumentType") var instrumentType: InstrumentTypeEnum?,
    @PropertyKey("balanceCurrency") var balanceCurrency: Currency?,
    @PropertyKey("isRecurringBilling") var isRecurringBilling: Boolean?,
    @PropertyKey("hasSavedInstrument") var hasSavedInstrument: Boolean?,
    @PropertyKey("hasActiveInstrument") var hasActiveInstrument: Boolean?,

    @PropertyKey("gwPaymentSessionId") var gwPaymentSessionId: String?,
    @PropertyKey("isThirdPartyRedirect") var isThirdPartyRedirect: Boolean?,
    @PropertyKey("bankName") var bankName: String?,
    @PropertyKey("isIframeEmbedded") var isIframeEmbedded: Boolean?,
    @PropertyKey("isRenneNixMobile") var isRenneNixMobile: Boolean?,

    @PropertyKey("failureReason") var failureReason: String? = null,
    @PropertyKey("failureSubReason") var failureSubReason: String? = null,
    @PropertyKey("errorMessage") var errorMessage: String? = null
) : EventData {

    // Event name
    @PropertyKey("en")
    private var en: String

    // en is not a constructor parameter, so callers cannot set it and every instance carries the
    // same event name. The non-null var has no initializer, so it compiles only because this block
    // assigns it.
    init {
        en = "RenneNixPaymentFailure"
    }

    // Restricted enum field values
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    // Restricted enum field values
    enum class GwSourceEnum(val value: String) {
        /**
         * The key and value use "Skrill" casing while the constant is SKRILL, so the constant name
         * does not match the stored text.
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
