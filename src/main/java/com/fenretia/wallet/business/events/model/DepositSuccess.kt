/*
 * Holds one deposit-success event that Jackson writes as a JSON object with a fixed key order, and
 * that also exposes its fields through the name-based get/set contract of EventData. The P_
 * constants in the companion supply the key names to the @JsonProperty annotations, to
 * PROPERTY_NAMES and to both when-dispatches. Adding or renaming a field therefore means editing
 * the constructor, the constants, the set, both whens and the order list together. Callers that
 * work by name use propertyNames to enumerate keys, then getProperty or setProperty, which ignore
 * names outside the set.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Keys here are literal strings, not the P_ constants, so a renamed constant must be mirrored here
 * by hand; "en" comes first so the event name leads each serialized object.
 */
@JsonPropertyOrder(
    "en", "redirectId", "gwSessionId", "source", "depositOptions", "utmMedium", "utmCampaign", "utmSource",
    "paymentInstrument", "depositSessionId", "amount", "currency", "amountEUR", "feeAmountEUR", "isGaming", "slipId",
    "paymentInstrumentBank", "paymentInstrumentBankCountry", "creditCardBIN", "creditCardType", "merchantOptionsNames",
    "merchantOptionsIds", "merchantName", "merchantId", "instrumentType", "isOneTap", "purpose", "purposeOptions"
)
data class DepositSuccess @JvmOverloads constructor(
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

    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: Double? = null,

    @JsonProperty(P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: Double? = null,

    @JsonProperty(P_IS_GAMING)
    var isGaming: Boolean? = null,

    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,

    @JsonProperty(P_PAYMENT_INSTRUMENT_BANK)
    var paymentInstrumentBank: String? = null,

    @JsonProperty(P_PAYMENT_INSTRUMENT_BANK_COUNTRY)
    var paymentInstrumentBankCountry: String? = null,

    @JsonProperty(P_CREDIT_CARD_B_I_N)
    var creditCardBIN: String? = null,

    @JsonProperty(P_CREDIT_CARD_TYPE)
    var creditCardType: String? = null,

    @JsonProperty(P_MERCHANT_OPTIONS_NAMES)
    var merchantOptionsNames: List<String>? = null,

    @JsonProperty(P_MERCHANT_OPTIONS_IDS)
    var merchantOptionsIds: List<BigDecimal>? = null,

    @JsonProperty(P_MERCHANT_NAME)
    var merchantName: String? = null,

    @JsonProperty(P_MERCHANT_ID)
    var merchantId: BigDecimal? = null,

    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,

    @JsonProperty(P_IS_ONE_TAP)
    var isOneTap: Boolean? = null,

    @JsonProperty(P_PURPOSE)
    var purpose: String? = null,

    @JsonProperty(P_PURPOSE_OPTIONS)
    var purposeOptions: List<String>? = null,

    ) : EventData {
    // Declared in the class body rather than the constructor, so en is left out of the data-class
    // equals, hashCode, copy and toString, and two events differing only in en compare equal.
    @JsonProperty("en")
    override var en: String = NAME

    // Each constant is the external key for one field and is shared by serialization and the
    // by-name accessors.
    companion object {
        const val NAME = "DepositSuccess"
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
        const val P_SLIP_ID = "slipId"
        const val P_PAYMENT_INSTRUMENT_BANK = "paymentInstrumentBank"
        const val P_PAYMENT_INSTRUMENT_BANK_COUNTRY = "paymentInstrumentBankCountry"
        const val P_CREDIT_CARD_B_I_N = "creditCardBIN"
        const val P_CREDIT_CARD_TYPE = "creditCardType"
        const val P_MERCHANT_OPTIONS_NAMES = "merchantOptionsNames"
        const val P_MERCHANT_OPTIONS_IDS = "merchantOptionsIds"
        const val P_MERCHANT_NAME = "merchantName"
        const val P_MERCHANT_ID = "merchantId"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_IS_ONE_TAP = "isOneTap"
        const val P_PURPOSE = "purpose"
        const val P_PURPOSE_OPTIONS = "purposeOptions"

        /**
         * Lists all 27 constructor fields but not "en", so the name-based accessors can never read
         * or write the event name.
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
            P_MERCHANT_OPTIONS_NAMES,
            P_MERCHANT_OPTIONS_IDS,
            P_MERCHANT_NAME,
            P_MERCHANT_ID,
            P_INSTRUMENT_TYPE,
            P_IS_ONE_TAP,
            P_PURPOSE,
            P_PURPOSE_OPTIONS
        )
    }

    // Ignored for JSON so the key list does not appear in serialized output; each call returns the
    // same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Returns the field's current value boxed as Any?, with no conversion.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, the same result as a known field that is unset, so null
        // alone does not tell the two apart; for example getProperty("en") is null even though en
        // holds NAME.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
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

    // Assigns only when the name is known, the value is non-null and its runtime type matches the
    // field; any other call returns without effect or error.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (!PROPERTY_NAMES.contains(propertyName)) return
        // A null value is dropped, so this method cannot clear a field back to null; assign the
        // var directly for that.
        value ?: return
        // No else branch is needed, since the guard above admits only names that match one of
        // these cases.
        when (propertyName) {
            P_REDIRECT_ID -> if (value is String) redirectId = value
            P_GW_SESSION_ID -> if (value is String) gwSessionId = value
            P_SOURCE -> if (value is DepositSource) source = value
            // Only the outer List type is tested; element types are erased at runtime and are
            // taken as given by the cast.
            P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = value as List<String>
            P_UTM_MEDIUM -> if (value is String) utmMedium = value
            P_UTM_CAMPAIGN -> if (value is String) utmCampaign = value
            P_UTM_SOURCE -> if (value is String) utmSource = value
            P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
            P_DEPOSIT_SESSION_ID -> if (value is String) depositSessionId = value
            // The match is on the exact boxed type, so setProperty("amount", 10) passes an Int and
            // leaves amount unchanged; a caller must pass 10.0.
            P_AMOUNT -> if (value is Double) amount = value
            P_CURRENCY -> if (value is Currency) currency = value
            P_AMOUNT_E_U_R -> if (value is Double) amountEUR = value
            P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
            P_IS_GAMING -> if (value is Boolean) isGaming = value
            P_SLIP_ID -> if (value is String) slipId = value
            P_PAYMENT_INSTRUMENT_BANK -> if (value is String) paymentInstrumentBank = value
            P_PAYMENT_INSTRUMENT_BANK_COUNTRY -> if (value is String) paymentInstrumentBankCountry = value
            P_CREDIT_CARD_B_I_N -> if (value is String) creditCardBIN = value
            P_CREDIT_CARD_TYPE -> if (value is String) creditCardType = value
            P_MERCHANT_OPTIONS_NAMES -> if (value is List<*>) merchantOptionsNames = value as List<String>
            P_MERCHANT_OPTIONS_IDS -> if (value is List<*>) merchantOptionsIds = value as List<BigDecimal>
            P_MERCHANT_NAME -> if (value is String) merchantName = value
            // Only a BigDecimal is accepted, so a Long or Int id such as 42L is ignored rather
            // than converted.
            P_MERCHANT_ID -> if (value is BigDecimal) merchantId = value
            P_INSTRUMENT_TYPE -> if (value is InstrumentTypeEnum) instrumentType = value
            P_IS_ONE_TAP -> if (value is Boolean) isOneTap = value
            P_PURPOSE -> if (value is String) purpose = value
            // As with the other list fields, any List passes the check and is stored under the
            // declared element type without inspecting its contents.
            P_PURPOSE_OPTIONS -> if (value is List<*>) purposeOptions = value as List<String>
        }
    }
}
