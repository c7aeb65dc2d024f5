/*
 * Holds the data of a failed deposit permission check as an event that Jackson can serialise.
 * Every field is nullable and defaults to null, so callers can build it with any subset of values.
 * Besides the typed properties, it offers access by string name through getProperty and
 * setProperty. Both first check the name against PROPERTY_NAMES and then dispatch on the P_
 * constants, so the JSON keys, that set and the two when blocks must all stay in step.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * These are the same keys as the JsonProperty annotations plus "en". A new field must be added here, to the
 * constants and to PROPERTY_NAMES.
 */
@JsonPropertyOrder("en", "source",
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
    "paymentInstrumentBank",
    "paymentInstrumentBankCountry",
    "creditCardBIN",
    "creditCardType")
data class DepositPermissionCheckFailed @JvmOverloads constructor(
@JsonProperty("source") var source: DepositSource? =null,
@JsonProperty("depositOptions") var depositOptions: List<String>? =null,
@JsonProperty("utmMedium") var utmMedium: String? =null,
@JsonProperty("utmCampaign") var utmCampaign: String? =null,
@JsonProperty("utmSource") var utmSource: String? =null,
@JsonProperty("paymentInstrument") var paymentInstrument: String? =null,
@JsonProperty("depositSessionId") var depositSessionId: String? =null,
@JsonProperty("amount") var amount: Double? =null,
@JsonProperty("currency") var currency: Currency? =null,
@JsonProperty("amountEUR") var amountEUR: Double? =null,
@JsonProperty("feeAmountEUR") var feeAmountEUR: Double? =null,
@JsonProperty("isGaming") var isGaming: Boolean? =null,
@JsonProperty("paymentInstrumentBank") var paymentInstrumentBank: String? =null,
@JsonProperty("paymentInstrumentBankCountry") var paymentInstrumentBankCountry: String? =null,
@JsonProperty("creditCardBIN") var creditCardBIN: String? =null,
@JsonProperty("creditCardType") var creditCardType: String? =null,
) : EventData {
    /**
     * en is declared in the body rather than the constructor, so the data class leaves it out of
     * equals, hashCode, toString and copy. It starts as NAME, but because it is a var a
     * deserialised "en" key can overwrite it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // The set check returns null before the when. Each of the 16 names in the set has its own
        // branch, so the else branch only matters if the set and the branches drift apart.
        if (!propertyNames.contains(propertyName)) {
            return null
        }
        // For example, getProperty("amount") returns the amount field, which may itself be null.
        // getProperty("en") returns null because en is not in PROPERTY_NAMES.
        return when (propertyName) {
            P_DEPOSIT_SESSION_ID
            -> depositSessionId
            P_AMOUNT
            -> amount
            P_SOURCE
            -> source
            P_FEE_AMOUNT_E_U_R
            -> feeAmountEUR
            P_UTM_CAMPAIGN
            -> utmCampaign
            P_IS_GAMING
            -> isGaming
            P_PAYMENT_INSTRUMENT_BANK
            -> paymentInstrumentBank
            P_UTM_MEDIUM
            -> utmMedium
            P_UTM_SOURCE
            -> utmSource
            P_DEPOSIT_OPTIONS
            -> depositOptions
            P_PAYMENT_INSTRUMENT
            -> paymentInstrument
            P_PAYMENT_INSTRUMENT_BANK_COUNTRY
            -> paymentInstrumentBankCountry
            P_CURRENCY
            -> currency
            P_CREDIT_CARD_TYPE
            -> creditCardType
            P_AMOUNT_E_U_R
            -> amountEUR
            P_CREDIT_CARD_B_I_N
            -> creditCardBIN

            else
            -> null
        }
    }

    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() =PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so setProperty can never clear a field; to reset one to
        // null, assign the property directly.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // Each branch assigns only when the runtime type matches and otherwise does nothing,
        // without an error. For example, setProperty("amount", 5) passes an Int, not a Double, so
        // amount is left unchanged.
        when (propertyName) {
            P_DEPOSIT_SESSION_ID
            -> if (value is String)
                depositSessionId = value
            P_AMOUNT
            -> if (value is Double)
                amount = value
            P_SOURCE
            -> if (value is DepositSource)
                source = value
            P_FEE_AMOUNT_E_U_R
            -> if (value is Double)
                feeAmountEUR = value
            P_UTM_CAMPAIGN
            -> if (value is String)
                utmCampaign = value
            P_IS_GAMING
            -> if (value is Boolean)
                isGaming = value
            P_PAYMENT_INSTRUMENT_BANK
            -> if (value is String)
                paymentInstrumentBank = value
            P_UTM_MEDIUM
            -> if (value is String)
                utmMedium = value
            P_UTM_SOURCE
            -> if (value is String)
                utmSource = value
            P_DEPOSIT_OPTIONS
            -> if (value is List<*>)
                // Only the list type is checked at runtime, because element types are erased, so
                // the cast does not inspect the elements.
                depositOptions = value as List<String>
            P_PAYMENT_INSTRUMENT
            -> if (value is String)
                paymentInstrument = value
            P_PAYMENT_INSTRUMENT_BANK_COUNTRY
            -> if (value is String)
                paymentInstrumentBankCountry = value
            P_CURRENCY
            -> if (value is Currency)
                currency = value
            P_CREDIT_CARD_TYPE
            -> if (value is String)
                creditCardType = value
            P_AMOUNT_E_U_R
            -> if (value is Double)
                amountEUR = value
            P_CREDIT_CARD_B_I_N
            -> if (value is String)
                creditCardBIN = value

        }
    }
    companion object {
        /**
         * The P_ constants must equal the JsonProperty keys, because lookups in getProperty and setProperty
         * match on these strings.
         */
        const val NAME: String = "DepositPermissionCheckFailed"
        const val P_SOURCE: String = "source"
        const val P_DEPOSIT_OPTIONS: String = "depositOptions"
        const val P_UTM_MEDIUM: String = "utmMedium"
        const val P_UTM_CAMPAIGN: String = "utmCampaign"
        const val P_UTM_SOURCE: String = "utmSource"
        const val P_PAYMENT_INSTRUMENT: String = "paymentInstrument"
        const val P_DEPOSIT_SESSION_ID: String = "depositSessionId"
        const val P_AMOUNT: String = "amount"
        const val P_CURRENCY: String = "currency"
        const val P_AMOUNT_E_U_R: String = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R: String = "feeAmountEUR"
        const val P_IS_GAMING: String = "isGaming"
        const val P_PAYMENT_INSTRUMENT_BANK: String = "paymentInstrumentBank"
        const val P_PAYMENT_INSTRUMENT_BANK_COUNTRY: String = "paymentInstrumentBankCountry"
        const val P_CREDIT_CARD_B_I_N: String="creditCardBIN"
        const val P_CREDIT_CARD_TYPE: String="creditCardType"
        /**
         * The set is built once when the companion is initialised and leaves out en, so en cannot
         * be read or written through the name-based methods.
         */
        val PROPERTY_NAMES: Set<String> = setOf(P_SOURCE, P_DEPOSIT_OPTIONS, P_UTM_MEDIUM, P_UTM_CAMPAIGN, P_UTM_SOURCE, P_PAYMENT_INSTRUMENT, P_DEPOSIT_SESSION_ID, P_AMOUNT, P_CURRENCY, P_AMOUNT_E_U_R, P_FEE_AMOUNT_E_U_R, P_IS_GAMING, P_PAYMENT_INSTRUMENT_BANK, P_PAYMENT_INSTRUMENT_BANK_COUNTRY, P_CREDIT_CARD_B_I_N, P_CREDIT_CARD_TYPE)
    }
}
