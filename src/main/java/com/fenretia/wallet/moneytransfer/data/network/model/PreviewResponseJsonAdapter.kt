/*
 * Converts preview JSON to and from PreviewResponse with Moshi. fromJson reads one JSON object
 * field by field into local holders, then builds the response once the object is closed; toJson
 * writes every property back under the same fifteen names. The options table and the typed
 * adapters are built once per instance from the supplied Moshi and shared by both directions.
 * Thirteen properties must be present and non-null; only maxRecipientAmount and announcements may
 * be absent or null. Unknown names are skipped, so extra fields in the payload do not stop
 * parsing.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewResponse>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a name shifts every later branch; for
     * example, adding one before timestamp would send timestamp values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "senderAmount", "feeAmount", "totalAmount", "recipientAmount", "fxRate", "timestamp",
        "maxSenderAmount", "minSenderAmount", "maxRecipientAmount", "minRecipientAmount",
        "blockSend", "blockReceive", "paymentOptions", "deliveryTimes", "announcements"
    )

    /**
     * Looked up once and reused for all eight non-null amount and rate fields; the trailing
     * property name only labels this lookup.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "senderAmount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "timestamp"
    )

    /**
     * Same BigDecimal lookup, typed as nullable so that a null result for maxRecipientAmount is
     * kept as null instead of being turned into an error.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "maxRecipientAmount"
    )

    /**
     * Boolean always has a primitive class, so the !! cannot fail; this one adapter serves both
     * blockSend and blockReceive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "blockSend"
    )

    /**
     * Types.newParameterizedType keeps the element type, so each list element is read and written
     * with the PaymentOptionResponse adapter rather than as an untyped map.
     */
    private val listOfPaymentOptionResponseAdapter: JsonAdapter<List<PaymentOptionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentOptionResponse::class.java),
            emptySet(), "paymentOptions"
        )

    private val deliveryTimeResponseAdapter: JsonAdapter<DeliveryTimeResponse> = moshi.adapter(
        DeliveryTimeResponse::class.java, emptySet(), "deliveryTimes"
    )

    /**
     * Nullable counterpart used for announcements: a null result is stored as is and later passed
     * through to the constructor unchanged.
     */
    private val nullableListOfAnnouncementResponseAdapter: JsonAdapter<List<AnnouncementResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AnnouncementResponse::class.java),
            emptySet(), "announcements"
        )

    /**
     * Locals start as null so that, after the loop, a value that is still null means the name
     * never appeared. An explicit JSON null for a required field is rejected earlier, inside the
     * loop, with an unexpected-null error instead of a missing-property one.
     */
    override fun fromJson(reader: JsonReader): PreviewResponse {
        var senderAmount: BigDecimal? = null
        var feeAmount: BigDecimal? = null
        var totalAmount: BigDecimal? = null
        var recipientAmount: BigDecimal? = null
        var fxRate: BigDecimal? = null
        var timestamp: String? = null
        var maxSenderAmount: BigDecimal? = null
        var minSenderAmount: BigDecimal? = null
        var maxRecipientAmount: BigDecimal? = null
        var minRecipientAmount: BigDecimal? = null
        var blockSend: Boolean? = null
        var blockReceive: Boolean? = null
        var paymentOptions: List<PaymentOptionResponse>? = null
        var deliveryTimes: DeliveryTimeResponse? = null
        var announcements: List<AnnouncementResponse>? = null
        // Expects the reader to be at the start of an object; any other token makes beginObject
        // throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, its later value overwrites the earlier one, because each branch
            // simply reassigns the local.
            when (reader.selectName(options)) {
                0 -> senderAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("senderAmount", "senderAmount", reader)
                1 -> feeAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feeAmount", "feeAmount", reader)
                2 -> totalAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                3 -> recipientAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recipientAmount", "recipientAmount", reader)
                4 -> fxRate = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fxRate", "fxRate", reader)
                5 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                6 -> maxSenderAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxSenderAmount", "maxSenderAmount", reader)
                7 -> minSenderAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minSenderAmount", "minSenderAmount", reader)
                // No null check here: maxRecipientAmount may be null or absent, and it stays null
                // in both cases.
                8 -> maxRecipientAmount = nullableBigDecimalAdapter.fromJson(reader)
                9 -> minRecipientAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minRecipientAmount", "minRecipientAmount", reader)
                10 -> blockSend = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockSend", "blockSend", reader)
                11 -> blockReceive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockReceive", "blockReceive", reader)
                12 -> paymentOptions = listOfPaymentOptionResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentOptions", "paymentOptions", reader)
                13 -> deliveryTimes = deliveryTimeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryTimes", "deliveryTimes", reader)
                14 -> announcements = nullableListOfAnnouncementResponseAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means a name not in the options table. Skipping both the name and
                    // its whole value, nested objects or arrays included, keeps the reader aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validation leaves the reader past this value, and the error
        // paths below take their reported location from that reader.
        reader.endObject()
        // Required checks run in argument order. For the input {} the first error names
        // senderAmount; for {"senderAmount":1} it names feeAmount.
        return PreviewResponse(
            senderAmount = senderAmount ?: throw Util.missingProperty("senderAmount", "senderAmount", reader),
            feeAmount = feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            recipientAmount = recipientAmount ?: throw Util.missingProperty("recipientAmount", "recipientAmount", reader),
            fxRate = fxRate ?: throw Util.missingProperty("fxRate", "fxRate", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            maxSenderAmount = maxSenderAmount ?: throw Util.missingProperty("maxSenderAmount", "maxSenderAmount", reader),
            minSenderAmount = minSenderAmount ?: throw Util.missingProperty("minSenderAmount", "minSenderAmount", reader),
            maxRecipientAmount = maxRecipientAmount,
            minRecipientAmount = minRecipientAmount ?: throw Util.missingProperty("minRecipientAmount", "minRecipientAmount", reader),
            blockSend = blockSend ?: throw Util.missingProperty("blockSend", "blockSend", reader),
            blockReceive = blockReceive ?: throw Util.missingProperty("blockReceive", "blockReceive", reader),
            paymentOptions = paymentOptions ?: throw Util.missingProperty("paymentOptions", "paymentOptions", reader),
            deliveryTimes = deliveryTimes ?: throw Util.missingProperty("deliveryTimes", "deliveryTimes", reader),
            announcements = announcements
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviewResponse?) {
        if (value_ == null) {
            // A null PreviewResponse cannot be written directly; a nullSafe wrapper handles null
            // before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table. Both nullable properties are
        // still passed to their adapters, which decide how a null is written.
        writer.beginObject()
        writer.name("senderAmount")
        bigDecimalAdapter.toJson(writer, value_.senderAmount)
        writer.name("feeAmount")
        bigDecimalAdapter.toJson(writer, value_.feeAmount)
        writer.name("totalAmount")
        bigDecimalAdapter.toJson(writer, value_.totalAmount)
        writer.name("recipientAmount")
        bigDecimalAdapter.toJson(writer, value_.recipientAmount)
        writer.name("fxRate")
        bigDecimalAdapter.toJson(writer, value_.fxRate)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("maxSenderAmount")
        bigDecimalAdapter.toJson(writer, value_.maxSenderAmount)
        writer.name("minSenderAmount")
        bigDecimalAdapter.toJson(writer, value_.minSenderAmount)
        writer.name("maxRecipientAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.maxRecipientAmount)
        writer.name("minRecipientAmount")
        bigDecimalAdapter.toJson(writer, value_.minRecipientAmount)
        writer.name("blockSend")
        booleanAdapter.toJson(writer, value_.blockSend)
        writer.name("blockReceive")
        booleanAdapter.toJson(writer, value_.blockReceive)
        writer.name("paymentOptions")
        listOfPaymentOptionResponseAdapter.toJson(writer, value_.paymentOptions)
        writer.name("deliveryTimes")
        deliveryTimeResponseAdapter.toJson(writer, value_.deliveryTimes)
        writer.name("announcements")
        nullableListOfAnnouncementResponseAdapter.toJson(writer, value_.announcements)
        writer.endObject()
    }

    /**
     * Fixed label that names the model type, shown when an adapter instance is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"PreviewResponse"})"
}
