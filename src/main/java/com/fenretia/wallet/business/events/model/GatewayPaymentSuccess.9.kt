package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Each entry is the exact key string for one constructor property, plus "en", which has no
 * property in this class. Renaming a Kotlin property therefore needs the matching entry renamed
 * here and in PROPERTY_NAMES.
 */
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
    ],
)
/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled in field by field. An unset field stays null rather than becoming zero, false or an empty
 * list. Derived-looking values such as amountEur and the balance sufficiency flags are stored as
 * given. Nothing here computes them from amount, currency, totalBalanceEUR or acceptedBalanceEUR,
 * so they can disagree. As a data class, equals, hashCode and copy cover all of these properties.
 * Changing one after the instance is put in a hash-based set or map changes its hash.
 */
data class GatewayPaymentSuccess(

    /**
     * A unique ID generated for each Gateway session flow.
     */
    var gwSessionId: String? = null,

    /**
     * The source of the gateway payment.
     */
    var gwSource: GwSourceEnum? = null,

    /**
     * The ID of the E-commerce merchant.
     */
    var merchantId: String? = null,

    /**
     * The internal platform name for the group to which the merchant belongs.
     */
    var merchantGroupId: String? = null,

    /**
     * The group name of the E-commerce merchant.
     */
    var merchantGroupName: String? = null,

    /**
     * The country of the identified merchant.
     */
    var merchantCountry: String? = null,

    /**
     * The entity of the processing merchant.
     */
    var merchantEntity: MerchantEntity? = null,

    /**
     * RG Merchant Classification.
     */
    var merchantGroupClass: String? = null,

    /**
     * RG Merchant Sub Classification.
     */
    var merchantGroupSubClass: String? = null,

    /**
     * Whether the merchant has WCO.
     */
    var merchantHasWco: Boolean? = null,

    /**
     * Whether the merchant has QCO.
     */
    var merchantHasQco: Boolean? = null,

    /**
     * The transaction amount from the Gateway session.
     */
    var amount: Double? = null,

    /**
     * The transaction currency from the Gateway session.
     */
    var currency: Currency? = null,

    /**
     * The transaction amount in Euro.
     */
    var amountEur: Double? = null,

    /**
     * The country as determined by the IP.
     */
    var ipCountry: String? = null,

    /**
     * The name of the first Gateway screen that the user interacts with.
     */
    var gwLoadScreen: String? = null,

    /**
     * The type of QCO gateway.
     */
    var qcoGatewayType: String? = null,

    /**
     * The QCO payment options.
     */
    var qcoPaymentOptions: List<String>? = null,

    /**
     * The WCO payment options.
     */
    var wcoPaymentOptions: List<String>? = null,

    /**
     * The last Wallet Checkout option selected by the customer or the initially matched option.
     */
    var wcoOptionSelected: String? = null,

    /**
     * Customer login options on the WCO page.
     */
    var wcoLoginOptions: List<String>? = null,

    /**
     * The sum of all wallet balances in Euro.
     */
    var totalBalanceEUR: Double? = null,

    /**
     * The accepted wallet balance in Euro.
     */
    var acceptedBalanceEUR: Double? = null,

    /**
     * Whether the total balance exceeds the transaction amount.
     */
    var isTotalBalanceSufficient: Boolean? = null,

    /**
     * Whether the accepted balance exceeds the transaction amount.
     */
    var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * Whether there is accepted balance in the transaction currency.
     */
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * Presence/absence of Fast Lane.
     */
    var isFastLane: Boolean? = null,

    /**
     * Whether the user was in a fast lane session when logging in.
     */
    var isInitialFastLane: Boolean? = null,

    /**
     * Whether the fast lane attribute is set to 'straight_to_webflow'.
     */
    var isStraightThroughRedirect: Boolean? = null,

    /**
     * Whether the session is multi currency enabled.
     */
    var hasMultiCurrency: Boolean? = null,

    /**
     * Whether the customer has an active fiat balance.
     */
    var hasActiveFiatBalance: Boolean? = null,

    /**
     * Whether the customer has an active crypto balance.
     */
    var hasActiveCryptoBalance: Boolean? = null,

    /**
     * Whether the remember me option is selected.
     */
    var isRememberMe: Boolean? = null,

    /**
     * The unique ID given to the customer each time he logs in.
     */
    var loginId: String? = null,

    /**
     * The checkout type, WCO or QCO.
     */
    var gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * All payment options that are visible in eShop.
     */
    var paymentOptions: List<String>? = null,

    /**
     * The instrument used to complete the payment.
     */
    var paymentInstrument: String? = null,

    /**
     * The type of the payment instrument.
     */
    var instrumentType: InstrumentTypeEnum? = null,

    /**
     * The currency of the wallet balance.
     */
    var balanceCurrency: Currency? = null,

    /**
     * Whether the one tap option is selected.
     */
    var isOneTap: Boolean? = null,

    /**
     * Whether recurring billing is enabled.
     */
    var isRecurringBilling: Boolean? = null,

    /**
     * Whether there are saved instruments.
     */
    var hasSavedInstrument: Boolean? = null,

    /**
     * Whether the instrument is active.
     */
    var hasActiveInstrument: Boolean? = null,

    /**
     * The Gateway payment session ID.
     */
    var gwPaymentSessionId: String? = null,

    /**
     * Whether the instrument is processed as a third party redirect.
     */
    var isThirdPartyRedirect: Boolean? = null,

    /**
     * The name of the bank for Fast Transfer.
     */
    var bankName: String? = null,

    /**
     * The unique id after each click of the Pay Now button on the Gateway payment page.
     */
    var slipId: String? = null,

    /**
     * Whether the user is using the iframe version of Gateway.
     */
    var isIframeEmbedded: Boolean? = null,

    /**
     * The value of the 'rennenix' param where the customer has a mobile device.
     */
    var isRenneNixMobile: Boolean? = null,
) : EventData {

    companion object {
        val PROPERTY_NAMES: Set<String> = setOf(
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
    }

    // Each constant's @PropertyKey text equals its value argument. Nothing shown ties the two
    // together, so a changed spelling must be made in both places.
    enum class GwSourceEnum(val value: String) {
        @PropertyKey("Skrill")
        SKRILL("Skrill"),

        @PropertyKey("Neteller")
        NETELLER("Neteller"),

        @PropertyKey("Binance")
        BINANCE("Binance"),

        @PropertyKey("FTX")
        FTX("FTX")
    }
    // Same rule as GwSourceEnum: the @PropertyKey text and the value argument are identical and
    // must be kept so by hand.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),
        @PropertyKey("QCO")
        QCO("QCO")
    }

}
