/*
 * Defines the event payload recorded when a deposit preview is shown, as a mutable data class that
 * Jackson writes to JSON with a fixed key order and an "en" key holding the event name. Through
 * the EventData interface, the same fields can also be read and written by string key. Every JSON
 * key, dispatch key and entry in PROPERTY_NAMES comes from one set of companion constants.
 * PROPERTY_NAMES serves as the allow-list for propertyNames, getProperty and setProperty. Adding a
 * field means touching the constructor, a constant, that set, both when blocks and the order list
 * below.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the order of keys in the serialized JSON, with "en" first, so output is stable regardless
 * of declaration order. The strings must match the constant values; a name missing here is still
 * written, just after the listed ones.
 */
@JsonPropertyOrder(
    "en",
    "redirectId",
    "gwSessionId",
    "source",
    "depositOptions",
    "utmMedium",
    "utmCampaign",
    "utmSource",
    "paymentInstrument",
    "depositSessionId",
    "amount",
    "currency",
    "amountEUR",
    "feeAmountEUR",
    "isGaming",
    "merchantOptionsNames",
    "merchantOptionsIds",
    "merchantName",
    "merchantId",
    "instrumentType",
    "depositorType",
    "isAuto",
    "hasSavedInstrument",
    "hasActiveInstrument",
    "isOneTap",
    "purpose",
    "purposeOptions"

)
data class DepositPreviewDisplayed @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE)
    var source: DepositSource? = null,
    @JsonProperty(P_DEPOSIT_OPTIONS)
    var depositOptions: List<String>? = null,
    @JsonProperty(P_UTM_MEDIUM)
    var utmMedium: String? = null,
    @JsonProperty(P_UTM_CAMPAIGN)
    var utmCampaign: String? = null,
    @JsonProperty(P_UTM_SOURCE)
    var utmSource: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_DEPOSIT_SESSION_ID)
    var depositSessionId: String? = null,
    @JsonProperty(P_AMOUNT)
    var amount: Double? = null,
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,
    @JsonProperty(P_AMOUNT_E_U_R) var amountEUR: Double? = null,
    @JsonProperty(P_FEE_AMOUNT_E_U_R) var feeAmountEUR: Double? = null,
    @JsonProperty(P_IS_GAMING) var isGaming: Boolean? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_NAMES) var merchantOptionsNames: List<String>? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_IDS) var merchantOptionsIds: List<BigDecimal>? = null,
    @JsonProperty(P_MERCHANT_NAME) var merchantName: String? = null,
    @JsonProperty(P_MERCHANT_ID) var merchantId: BigDecimal? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null,
    @JsonProperty(P_DEPOSITOR_TYPE) var depositorType: DepositorType? = null,
    @JsonProperty(P_IS_AUTO) var isAuto: Boolean? = null,
    @JsonProperty(P_HAS_SAVED_INSTRUMENT) var hasSavedInstrument: Boolean? = null,
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT) var hasActiveInstrument: Boolean? = null,
    @JsonProperty(P_IS_ONE_TAP) var isOneTap: Boolean? = null,
    @JsonProperty(P_PURPOSE) var purpose: String? = null,
    @JsonProperty(P_PURPOSE_OPTIONS) var purposeOptions: List<String>? = null
) :
    EventData {

    // Each P_ constant is used both as the JSON key in @JsonProperty and as the lookup key in
    // getProperty/setProperty, so changing one value renames the field in JSON and in key-based
    // access together.
    companion object {
        /**
         * Default value of en, identifying this event type in serialized output.
         */
        const val NAME = "DepositPreviewDisplayed"

        const val P_REDIRECT_ID = "redirectId"
        const val P_GW_SESSION_ID = "gwSessionId"
        const val P_SOURCE = "source"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_UTM_MEDIUM = "utmMedium"
        const val P_UTM_CAMPAIGN = "utmCampaign"
        const val P_UTM_SOURCE = "utmSource"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_DEPOSIT_SESSION_ID = "depositSessionId"
        const val P_AMOUNT = "amount"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_IS_GAMING = "isGaming"
        const val P_MERCHANT_OPTIONS_NAMES = "merchantOptionsNames"
        const val P_MERCHANT_OPTIONS_IDS = "merchantOptionsIds"
        const val P_MERCHANT_NAME = "merchantName"
        const val P_MERCHANT_ID = "merchantId"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_DEPOSITOR_TYPE = "depositorType"
        const val P_IS_AUTO = "isAuto"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_IS_ONE_TAP = "isOneTap"
        const val P_PURPOSE = "purpose"
        const val P_PURPOSE_OPTIONS = "purposeOptions"

        /**
         * Holds 26 keys, one per constructor property, excluding "en". setOf keeps insertion order
         * when iterated, so callers walking propertyNames see this order.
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
            P_MERCHANT_OPTIONS_NAMES,
            P_MERCHANT_OPTIONS_IDS,
            P_MERCHANT_NAME,
            P_MERCHANT_ID,
            P_INSTRUMENT_TYPE,
            P_DEPOSITOR_TYPE,
            P_IS_AUTO,
            P_HAS_SAVED_INSTRUMENT,
            P_HAS_ACTIVE_INSTRUMENT,
            P_IS_ONE_TAP,
            P_PURPOSE,
            P_PURPOSE_OPTIONS
        )
    }

    // Serialized as "en" and defaults to NAME. It is a var, so deserialization or a caller can
    // replace it, and since it sits outside the constructor, copy() resets it to NAME.
    @JsonProperty("en")
    override var en: String = NAME

    // Ignored on the getter so this computed set is not written into the event JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    // Returns the current field value for a known key. Null comes back both for unknown keys and
    // for known fields not yet set, so callers cannot tell the two apart; for example,
    // getProperty("en") returns null because "en" is not in PROPERTY_NAMES.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Returns early for keys outside the allow-list, before the dispatch.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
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
            P_MERCHANT_OPTIONS_NAMES -> merchantOptionsNames
            P_MERCHANT_NAME -> merchantName
            P_MERCHANT_ID -> merchantId
            P_MERCHANT_OPTIONS_IDS -> merchantOptionsIds
            P_INSTRUMENT_TYPE -> instrumentType
            P_DEPOSITOR_TYPE -> depositorType
            P_IS_AUTO -> isAuto
            P_HAS_SAVED_INSTRUMENT -> hasSavedInstrument
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            P_IS_ONE_TAP -> isOneTap
            P_PURPOSE -> purpose
            P_PURPOSE_OPTIONS -> purposeOptions
            else -> null
        }
    }

    // Assigns only when the key is known, the value is non-null and the runtime type matches the
    // field; anything else is silently dropped. A field therefore cannot be cleared back to null
    // through this method, and setProperty("amount", 10) leaves amount unchanged because an Int is
    // not a Double.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is ignored here rather than stored, so passing null never overwrites an
        // existing value.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_REDIRECT_ID -> if (value is String) {
                    redirectId = value
                }
                P_GW_SESSION_ID -> if (value is String) {
                    gwSessionId = value
                }
                P_SOURCE -> if (value is DepositSource) {
                    source = value
                }
                P_DEPOSIT_OPTIONS -> if (value is List<*>) {
                    // Only the container is checked to be a List; element types are not verified
                    // by the cast, so a list of numbers is stored as is and only fails where an
                    // element is read as a String.
                    depositOptions = value as List<String>?
                }
                P_UTM_MEDIUM -> if (value is String) {
                    utmMedium = value
                }
                P_UTM_CAMPAIGN -> if (value is String) {
                    utmCampaign = value
                }
                P_UTM_SOURCE -> if (value is String) {
                    utmSource = value
                }
                P_PAYMENT_INSTRUMENT -> if (value is String) {
                    paymentInstrument = value
                }
                P_DEPOSIT_SESSION_ID -> if (value is String) {
                    depositSessionId = value
                }
                // Accepts Double only; a Float such as 1.5f or a BigDecimal amount is ignored, and
                // the same holds for amountEUR and feeAmountEUR below.
                P_AMOUNT -> if (value is Double) {
                    amount = value
                }
                P_CURRENCY -> if (value is Currency) {
                    currency = value
                }
                P_AMOUNT_E_U_R -> if (value is Double) {
                    amountEUR = value
                }
                P_FEE_AMOUNT_E_U_R -> if (value is Double) {
                    feeAmountEUR = value
                }
                P_IS_GAMING -> if (value is Boolean) {
                    isGaming = value
                }
                P_MERCHANT_OPTIONS_NAMES -> if (value is List<*>) {
                    merchantOptionsNames = value as List<String>?
                }
                P_MERCHANT_NAME -> if (value is String) {
                    merchantName = value
                }
                // Accepts BigDecimal only, so a merchant id passed as Long or Int is dropped;
                // merchantOptionsIds below takes any List without checking its elements.
                P_MERCHANT_ID -> if (value is BigDecimal) {
                    merchantId = value
                }
                P_MERCHANT_OPTIONS_IDS -> if (value is List<*>) {
                    merchantOptionsIds = value as List<BigDecimal>?
                }
                P_INSTRUMENT_TYPE -> if (value is InstrumentTypeEnum) {
                    instrumentType = value
                }
                P_DEPOSITOR_TYPE -> if (value is DepositorType) {
                    depositorType = value
                }

                P_IS_AUTO -> if (value is Boolean) {
                    isAuto = value
                }
                P_HAS_SAVED_INSTRUMENT -> if (value is Boolean) {
                    hasSavedInstrument = value
                }
                P_HAS_ACTIVE_INSTRUMENT -> if (value is Boolean) {
                    hasActiveInstrument = value
                }
                P_IS_ONE_TAP -> if (value is Boolean) {
                    isOneTap = value
                }

                P_PURPOSE -> if (value is String) {
                    purpose = value
                }
                P_PURPOSE_OPTIONS -> if (value is List<*>) {
                    purposeOptions = value as List<String>?
                }
            }
        }
    }

}
