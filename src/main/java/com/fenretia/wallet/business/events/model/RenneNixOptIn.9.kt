package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * The first entry, "en", has no matching field in this class. Every other entry names a field and
 * follows the fields' declaration order, so a new field's name belongs here at the same position
 * it takes below.
 */
@y_2(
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
/**
 * Every field is private, nullable and starts as null, so an instance that sets nothing hashes to
 * 0 and prints "null" for each value.
 */
public class RenneNixOptIn : EventData {
    /**
     * Each constant's `value` repeats the literal given to its w_2 annotation, so changing one
     * without the other leaves the two disagreeing.
     */
    public enum class GwSourceEnum(
        public val `value`: String,
    ) {
        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        @w_2("FTX")
        FTX("FTX"),
    }

    /**
     * As with GwSourceEnum, the constructor string and the w_2 literal must be changed together.
     */
    public enum class GwCheckoutTypeEnum(
        public val `value`: String,
    ) {
        @w_2("WCO")
        WCO("WCO"),

        @w_2("QCO")
        QCO("QCO"),
    }

    private var gwSessionId: String? = null

    private var gwSource: RenneNixOptIn.GwSourceEnum? = null

    private var merchantId: String? = null

    private var merchantGroupId: String? = null

    private var merchantGroupName: String? = null

    private var merchantCountry: String? = null

    private var merchantEntity: MerchantEntity? = null

    private var merchantGroupClass: String? = null

    private var merchantGroupSubClass: String? = null

    private var merchantHasWco: Boolean? = null

    private var merchantHasQco: Boolean? = null

    private var amount: Double? = null

    private var currency: Currency? = null

    private var amountEur: Double? = null

    private var ipCountry: String? = null

    private var gwLoadScreen: String? = null

    private var qcoGatewayType: String? = null

    private var qcoPaymentOptions: List<String>? = null

    private var wcoPaymentOptions: List<String>? = null

    private var wcoOptionSelected: String? = null

    private var wcoLoginOptions: List<String>? = null

    private var totalBalanceEUR: Double? = null

    private var acceptedBalanceEUR: Double? = null

    private var isTotalBalanceSufficient: Boolean? = null

    private var isAcceptedBalanceSufficient: Boolean? = null

    private var isAcceptedBalanceSameCurrencySufficient: Boolean? = null

    private var isFastLane: Boolean? = null

    private var isInitialFastLane: Boolean? = null

    private var isStraightThroughRedirect: Boolean? = null

    private var hasMultiCurrency: Boolean? = null

    private var hasActiveFiatBalance: Boolean? = null

    private var hasActiveCryptoBalance: Boolean? = null

    private var isRememberMe: Boolean? = null

    private var loginId: String? = null

    private var gwCheckoutType: RenneNixOptIn.GwCheckoutTypeEnum? = null

    private var paymentOptions: List<String>? = null

    private var paymentInstrument: String? = null

    private var instrumentType: InstrumentTypeEnum? = null

    private var balanceCurrency: Currency? = null

    private var isRecurringBilling: Boolean? = null

    private var hasSavedInstrument: Boolean? = null

    private var hasActiveInstrument: Boolean? = null

    private var gwPaymentSessionId: String? = null

    private var isThirdPartyRedirect: Boolean? = null

    private var bankName: String? = null

    private var slipId: String? = null

    private var isIframeEmbedded: Boolean? = null

    private var isRenneNixMobile: Boolean? = null

    private var action: String? = null

    /**
     * Folds the 49 fields in declaration order as result = 31 * result + fieldHash, with null
     * counting as 0. A lone non-null gwSessionId ends up multiplied by 31^48. Int arithmetic wraps
     * on overflow instead of failing, so the result can have either sign, and reordering these
     * lines changes every hash value.
     */
    override fun hashCode(): Int {
        // With a zero start, leading null fields add nothing. An instance with only action set
        // hashes to exactly action.hashCode().
        var result = 0
        result = 31 * result + if (gwSessionId != null) gwSessionId.hashCode() else 0
        result = 31 * result + if (gwSource != null) gwSource.hashCode() else 0
        result = 31 * result + if (merchantId != null) merchantId.hashCode() else 0
        result = 31 * result + if (merchantGroupId != null) merchantGroupId.hashCode() else 0
        result = 31 * result + if (merchantGroupName != null) merchantGroupName.hashCode() else 0
        result = 31 * result + if (merchantCountry != null) merchantCountry.hashCode() else 0
        result = 31 * result + if (merchantEntity != null) merchantEntity.hashCode() else 0
        result = 31 * result + if (merchantGroupClass != null) merchantGroupClass.hashCode() else 0
        result = 31 * result + if (merchantGroupSubClass != null) merchantGroupSubClass.hashCode() else 0
        result = 31 * result + if (merchantHasWco != null) merchantHasWco.hashCode() else 0
        result = 31 * result + if (merchantHasQco != null) merchantHasQco.hashCode() else 0
        // Boxed Double hashes by its bit pattern, so 0.0 and -0.0 give different hashes even
        // though they compare equal as numbers. The same holds for amountEur, totalBalanceEUR and
        // acceptedBalanceEUR.
        result = 31 * result + if (amount != null) amount.hashCode() else 0
        result = 31 * result + if (currency != null) currency.hashCode() else 0
        result = 31 * result + if (amountEur != null) amountEur.hashCode() else 0
        result = 31 * result + if (ipCountry != null) ipCountry.hashCode() else 0
        result = 31 * result + if (gwLoadScreen != null) gwLoadScreen.hashCode() else 0
        result = 31 * result + if (qcoGatewayType != null) qcoGatewayType.hashCode() else 0
        // A list hashes its elements in order, so the same options in a different order give a
        // different hash. An empty list still contributes a nonzero value, unlike null.
        result = 31 * result + if (qcoPaymentOptions != null) qcoPaymentOptions.hashCode() else 0
        result = 31 * result + if (wcoPaymentOptions != null) wcoPaymentOptions.hashCode() else 0
        result = 31 * result + if (wcoOptionSelected != null) wcoOptionSelected.hashCode() else 0
        result = 31 * result + if (wcoLoginOptions != null) wcoLoginOptions.hashCode() else 0
        result = 31 * result + if (totalBalanceEUR != null) totalBalanceEUR.hashCode() else 0
        result = 31 * result + if (acceptedBalanceEUR != null) acceptedBalanceEUR.hashCode() else 0
        result = 31 * result + if (isTotalBalanceSufficient != null) isTotalBalanceSufficient.hashCode() else 0
        result = 31 * result + if (isAcceptedBalanceSufficient != null) isAcceptedBalanceSufficient.hashCode() else 0
        // Split across two lines only for length; it is one step in the same fold and keeps its
        // place between isAcceptedBalanceSufficient and isFastLane.
        result = 31 * result + if (isAcceptedBalanceSameCurrencySufficient != null)
            isAcceptedBalanceSameCurrencySufficient.hashCode() else 0
        result = 31 * result + if (isFastLane != null) isFastLane.hashCode() else 0
        result = 31 * result + if (isInitialFastLane != null) isInitialFastLane.hashCode() else 0
        result = 31 * result + if (isStraightThroughRedirect != null) isStraightThroughRedirect.hashCode() else 0
        result = 31 * result + if (hasMultiCurrency != null) hasMultiCurrency.hashCode() else 0
        result = 31 * result + if (hasActiveFiatBalance != null) hasActiveFiatBalance.hashCode() else 0
        result = 31 * result + if (hasActiveCryptoBalance != null) hasActiveCryptoBalance.hashCode() else 0
        result = 31 * result + if (isRememberMe != null) isRememberMe.hashCode() else 0
        result = 31 * result + if (loginId != null) loginId.hashCode() else 0
        result = 31 * result + if (gwCheckoutType != null) gwCheckoutType.hashCode() else 0
        result = 31 * result + if (paymentOptions != null) paymentOptions.hashCode() else 0
        result = 31 * result + if (paymentInstrument != null) paymentInstrument.hashCode() else 0
        result = 31 * result + if (instrumentType != null) instrumentType.hashCode() else 0
        result = 31 * result + if (balanceCurrency != null) balanceCurrency.hashCode() else 0
        result = 31 * result + if (isRecurringBilling != null) isRecurringBilling.hashCode() else 0
        result = 31 * result + if (hasSavedInstrument != null) hasSavedInstrument.hashCode() else 0
        result = 31 * result + if (hasActiveInstrument != null) hasActiveInstrument.hashCode() else 0
        result = 31 * result + if (gwPaymentSessionId != null) gwPaymentSessionId.hashCode() else 0
        result = 31 * result + if (isThirdPartyRedirect != null) isThirdPartyRedirect.hashCode() else 0
        result = 31 * result + if (bankName != null) bankName.hashCode() else 0
        result = 31 * result + if (slipId != null) slipId.hashCode() else 0
        result = 31 * result + if (isIframeEmbedded != null) isIframeEmbedded.hashCode() else 0
        result = 31 * result + if (isRenneNixMobile != null) isRenneNixMobile.hashCode() else 0
        result = 31 * result + if (action != null) action.hashCode() else 0
        return result
    }

    /**
     * Lists every field in declaration order, using the same names as the annotation above apart
     * from "en". Null values print as the text "null", and lists print through their own toString.
     */
    override fun toString(): String =
        "RenneNixOptIn(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, " +
                "merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, " +
                "merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, " +
                "merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, " +
                "merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, " +
                "currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, " +
                "qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, " +
                "wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, " +
                "wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, " +
                "acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, " +
                "isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, " +
                "isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, " +
                "isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, " +
                "isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, " +
                "hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, " +
                "isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, " +
                "paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, " +
                "instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, " +
                "isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, " +
                "hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, " +
                "isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, slipId=$slipId, " +
                "isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile, " +
                "action=$action)"

    /**
     * Reading PROPERTY_NAMES before it is assigned throws UninitializedPropertyAccessException.
     * The private setter keeps assignment inside this class, while callers can only read it.
     */
    public companion object {
        // Backed by a private static field of the outer class; assigned during class initialization.
        public lateinit var PROPERTY_NAMES: Set<String>
            private set
    }
}
