package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import serialization.PropertyKey
import serialization.PropertyNames

/**
 * The names follow the constructor parameters one for one, after a leading "en" that has no
 * property in this class. Adding, removing or renaming a field means updating this list and
 * PROPERTY_NAMES together.
 */
@PropertyNames("en", "gwSessionId", "gwSource", "merchantId", "merchantGroupId", "merchantGroupName", "merchantCountry",
    "merchantEntity", "merchantGroupClass", "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount",
    "currency", "amountEur", "ipCountry", "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions",
    "wcoPaymentOptions", "wcoOptionSelected", "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR",
    "isTotalBalanceSufficient", "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient",
    "isFastLane", "isInitialFastLane", "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance",
    "hasActiveCryptoBalance", "isRememberMe", "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument",
    "instrumentType", "balanceCurrency", "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument",
    "gwPaymentSessionId", "isThirdPartyRedirect", "bankName", "slipId", "isIframeEmbedded",
    "isRenneNixMobile", "status", "processingStep", "challengeType", "isRetry", "attemptSeq")
/**
 * Every field is a nullable var, so an event can be built with only the properties known so far
 * and filled in later. A null stands for an absent value.
 */
public data class RenneNixScaAction(
    public var gwSessionId: String?,
    public var gwSource: GwSourceEnum?,
    public var merchantId: String?,
    public var merchantGroupId: String?,
    public var merchantGroupName: String?,
    public var merchantCountry: String?,
    public var merchantEntity: MerchantEntity?,
    public var merchantGroupClass: String?,
    public var merchantGroupSubClass: String?,
    public var merchantHasWco: Boolean?,
    public var merchantHasQco: Boolean?,
    public var amount: Double?,
    public var currency: Currency?,
    public var amountEur: Double?,
    public var ipCountry: String?,
    public var gwLoadScreen: String?,
    public var qcoGatewayType: String?,
    public var qcoPaymentOptions: List<String>?,
    public var wcoPaymentOptions: List<String>?,
    public var wcoOptionSelected: String?,
    public var wcoLoginOptions: List<String>?,
    public var totalBalanceEUR: Double?,
    public var acceptedBalanceEUR: Double?,
    public var isTotalBalanceSufficient: Boolean?,
    public var isAcceptedBalanceSufficient: Boolean?,
    public var isAcceptedBalanceSameCurrencySufficient: Boolean?,
    public var isFastLane: Boolean?,
    public var isInitialFastLane: Boolean?,
    public var isStraightThroughRedirect: Boolean?,
    public var hasMultiCurrency: Boolean?,
    public var hasActiveFiatBalance: Boolean?,
    public var hasActiveCryptoBalance: Boolean?,
    public var isRememberMe: Boolean?,
    public var loginId: String?,
    public var gwCheckoutType: GwCheckoutTypeEnum?,
    public var paymentOptions: List<String>?,
    public var paymentInstrument: String?,
    public var instrumentType: InstrumentTypeEnum?,
    public var balanceCurrency: Currency?,
    public var isRecurringBilling: Boolean?,
    public var hasSavedInstrument: Boolean?,
    public var hasActiveInstrument: Boolean?,
    public var gwPaymentSessionId: String?,
    public var isThirdPartyRedirect: Boolean?,
    public var bankName: String?,
    public var slipId: String?,
    public var isIframeEmbedded: Boolean?,
    public var isRenneNixMobile: Boolean?,
    public var status: String?,
    public var processingStep: String?,
    public var challengeType: String?,
    public var isRetry: Boolean?,
    public var attemptSeq: BigDecimal?,
) : EventData {
    public enum class GwSourceEnum(
        public val `value`: String,
    ) {
        /**
         * Each PropertyKey string equals the constant's value. Changing one without the other
         * would make the serialized key differ from value.
         */
        @PropertyKey("Skrill")
        SKRILL("Skrill"),
        @PropertyKey("Neteller")
        NETELLER("Neteller"),
        @PropertyKey("Binance")
        BINANCE("Binance"),
        @PropertyKey("FTX")
        FTX("FTX"),
    }

    // Each PropertyKey is paired with an equal value here too, so the same rule applies as in
    // GwSourceEnum.
    public enum class GwCheckoutTypeEnum(
        public val `value`: String,
    ) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO"),
    }

    public companion object {
        public val PROPERTY_NAMES: Set<String> = setOf("en", "gwSessionId", "gwSource", "merchantId",
                "merchantGroupId", "merchantGroupName", "merchantCountry", "merchantEntity", "merchantGroupClass",
                "merchantGroupSubClass", "merchantHasWco", "merchantHasQco", "amount", "currency", "amountEur", "ipCountry",
                "gwLoadScreen", "qcoGatewayType", "qcoPaymentOptions", "wcoPaymentOptions", "wcoOptionSelected",
                "wcoLoginOptions", "totalBalanceEUR", "acceptedBalanceEUR", "isTotalBalanceSufficient",
                "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "isFastLane", "isInitialFastLane",
                "isStraightThroughRedirect", "hasMultiCurrency", "hasActiveFiatBalance", "hasActiveCryptoBalance", "isRememberMe",
                "loginId", "gwCheckoutType", "paymentOptions", "paymentInstrument", "instrumentType", "balanceCurrency",
                "isRecurringBilling", "hasSavedInstrument", "hasActiveInstrument", "gwPaymentSessionId", "isThirdPartyRedirect",
                "bankName", "slipId", "isIframeEmbedded", "isRenneNixMobile", "status", "processingStep", "challengeType",
                "isRetry", "attemptSeq")
    }
}
