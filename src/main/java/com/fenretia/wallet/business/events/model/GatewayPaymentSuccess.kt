package com.fenretia.wallet.business.events.model

import serialization.PropertyKey
import serialization.PropertyNames

/**
 * Lists "en" plus all 49 constructor property names, while PROPERTY_NAMES below has the 49 without
 * "en". A new property needs an entry here, a P_ constant, a PROPERTY_NAMES entry and a term in
 * equals.
 */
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
/**
 * Every property is a nullable var defaulting to null, so an instance can be created empty and
 * filled in field by field. Equality and the generated hashCode depend only on these constructor
 * properties.
 */
data class GatewayPaymentSuccess(
    var gwSessionId: String? = null,
    var gwSource: GwSourceEnum? = null,
    var merchantId: String? = null,
    var merchantGroupId: String? = null,
    var merchantGroupName: String? = null,
    var merchantCountry: String? = null,
    var merchantEntity: MerchantEntity? = null,
    var merchantGroupClass: String? = null,
    var merchantGroupSubClass: String? = null,
    var merchantHasWco: Boolean? = null,
    var merchantHasQco: Boolean? = null,
    var amount: Double? = null,
    var currency: Currency? = null,
    var amountEur: Double? = null,
    var ipCountry: String? = null,
    var gwLoadScreen: String? = null,
    var qcoGatewayType: String? = null,
    var qcoPaymentOptions: List<String>? = null,
    var wcoPaymentOptions: List<String>? = null,
    var wcoOptionSelected: String? = null,
    var wcoLoginOptions: List<String>? = null,
    var totalBalanceEUR: Double? = null,
    var acceptedBalanceEUR: Double? = null,
    var isTotalBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSufficient: Boolean? = null,
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    var isFastLane: Boolean? = null,
    var isInitialFastLane: Boolean? = null,
    var isStraightThroughRedirect: Boolean? = null,
    var hasMultiCurrency: Boolean? = null,
    var hasActiveFiatBalance: Boolean? = null,
    var hasActiveCryptoBalance: Boolean? = null,
    var isRememberMe: Boolean? = null,
    var loginId: String? = null,
    var gwCheckoutType: GwCheckoutTypeEnum? = null,
    var paymentOptions: List<String>? = null,
    var paymentInstrument: String? = null,
    var instrumentType: InstrumentTypeEnum? = null,
    var balanceCurrency: Currency? = null,
    var isOneTap: Boolean? = null,
    var isRecurringBilling: Boolean? = null,
    var hasSavedInstrument: Boolean? = null,
    var hasActiveInstrument: Boolean? = null,
    var gwPaymentSessionId: String? = null,
    var isThirdPartyRedirect: Boolean? = null,
    var bankName: String? = null,
    var slipId: String? = null,
    var isIframeEmbedded: Boolean? = null,
    var isRenneNixMobile: Boolean? = null
) : EventData {


    // Each P_ constant holds the exact, case-sensitive name of one constructor property, so keys
    // built from them match the field names.
    companion object {

        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_GW_SOURCE = "gwSource"
        const val P_MERCHANT_ID = "merchantId"
        const val P_MERCHANT_GROUP_ID = "merchantGroupId"
        const val P_MERCHANT_GROUP_NAME = "merchantGroupName"
        const val P_MERCHANT_COUNTRY = "merchantCountry"
        const val P_MERCHANT_ENTITY = "merchantEntity"
        const val P_MERCHANT_GROUP_CLASS = "merchantGroupClass"
        const val P_MERCHANT_GROUP_SUB_CLASS = "merchantGroupSubClass"
        const val P_MERCHANT_HAS_WCO = "merchantHasWco"
        const val P_MERCHANT_HAS_QCO = "merchantHasQco"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_EUR = "amountEur"
        const val P_IP_COUNTRY = "ipCountry"
        const val P_GW_LOAD_SCREEN = "gwLoadScreen"
        const val P_QCO_GATEWAY_TYPE = "qcoGatewayType"
        const val P_QCO_PAYMENT_OPTIONS = "qcoPaymentOptions"
        const val P_WCO_PAYMENT_OPTIONS = "wcoPaymentOptions"
        const val P_WCO_OPTION_SELECTED = "wcoOptionSelected"
        const val P_WCO_LOGIN_OPTIONS = "wcoLoginOptions"
        /**
         * The value keeps the "EUR" casing of the property name; only the constant's identifier
         * differs.
         */
        const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT =
            "isAcceptedBalanceSameCurrencySufficient"
        const val P_IS_FAST_LANE = "isFastLane"
        const val P_IS_INITIAL_FAST_LANE = "isInitialFastLane"
        const val P_IS_STRAIGHT_THROUGH_REDIRECT = "isStraightThroughRedirect"
        const val P_HAS_MULTI_CURRENCY = "hasMultiCurrency"
        const val P_HAS_ACTIVE_FIAT_BALANCE = "hasActiveFiatBalance"
        const val P_HAS_ACTIVE_CRYPTO_BALANCE = "hasActiveCryptoBalance"
        const val P_IS_REMEMBER_ME = "isRememberMe"
        const val P_LOGIN_ID = "loginId"
        const val P_GW_CHECKOUT_TYPE = "gwCheckoutType"
        const val P_PAYMENT_OPTIONS = "paymentOptions"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_BALANCE_CURRENCY = "balanceCurrency"
        const val P_IS_ONE_TAP = "isOneTap"
        const val P_IS_RECURRING_BILLING = "isRecurringBilling"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_GW_PAYMENT_SESSION_ID = "gwPaymentSessionId"
        const val P_IS_THIRD_PARTY_REDIRECT = "isThirdPartyRedirect"
        const val P_BANK_NAME = "bankName"
        const val P_SLIP_ID = "slipId"
        const val P_IS_IFRAME_EMBEDDED = "isIframeEmbedded"
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"


        /**
         * Same text as the class's simple name.
         */
        const val NAME = "GatewayPaymentSuccess"

        /**
         * setOf keeps insertion order, so iteration follows declaration order. A duplicated entry
         * would collapse without error, so the set can hold fewer names than properties.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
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
    }


    // Each constant's @PropertyKey text equals its value, for example "Skrill" for SKRILL. A
    // rename has to change both to stay in step.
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

    // @PropertyKey text and value are identical for both constants, and any new constant needs the
    // two kept equal.
    enum class GwCheckoutTypeEnum(val value: String) {
        @PropertyKey("WCO")
        WCO("WCO"),

        @PropertyKey("QCO")
        QCO("QCO")
    }

    // en is declared in the body, not the constructor. It is therefore left out of the generated
    // hashCode, toString and componentN, and copy() gives the new instance the default "" whatever
    // the source held.
    @PropertyKey("en")
    override
    var en: String = ""

    // Compares every constructor property; en is not part of equality
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. It also keeps an instance equal to itself when a Double field holds
        // NaN, which the == chain below would reject.
        if (this === other) {
            return true
        }
        // Exact class match rather than an is check. A data class cannot be subclassed, so the two
        // behave alike here.
        if (other != null && GatewayPaymentSuccess::class.java == other.javaClass) {
            // Destructuring is positional (component1..componentN follow constructor order). If
            // two same-typed constructor parameters are reordered, these names would silently pair
            // the wrong fields, so keep this list in constructor order.
            val (
                otherGwSessionId,
                otherGwSource,
                otherMerchantId,
                otherMerchantGroupId,
                otherMerchantGroupName,
                otherMerchantCountry,
                otherMerchantEntity,
                otherMerchantGroupClass,
                otherMerchantGroupSubClass,
                otherMerchantHasWco,
                otherMerchantHasQco,
                otherAmount,
                otherCurrency,
                otherAmountEur,
                otherIpCountry,
                otherGwLoadScreen,
                otherQcoGatewayType,
                otherQcoPaymentOptions,
                otherWcoPaymentOptions,
                otherWcoOptionSelected,
                otherWcoLoginOptions,
                otherTotalBalanceEUR,
                otherAcceptedBalanceEUR,
                otherIsTotalBalanceSufficient,
                otherIsAcceptedBalanceSufficient,
                otherIsAcceptedBalanceSameCurrencySufficient,
                otherIsFastLane,
                otherIsInitialFastLane,
                otherIsStraightThroughRedirect,
                otherHasMultiCurrency,
                otherHasActiveFiatBalance,
                otherHasActiveCryptoBalance,
                otherIsRememberMe,
                otherLoginId,
                otherGwCheckoutType,
                otherPaymentOptions,
                otherPaymentInstrument,
                otherInstrumentType,
                otherBalanceCurrency,
                otherIsOneTap,
                otherIsRecurringBilling,
                otherHasSavedInstrument,
                otherHasActiveInstrument,
                otherGwPaymentSessionId,
                otherIsThirdPartyRedirect,
                otherBankName,
                otherSlipId,
                otherIsIframeEmbedded,
                otherIsRenneNixMobile
            ) = other as GatewayPaymentSuccess
            // List fields use List.equals, so the same options in a different order are unequal.
            // Nullable Double fields compare by value, and null equals only null.
            return gwSessionId == otherGwSessionId && gwSource == otherGwSource &&
                merchantId == otherMerchantId &&
                merchantGroupId == otherMerchantGroupId && merchantGroupName == otherMerchantGroupName &&
                merchantCountry == otherMerchantCountry && merchantEntity == otherMerchantEntity &&
                merchantGroupClass == otherMerchantGroupClass &&
                merchantGroupSubClass == otherMerchantGroupSubClass &&
                merchantHasWco == otherMerchantHasWco && merchantHasQco == otherMerchantHasQco &&
                amount == otherAmount && currency == otherCurrency && amountEur == otherAmountEur &&
                ipCountry == otherIpCountry && gwLoadScreen == otherGwLoadScreen &&
                qcoGatewayType == otherQcoGatewayType && qcoPaymentOptions == otherQcoPaymentOptions &&
                wcoPaymentOptions == otherWcoPaymentOptions && wcoOptionSelected == otherWcoOptionSelected &&
                wcoLoginOptions == otherWcoLoginOptions && totalBalanceEUR == otherTotalBalanceEUR &&
                acceptedBalanceEUR == otherAcceptedBalanceEUR &&
                isTotalBalanceSufficient == otherIsTotalBalanceSufficient &&
                isAcceptedBalanceSufficient == otherIsAcceptedBalanceSufficient &&
                isAcceptedBalanceSameCurrencySufficient == otherIsAcceptedBalanceSameCurrencySufficient &&
                isFastLane == otherIsFastLane && isInitialFastLane == otherIsInitialFastLane &&
                isStraightThroughRedirect == otherIsStraightThroughRedirect &&
                hasMultiCurrency == otherHasMultiCurrency &&
                hasActiveFiatBalance == otherHasActiveFiatBalance &&
                hasActiveCryptoBalance == otherHasActiveCryptoBalance &&
                isRememberMe == otherIsRememberMe && loginId == otherLoginId &&
                gwCheckoutType == otherGwCheckoutType && paymentOptions == otherPaymentOptions &&
                paymentInstrument == otherPaymentInstrument && instrumentType == otherInstrumentType &&
                balanceCurrency == otherBalanceCurrency && isOneTap == otherIsOneTap &&
                isRecurringBilling == otherIsRecurringBilling && hasSavedInstrument == otherHasSavedInstrument &&
                hasActiveInstrument == otherHasActiveInstrument &&
                gwPaymentSessionId == otherGwPaymentSessionId &&
                isThirdPartyRedirect == otherIsThirdPartyRedirect && bankName == otherBankName &&
                slipId == otherSlipId && isIframeEmbedded == otherIsIframeEmbedded &&
                isRenneNixMobile == otherIsRenneNixMobile
        }
        // Reached for null or for any other class.
        return false
    }

}
