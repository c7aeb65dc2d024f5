/*
 * Models a failed-deposit event as a mutable record of thirty nullable fields that Jackson turns
 * into JSON and that callers can also read and write by string name. Each field's JSON key is a
 * constant in the companion object. The same constants drive four places: the @JsonPropertyOrder
 * list, the PROPERTY_NAMES set, and the when-branches of getProperty and setProperty, so adding or
 * renaming a field means editing all four together. The "en" property carries the event name and
 * always appears first in the output. The EventData members (propertyNames, getProperty,
 * setProperty) carry @JsonIgnore so they never appear as JSON keys.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Fixes the key order of the JSON output: "en" first, then the fields in the same sequence as
 * PROPERTY_NAMES.
 */
@JsonPropertyOrder(
    "en",
    DepositFailure.P_REDIRECT_ID,
    DepositFailure.P_GW_SESSION_ID,
    DepositFailure.P_SOURCE,
    DepositFailure.P_DEPOSIT_OPTIONS,
    DepositFailure.P_UTM_MEDIUM,
    DepositFailure.P_UTM_CAMPAIGN,
    DepositFailure.P_UTM_SOURCE,
    DepositFailure.P_PAYMENT_INSTRUMENT,
    DepositFailure.P_DEPOSIT_SESSION_ID,
    DepositFailure.P_AMOUNT,
    DepositFailure.P_CURRENCY,
    DepositFailure.P_AMOUNT_E_U_R,
    DepositFailure.P_FEE_AMOUNT_E_U_R,
    DepositFailure.P_IS_GAMING,
    DepositFailure.P_SLIP_ID,
    DepositFailure.P_PAYMENT_INSTRUMENT_BANK,
    DepositFailure.P_PAYMENT_INSTRUMENT_BANK_COUNTRY,
    DepositFailure.P_CREDIT_CARD_B_I_N,
    DepositFailure.P_CREDIT_CARD_TYPE,
    DepositFailure.P_FAILURE_REASON,
    DepositFailure.P_FAILURE_SUB_REASON,
    DepositFailure.P_ERROR_MESSAGE,
    DepositFailure.P_MERCHANT_OPTIONS_NAMES,
    DepositFailure.P_MERCHANT_OPTIONS_IDS,
    DepositFailure.P_MERCHANT_NAME,
    DepositFailure.P_MERCHANT_ID,
    DepositFailure.P_INSTRUMENT_TYPE,
    DepositFailure.P_IS_ONE_TAP,
    DepositFailure.P_PURPOSE,
    DepositFailure.P_PURPOSE_OPTIONS,
)
/**
 * Every constructor field defaults to null, so DepositFailure() is a valid empty event and Jackson
 * can build one with no arguments. The data-class equals, hashCode, copy and toString cover only
 * these constructor fields, so "en", declared in the body, takes no part in equality.
 */
