package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2

/**
 * This list is "en" followed by every constructor property, in declaration order. Adding, removing
 * or renaming a property means editing this list, its P_ constant and PROPERTY_NAMES together.
 * None of these strings is derived from the property names.
 */
@y_2(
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
 * All 49 properties are nullable and default to null. GatewayPaymentSlipGenerated() therefore
 * gives an event where only en is set, and callers fill in just the fields they have.
 */
data class GatewayPaymentSlipGenerated(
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

    /**
     * IP Country
     */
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

    /**
     * Is Fast Lane or not
     */
    var isFastLane: Boolean? = null,

    /**
     * The session was initially a fast-lane
     */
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

    /**
     * Iframe was used to open the gateway
     */
    var isIframeEmbedded: Boolean? = null,

    var isRenneNixMobile: Boolean? = null
) : EventData {
    // Each entry's annotation string repeats its value exactly. A new entry needs both set to the
    // same text.
    enum class GwSourceEnum(val value: String) {
        @w_2("Skrill")
        SKRILL("Skrill"),

        @w_2("Neteller")
        NETELLER("Neteller"),

        @w_2("Binance")
        BINANCE("Binance"),

        @w_2("FTX")
        FTX("FTX");

    }

    // As in GwSourceEnum, the annotation string and value must stay identical for every entry.
    enum class GwCheckoutTypeEnum(val value: String) {
        @w_2("WCO")
        WCO("WCO"),

        @w_2("QCO")
        QCO("QCO");

    }

    // en is declared outside the constructor. copy() therefore always resets it to NAME, and it is
    // never part of equality.
    @field:w_2("en")
    override var en: String = NAME

    companion object {
        /**
         * NAME is the class's simple name and is the default for en.
         */
        const val NAME: String = "GatewayPaymentSlipGenerated"

        /**
         * The constant name spells EUR one letter at a time, but its value must keep the exact
         * property spelling "acceptedBalanceEUR".
         */
        const val P_ACCEPTED_BALANCE_E_U_R: String = "acceptedBalanceEUR"

        const val P_AMOUNT: String = "amount"

        const val P_AMOUNT_EUR: String = "amountEur"

        const val P_BALANCE_CURRENCY: String = "balanceCurrency"

        const val P_BANK_NAME: String = "bankName"

        const val P_CURRENCY: String = "currency"

        const val P_GW_CHECKOUT_TYPE: String = "gwCheckoutType"

        const val P_GW_LOAD_SCREEN: String = "gwLoadScreen"

        const val P_GW_PAYMENT_SESSION_ID: String = "gwPaymentSessionId"

        const val P_GW_SESSION_ID: String = "gwSessionId"

        const val P_GW_SOURCE: String = "gwSource"

        const val P_HAS_ACTIVE_CRYPTO_BALANCE: String = "hasActiveCryptoBalance"

        const val P_HAS_ACTIVE_FIAT_BALANCE: String = "hasActiveFiatBalance"

        const val P_HAS_ACTIVE_INSTRUMENT: String = "hasActiveInstrument"

        const val P_HAS_MULTI_CURRENCY: String = "hasMultiCurrency"

        const val P_HAS_SAVED_INSTRUMENT: String = "hasSavedInstrument"

        const val P_INSTRUMENT_TYPE: String = "instrumentType"

        const val P_IP_COUNTRY: String = "ipCountry"

        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT: String = "isAcceptedBalanceSameCurrencySufficient"

        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT: String = "isAcceptedBalanceSufficient"

        const val P_IS_FAST_LANE: String = "isFastLane"

        const val P_IS_IFRAME_EMBEDDED: String = "isIframeEmbedded"

        const val P_IS_INITIAL_FAST_LANE: String = "isInitialFastLane"

        const val P_IS_ONE_TAP: String = "isOneTap"

        const val P_IS_RECURRING_BILLING: String = "isRecurringBilling"

        const val P_IS_REMEMBER_ME: String = "isRememberMe"

        const val P_IS_STRAIGHT_THROUGH_REDIRECT: String = "isStraightThroughRedirect"

        const val P_IS_THIRD_PARTY_REDIRECT: String = "isThirdPartyRedirect"

        const val P_IS_TOTAL_BALANCE_SUFFICIENT: String = "isTotalBalanceSufficient"

        const val P_IS_TRUSTED_MERCHANT_MOBILE: String = "isRenneNixMobile"

        const val P_LOGIN_ID: String = "loginId"

        const val P_MERCHANT_COUNTRY: String = "merchantCountry"

        const val P_MERCHANT_ENTITY: String = "merchantEntity"

        const val P_MERCHANT_GROUP_CLASS: String = "merchantGroupClass"

        const val P_MERCHANT_GROUP_ID: String = "merchantGroupId"

        const val P_MERCHANT_GROUP_NAME: String = "merchantGroupName"

        const val P_MERCHANT_GROUP_SUB_CLASS: String = "merchantGroupSubClass"

        const val P_MERCHANT_HAS_QCO: String = "merchantHasQco"

        const val P_MERCHANT_HAS_WCO: String = "merchantHasWco"

        const val P_MERCHANT_ID: String = "merchantId"

        const val P_PAYMENT_INSTRUMENT: String = "paymentInstrument"

        const val P_PAYMENT_OPTIONS: String = "paymentOptions"

        const val P_QCO_GATEWAY_TYPE: String = "qcoGatewayType"

        const val P_QCO_PAYMENT_OPTIONS: String = "qcoPaymentOptions"

        const val P_SLIP_ID: String = "slipId"

        /**
         * As with acceptedBalanceEUR, the value keeps the exact property spelling
         * "totalBalanceEUR".
         */
        const val P_TOTAL_BALANCE_E_U_R: String = "totalBalanceEUR"

        const val P_WCO_LOGIN_OPTIONS: String = "wcoLoginOptions"

        const val P_WCO_OPTION_SELECTED: String = "wcoOptionSelected"

        const val P_WCO_PAYMENT_OPTIONS: String = "wcoPaymentOptions"

        /**
         * Unlike the annotation list, this set leaves out "en". It holds 49 names in constructor
         * order, and setOf keeps that insertion order when iterating. A name listed twice would
         * collapse silently, so the size would drop below 49.
         */
        val PROPERTY_NAMES: Set<String> = setOf(P_GW_SESSION_ID, P_GW_SOURCE, P_MERCHANT_ID, P_MERCHANT_GROUP_ID,
            P_MERCHANT_GROUP_NAME, P_MERCHANT_COUNTRY, P_MERCHANT_ENTITY, P_MERCHANT_GROUP_CLASS,
            P_MERCHANT_GROUP_SUB_CLASS, P_MERCHANT_HAS_WCO, P_MERCHANT_HAS_QCO, P_AMOUNT, P_CURRENCY, P_AMOUNT_EUR,
            P_IP_COUNTRY, P_GW_LOAD_SCREEN, P_QCO_GATEWAY_TYPE, P_QCO_PAYMENT_OPTIONS, P_WCO_PAYMENT_OPTIONS,
            P_WCO_OPTION_SELECTED, P_WCO_LOGIN_OPTIONS, P_TOTAL_BALANCE_E_U_R, P_ACCEPTED_BALANCE_E_U_R,
            P_IS_TOTAL_BALANCE_SUFFICIENT, P_IS_ACCEPTED_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT, P_IS_FAST_LANE, P_IS_INITIAL_FAST_LANE,
            P_IS_STRAIGHT_THROUGH_REDIRECT, P_HAS_MULTI_CURRENCY, P_HAS_ACTIVE_FIAT_BALANCE,
            P_HAS_ACTIVE_CRYPTO_BALANCE, P_IS_REMEMBER_ME, P_LOGIN_ID, P_GW_CHECKOUT_TYPE, P_PAYMENT_OPTIONS,
            P_PAYMENT_INSTRUMENT, P_INSTRUMENT_TYPE, P_BALANCE_CURRENCY, P_IS_ONE_TAP, P_IS_RECURRING_BILLING,
            P_HAS_SAVED_INSTRUMENT, P_HAS_ACTIVE_INSTRUMENT, P_GW_PAYMENT_SESSION_ID, P_IS_THIRD_PARTY_REDIRECT,
            P_BANK_NAME, P_SLIP_ID, P_IS_IFRAME_EMBEDDED, P_IS_TRUSTED_MERCHANT_MOBILE)
    }

    // Compares the 49 constructor properties; "en" is left out of the comparison.
    override fun equals(other: Any?): Boolean {
        // This identity check also makes an instance equal to itself when amount, amountEur,
        // totalBalanceEUR or acceptedBalanceEUR is NaN. The Double? checks below follow IEEE
        // rules, so two separate instances each holding NaN compare unequal.
        if (this === other) return true
        // The exact class test keeps equals symmetric. Since a data class is final, it only
        // rejects null and objects of other types.
        if (other == null || GatewayPaymentSlipGenerated::class.java != other.javaClass) return false

        // The class test above makes this cast safe, so the checks below can read other's
        // components directly.
        other as GatewayPaymentSlipGenerated

        // The componentN functions follow constructor order, starting with component1 for
        // gwSessionId. Moving a constructor parameter changes which check covers it, but every
        // property is still compared.
        val thisComponent1 = component1()
        val otherComponent1 = other.component1()
        if (thisComponent1 != otherComponent1) return false

        val thisComponent2 = component2()
        val otherComponent2 = other.component2()
        if (thisComponent2 != otherComponent2) return false

        val thisComponent3 = component3()
        val otherComponent3 = other.component3()
        if (thisComponent3 != otherComponent3) return false

        val thisComponent4 = component4()
        val otherComponent4 = other.component4()
        if (thisComponent4 != otherComponent4) return false

        val thisComponent5 = component5()
        val otherComponent5 = other.component5()
        if (thisComponent5 != otherComponent5) return false

        val thisComponent6 = component6()
        val otherComponent6 = other.component6()
        if (thisComponent6 != otherComponent6) return false

        val thisComponent7 = component7()
        val otherComponent7 = other.component7()
        if (thisComponent7 != otherComponent7) return false

        val thisComponent8 = component8()
        val otherComponent8 = other.component8()
        if (thisComponent8 != otherComponent8) return false

        val thisComponent9 = component9()
        val otherComponent9 = other.component9()
        if (thisComponent9 != otherComponent9) return false

        val thisComponent10 = component10()
        val otherComponent10 = other.component10()
        if (thisComponent10 != otherComponent10) return false

        val thisComponent11 = component11()
        val otherComponent11 = other.component11()
        if (thisComponent11 != otherComponent11) return false

        val thisComponent12 = component12()
        val otherComponent12 = other.component12()
        if (thisComponent12 != otherComponent12) return false

        // component12, component14, component22 and component23 are the Double? amounts. Comparing
        // a statically typed Double? with != follows IEEE 754, so 0.0 and -0.0 match and NaN never
        // does.
        val thisComponent13 = component13()
        val otherComponent13 = other.component13()
        if (thisComponent13 != otherComponent13) return false

        val thisComponent14 = component14()
        val otherComponent14 = other.component14()
        if (thisComponent14 != otherComponent14) return false

        val thisComponent15 = component15()
        val otherComponent15 = other.component15()
        if (thisComponent15 != otherComponent15) return false

        val thisComponent16 = component16()
        val otherComponent16 = other.component16()
        if (thisComponent16 != otherComponent16) return false

        val thisComponent17 = component17()
        val otherComponent17 = other.component17()
        if (thisComponent17 != otherComponent17) return false

        // Lists such as qcoPaymentOptions are compared element by element, in order. A null list
        // and an empty list count as different.
        val thisComponent18 = component18()
        val otherComponent18 = other.component18()
        if (thisComponent18 != otherComponent18) return false

        val thisComponent19 = component19()
        val otherComponent19 = other.component19()
        if (thisComponent19 != otherComponent19) return false

        val thisComponent20 = component20()
        val otherComponent20 = other.component20()
        if (thisComponent20 != otherComponent20) return false

        val thisComponent21 = component21()
        val otherComponent21 = other.component21()
        if (thisComponent21 != otherComponent21) return false

        val thisComponent22 = component22()
        val otherComponent22 = other.component22()
        if (thisComponent22 != otherComponent22) return false

        val thisComponent23 = component23()
        val otherComponent23 = other.component23()
        if (thisComponent23 != otherComponent23) return false

        val thisComponent24 = component24()
        val otherComponent24 = other.component24()
        if (thisComponent24 != otherComponent24) return false

        val thisComponent25 = component25()
        val otherComponent25 = other.component25()
        if (thisComponent25 != otherComponent25) return false

        val thisComponent26 = component26()
        val otherComponent26 = other.component26()
        if (thisComponent26 != otherComponent26) return false

        val thisComponent27 = component27()
        val otherComponent27 = other.component27()
        if (thisComponent27 != otherComponent27) return false

        val thisComponent28 = component28()
        val otherComponent28 = other.component28()
        if (thisComponent28 != otherComponent28) return false

        val thisComponent29 = component29()
        val otherComponent29 = other.component29()
        if (thisComponent29 != otherComponent29) return false

        val thisComponent30 = component30()
        val otherComponent30 = other.component30()
        if (thisComponent30 != otherComponent30) return false

        val thisComponent31 = component31()
        val otherComponent31 = other.component31()
        if (thisComponent31 != otherComponent31) return false

        val thisComponent32 = component32()
        val otherComponent32 = other.component32()
        if (thisComponent32 != otherComponent32) return false

        val thisComponent33 = component33()
        val otherComponent33 = other.component33()
        if (thisComponent33 != otherComponent33) return false

        val thisComponent34 = component34()
        val otherComponent34 = other.component34()
        if (thisComponent34 != otherComponent34) return false

        val thisComponent35 = component35()
        val otherComponent35 = other.component35()
        if (thisComponent35 != otherComponent35) return false

        val thisComponent36 = component36()
        val otherComponent36 = other.component36()
        if (thisComponent36 != otherComponent36) return false

        val thisComponent37 = component37()
        val otherComponent37 = other.component37()
        if (thisComponent37 != otherComponent37) return false

        val thisComponent38 = component38()
        val otherComponent38 = other.component38()
        if (thisComponent38 != otherComponent38) return false

        val thisComponent39 = component39()
        val otherComponent39 = other.component39()
        if (thisComponent39 != otherComponent39) return false

        val thisComponent40 = component40()
        val otherComponent40 = other.component40()
        if (thisComponent40 != otherComponent40) return false

        val thisComponent41 = component41()
        val otherComponent41 = other.component41()
        if (thisComponent41 != otherComponent41) return false

        val thisComponent42 = component42()
        val otherComponent42 = other.component42()
        if (thisComponent42 != otherComponent42) return false

        val thisComponent43 = component43()
        val otherComponent43 = other.component43()
        if (thisComponent43 != otherComponent43) return false

        val thisComponent44 = component44()
        val otherComponent44 = other.component44()
        if (thisComponent44 != otherComponent44) return false

        val thisComponent45 = component45()
        val otherComponent45 = other.component45()
        if (thisComponent45 != otherComponent45) return false

        val thisComponent46 = component46()
        val otherComponent46 = other.component46()
        if (thisComponent46 != otherComponent46) return false

        val thisComponent47 = component47()
        val otherComponent47 = other.component47()
        if (thisComponent47 != otherComponent47) return false

        val thisComponent48 = component48()
        val otherComponent48 = other.component48()
        if (thisComponent48 != otherComponent48) return false

        // component49 is the last constructor property. A 50th property would get component50,
        // which this method would not compare until a check is added here, while the generated
        // hashCode would still include it.
        val thisComponent49 = component49()
        val otherComponent49 = other.component49()
        if (thisComponent49 != otherComponent49) return false

        return true
    }

}
