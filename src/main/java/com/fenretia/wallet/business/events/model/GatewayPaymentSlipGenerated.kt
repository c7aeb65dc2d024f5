/*
 * Models the payload of a GatewayPaymentSlipGenerated event as a mutable Kotlin data class that
 * Jackson writes to and reads from JSON. It has 49 nullable properties that default to null, plus
 * a fixed event name under the key "en". Each JSON key is a companion constant, and the same
 * constants make up PROPERTY_NAMES. Both getProperty and setProperty check PROPERTY_NAMES before
 * matching a name to a field, so callers can read and write fields by string key. equals, hashCode
 * and toString are written out by hand over the 49 constructor properties, so adding, renaming or
 * reordering a property means editing the order annotation, constructor, constant, PROPERTY_NAMES,
 * both by-name accessors, equals, hashCode and toString together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Jackson writes keys in this order when serializing: the event name "en" first, then the 49
 * properties in constructor order, 50 entries in all. A property whose key is missing from this
 * list is still written, but after the listed ones. Each string must equal the matching companion
 * constant, because the order is matched against JSON names, not against Kotlin property names.
 */
@JsonPropertyOrder(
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
data class GatewayPaymentSlipGenerated @JvmOverloads constructor(
    /**
     * Unique identifier of the gateway session.
     */
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    /**
     * Source gateway of the payment.
     */
    @JsonProperty(P_GW_SOURCE)
    var gwSource: GwSourceEnum? = null,

    /**
     * MerchantId used as parameter for the payment.
     */
    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,

    /**
     * Unique identifier of the merchant group.
     */
    @JsonProperty(P_MERCHANT_GROUP_ID)
    var merchantGroupId: String? = null,

    /**
     * Name of the merchant group.
     */
    @JsonProperty(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = null,

    /**
     * Merchant country for payment.
     */
    @JsonProperty(P_MERCHANT_COUNTRY)
    var merchantCountry: String? = null,

    /**
     * Merchant entity for payment.
     */
    @JsonProperty(P_MERCHANT_ENTITY)
    var merchantEntity: MerchantEntity? = null,

    /**
     * Group class of the merchant.
     */
    @JsonProperty(P_MERCHANT_GROUP_CLASS)
    var merchantGroupClass: String? = null,

    /**
     * Group sub-class of the merchant.
     */
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
    var merchantGroupSubClass: String? = null,

    /**
     * Toggle indicating whether the merchant has WCO enabled.
     */
    @JsonProperty(P_MERCHANT_HAS_WCO)
    var merchantHasWco: Boolean? = null,

    /**
     * Toggle indicating whether the merchant has QCO enabled.
     */
    @JsonProperty(P_MERCHANT_HAS_QCO)
    var merchantHasQco: Boolean? = null,

    /**
     * Amount of the payment.
     */
    @JsonProperty(P_AMOUNT)
    var amount: Double? = null,

    /**
     * Currency of the amount.
     */
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,

    /**
     * Amount converted in Euros.
     */
    @JsonProperty(P_AMOUNT_EUR)
    var amountEur: Double? = null,

    /**
     * IP Country
     */
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,

    /**
     * Name of the gateway load screen.
     */
    @JsonProperty(P_GW_LOAD_SCREEN)
    var gwLoadScreen: String? = null,

    /**
     * Type of QCO Gateway configured.
     */
    @JsonProperty(P_QCO_GATEWAY_TYPE)
    var qcoGatewayType: String? = null,

    /**
     * Indicates the available payment options for QCO.
     */
    @JsonProperty(P_QCO_PAYMENT_OPTIONS)
    var qcoPaymentOptions: List<String>? = null,

    /**
     * Indicates the available payment options for WCO.
     */
    @JsonProperty(P_WCO_PAYMENT_OPTIONS)
    var wcoPaymentOptions: List<String>? = null,

    /**
     * Indicates the WCO option that the client selects.
     */
    @JsonProperty(P_WCO_OPTION_SELECTED)
    var wcoOptionSelected: String? = null,

    /**
     * Indicates the available WCO login options.
     */
    @JsonProperty(P_WCO_LOGIN_OPTIONS)
    var wcoLoginOptions: List<String>? = null,

    /**
     * Total balance in EUR.
     */
    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    var totalBalanceEUR: Double? = null,

    /**
     * Accepted balance in EUR.
     */
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: Double? = null,

    /**
     * Toggle indicating whether the total balance is sufficient.
     */
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    var isTotalBalanceSufficient: Boolean? = null,

    /**
     * Toggle indicating whether the accepted balance is sufficient.
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = null,

    /**
     * Toggle indicating whether the accepted balance in the same currency is sufficient.
     */
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

    /**
     * Is Fast Lane or not
     */
    @JsonProperty(P_IS_FAST_LANE)
    var isFastLane: Boolean? = null,

    /**
     * The session was initially a fast-lane
     */
    @JsonProperty(P_IS_INITIAL_FAST_LANE)
    var isInitialFastLane: Boolean? = null,

    /**
     * Indicates whether the customer is redirected straight through to the gateway.
     */
    @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
    var isStraightThroughRedirect: Boolean? = null,

    /**
     * Indicate if the customer has more than one balance within the list.
     */
    @JsonProperty(P_HAS_MULTI_CURRENCY)
    var hasMultiCurrency: Boolean? = null,

    /**
     * Indicates if the customer has at least one active fiat balance.
     */
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    var hasActiveFiatBalance: Boolean? = null,

    /**
     * Indicates if the customer has at least one active crypto balance.
     */
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    var hasActiveCryptoBalance: Boolean? = null,

    /**
     * Indicates whether the user has selected the "Remember Me" option during the login process.
     */
    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = null,

    /**
     * Customer's login id.
     */
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,

    /**
     * Type of the gateway checkout. The values can be WCO and QCO.
     */
    @JsonProperty(P_GW_CHECKOUT_TYPE)
    var gwCheckoutType: GwCheckoutTypeEnum? = null,

    /**
     * Indicates the available payment options.
     */
    @JsonProperty(P_PAYMENT_OPTIONS)
    var paymentOptions: List<String>? = null,

    /**
     * Type of Instrument selected for the purchase.
     */
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,

    /**
     * Type of the instrument.
     */
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,

    /**
     * Currency of the balance used for initiating the load.
     */
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: Currency? = null,

    /**
     * Indicates whether the one-tap flow was used.
     */
    @JsonProperty(P_IS_ONE_TAP)
    var isOneTap: Boolean? = null,

    /**
     * Flag indicates whether the current payment includes a recurring billing schedule.
     */
    @JsonProperty(P_IS_RECURRING_BILLING)
    var isRecurringBilling: Boolean? = null,

    /**
     * Flag indicates whether a saved instrument is available.
     */
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,

    /**
     * Indicates whether the customer has at least one active instrument.
     */
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,

    /**
     * Payment Session Id from Gateway.
     */
    @JsonProperty(P_GW_PAYMENT_SESSION_ID)
    var gwPaymentSessionId: String? = null,

    /**
     * Flag indicates whether the customer has been redirected to the third-party page or not.
     */
    @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
    var isThirdPartyRedirect: Boolean? = null,

    /**
     * Name of the Bank.
     */
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,

    /**
     * Unique identifier of the slip associated with the event.
     */
    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,

    /**
     * Iframe was used to open the gateway
     */
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null,

    /**
     * Indicates whether the merchant is on the trusted merchant list or not.
     */
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    var isRenneNixMobile: Boolean? = null
) : EventData {
    // Each constant carries its text twice, in @JsonProperty and in value. Jackson uses the
    // @JsonProperty string when writing and reading, so SKRILL is written as "Skrill", and the
    // JSON string "Skrill" reads back as SKRILL. Under Jackson's default settings, a string that
    // matches no constant fails deserialization. The value field is separate from that mapping, so
    // the two strings have to be kept equal by hand.
    enum class GwSourceEnum(val value: String) {
        @JsonProperty("Skrill")
        SKRILL("Skrill"),

        @JsonProperty("Neteller")
        NETELLER("Neteller"),

        @JsonProperty("Binance")
        BINANCE("Binance"),

        @JsonProperty("FTX")
        FTX("FTX");

    }

    // Uses the same two-string pattern as GwSourceEnum: WCO and QCO are written and read as "WCO"
    // and "QCO", and value repeats that text. gwCheckoutType is the only property of this type.
    enum class GwCheckoutTypeEnum(val value: String) {
        @JsonProperty("WCO")
        WCO("WCO"),

        @JsonProperty("QCO")
        QCO("QCO");

    }

    // It is declared in the class body, not the constructor, so it is left out of componentN,
    // copy, equals, hashCode and toString. As a result, copy() builds a fresh instance whose en is
    // reset to NAME, whatever the source held. @field: places the annotation on the backing field,
    // and since "en" is first in @JsonPropertyOrder, it leads the JSON.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Holds the event name and the JSON key of every property. They are const val because
    // annotation arguments such as @JsonProperty(P_AMOUNT) must be compile-time constants.
    companion object {
        /**
         * This is the starting value of en. getName returns the same text as a separate literal,
         * so changing it here does not change getName.
         */
        const val NAME: String = "GatewayPaymentSlipGenerated"

        const val P_ACCEPTED_BALANCE_E_U_R: String = "acceptedBalanceEUR"

        const val P_AMOUNT: String = "amount"

        const val P_AMOUNT_EUR: String = "amountEur"

        const val P_BALANCE_CURRENCY: String = "balanceCurrency"

        const val P_BANK_NAME: String = "bankName"

        const val P_CURRENCY: String = "currency"

        const val P_GW_CHECKOUT_TYPE: String = "gwCheckoutType"

        const val P_GW_LOAD_SCREEN: String = "gwLoadScreen"

        const val P_GW_PAYMENT_SESSION_ID: String = "gwPaymentSessionId"

        /**
         * This key comes first in PROPERTY_NAMES and is the first key written after "en".
         */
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

        /**
         * The string value, not the constant's name, is what the JSON uses: isRenneNixMobile is
         * serialized under "isRenneNixMobile", and getProperty and setProperty match that same
         * string.
         */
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

        const val P_TOTAL_BALANCE_E_U_R: String = "totalBalanceEUR"

        const val P_WCO_LOGIN_OPTIONS: String = "wcoLoginOptions"

        const val P_WCO_OPTION_SELECTED: String = "wcoOptionSelected"

        const val P_WCO_PAYMENT_OPTIONS: String = "wcoPaymentOptions"

        /**
         * Holds the 49 constructor property keys but not "en", so getProperty("en") returns null
         * and setProperty("en", …) does nothing. setOf keeps insertion order, so iterating
         * propertyNames yields keys in constructor order, from gwSessionId first to
         * isRenneNixMobile last. This single read-only set is shared by every instance through
         * propertyNames.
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
        // The same reference counts as equal without any field being compared.
        if (this === other) return true
        // Requires the exact same runtime class. A data class is final, so no subclass can reach
        // this point, and null or any other type returns false.
        if (other == null || GatewayPaymentSlipGenerated::class.java != other.javaClass) return false

        // The smart cast makes other's componentN functions callable. The class check above means
        // the cast cannot throw.
        other as GatewayPaymentSlipGenerated

        // componentN follows constructor order: component1 is gwSessionId, component12 is amount,
        // and component49 is isRenneNixMobile. The first differing property returns false at once,
        // so later ones are not read. A new constructor parameter gets a componentN that is not
        // compared until a block for it is added here.
        val thisComponent1 = component1()
        val otherComponent1 = other.component1()
        if (thisComponent1 != otherComponent1) return false

        // gwSource is an enum, so this comparison comes down to which constant each side holds.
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

        // amount is Double?, and Kotlin compares statically typed Double? values by IEEE 754
        // rules, so -0.0 and 0.0 count as equal here. hashCode adds 0.0 for the same reason,
        // keeping equal objects at equal hashes. The same holds for components 14, 22 and 23,
        // which are amountEur, totalBalanceEUR and acceptedBalanceEUR.
        val thisComponent12 = component12()
        val otherComponent12 = other.component12()
        if (thisComponent12 != otherComponent12) return false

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

        // List components compare element by element in order, so ["A", "B"] and ["B", "A"]
        // differ, while two separate lists with the same elements are equal. Components 19, 21 and
        // 36 are also lists.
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

        // Boolean? components treat null, false and true as three different values, so an event
        // with isFastLane unset does not equal one with isFastLane = false.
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

        // This is the last component, isRenneNixMobile; reaching the return below means all 49
        // matched.
        val thisComponent49 = component49()
        val otherComponent49 = other.component49()
        if (thisComponent49 != otherComponent49) return false

        return true
    }

  // The @get: target puts JsonIgnore on the getter rather than on the property.
  @get:JsonIgnore
  public override val propertyNames: Set<String>
    get() = PROPERTY_NAMES

  // Looks up a property value by its serialized name; unknown names yield null.
  @JsonIgnore
  public override fun getProperty(propertyName: String): Any? =
      if (propertyName !in PROPERTY_NAMES) {
        // Names outside PROPERTY_NAMES, including "en", end here. A known property that holds null
        // also yields null, so a null result does not show whether the name exists; check
        // propertyNames for that.
        null
      } else {
        // Branches are in no fixed order, and since the keys are distinct strings, order does not
        // change the result. The else is needed because a when used as an expression over a String
        // must be exhaustive. With the guard above, it is reached only by a name in PROPERTY_NAMES
        // that has no branch. The field's own reference is returned, so a returned list is the
        // same object the event holds.
        when (propertyName) {
          "hasActiveInstrument" -> hasActiveInstrument
          "qcoGatewayType" -> qcoGatewayType
          "bankName" -> bankName
          "balanceCurrency" -> balanceCurrency
          "isAcceptedBalanceSameCurrencySufficient" -> isAcceptedBalanceSameCurrencySufficient
          "isAcceptedBalanceSufficient" -> isAcceptedBalanceSufficient
          "isRememberMe" -> isRememberMe
          "amount" -> amount
          "isRenneNixMobile" -> isRenneNixMobile
          "isRecurringBilling" -> isRecurringBilling
          "gwLoadScreen" -> gwLoadScreen
          "merchantGroupSubClass" -> merchantGroupSubClass
          "gwPaymentSessionId" -> gwPaymentSessionId
          "isThirdPartyRedirect" -> isThirdPartyRedirect
          "merchantEntity" -> merchantEntity
          "slipId" -> slipId
          "merchantHasQco" -> merchantHasQco
          "merchantHasWco" -> merchantHasWco
          "isInitialFastLane" -> isInitialFastLane
          "merchantGroupId" -> merchantGroupId
          "hasActiveFiatBalance" -> hasActiveFiatBalance
          "ipCountry" -> ipCountry
          "isIframeEmbedded" -> isIframeEmbedded
          "hasMultiCurrency" -> hasMultiCurrency
          "isOneTap" -> isOneTap
          "wcoPaymentOptions" -> wcoPaymentOptions
          "merchantId" -> merchantId
          "hasActiveCryptoBalance" -> hasActiveCryptoBalance
          "gwSource" -> gwSource
          "merchantCountry" -> merchantCountry
          "isFastLane" -> isFastLane
          "qcoPaymentOptions" -> qcoPaymentOptions
          "paymentInstrument" -> paymentInstrument
          "gwSessionId" -> gwSessionId
          "loginId" -> loginId
          "gwCheckoutType" -> gwCheckoutType
          "currency" -> currency
          "amountEur" -> amountEur
          "wcoLoginOptions" -> wcoLoginOptions
          "wcoOptionSelected" -> wcoOptionSelected
          "isTotalBalanceSufficient" -> isTotalBalanceSufficient
          "acceptedBalanceEUR" -> acceptedBalanceEUR
          "totalBalanceEUR" -> totalBalanceEUR
          "merchantGroupName" -> merchantGroupName
          "merchantGroupClass" -> merchantGroupClass
          "hasSavedInstrument" -> hasSavedInstrument
          "isStraightThroughRedirect" -> isStraightThroughRedirect
          "instrumentType" -> instrumentType
          "paymentOptions" -> paymentOptions
          else -> null
        }
      }

    // Sets a known property by name, only when the value has the property's type.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so setProperty cannot clear a field; assign null to the
        // property directly instead. A value of the wrong runtime type is dropped without error.
        // For example, setProperty("amount", 10) leaves amount unchanged because 10 is a boxed
        // Int, while setProperty("amount", 10.0) sets it. Enum fields need the constant itself, so
        // the string "Skrill" does not set gwSource. List fields can only be checked as List<*>,
        // because element types are erased at runtime.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Branch names must match the keys in @JsonPropertyOrder exactly. A name that passes the
            // check above but has no branch is ignored.
            when (propertyName) {
                "gwSessionId" -> if (value is String) this.gwSessionId = value
                "gwSource" -> if (value is GwSourceEnum) this.gwSource = value
                "merchantId" -> if (value is String) this.merchantId = value
                "merchantGroupId" -> if (value is String) this.merchantGroupId = value
                "merchantGroupName" -> if (value is String) this.merchantGroupName = value
                "merchantCountry" -> if (value is String) this.merchantCountry = value
                "merchantEntity" -> if (value is MerchantEntity) this.merchantEntity = value
                "merchantGroupClass" -> if (value is String) this.merchantGroupClass = value
                "merchantGroupSubClass" -> if (value is String) this.merchantGroupSubClass = value
                "merchantHasWco" -> if (value is Boolean) this.merchantHasWco = value
                "merchantHasQco" -> if (value is Boolean) this.merchantHasQco = value
                "amount" -> if (value is Double) this.amount = value
                "currency" -> if (value is Currency) this.currency = value
                "amountEur" -> if (value is Double) this.amountEur = value
                "ipCountry" -> if (value is String) this.ipCountry = value
                "gwLoadScreen" -> if (value is String) this.gwLoadScreen = value
                "qcoGatewayType" -> if (value is String) this.qcoGatewayType = value
                "qcoPaymentOptions" -> if (value is List<*>) this.qcoPaymentOptions = value as List<String>
                "wcoPaymentOptions" -> if (value is List<*>) this.wcoPaymentOptions = value as List<String>
                "wcoOptionSelected" -> if (value is String) this.wcoOptionSelected = value
                "wcoLoginOptions" -> if (value is List<*>) this.wcoLoginOptions = value as List<String>
                "totalBalanceEUR" -> if (value is Double) this.totalBalanceEUR = value
                "acceptedBalanceEUR" -> if (value is Double) this.acceptedBalanceEUR = value
                "isTotalBalanceSufficient" -> if (value is Boolean) this.isTotalBalanceSufficient = value
                "isAcceptedBalanceSufficient" -> if (value is Boolean) this.isAcceptedBalanceSufficient = value
                "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) this.isAcceptedBalanceSameCurrencySufficient = value
                "isFastLane" -> if (value is Boolean) this.isFastLane = value
                "isInitialFastLane" -> if (value is Boolean) this.isInitialFastLane = value
                "isStraightThroughRedirect" -> if (value is Boolean) this.isStraightThroughRedirect = value
                "hasMultiCurrency" -> if (value is Boolean) this.hasMultiCurrency = value
                "hasActiveFiatBalance" -> if (value is Boolean) this.hasActiveFiatBalance = value
                "hasActiveCryptoBalance" -> if (value is Boolean) this.hasActiveCryptoBalance = value
                "isRememberMe" -> if (value is Boolean) this.isRememberMe = value
                "loginId" -> if (value is String) this.loginId = value
                "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) this.gwCheckoutType = value
                "paymentOptions" -> if (value is List<*>) this.paymentOptions = value as List<String>
                "paymentInstrument" -> if (value is String) this.paymentInstrument = value
                "instrumentType" -> if (value is InstrumentTypeEnum) this.instrumentType = value
                "balanceCurrency" -> if (value is Currency) this.balanceCurrency = value
                "isOneTap" -> if (value is Boolean) this.isOneTap = value
                "isRecurringBilling" -> if (value is Boolean) this.isRecurringBilling = value
                "hasSavedInstrument" -> if (value is Boolean) this.hasSavedInstrument = value
                "hasActiveInstrument" -> if (value is Boolean) this.hasActiveInstrument = value
                "gwPaymentSessionId" -> if (value is String) this.gwPaymentSessionId = value
                "isThirdPartyRedirect" -> if (value is Boolean) this.isThirdPartyRedirect = value
                "bankName" -> if (value is String) this.bankName = value
                "slipId" -> if (value is String) this.slipId = value
                "isIframeEmbedded" -> if (value is Boolean) this.isIframeEmbedded = value
                "isRenneNixMobile" -> if (value is Boolean) this.isRenneNixMobile = value
            }
        }
    }

    // Returns a literal equal to NAME rather than NAME itself, so the two must be changed
    // together.
    fun getName(): String = "GatewayPaymentSlipGenerated"

    /**
     * Folds every field in declaration order as result = 31 * result + h, with a null field
     * contributing 0, so reordering fields changes every hash. Int overflow wraps silently, which
     * keeps the result in range. With all fields null the result is 0. With only
     * isRenneNixMobile set, it is 1231 for true and 1237 for false, so false and null still
     * hash apart.
     */
    override fun hashCode(): Int {
        // gwSessionId seeds the fold. String.hashCode depends only on the characters, so for
        // example a gwSessionId of "a" contributes 97 on every run.
        var result = gwSessionId?.hashCode() ?: 0
        // Enum.hashCode is identity based, so this term can differ between JVM runs. The same
        // applies to gwCheckoutType further down. The result therefore suits in-memory maps and
        // sets but is not a stable value to store or compare across processes.
        result = 31 * result + (gwSource?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupId?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupName?.hashCode() ?: 0)
        result = 31 * result + (merchantCountry?.hashCode() ?: 0)
        result = 31 * result + (merchantEntity?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupClass?.hashCode() ?: 0)
        result = 31 * result + (merchantGroupSubClass?.hashCode() ?: 0)
        result = 31 * result + (merchantHasWco?.hashCode() ?: 0)
        result = 31 * result + (merchantHasQco?.hashCode() ?: 0)
        // Double.hashCode uses the bit pattern. Adding 0.0 turns -0.0 into 0.0, so both hash alike.
        result = 31 * result + (amount?.let { (it + 0.0).hashCode() } ?: 0)
        // Currency and MerchantEntity use their own hashCode here and their own equals in equals,
        // so these terms agree with equals only while those types keep the two consistent.
        result = 31 * result + (currency?.hashCode() ?: 0)
        // Uses the same -0.0 normalization as amount. Without it, events with amountEur -0.0 and
        // 0.0 would be equal under equals yet hash differently, and a lookup in a hash map would
        // miss.
        result = 31 * result + (amountEur?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (ipCountry?.hashCode() ?: 0)
        result = 31 * result + (gwLoadScreen?.hashCode() ?: 0)
        result = 31 * result + (qcoGatewayType?.hashCode() ?: 0)
        // List.hashCode folds elements in order starting from 1, so an empty list contributes 1
        // and a null list 0, keeping the two apart. For example, ["a"] contributes 31 * 1 + 97 =
        // 128.
        result = 31 * result + (qcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (wcoOptionSelected?.hashCode() ?: 0)
        result = 31 * result + (wcoLoginOptions?.hashCode() ?: 0)
        // The balance fields get the same -0.0 normalization, so they stay consistent with the
        // IEEE comparison in equals.
        result = 31 * result + (totalBalanceEUR?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (acceptedBalanceEUR?.let { (it + 0.0).hashCode() } ?: 0)
        result = 31 * result + (isTotalBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSufficient?.hashCode() ?: 0)
        result = 31 * result + (isAcceptedBalanceSameCurrencySufficient?.hashCode() ?: 0)
        result = 31 * result + (isFastLane?.hashCode() ?: 0)
        result = 31 * result + (isInitialFastLane?.hashCode() ?: 0)
        result = 31 * result + (isStraightThroughRedirect?.hashCode() ?: 0)
        result = 31 * result + (hasMultiCurrency?.hashCode() ?: 0)
        result = 31 * result + (hasActiveFiatBalance?.hashCode() ?: 0)
        result = 31 * result + (hasActiveCryptoBalance?.hashCode() ?: 0)
        result = 31 * result + (isRememberMe?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        // An enum term, identity based like gwSource.
        result = 31 * result + (gwCheckoutType?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        result = 31 * result + (paymentInstrument?.hashCode() ?: 0)
        result = 31 * result + (instrumentType?.hashCode() ?: 0)
        result = 31 * result + (balanceCurrency?.hashCode() ?: 0)
        result = 31 * result + (isOneTap?.hashCode() ?: 0)
        result = 31 * result + (isRecurringBilling?.hashCode() ?: 0)
        result = 31 * result + (hasSavedInstrument?.hashCode() ?: 0)
        result = 31 * result + (hasActiveInstrument?.hashCode() ?: 0)
        result = 31 * result + (gwPaymentSessionId?.hashCode() ?: 0)
        result = 31 * result + (isThirdPartyRedirect?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (slipId?.hashCode() ?: 0)
        result = 31 * result + (isIframeEmbedded?.hashCode() ?: 0)
        // Each constructor property appears here once, in the same order equals compares them. en
        // is absent from both, so events that are equal under equals get equal hashes.
        result = 31 * result + (isRenneNixMobile?.hashCode() ?: 0)
        return result
    }

    // Builds the text from the 49 properties in constructor order, and en is not printed. Null
    // fields print as null, and lists use their own toString, for example qcoPaymentOptions=[A,
    // B].
    override fun toString(): String {
        // A property added to the constructor is not printed until it is also added to this
        // template.
        return "GatewayPaymentSlipGenerated(gwSessionId=$gwSessionId, gwSource=$gwSource, merchantId=$merchantId, merchantGroupId=$merchantGroupId, merchantGroupName=$merchantGroupName, merchantCountry=$merchantCountry, merchantEntity=$merchantEntity, merchantGroupClass=$merchantGroupClass, merchantGroupSubClass=$merchantGroupSubClass, merchantHasWco=$merchantHasWco, merchantHasQco=$merchantHasQco, amount=$amount, currency=$currency, amountEur=$amountEur, ipCountry=$ipCountry, gwLoadScreen=$gwLoadScreen, qcoGatewayType=$qcoGatewayType, qcoPaymentOptions=$qcoPaymentOptions, wcoPaymentOptions=$wcoPaymentOptions, wcoOptionSelected=$wcoOptionSelected, wcoLoginOptions=$wcoLoginOptions, totalBalanceEUR=$totalBalanceEUR, acceptedBalanceEUR=$acceptedBalanceEUR, isTotalBalanceSufficient=$isTotalBalanceSufficient, isAcceptedBalanceSufficient=$isAcceptedBalanceSufficient, isAcceptedBalanceSameCurrencySufficient=$isAcceptedBalanceSameCurrencySufficient, isFastLane=$isFastLane, isInitialFastLane=$isInitialFastLane, isStraightThroughRedirect=$isStraightThroughRedirect, hasMultiCurrency=$hasMultiCurrency, hasActiveFiatBalance=$hasActiveFiatBalance, hasActiveCryptoBalance=$hasActiveCryptoBalance, isRememberMe=$isRememberMe, loginId=$loginId, gwCheckoutType=$gwCheckoutType, paymentOptions=$paymentOptions, paymentInstrument=$paymentInstrument, instrumentType=$instrumentType, balanceCurrency=$balanceCurrency, isOneTap=$isOneTap, isRecurringBilling=$isRecurringBilling, hasSavedInstrument=$hasSavedInstrument, hasActiveInstrument=$hasActiveInstrument, gwPaymentSessionId=$gwPaymentSessionId, isThirdPartyRedirect=$isThirdPartyRedirect, bankName=$bankName, slipId=$slipId, isIframeEmbedded=$isIframeEmbedded, isRenneNixMobile=$isRenneNixMobile)"
    }
}
