/*
 * Holds one deposit-confirmation event as a set of optional fields that Jackson reads and writes
 * as JSON, plus an "en" field holding the event name. Each field name is defined once as a
 * constant in the companion object. The annotations, PROPERTY_NAMES and the
 * getProperty/setProperty lookups all use those constants, so a field's JSON key and its
 * dynamic-access name are always the same string. Equality and hashing are written by hand over
 * the 26 constructor properties and leave "en" out. Every property is a var, so an instance's hash
 * changes when a field is set, and an instance held in a hash-based set or map should not be
 * modified there.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal
import java.util.Objects

/**
 * Fixes the JSON key order: "en" first, then the fields in constructor order. This list is kept in
 * step with the constructor by hand, and a field left off it is still written, just after the
 * listed ones.
 */
@JsonPropertyOrder(
    "en",
    DepositConfirmed.P_REDIRECT_ID,
    DepositConfirmed.P_GW_SESSION_ID,
    DepositConfirmed.P_SOURCE,
    DepositConfirmed.P_DEPOSIT_OPTIONS,
    DepositConfirmed.P_UTM_MEDIUM,
    DepositConfirmed.P_UTM_CAMPAIGN,
    DepositConfirmed.P_UTM_SOURCE,
    DepositConfirmed.P_PAYMENT_INSTRUMENT,
    DepositConfirmed.P_DEPOSIT_SESSION_ID,
    DepositConfirmed.P_AMOUNT,
    DepositConfirmed.P_CURRENCY,
    DepositConfirmed.P_AMOUNT_E_U_R,
    DepositConfirmed.P_FEE_AMOUNT_E_U_R,
    DepositConfirmed.P_IS_GAMING,
    DepositConfirmed.P_MERCHANT_OPTIONS_NAMES,
    DepositConfirmed.P_MERCHANT_OPTIONS_IDS,
    DepositConfirmed.P_MERCHANT_NAME,
    DepositConfirmed.P_MERCHANT_ID,
    DepositConfirmed.P_INSTRUMENT_TYPE,
    DepositConfirmed.P_DEPOSITOR_TYPE,
    DepositConfirmed.P_IS_AUTO,
    DepositConfirmed.P_HAS_SAVED_INSTRUMENT,
    DepositConfirmed.P_HAS_ACTIVE_INSTRUMENT,
    DepositConfirmed.P_IS_ONE_TAP,
    DepositConfirmed.P_PURPOSE,
    DepositConfirmed.P_PURPOSE_OPTIONS
)
@Suppress("MatchingDeclarationName")
data class DepositConfirmed @JvmOverloads constructor(
    @JsonProperty(P_REDIRECT_ID)
    var redirectId: String? = null,

    @JsonProperty(P_GW_SESSION_ID)
    var gwSessionId: String? = null,

    @JsonProperty(P_SOURCE)
    var source: DepositSource? = null,

    @JsonProperty(P_DEPOSIT_OPTIONS)
    var depositOptions: List<String?>? = null,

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

    @JsonProperty(P_MERCHANT_OPTIONS_NAMES)
    var merchantOptionsNames: List<String?>? = null,

    @JsonProperty(P_MERCHANT_OPTIONS_IDS)
    var merchantOptionsIds: List<BigDecimal?>? = null,

    @JsonProperty(P_MERCHANT_NAME)
    var merchantName: String? = null,

    @JsonProperty(P_MERCHANT_ID)
    var merchantId: BigDecimal? = null,

    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: InstrumentTypeEnum? = null,

    @JsonProperty(P_DEPOSITOR_TYPE)
    var depositorType: DepositorType? = null,

    @JsonProperty(P_IS_AUTO)
    var isAuto: Boolean? = null,

    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,

    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,

    @JsonProperty(P_IS_ONE_TAP)
    var isOneTap: Boolean? = null,

    @JsonProperty(P_PURPOSE)
    var purpose: String? = null,

    @JsonProperty(P_PURPOSE_OPTIONS)
    var purposeOptions: List<String?>? = null,

) : EventData {

    // This is not a constructor parameter, so copy(), toString() and the componentN functions skip
    // it. copy() therefore sets it back to NAME, and two instances whose en values differ still
    // compare equal. It starts as NAME on every construction, but as a var it can be reassigned
    // afterwards.
    @JsonProperty("en")
    override var en: String = NAME

    // The names are const so they can be used in @JsonProperty and @JsonPropertyOrder, whose
    // arguments must be compile-time constants.
    companion object {
        const val NAME = "DepositConfirmed"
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

        val PROPERTY_NAMES: Set<String> = setOf(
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

    // Exact class match; doubles are compared numerically, enums by identity.
    override fun equals(other: Any?): Boolean {
        // The same-reference check makes an instance equal to itself even when a Double field
        // holds NaN. Otherwise == on Double? follows IEEE rules, where NaN is not equal to NaN.
        if (this === other) {
            return true
        }
        if (other == null || DepositConfirmed::class.java != other.javaClass) {
            return false
        }
        // Destructuring calls component1 through component26, which follow the primary constructor
        // order. The names on the left are only correct while that order holds, so reordering
        // constructor parameters means reordering this list too.
        val (
            otherRedirectId,
            otherGwSessionId,
            otherSource,
            otherDepositOptions,
            otherUtmMedium,
            otherUtmCampaign,
            otherUtmSource,
            otherPaymentInstrument,
            otherDepositSessionId,
            otherAmount,
            otherCurrency,
            otherAmountEUR,
            otherFeeAmountEUR,
            otherIsGaming,
            otherMerchantOptionsNames,
            otherMerchantOptionsIds,
            otherMerchantName,
            otherMerchantId,
            otherInstrumentType,
            otherDepositorType,
            otherIsAuto,
            otherHasSavedInstrument,
            otherHasActiveInstrument,
            otherIsOneTap,
            otherPurpose,
            otherPurposeOptions
        ) = other as DepositConfirmed
        // Lists compare element by element through List.equals. BigDecimal values (merchantId and
        // each merchantOptionsIds element) compare through BigDecimal.equals, which also checks
        // scale, so 1.0 and 1.00 are not equal here. For every field, null equals only null.
        return redirectId == otherRedirectId && gwSessionId == otherGwSessionId && source == otherSource &&
            depositOptions == otherDepositOptions && utmMedium == otherUtmMedium &&
            utmCampaign == otherUtmCampaign && utmSource == otherUtmSource &&
            paymentInstrument == otherPaymentInstrument && depositSessionId == otherDepositSessionId &&
            amount == otherAmount && currency == otherCurrency && amountEUR == otherAmountEUR &&
            feeAmountEUR == otherFeeAmountEUR && isGaming == otherIsGaming &&
            merchantOptionsNames == otherMerchantOptionsNames &&
            merchantOptionsIds == otherMerchantOptionsIds && merchantName == otherMerchantName &&
            merchantId == otherMerchantId && instrumentType == otherInstrumentType &&
            depositorType == otherDepositorType && isAuto == otherIsAuto &&
            hasSavedInstrument == otherHasSavedInstrument && hasActiveInstrument == otherHasActiveInstrument &&
            isOneTap == otherIsOneTap && purpose == otherPurpose && purposeOptions == otherPurposeOptions
    }

    // Hashes the same properties that equals compares. The Double ones get 0.0 added, which
    // turns -0.0 into 0.0, as equals compares them numerically.
    override fun hashCode(): Int =
        Objects.hash(
            redirectId, gwSessionId, source, depositOptions, utmMedium, utmCampaign, utmSource,
            paymentInstrument, depositSessionId, amount?.plus(0.0), currency, amountEUR?.plus(0.0),
            feeAmountEUR?.plus(0.0), isGaming, merchantOptionsNames, merchantOptionsIds,
            merchantName, merchantId, instrumentType, depositorType, isAuto, hasSavedInstrument,
            hasActiveInstrument, isOneTap, purpose, purposeOptions
        )

    // Returns null both for a name outside PROPERTY_NAMES and for a known property that is unset,
    // so the result cannot tell these cases apart. Values come back with their declared types:
    // getProperty("amountEUR") gives a Double or null, and getProperty("en") gives null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = if (!PROPERTY_NAMES.contains(propertyName)) {
        null
    } else {
        when (propertyName) {
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            P_DEPOSIT_SESSION_ID -> depositSessionId
            P_AMOUNT -> amount
            P_IS_AUTO -> isAuto
            P_SOURCE -> source
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_UTM_CAMPAIGN -> utmCampaign
            P_IS_GAMING -> isGaming
            P_MERCHANT_OPTIONS_NAMES -> merchantOptionsNames
            P_UTM_MEDIUM -> utmMedium
            P_IS_ONE_TAP -> isOneTap
            P_UTM_SOURCE -> utmSource
            P_MERCHANT_ID -> merchantId
            P_PURPOSE -> purpose
            P_DEPOSIT_OPTIONS -> depositOptions
            P_PURPOSE_OPTIONS -> purposeOptions
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_GW_SESSION_ID -> gwSessionId
            P_CURRENCY -> currency
            P_MERCHANT_NAME -> merchantName
            P_AMOUNT_E_U_R -> amountEUR
            P_DEPOSITOR_TYPE -> depositorType
            P_REDIRECT_ID -> redirectId
            P_HAS_SAVED_INSTRUMENT -> hasSavedInstrument
            P_MERCHANT_OPTIONS_IDS -> merchantOptionsIds
            P_INSTRUMENT_TYPE -> instrumentType
            else -> null
        }
    }

    // Returns the shared companion set, not a copy. @get:JsonIgnore keeps it out of the JSON
    // output, so no "propertyNames" key is written.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Writes only when the name is known and the value is non-null and of the field's exact
    // runtime type. Anything else is dropped silently, with no exception. It therefore cannot
    // clear a field to null, and numbers are not converted: setProperty("amount", 10) is ignored
    // because 10 boxes to Integer, while 10.0 is stored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_HAS_ACTIVE_INSTRUMENT -> {
                    if (value is Boolean) {
                        this.hasActiveInstrument = value
                    }
                }
                P_DEPOSIT_SESSION_ID -> {
                    if (value is String) {
                        this.depositSessionId = value
                    }
                }
                // amount, feeAmountEUR and amountEUR accept only a Double; a BigDecimal or Float
                // value leaves the field unchanged.
                P_AMOUNT -> {
                    if (value is Double) {
                        this.amount = value
                    }
                }
                P_IS_AUTO -> {
                    if (value is Boolean) {
                        this.isAuto = value
                    }
                }
                P_SOURCE -> {
                    if (value is DepositSource) {
                        this.source = value
                    }
                }
                P_FEE_AMOUNT_E_U_R -> {
                    if (value is Double) {
                        this.feeAmountEUR = value
                    }
                }
                P_UTM_CAMPAIGN -> {
                    if (value is String) {
                        this.utmCampaign = value
                    }
                }
                P_IS_GAMING -> {
                    if (value is Boolean) {
                        this.isGaming = value
                    }
                }
                // Only the outer List type is checked here. Generics are erased at runtime, so the
                // cast does not inspect the elements. The caller's list is stored as the same
                // reference, so later changes to it show through this field.
                P_MERCHANT_OPTIONS_NAMES -> {
                    if (value is List<*>) {
                        this.merchantOptionsNames = value as List<String>
                    }
                }
                P_UTM_MEDIUM -> {
                    if (value is String) {
                        this.utmMedium = value
                    }
                }
                P_IS_ONE_TAP -> {
                    if (value is Boolean) {
                        this.isOneTap = value
                    }
                }
                P_UTM_SOURCE -> {
                    if (value is String) {
                        this.utmSource = value
                    }
                }
                // merchantId accepts only a BigDecimal; a Long or Int id is ignored, not
                // converted.
                P_MERCHANT_ID -> {
                    if (value is BigDecimal) {
                        this.merchantId = value
                    }
                }
                P_PURPOSE -> {
                    if (value is String) {
                        this.purpose = value
                    }
                }
                P_DEPOSIT_OPTIONS -> {
                    if (value is List<*>) {
                        this.depositOptions = value as List<String>
                    }
                }
                P_PURPOSE_OPTIONS -> {
                    if (value is List<*>) {
                        this.purposeOptions = value as List<String>
                    }
                }
                P_PAYMENT_INSTRUMENT -> {
                    if (value is String) {
                        this.paymentInstrument = value
                    }
                }
                P_GW_SESSION_ID -> {
                    if (value is String) {
                        this.gwSessionId = value
                    }
                }
                // Currency, DepositSource, DepositorType and InstrumentTypeEnum values must
                // already be of those types. A String with a matching name is not parsed and is
                // ignored.
                P_CURRENCY -> {
                    if (value is Currency) {
                        this.currency = value
                    }
                }
                P_MERCHANT_NAME -> {
                    if (value is String) {
                        this.merchantName = value
                    }
                }
                P_AMOUNT_E_U_R -> {
                    if (value is Double) {
                        this.amountEUR = value
                    }
                }
                P_DEPOSITOR_TYPE -> {
                    if (value is DepositorType) {
                        this.depositorType = value
                    }
                }
                P_REDIRECT_ID -> {
                    if (value is String) {
                        this.redirectId = value
                    }
                }
                P_HAS_SAVED_INSTRUMENT -> {
                    if (value is Boolean) {
                        this.hasSavedInstrument = value
                    }
                }
                P_MERCHANT_OPTIONS_IDS -> {
                    if (value is List<*>) {
                        this.merchantOptionsIds = value as List<BigDecimal>
                    }
                }
                // The when needs no else branch here: it is used as a statement, and names outside
                // PROPERTY_NAMES were already filtered out by the check above.
                P_INSTRUMENT_TYPE -> {
                    if (value is InstrumentTypeEnum) {
                        this.instrumentType = value
                    }
                }
            }
        }
    }
}
