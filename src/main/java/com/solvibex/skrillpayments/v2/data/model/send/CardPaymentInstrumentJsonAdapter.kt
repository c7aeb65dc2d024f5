/*
 * Converts CardPaymentInstrument to and from JSON. fromJson walks the object once, sends each
 * known key through a per-type delegate adapter and records which keys it saw in an Int bit mask.
 * It then calls the data class's default-arguments constructor, found by reflection once and
 * cached, so absent keys take the class defaults. The key list in options, the mask bits and the
 * constructor parameter order must all follow the property order of CardPaymentInstrument.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import com.fenretia.wallet.p2p.data.network.model.RemainingLimits

class CardPaymentInstrumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardPaymentInstrument>() {
    /**
     * Key order here fixes the indexes selectName returns, which are also the mask bit positions
     * in fromJson; inserting or reordering a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "brand", "num", "cardholder", "status", "expiry",
        "primary", "supportedPurpose", "bin", "remainingLimits",
        "bankName", "cardType", "isLastUsed",
    )

    /**
     * One delegate per value type is shared by every field of that type; the name argument only
     * labels the field in Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "primary")
    private val remainingLimitsAdapter: JsonAdapter<RemainingLimits> = moshi.adapter(RemainingLimits::class.java, emptySet(), "remainingLimits")

    /**
     * Caches the reflective constructor lookup; concurrent first calls at worst look it up twice
     * and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<CardPaymentInstrument>? = null

    override fun fromJson(reader: JsonReader): CardPaymentInstrument {
        var id: Long = 0
        var type: String? = null
        var brand: String? = null
        var num: String? = null
        var cardHolder: String? = null
        var status: String? = null
        var expiry: String? = null
        var primary: Boolean = false
        var supportedPurpose: String? = null
        var bin: String? = null
        var remainingLimits: RemainingLimits? = null
        var bankName: String? = null
        var cardType: String? = null
        var isLastUsed: Boolean = false

        reader.beginObject()
        // All bits start set, and reading option n clears bit n; a bit still set tells the
        // constructor to use that parameter's default. For example, an object with only "id" and
        // "num" clears bits 0 and 3, giving 0xFFFFFFF6, so the other twelve properties take
        // defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws a JsonDataException naming the property and key
                // rather than using the default; a repeated key overwrites the earlier value and
                // clears the same bit again.
                0 -> { id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { cardHolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHolder", "cardholder", reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { expiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry", reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { primary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary", "primary", reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { supportedPurpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedPurpose", "supportedPurpose", reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { bin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bin", "bin", reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { remainingLimits = remainingLimitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingLimits", "remainingLimits", reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { bankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankName", "bankName", reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { cardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "cardType", reader); mask = mask and 0xFFFFEFFF.toInt() }
                13 -> { isLastUsed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastUsed", "isLastUsed", reader); mask = mask and 0xFFFFDFFF.toInt() }
            }
        }
        reader.endObject()

        // Parameter types must match the default-arguments constructor exactly: the fourteen
        // properties, then the Int mask and the marker type; any mismatch fails on the first
        // parse.
        val localConstructor = constructorRef ?: CardPaymentInstrument::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            RemainingLimits::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Unseen fields are still null or false here, but their mask bits are set, so the
        // constructor replaces them with the declared defaults and no null reaches a non-null
        // property.
        return localConstructor.newInstance(
            id, type, brand, num, cardHolder, status, expiry,
            primary, supportedPurpose, bin, remainingLimits,
            bankName, cardType, isLastUsed,
            mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CardPaymentInstrument?) {
        // Null input is rejected; callers that need nullable output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when equal to its default, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("num")
        stringAdapter.toJson(writer, value.num)
        writer.name("cardholder")
        stringAdapter.toJson(writer, value.cardHolder)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("expiry")
        stringAdapter.toJson(writer, value.expiry)
        writer.name("primary")
        booleanAdapter.toJson(writer, value.primary)
        writer.name("supportedPurpose")
        stringAdapter.toJson(writer, value.supportedPurpose)
        writer.name("bin")
        stringAdapter.toJson(writer, value.bin)
        writer.name("remainingLimits")
        remainingLimitsAdapter.toJson(writer, value.remainingLimits)
        writer.name("bankName")
        stringAdapter.toJson(writer, value.bankName)
        writer.name("cardType")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("isLastUsed")
        booleanAdapter.toJson(writer, value.isLastUsed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardPaymentInstrument)"
}
