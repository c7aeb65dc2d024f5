/*
 * Holds the record of one successful gateway payment as a mutable object whose every constructor
 * field is nullable and defaults to null, with the en value coming from EventData. Jackson reads
 * and writes it, with the JSON keys taken from the companion constants and their order fixed by
 * the class annotation. Code that works only through EventData reads and writes fields by name
 * with getProperty, setProperty and propertyNames. All three depend on PROPERTY_NAMES, so a key
 * missing from that set can't be reached by name even when the field exists. equals and hashCode
 * are written by hand over the constructor fields, so they must be changed together with the
 * constructor.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonIgnore
import java.util.Objects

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
data class GatewayPaymentSuccess @JvmOverloads constructor(
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_GW_SOURCE)
    var gwSource: GwSourceEnum? = null,
    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,
    @JsonProperty(P_MERCHANT_GROUP_ID)
    var merchantGroupId: String? = null,
    @JsonProperty(P_MERCHANT_GROUP_NAME)
    var merchantGroupName: String? = null,
    @JsonProperty(P_MERCHANT_COUNTRY)
    var merchantCountry: String? = null,
    @JsonProperty(P_MERCHANT_ENTITY)
    var merchantEntity: MerchantEntity? = null,
    @JsonProperty(P_MERCHANT_GROUP_CLASS)
    var merchantGroupClass: String? = null,
    @JsonProperty(P_MERCHANT_GROUP_SUB_CLASS)
    var merchantGroupSubClass: String? = null,
    @JsonProperty(P_MERCHANT_HAS_WCO)
    var merchantHasWco: Boolean? = null,
    @JsonProperty(P_MERCHANT_HAS_QCO)
    var merchantHasQco: Boolean? = null,
    @JsonProperty(P_AMOUNT)
    var amount: Double? = null,
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,
    @JsonProperty(P_AMOUNT_EUR)
    var amountEur: Double? = null,
    @JsonProperty(P_IP_COUNTRY)
    var ipCountry: String? = null,
    @JsonProperty(P_GW_LOAD_SCREEN)
    var gwLoadScreen: String? = null,
    @JsonProperty(P_QCO_GATEWAY_TYPE)
    var qcoGatewayType: String? = null,
    @JsonProperty(P_QCO_PAYMENT_OPTIONS)
    var qcoPaymentOptions: List<String>? = null,
    @JsonProperty(P_WCO_PAYMENT_OPTIONS)
    var wcoPaymentOptions: List<String>? = null,
    @JsonProperty(P_WCO_OPTION_SELECTED)
    var wcoOptionSelected: String? = null,
    @JsonProperty(P_WCO_LOGIN_OPTIONS)
    var wcoLoginOptions: List<String>? = null,
    @JsonProperty(P_TOTAL_BALANCE_E_U_R)
    var totalBalanceEUR: Double? = null,
    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: Double? = null,
    @JsonProperty(P_IS_TOTAL_BALANCE_SUFFICIENT)
    var isTotalBalanceSufficient: Boolean? = null,
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = null,
    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @JsonProperty(P_IS_FAST_LANE)
    var isFastLane: Boolean? = null,
    @JsonProperty(P_IS_INITIAL_FAST_LANE)
    var isInitialFastLane: Boolean? = null,
    @JsonProperty(P_IS_STRAIGHT_THROUGH_REDIRECT)
    var isStraightThroughRedirect: Boolean? = null,
    @JsonProperty(P_HAS_MULTI_CURRENCY)
    var hasMultiCurrency: Boolean? = null,
    @JsonProperty(P_HAS_ACTIVE_FIAT_BALANCE)
    var hasActiveFiatBalance: Boolean? = null,
    @JsonProperty(P_HAS_ACTIVE_CRYPTO_BALANCE)
    var hasActiveCryptoBalance: Boolean? = null,
    @JsonProperty(P_IS_REMEMBER_ME)
    var isRememberMe: Boolean? = null,
    @JsonProperty(P_LOGIN_ID)
    var loginId: String? = null,
    @JsonProperty(P_GW_CHECKOUT_TYPE)
    var gwCheckoutType: GwCheckoutTypeEnum? = null,
    @JsonProperty(P_PAYMENT_OPTIONS)
    var paymentOptions: List<String>? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: Currency? = null,
    @JsonProperty(P_IS_ONE_TAP)
    var isOneTap: Boolean? = null,
    @JsonProperty(P_IS_RECURRING_BILLING)
    var isRecurringBilling: Boolean? = null,
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,
    @JsonProperty(P_GW_PAYMENT_SESSION_ID)
    var gwPaymentSessionId: String? = null,
    @JsonProperty(P_IS_THIRD_PARTY_REDIRECT)
    var isThirdPartyRedirect: Boolean? = null,
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,
    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,
    @JsonProperty(P_IS_IFRAME_EMBEDDED)
    var isIframeEmbedded: Boolean? = null,
    @JsonProperty(P_IS_TRUSTED_MERCHANT_MOBILE)
    var isRenneNixMobile: Boolean? = null
) : EventData {


    // The const values here can be used inside the @JsonProperty annotations above, because
    // annotation arguments must be compile-time constants.
    companion object {

        /**
         * Each value equals the Kotlin property it names. The order annotation, PROPERTY_NAMES and
         * the when branches below repeat these strings as literals, so renaming a key means
         * changing all four places.
         */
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
        const val P_TOTAL_BALANCE_E_U_R = "totalBalanceEUR"
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_TOTAL_BALANCE_SUFFICIENT = "isTotalBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        /**
         * The value is the single string "isAcceptedBalanceSameCurrencySufficient". It is only
         * split across two lines.
         */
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
        /**
         * The constant's name differs from its text. The JSON key, the PROPERTY_NAMES entry and
         * both when branches all use the text "isRenneNixMobile", not the constant name.
         */
        const val P_IS_TRUSTED_MERCHANT_MOBILE = "isRenneNixMobile"


        /**
         * The same text as the class's simple name.
         */
        const val NAME = "GatewayPaymentSuccess"

        /**
         * Acts as the gate for name-based access: getProperty returns null and setProperty does
         * nothing for any name not listed here, including "en". setOf with several elements gives
         * a read-only set that iterates in the order written, which is constructor order.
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


    // Each constant's @JsonProperty text equals its value, for example "Skrill" for SKRILL. A
    // rename has to change both to stay in step.
    enum class GwSourceEnum(val value: String) {
        /**
         * Jackson writes and reads the annotation text "Skrill" in place of the constant name
         * SKRILL. Without the annotation the JSON would carry "SKRILL".
         */
        @JsonProperty("Skrill")
        SKRILL("Skrill"),

        /**
         * JSON form is "Neteller", and the constant name NETELLER is not accepted as its spelling.
         */
        @JsonProperty("Neteller")
        NETELLER("Neteller"),

        /**
         * JSON form is "Binance", not BINANCE.
         */
        @JsonProperty("Binance")
        BINANCE("Binance"),

        /**
         * Here the annotation text and the constant name are both "FTX", so the JSON form would be
         * the same without the annotation.
         */
        @JsonProperty("FTX")
        FTX("FTX")
    }

    // @JsonProperty text and value are identical for both constants, and any new constant needs the
    // two kept equal.
    enum class GwCheckoutTypeEnum(val value: String) {
        /**
         * The annotation text equals the constant name, so the JSON form is "WCO" either way.
         */
        @JsonProperty("WCO")
        WCO("WCO"),

        /**
         * JSON form is "QCO", which is also the constant name.
         */
        @JsonProperty("QCO")
        QCO("QCO")
    }

    // Serialized under the key "en". The order annotation puts it ahead of every constructor
    // field.
    @JsonProperty("en")
    override
    // Declared in the body rather than the constructor, so it is not a data-class component:
    // toString, copy and the componentN functions leave it out. copy() therefore returns an
    // instance whose en is back to "", and callers must set it again.
    var en: String = ""

    // Compares every constructor property; en is not part of equality
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself right away, which also skips the field-by-field
        // check below.
        if (this === other) {
            return true
        }
        // Requires exactly this runtime class, so a null argument or any other type falls through
        // to return false.
        if (other != null && GatewayPaymentSuccess::class.java == other.javaClass) {
            // The destructuring is positional, through component1 onward in constructor order. If
            // the constructor is reordered, these names bind the wrong fields with no compile
            // error as long as the types line up. A parameter added at the end is simply left out
            // of equality unless it is added here too.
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
            // The Double? fields are compared as numbers, so an amount of -0.0 equals 0.0 (which
            // matches the hashCode adjustment), while NaN is never equal to NaN. For example, a
            // copy with amount = NaN is unequal to its source. Lists compare element by element in
            // order, and two null fields count as equal.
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
        // Reached when other is null or is not exactly GatewayPaymentSuccess.
        return false
    }

    // Hashes the same properties that equals compares. The Double ones get 0.0 added, which
    // turns -0.0 into 0.0, as equals compares them numerically.
    override fun hashCode(): Int =
        Objects.hash(
            gwSessionId, gwSource, merchantId, merchantGroupId, merchantGroupName, merchantCountry,
            merchantEntity, merchantGroupClass, merchantGroupSubClass, merchantHasWco,
            merchantHasQco, amount?.plus(0.0), currency, amountEur?.plus(0.0), ipCountry,
            gwLoadScreen, qcoGatewayType, qcoPaymentOptions, wcoPaymentOptions, wcoOptionSelected,
            wcoLoginOptions, totalBalanceEUR?.plus(0.0), acceptedBalanceEUR?.plus(0.0),
            isTotalBalanceSufficient, isAcceptedBalanceSufficient,
            isAcceptedBalanceSameCurrencySufficient, isFastLane, isInitialFastLane,
            isStraightThroughRedirect, hasMultiCurrency, hasActiveFiatBalance,
            hasActiveCryptoBalance, isRememberMe, loginId, gwCheckoutType, paymentOptions,
            paymentInstrument, instrumentType, balanceCurrency, isOneTap, isRecurringBilling,
            hasSavedInstrument, hasActiveInstrument, gwPaymentSessionId, isThirdPartyRedirect,
            bankName, slipId, isIframeEmbedded, isRenneNixMobile
        )

    /**
     * Returns the value of the named property, or null when the name is not one of the
     * tracked property names (or has no backing value here, as for "en").
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // The set check runs first, so "en" and any unknown name return null without reaching the
        // when. A tracked field that holds null also returns null, so a null result does not show
        // whether the name was known.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Branch order doesn't matter because each branch matches one exact string. Every name in
        // PROPERTY_NAMES has a branch here, so the else is reached only if the set gains a name
        // without a matching branch.
        return when (propertyName) {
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

    // Returns the shared companion set itself rather than building a new one on each call.
    // @get:JsonIgnore keeps this getter from appearing as a JSON key.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

  // Assigns a known property by name; unknown names, null values and mismatched types are ignored.
  @JsonIgnore
  override fun setProperty(propertyName: String, value: Any?) {
    // Because null is rejected here, this method can never clear a field. To reset one to null,
    // assign the property directly. Names outside PROPERTY_NAMES, "en" among them, are dropped
    // silently.
    if (PROPERTY_NAMES.contains(propertyName) && value != null) {
      // Each branch assigns only when the runtime type matches the field. For example,
      // setProperty("amount", 10) leaves amount unchanged because 10 is an Int, while
      // setProperty("amount", 10.0) stores 10.0. In the same way, gwSource takes only a
      // GwSourceEnum and not the string "Skrill". List fields need only be some List to be stored.
      when (propertyName) {
        "gwSessionId" -> if (value is String) gwSessionId = value
        "gwSource" -> if (value is GwSourceEnum) gwSource = value
        "merchantId" -> if (value is String) merchantId = value
        "merchantGroupId" -> if (value is String) merchantGroupId = value
        "merchantGroupName" -> if (value is String) merchantGroupName = value
        "merchantCountry" -> if (value is String) merchantCountry = value
        "merchantEntity" -> if (value is MerchantEntity) merchantEntity = value
        "merchantGroupClass" -> if (value is String) merchantGroupClass = value
        "merchantGroupSubClass" -> if (value is String) merchantGroupSubClass = value
        "merchantHasWco" -> if (value is Boolean) merchantHasWco = value
        "merchantHasQco" -> if (value is Boolean) merchantHasQco = value
        "amount" -> if (value is Double) amount = value
        "currency" -> if (value is Currency) currency = value
        "amountEur" -> if (value is Double) amountEur = value
        "ipCountry" -> if (value is String) ipCountry = value
        "gwLoadScreen" -> if (value is String) gwLoadScreen = value
        "qcoGatewayType" -> if (value is String) qcoGatewayType = value
        "qcoPaymentOptions" -> if (value is List<*>) qcoPaymentOptions = value as List<String>
        "wcoPaymentOptions" -> if (value is List<*>) wcoPaymentOptions = value as List<String>
        "wcoOptionSelected" -> if (value is String) wcoOptionSelected = value
        "wcoLoginOptions" -> if (value is List<*>) wcoLoginOptions = value as List<String>
        "totalBalanceEUR" -> if (value is Double) totalBalanceEUR = value
        "acceptedBalanceEUR" -> if (value is Double) acceptedBalanceEUR = value
        "isTotalBalanceSufficient" -> if (value is Boolean) isTotalBalanceSufficient = value
        "isAcceptedBalanceSufficient" -> if (value is Boolean) isAcceptedBalanceSufficient = value
        "isAcceptedBalanceSameCurrencySufficient" -> if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
        "isFastLane" -> if (value is Boolean) isFastLane = value
        "isInitialFastLane" -> if (value is Boolean) isInitialFastLane = value
        "isStraightThroughRedirect" -> if (value is Boolean) isStraightThroughRedirect = value
        "hasMultiCurrency" -> if (value is Boolean) hasMultiCurrency = value
        "hasActiveFiatBalance" -> if (value is Boolean) hasActiveFiatBalance = value
        "hasActiveCryptoBalance" -> if (value is Boolean) hasActiveCryptoBalance = value
        "isRememberMe" -> if (value is Boolean) isRememberMe = value
        "loginId" -> if (value is String) loginId = value
        "gwCheckoutType" -> if (value is GwCheckoutTypeEnum) gwCheckoutType = value
        "paymentOptions" -> if (value is List<*>) paymentOptions = value as List<String>
        "paymentInstrument" -> if (value is String) paymentInstrument = value
        "instrumentType" -> if (value is InstrumentTypeEnum) instrumentType = value
        "balanceCurrency" -> if (value is Currency) balanceCurrency = value
        "isOneTap" -> if (value is Boolean) isOneTap = value
        "isRecurringBilling" -> if (value is Boolean) isRecurringBilling = value
        "hasSavedInstrument" -> if (value is Boolean) hasSavedInstrument = value
        "hasActiveInstrument" -> if (value is Boolean) hasActiveInstrument = value
        "gwPaymentSessionId" -> if (value is String) gwPaymentSessionId = value
        "isThirdPartyRedirect" -> if (value is Boolean) isThirdPartyRedirect = value
        "bankName" -> if (value is String) bankName = value
        "slipId" -> if (value is String) slipId = value
        "isIframeEmbedded" -> if (value is Boolean) isIframeEmbedded = value
        "isRenneNixMobile" -> if (value is Boolean) isRenneNixMobile = value
      }
    }
  }
}
