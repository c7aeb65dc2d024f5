package com.fenretia.wallet.business.events.model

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
    "action"
)
class RenneNixOptIn @JvmOverloads constructor(
    /** Session Id */
    @PropertyKey("gwSessionId")
    val gwSessionId: String? = null,
    /** Type of gateway */
    @PropertyKey("gwSource")
    val gwSource: GwSourceEnum? = null,
    /** Merchant Id */
    @PropertyKey("merchantId")
    val merchantId: String? = null,
    /** Merchant Group ID */
    @PropertyKey("merchantGroupId")
    val merchantGroupId: String? = null,
    /** Merchant Group Name */
    @PropertyKey("merchantGroupName")
    val merchantGroupName: String? = null,
    /** Merchant country */
    @PropertyKey("merchantCountry")
    val merchantCountry: String? = null,
    /** Merchant entity */
    @PropertyKey("merchantEntity")
    val merchantEntity: MerchantEntity? = null,
    /** Merchant Group Class */
    @PropertyKey("merchantGroupClass")
    val merchantGroupClass: String? = null,
    /** Merchant Group Sub class */
    @PropertyKey("merchantGroupSubClass")
    val merchantGroupSubClass: String? = null,
    /** Whether Merchant has WCO */
    @PropertyKey("merchantHasWco")
    val merchantHasWco: Boolean? = null,
    /** Whether Merchant has QCO */
    @PropertyKey("merchantHasQco")
    val merchantHasQco: Boolean? = null,
    /** Transaction amount */
    @PropertyKey("amount")
    val amount: Double? = null,
    /** Transaction currency */
    @PropertyKey("currency")
    val currency: Currency? = null,
    /** Transaction amount in EUR */
    @PropertyKey("amountEur")
    val amountEur: Double? = null,
    /** Country of the IP address */
    @PropertyKey("ipCountry")
    val ipCountry: String? = null,
    /** Gateway load screen name */
    @PropertyKey("gwLoadScreen")
    val gwLoadScreen: String? = null,
    /** The qco gateway type */
    @PropertyKey("qcoGatewayType")
    val qcoGatewayType: String? = null,
    /** The qco payment options List */
    @PropertyKey("qcoPaymentOptions")
    val qcoPaymentOptions: List<String>? = null,
    /** The wco payment options List */
    @PropertyKey("wcoPaymentOptions")
    val wcoPaymentOptions: List<String>? = null,
    /** The wco Option selected */
    @PropertyKey("wcoOptionSelected")
    val wcoOptionSelected: String? = null,
    /** The wco login options List */
    @PropertyKey("wcoLoginOptions")
    val wcoLoginOptions: List<String>? = null,
    /** Total balance in EUR */
    @PropertyKey("totalBalanceEUR")
    val totalBalanceEUR: Double? = null,
    /** Accepted balance in EUR */
    @PropertyKey("acceptedBalanceEUR")
    val acceptedBalanceEUR: Double? = null,
    /** Is Total Balance sufficient */
    @PropertyKey("isTotalBalanceSufficient")
    val isTotalBalanceSufficient: Boolean? = null,
    /** Is accepted Balance sufficient */
    @PropertyKey("isAcceptedBalanceSufficient")
    val isAcceptedBalanceSufficient: Boolean? = null,
    /** Is accepted balance in the same currency sufficient */
    @PropertyKey("isAcceptedBalanceSameCurrencySufficient")
    val isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    /** Is fast Lane */
    @PropertyKey("isFastLane")
    val isFastLane: Boolean? = null,
    /** Is Initial Fast Lane */
    @PropertyKey("isInitialFastLane")
    val isInitialFastLane: Boolean? = null,
    /** Is Straight through. */
    @PropertyKey("isStraightThroughRedirect")
    val isStraightThroughRedirect: Boolean? = null,
    /** If has Multi currency */
    @PropertyKey("hasMultiCurrency")
    val hasMultiCurrency: Boolean? = null,
    /** If has fiat */
    @PropertyKey("hasActiveFiatBalance")
    val hasActiveFiatBalance: Boolean? = null,
    /** If has Crypto */
    @PropertyKey("hasActiveCryptoBalance")
    val hasActiveCryptoBalance: Boolean? = null,
    /** Is Remember me checked. */
    @PropertyKey("isRememberMe")
    val isRememberMe: Boolean? = null,
    /** Login id. */
    @PropertyKey("loginId")
    val loginId: String? = null,
    /** Checkout Type. values WCO or QCO */
    @PropertyKey("gwCheckoutType")
    val gwCheckoutType: GwCheckoutTypeEnum? = null,
    /** Available payment options. */
    @PropertyKey("paymentOptions")
    val paymentOptions: List<String>? = null,
    /** Payment Instrument. */
    @PropertyKey("paymentInstrument")
    val paymentInstrument: String? = null,
    /** Instrument type. */
    @PropertyKey("instrumentType")
    val instrumentType: InstrumentTypeEnum? = null,
    /** Balance currency */
    @PropertyKey("balanceCurrency")
    val balanceCurrency: Currency? = null,
    /** Whether check for recurring billing */
    @PropertyKey("isRecurringBilling")
    val isRecurringBilling: Boolean? = null,
    /** If list contains Saved instrument */
    @PropertyKey("hasSavedInstrument")
    val hasSavedInstrument: Boolean? = null,
    /** If list contains Active instrument */
    @PropertyKey("hasActiveInstrument")
    val hasActiveInstrument: Boolean? = null,
    /** gw payment session id */
    @PropertyKey("gwPaymentSessionId")
    val gwPaymentSessionId: String? = null,
    /** Whether using third party redirect method */
    @PropertyKey("isThirdPartyRedirect")
    val isThirdPartyRedirect: Boolean? = null,
    /** Bank name in case of third party. */
    @PropertyKey("bankName")
    val bankName: String? = null,
    /** Slip id */
    @PropertyKey("slipId")
    val slipId: String? = null,
    /** Whether the page is embedded in an iframe */
    @PropertyKey("isIframeEmbedded")
    val isIframeEmbedded: Boolean? = null,
    /** Whether the trusted merchant flow is on mobile */
    @PropertyKey("isRenneNixMobile")
    val isRenneNixMobile: Boolean? = null,
    /** Action taken */
    @PropertyKey("action")
    val action: String? = null
) : EventData {

    // Each entry carries its label twice, once in @PropertyKey and once in value. Keep both
    // strings identical when adding an entry.
    @Suppress("EnumEntryName")
    /** Type of gateways */
    enum class GwSourceEnum(val value: String) {
        /**
         * The label is mixed case, not the entry name, so code that compares labels must use value
         * rather than name.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        /**
         * The label matches the entry name only when ignoring case.
         */
        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        /**
         * The label matches the entry name only when ignoring case.
         */
        @PropertyKey("Binance")
        BINANCE("Binance"),

        /**
         * The label equals the entry name exactly.
         */
        @PropertyKey("FTX")
        FTX("FTX")
    }

    // Both labels equal their entry names, but @PropertyKey and value must still be kept in step,
    // as in GwSourceEnum.
    @Suppress("EnumEntryName")
    /** Checkout type */
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }
}