data class DepositFailure(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: DepositSource? = null,
    @JsonProperty(P_DEPOSIT_OPTIONS) var depositOptions: List<String>? = null,
    @JsonProperty(P_UTM_MEDIUM) var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN) var utmCampaign: String? = null,
    @JsonProperty(P_UTM_SOURCE) var utmSource: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
    @JsonProperty(P_DEPOSIT_SESSION_ID) var depositSessionId: String? = null,
    @JsonProperty(P_AMOUNT) var amount: Double? = null,
    @JsonProperty(P_CURRENCY) var currency: Currency? = null,
    @JsonProperty(P_AMOUNT_E_U_R) var amountEUR: Double? = null,
    @JsonProperty(P_FEE_AMOUNT_E_U_R) var feeAmountEUR: Double? = null,
    @JsonProperty(P_IS_GAMING) var isGaming: Boolean? = null,
    @JsonProperty(P_SLIP_ID) var slipId: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT_BANK) var paymentInstrumentBank: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT_BANK_COUNTRY) var paymentInstrumentBankCountry: String? = null,
    @JsonProperty(P_CREDIT_CARD_B_I_N) var creditCardBIN: String? = null,
    @JsonProperty(P_CREDIT_CARD_TYPE) var creditCardType: String? = null,
    @JsonProperty(P_FAILURE_REASON) var failureReason: FailureReasonEnum? = null,
    @JsonProperty(P_FAILURE_SUB_REASON) var failureSubReason: FailureSubReasonEnum? = null,
    @JsonProperty(P_ERROR_MESSAGE) var errorMessage: String? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_NAMES) var merchantOptionsNames: List<String>? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_IDS) var merchantOptionsIds: List<BigDecimal>? = null,
    @JsonProperty(P_MERCHANT_NAME) var merchantName: String? = null,
    @JsonProperty(P_MERCHANT_ID) var merchantId: BigDecimal? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null,
    @JsonProperty(P_IS_ONE_TAP) var isOneTap: Boolean? = null,
    @JsonProperty(P_PURPOSE) var purpose: String? = null,
    @JsonProperty(P_PURPOSE_OPTIONS) var purposeOptions: List<String>? = null,
) : EventData {

    // The constants are const vals so they can be used inside annotation arguments, which accept
    // only compile-time constants.
    companion object {
        /**
         * Default value of "en" for every new instance.
         */
        const val NAME = "DepositFailure"

        // Property names
        const val P_DEPOSIT_SESSION_ID = "depositSessionId"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_MERCHANT_OPTIONS_NAMES = "merchantOptionsNames"
        const val P_MERCHANT_OPTIONS_IDS = "merchantOptionsIds"
        const val P_MERCHANT_NAME = "merchantName"
        const val P_MERCHANT_ID = "merchantId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_PAYMENT_INSTRUMENT_BANK = "paymentInstrumentBank"
        const val P_PAYMENT_INSTRUMENT_BANK_COUNTRY = "paymentInstrumentBankCountry"
        const val P_REDIRECT_ID = "redirectId"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_SLIP_ID = "slipId"
        const val P_IS_GAMING = "isGaming"
        const val P_IS_ONE_TAP = "isOneTap"
        const val P_CREDIT_CARD_B_I_N = "creditCardBIN"
        const val P_CREDIT_CARD_TYPE = "creditCardType"
        const val P_FAILURE_REASON = "failureReason"
        const val P_FAILURE_SUB_REASON = "failureSubReason"
        const val P_ERROR_MESSAGE = "errorMessage"
        const val P_PURPOSE = "purpose"
        const val P_PURPOSE_OPTIONS = "purposeOptions"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_UTM_SOURCE = "utmSource"

        /**
         * setOf keeps insertion order, so iterating propertyNames yields the fields in the same
         * order as the JSON output. "en" is not in this set, so getProperty("en") returns null and
         * setProperty("en", ...) does nothing.
         */
        val PROPERTY_NAMES = setOf(
            P_REDIRECT_ID,
            P_GW_SESSION_ID,
            P_SOURCE,
            P_DEPOSIT_OPTIONS,
            P_UTM_MEDIUM,
            P_UTM_CAMPAIGN,
            P_UTM_SOURCE,
            P_PAYMENT_INSTRUMENT,
            P_DEPOSIT_SESSION_ID,
            P_AMOUNT,
            P_CURRENCY,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_IS_GAMING,
            P_SLIP_ID,
            P_PAYMENT_INSTRUMENT_BANK,
            P_PAYMENT_INSTRUMENT_BANK_COUNTRY,
            P_CREDIT_CARD_B_I_N,
            P_CREDIT_CARD_TYPE,
            P_FAILURE_REASON,
            P_FAILURE_SUB_REASON,
            P_ERROR_MESSAGE,
            P_MERCHANT_OPTIONS_NAMES,
            P_MERCHANT_OPTIONS_IDS,
            P_MERCHANT_NAME,
            P_MERCHANT_ID,
            P_INSTRUMENT_TYPE,
            P_IS_ONE_TAP,
            P_PURPOSE,
            P_PURPOSE_OPTIONS,
        )
    }

    // Declared in the body rather than the constructor, so copy() does not carry it over and it
    // starts at NAME on each new instance.
    @JsonProperty("en")
    override var en = NAME

    // The use-site target puts @JsonIgnore on the generated getter, which Jackson would otherwise
    // write out as a "propertyNames" key.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Returns null both for an unknown name and for a known field that is unset, so callers who
    // must tell these apart should check propertyNames first.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        // Branches match by string equality on the constants; for example, getProperty("amount")
        // returns the amount field as a Double, or null if it was never set.
        return when (propertyName) {
            P_REDIRECT_ID -> redirectId
            P_GW_SESSION_ID -> gwSessionId
            P_SOURCE -> source
            P_DEPOSIT_OPTIONS -> depositOptions
            P_UTM_MEDIUM -> utmMedium
            P_UTM_CAMPAIGN -> utmCampaign
            P_UTM_SOURCE -> utmSource
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_DEPOSIT_SESSION_ID -> depositSessionId
            P_AMOUNT -> amount
            P_CURRENCY -> currency
            P_AMOUNT_E_U_R -> amountEUR
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_IS_GAMING -> isGaming
            P_SLIP_ID -> slipId
            P_PAYMENT_INSTRUMENT_BANK -> paymentInstrumentBank
            P_PAYMENT_INSTRUMENT_BANK_COUNTRY -> paymentInstrumentBankCountry
            P_CREDIT_CARD_B_I_N -> creditCardBIN
            P_CREDIT_CARD_TYPE -> creditCardType
            P_FAILURE_REASON -> failureReason
            P_FAILURE_SUB_REASON -> failureSubReason
            P_ERROR_MESSAGE -> errorMessage
            P_MERCHANT_OPTIONS_NAMES -> merchantOptionsNames
            P_MERCHANT_OPTIONS_IDS -> merchantOptionsIds
            P_MERCHANT_NAME -> merchantName
            P_MERCHANT_ID -> merchantId
            P_INSTRUMENT_TYPE -> instrumentType
            P_IS_ONE_TAP -> isOneTap
            P_PURPOSE -> purpose
            P_PURPOSE_OPTIONS -> purposeOptions
            else -> null
        }
    }

    // Values of the wrong type are ignored and leave the property unchanged.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Unknown names are dropped silently, with no exception and no change to the object.
        if (!PROPERTY_NAMES.contains(propertyName)) return
        // A null value never clears a field: setProperty("amount", null) keeps the previous
        // amount. To reset a field, assign the Kotlin property directly.
        if (value == null) return
        when (propertyName) {
            P_REDIRECT_ID -> if (value is String) redirectId = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_SOURCE ->
                if (value is DepositSource) source = value
            // Only the outer List type is checked; the unchecked cast does not inspect elements,
            // so callers must pass a list of strings here and in the other list-typed branches.
            P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = value as List<String>
            P_UTM_MEDIUM -> if (value is String) utmMedium = value
            P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
            P_UTM_SOURCE -> if (value is String) utmSource = value
            P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
            P_DEPOSIT_SESSION_ID -> if (value is String) depositSessionId = value
            // Requires exactly a Double. setProperty("amount", 10) passes an Int and leaves amount
            // unchanged, while setProperty("amount", 10.0) sets it. Float and BigDecimal values
            // are ignored the same way.
            P_AMOUNT -> if (value is Double) amount = value
            // Requires an instance of the Currency type used by the currency field; a currency
            // code given as a String is ignored.
            P_CURRENCY ->
                if (value is Currency) currency = value
            P_AMOUNT_E_U_R ->
                if (value is Double) amountEUR = value
            P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
            // Accepts only a Boolean. A string such as "true" is ignored.
            P_IS_GAMING -> if (value is Boolean) isGaming = value
            P_SLIP_ID -> if (value is String) slipId = value
            P_PAYMENT_INSTRUMENT_BANK -> if (value is String) paymentInstrumentBank = value
            P_PAYMENT_INSTRUMENT_BANK_COUNTRY -> if (value is String) paymentInstrumentBankCountry = value
            P_CREDIT_CARD_B_I_N -> if (value is String) creditCardBIN = value
            P_CREDIT_CARD_TYPE -> if (value is String) creditCardType = value
            // Requires the enum constant itself; a label string such as "Internal Deny" does not
            // match and is ignored.
            P_FAILURE_REASON ->
                if (value is FailureReasonEnum) failureReason = value
            P_FAILURE_SUB_REASON ->
                if (value is FailureSubReasonEnum) failureSubReason = value
            P_ERROR_MESSAGE -> if (value is String) errorMessage = value
            P_MERCHANT_OPTIONS_NAMES -> if (value is List<*>) merchantOptionsNames = value as List<String>
            // Elements are expected to be BigDecimal, matching merchantId below; a list of Long
            // ids would be stored unchecked.
            P_MERCHANT_OPTIONS_IDS -> if (value is List<*>) merchantOptionsIds = value as List<BigDecimal>
            P_MERCHANT_NAME -> if (value is String) merchantName = value
            // A Long or Int merchant id is ignored; callers must convert it to BigDecimal first.
            P_MERCHANT_ID -> if (value is BigDecimal) merchantId = value
            // Like the other enum-typed fields, this accepts only an InstrumentTypeEnum instance.
            P_INSTRUMENT_TYPE ->
                if (value is InstrumentTypeEnum) instrumentType = value
            P_IS_ONE_TAP -> if (value is Boolean) isOneTap = value
            P_PURPOSE -> if (value is String) purpose = value
            // The last branch; the when has no else because unknown names already returned at the
            // top.
            P_PURPOSE_OPTIONS -> if (value is List<*>) purposeOptions = value as List<String>
        }
    }

    // Each value string repeats its @JsonProperty label; change both together so they stay
    // identical.
    enum class FailureReasonEnum(val value: String) {
        @JsonProperty("Internal Deny")
        INTERNAL_DENY("Internal Deny"),

        @JsonProperty("External Deny")
        EXTERNAL_DENY("External Deny"),

        @JsonProperty("Abandoned by User")
        ABANDONED_BY_USER("Abandoned by User"),
    }

    // As with FailureReasonEnum, the value string and the @JsonProperty label of each constant must
    // match.
    enum class FailureSubReasonEnum(val value: String) {
        /**
         * Serialized by label as well: BANK_DECLINE is written as "Bank Decline", and incoming
         * JSON must match these labels exactly.
         */
        @JsonProperty("Bank Decline")
        BANK_DECLINE("Bank Decline"),

        @JsonProperty("Invalid Data")
        INVALID_DATA("Invalid Data"),

        /**
         * The constant name is used as it stands, and its JSON form is the label "AF Denied".
         */
        @JsonProperty("AF Denied")
        AF_DENIED("AF Denied"),

        @JsonProperty("Internal Error")
        INTERNAL_ERROR("Internal Error"),
    }
}
