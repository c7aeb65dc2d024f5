/*
 * Holds the data of a deposit-slip event and serializes it with Jackson, with the event name under
 * "en" followed by fixed-order fields. Each field's JSON key is a companion constant, and the same
 * constants make up PROPERTY_NAMES. That set gates the by-name getProperty and setProperty that
 * override EventData, so generic code can walk propertyNames and read or fill fields without
 * knowing their types. Reads return the current value or null. Writes take effect only for a known
 * name, a non-null value and a matching runtime type.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes "en" first and then the listed keys in this order. A property left out of this
 * list is emitted after all listed ones, so a new field needs its constant added here to keep its
 * place.
 */
@JsonPropertyOrder(
    value = [
        "en",
        DepositSlipGenerated.P_REDIRECT_ID,
        DepositSlipGenerated.P_GW_SESSION_ID,
        DepositSlipGenerated.P_SOURCE,
        DepositSlipGenerated.P_DEPOSIT_OPTIONS,
        DepositSlipGenerated.P_UTM_MEDIUM,
        DepositSlipGenerated.P_UTM_CAMPAIGN,
        DepositSlipGenerated.P_UTM_SOURCE,
        DepositSlipGenerated.P_PAYMENT_INSTRUMENT,
        DepositSlipGenerated.P_DEPOSIT_SESSION_ID,
        DepositSlipGenerated.P_AMOUNT,
        DepositSlipGenerated.P_CURRENCY,
        DepositSlipGenerated.P_AMOUNT_E_U_R,
        DepositSlipGenerated.P_FEE_AMOUNT_E_U_R,
        DepositSlipGenerated.P_IS_GAMING,
        DepositSlipGenerated.P_SLIP_ID,
        DepositSlipGenerated.P_PAYMENT_INSTRUMENT_BANK,
        DepositSlipGenerated.P_PAYMENT_INSTRUMENT_BANK_COUNTRY,
        DepositSlipGenerated.P_CREDIT_CARD_B_I_N,
        DepositSlipGenerated.P_CREDIT_CARD_TYPE,
        DepositSlipGenerated.P_MERCHANT_OPTIONS_NAMES,
        DepositSlipGenerated.P_MERCHANT_OPTIONS_IDS,
        DepositSlipGenerated.P_MERCHANT_NAME,
        DepositSlipGenerated.P_MERCHANT_ID,
        DepositSlipGenerated.P_INSTRUMENT_TYPE,
        DepositSlipGenerated.P_IS_ONE_TAP,
        DepositSlipGenerated.P_PURPOSE,
        DepositSlipGenerated.P_PURPOSE_OPTIONS
    ]
)
data class DepositSlipGenerated @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID) var redirectId: String? = null,
    @JsonProperty(P_GW_SESSION_ID) var gwSessionId: String? = null,
    @JsonProperty(P_SOURCE) var source: DepositSource? = null,
    @JsonProperty(P_DEPOSIT_OPTIONS) var depositOptions: List<String?>? = null,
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
    @JsonProperty(P_MERCHANT_OPTIONS_NAMES) var merchantOptionsNames: List<String?>? = null,
    @JsonProperty(P_MERCHANT_OPTIONS_IDS) var merchantOptionsIds: List<BigDecimal?>? = null,
    @JsonProperty(P_MERCHANT_NAME) var merchantName: String? = null,
    @JsonProperty(P_MERCHANT_ID) var merchantId: BigDecimal? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: InstrumentTypeEnum? = null,
    @JsonProperty(P_IS_ONE_TAP) var isOneTap: Boolean? = null,
    @JsonProperty(P_PURPOSE) var purpose: String? = null,
    @JsonProperty(P_PURPOSE_OPTIONS) var purposeOptions: List<String?>? = null
) : EventData {

    // Set to NAME for each new instance and not a constructor parameter, so two events that differ
    // only in en still compare equal, and copy() resets it to NAME. Being a var, it can be
    // overwritten when JSON containing "en" is read.
    @JsonProperty("en")
    override var en = NAME

    // A null result does not tell an unknown name from an unset field. For example,
    // getProperty("amount") on a fresh instance and getProperty("amountX") both return null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is not in PROPERTY_NAMES, so getProperty("en") returns null even though "en" is
        // listed in @JsonPropertyOrder.
        if (PROPERTY_NAMES.contains(propertyName)) {
            // The else branch is needed because a when expression over a String must be
            // exhaustive. The set check above means no listed name reaches it.
            return when(propertyName) {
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
        // Reached for every name outside PROPERTY_NAMES.
        return null
    }

    // The annotation goes on the getter so Jackson does not write a "propertyNames" array into the
    // event JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        // Every instance returns the same companion set, so its iteration order is the order of
        // the setOf call below.
        return PROPERTY_NAMES
    }

    // A null value is skipped, so this method never clears a field back to null; assign the
    // property directly for that. A value of the wrong runtime type is also dropped without an
    // error. For example, setProperty("amount", 10) passes an Int, the Double cast yields null,
    // and amount keeps its old value, while 10.0 is stored. Unknown names are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when(propertyName) {
                P_REDIRECT_ID -> (value as? String)?.let { redirectId = it }
                P_GW_SESSION_ID -> (value as? String)?.let { gwSessionId = it }
                P_SOURCE -> (value as? DepositSource)?.let { source = it }
                // Generic element types are erased at runtime. The cast checks only that the value
                // is a List, not what its elements are.
                P_DEPOSIT_OPTIONS -> (value as? List<String?>)?.let { depositOptions = it }
                P_UTM_MEDIUM -> (value as? String)?.let { utmMedium = it }
                P_UTM_CAMPAIGN -> (value as? String)?.let { utmCampaign = it }
                P_UTM_SOURCE -> (value as? String)?.let { utmSource = it }
                P_PAYMENT_INSTRUMENT -> (value as? String)?.let { paymentInstrument = it }
                P_DEPOSIT_SESSION_ID -> (value as? String)?.let { depositSessionId = it }
                // No numeric conversion happens here. A Float, Long or BigDecimal for amount,
                // amountEUR or feeAmountEUR is dropped just like a String would be.
                P_AMOUNT -> (value as? Double)?.let { amount = it }
                P_CURRENCY -> (value as? Currency)?.let { currency = it }
                P_AMOUNT_E_U_R -> (value as? Double)?.let { amountEUR = it }
                P_FEE_AMOUNT_E_U_R -> (value as? Double)?.let { feeAmountEUR = it }
                P_IS_GAMING -> (value as? Boolean)?.let { isGaming = it }
                P_SLIP_ID -> (value as? String)?.let { slipId = it }
                P_PAYMENT_INSTRUMENT_BANK -> (value as? String)?.let { paymentInstrumentBank = it }
                P_PAYMENT_INSTRUMENT_BANK_COUNTRY -> (value as? String)?.let { paymentInstrumentBankCountry = it }
                P_CREDIT_CARD_B_I_N -> (value as? String)?.let { creditCardBIN = it }
                P_CREDIT_CARD_TYPE -> (value as? String)?.let { creditCardType = it }
                P_MERCHANT_OPTIONS_NAMES -> (value as? List<String?>)?.let { merchantOptionsNames = it }
                // As with the other lists, only List-ness is checked; the elements are not tested
                // for BigDecimal.
                P_MERCHANT_OPTIONS_IDS -> (value as? List<BigDecimal?>)?.let { merchantOptionsIds = it }
                P_MERCHANT_NAME -> (value as? String)?.let { merchantName = it }
                // merchantId must already be a BigDecimal. A Long or Int id from a caller is
                // silently dropped.
                P_MERCHANT_ID -> (value as? BigDecimal)?.let { merchantId = it }
                P_INSTRUMENT_TYPE -> (value as? InstrumentTypeEnum)?.let { instrumentType = it }
                P_IS_ONE_TAP -> (value as? Boolean)?.let { isOneTap = it }
                P_PURPOSE -> (value as? String)?.let { purpose = it }
                P_PURPOSE_OPTIONS -> (value as? List<String?>)?.let { purposeOptions = it }
            }
        }
    }

    // The keys are const vals so that they can appear in annotation arguments such as
    // @JsonProperty and @JsonPropertyOrder.
    companion object {
        /**
         * This is the value every instance starts with in en.
         */
        const val NAME = "DepositSlipGenerated"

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
         * Holds the 27 keys matching the 27 constructor fields. A field gets through getProperty
         * and setProperty only if its constant is in this set and also has a branch in both when
         * blocks. Missing any of these makes it silently read as null and ignore writes.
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
}
