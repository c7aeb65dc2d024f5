/*
 * Describes a failed trade order as an event payload that Jackson can write and read, with
 * properties emitted in a fixed order. Besides normal field access, callers can read and write
 * each field by its string name through the EventData overrides `getProperty` and `setProperty`.
 * Both methods check the shared `PROPERTY_NAMES` set first, so only the 22 listed names reach a
 * field. The `en` property is set to `NAME` on each new instance and is outside that set, so
 * name-based access never touches it.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes properties in this order, with "en" first even though it is declared in the class
 * body rather than the constructor. A new field has to be added in five places: here, in the
 * constructor, in both `when` blocks, as a constant, and in `PROPERTY_NAMES`.
 */
@JsonPropertyOrder(
    "en",
    "source",
    "sourceCurrency",
    "tradeSessionId",
    "orderType",
    "isOrderTypeDefault",
    "isOrderSubTypeDefault",
    "orderSubType",
    "contentType",
    "cryptoCurrency",
    "fromCurrency",
    "toCurrency",
    "amountEUR",
    "feeAmountEUR",
    "amountPCT",
    "frequency",
    "isC2C",
    "slipId",
    "isAuto",
    "orderSeq",
    "failureReason",
    "failureSubReason",
    "errorMessage"
)
data class TradeOrderFailure @JvmOverloads constructor(
        @JsonProperty("source")
        var source: TradeOrderSource? = null,
        @JsonProperty("sourceCurrency")
        var sourceCurrency: String? = null,
        @JsonProperty("tradeSessionId")
        var tradeSessionId: String? = null,
        @JsonProperty("orderType")
        var orderType: TradeOrderType? = null,
        @JsonProperty("isOrderTypeDefault")
        var isOrderTypeDefault: Boolean? = null,
        @JsonProperty("isOrderSubTypeDefault")
        var isOrderSubTypeDefault: Boolean? = null,
        @JsonProperty("orderSubType")
        var orderSubType: String? = null,
        @JsonProperty("contentType")
        var contentType: TradeContentType? = null,
        @JsonProperty("cryptoCurrency")
        var cryptoCurrency: String? = null,
        @JsonProperty("fromCurrency")
        var fromCurrency: String? = null,
        @JsonProperty("toCurrency")
        var toCurrency: String? = null,
        @JsonProperty("amountEUR")
        var amountEUR: Double? = null,
        @JsonProperty("feeAmountEUR")
        var feeAmountEUR: Double? = null,
        @JsonProperty("amountPCT")
        var amountPCT: String? = null,
        @JsonProperty("frequency")
        var frequency: String? = null,
        @JsonProperty("isC2C")
        var isC2C: Boolean? = null,
        @JsonProperty("slipId")
        var slipId: String? = null,
        @JsonProperty("isAuto")
        var isAuto: Boolean? = null,
        @JsonProperty("orderSeq")
        var orderSeq: Int? = null,
        @JsonProperty("failureReason")
        var failureReason: String? = null,
        @JsonProperty("failureSubReason")
        var failureSubReason: String? = null,
        @JsonProperty("errorMessage")
        var errorMessage: String? = null
) : EventData {

    // This is a var annotated with `@JsonProperty`, so reading JSON that contains an "en" value
    // can replace the default `NAME`.
    @JsonProperty("en")
    override var en: String = NAME

    // Unknown names, null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because a null value returns early, `setProperty` can never clear a field back to null;
        // only the constructor, `copy` or direct assignment can. For example,
        // `setProperty("orderSeq", 5L)` leaves `orderSeq` unchanged, since a boxed Long fails the
        // `as? Int` cast.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
        // The guard above means every name reaching this point has a branch, so there is no
        // `else`. In each branch, `?: return` exits before the assignment, which leaves the old
        // value in place when the cast fails. Numbers must already be boxed as the exact type: an
        // Int passed for `amountEUR` is not a Double and is dropped.
        when (propertyName) {
            "source" -> this.source = value as? TradeOrderSource ?: return
            "sourceCurrency" -> this.sourceCurrency = value as? String ?: return
            "tradeSessionId" -> this.tradeSessionId = value as? String ?: return
            "orderType" -> this.orderType = value as? TradeOrderType ?: return
            "isOrderTypeDefault" -> this.isOrderTypeDefault = value as? Boolean ?: return
            "isOrderSubTypeDefault" -> this.isOrderSubTypeDefault = value as? Boolean ?: return
            "orderSubType" -> this.orderSubType = value as? String ?: return
            "contentType" -> this.contentType = value as? TradeContentType ?: return
            "cryptoCurrency" -> this.cryptoCurrency = value as? String ?: return
            "fromCurrency" -> this.fromCurrency = value as? String ?: return
            "toCurrency" -> this.toCurrency = value as? String ?: return
            "amountEUR" -> this.amountEUR = value as? Double ?: return
            "feeAmountEUR" -> this.feeAmountEUR = value as? Double ?: return
            "amountPCT" -> this.amountPCT = value as? String ?: return
            "frequency" -> this.frequency = value as? String ?: return
            "isC2C" -> this.isC2C = value as? Boolean ?: return
            "slipId" -> this.slipId = value as? String ?: return
            "isAuto" -> this.isAuto = value as? Boolean ?: return
            "orderSeq" -> this.orderSeq = value as? Int ?: return
            "failureReason" -> this.failureReason = value as? String ?: return
            "failureSubReason" -> this.failureSubReason = value as? String ?: return
            "errorMessage" -> this.errorMessage = value as? String ?: return
        }
    }

    // Returns the field's current value as `Any?`. The result is null both for an unknown name and
    // for a known field that is unset, so a caller must check `propertyNames` to tell the two
    // cases apart.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Unknown names return null here, before the `when` is evaluated.
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            "source" -> this.source
            "sourceCurrency" -> this.sourceCurrency
            "tradeSessionId" -> this.tradeSessionId
            "orderType" -> this.orderType
            "isOrderTypeDefault" -> this.isOrderTypeDefault
            "isOrderSubTypeDefault" -> this.isOrderSubTypeDefault
            "orderSubType" -> this.orderSubType
            "contentType" -> this.contentType
            "cryptoCurrency" -> this.cryptoCurrency
            "fromCurrency" -> this.fromCurrency
            "toCurrency" -> this.toCurrency
            "amountEUR" -> this.amountEUR
            "feeAmountEUR" -> this.feeAmountEUR
            "amountPCT" -> this.amountPCT
            "frequency" -> this.frequency
            "isC2C" -> this.isC2C
            "slipId" -> this.slipId
            "isAuto" -> this.isAuto
            "orderSeq" -> this.orderSeq
            "failureReason" -> this.failureReason
            "failureSubReason" -> this.failureSubReason
            "errorMessage" -> this.errorMessage
            else -> null
        }
    }

    // `@get:` puts `JsonIgnore` on the generated getter, which keeps this set out of the
    // serialized JSON. Every instance returns the same shared set.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    companion object {
        /**
         * Assigned to `en` on every new instance, so serialized output names its event type.
         */
        const val NAME: String = "TradeOrderFailure"

        const val P_SOURCE: String = "source"

        const val P_SOURCE_CURRENCY: String = "sourceCurrency"

        const val P_TRADE_SESSION_ID: String = "tradeSessionId"

        const val P_ORDER_TYPE: String = "orderType"

        const val P_IS_ORDER_TYPE_DEFAULT: String = "isOrderTypeDefault"

        const val P_IS_ORDER_SUB_TYPE_DEFAULT: String = "isOrderSubTypeDefault"

        const val P_ORDER_SUB_TYPE: String = "orderSubType"

        const val P_CONTENT_TYPE: String = "contentType"

        const val P_CRYPTO_CURRENCY: String = "cryptoCurrency"

        const val P_FROM_CURRENCY: String = "fromCurrency"

        const val P_TO_CURRENCY: String = "toCurrency"

        const val P_AMOUNT_E_U_R: String = "amountEUR"

        const val P_FEE_AMOUNT_E_U_R: String = "feeAmountEUR"

        const val P_AMOUNT_P_C_T: String = "amountPCT"

        const val P_FREQUENCY: String = "frequency"

        const val P_IS_C2_C: String = "isC2C"

        const val P_SLIP_ID: String = "slipId"

        const val P_IS_AUTO: String = "isAuto"

        const val P_ORDER_SEQ: String = "orderSeq"

        const val P_FAILURE_REASON: String = "failureReason"

        const val P_FAILURE_SUB_REASON: String = "failureSubReason"

        const val P_ERROR_MESSAGE: String = "errorMessage"

        /**
         * `setOf` returns a read-only set that keeps insertion order, so iterating it follows the
         * constructor order. It holds 22 names and excludes "en".
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE,
            P_SOURCE_CURRENCY,
            P_TRADE_SESSION_ID,
            P_ORDER_TYPE,
            P_IS_ORDER_TYPE_DEFAULT,
            P_IS_ORDER_SUB_TYPE_DEFAULT,
            P_ORDER_SUB_TYPE,
            P_CONTENT_TYPE,
            P_CRYPTO_CURRENCY,
            P_FROM_CURRENCY,
            P_TO_CURRENCY,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_AMOUNT_P_C_T,
            P_FREQUENCY,
            P_IS_C2_C,
            P_SLIP_ID,
            P_IS_AUTO,
            P_ORDER_SEQ,
            P_FAILURE_REASON,
            P_FAILURE_SUB_REASON,
            P_ERROR_MESSAGE
        )
    }
}
