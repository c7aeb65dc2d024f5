/*
 * Converts between a JSON object and PrepaidCardLimits with Moshi's streaming reader and writer. A
 * fixed table of six key names lets the reader match keys by index, and three delegate adapters,
 * looked up once from the Moshi instance, handle the string, decimal and integer values. Reading
 * collects each field into a nullable local in whatever order the keys arrive, and builds the
 * object only after the whole JSON object has been consumed. Writing emits all six fields in one
 * fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PrepaidCardLimitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardLimits>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; moving a name without renumbering would store its value in another
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "amountRemaining",
        "amountTotal",
        "velocityRemaining",
        "velocityTotal",
        "currency"
    )

    /**
     * Each delegate is resolved once when the adapter is built and is reused for every field of
     * its type, so stringAdapter reads both type and currency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "amountRemaining"
    )
    /**
     * A whole number such as 3 is accepted, but Moshi's int reading rejects a fractional number
     * such as 2.5 instead of truncating it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "velocityRemaining"
    )

    override fun fromJson(reader: JsonReader): PrepaidCardLimits {
        // Each local starts as null, so a null after the loop means the key never appeared; a
        // duplicate key overwrites the earlier value.
        var type: String? = null
        var amountRemaining: BigDecimal? = null
        var amountTotal: BigDecimal? = null
        var velocityRemaining: Int? = null
        var velocityTotal: Int? = null
        var currency: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here through Util.unexpectedNull instead of being
                // stored, and every branch below does the same.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                1 -> amountRemaining = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amountRemaining",
                    "amountRemaining",
                    reader
                )

                2 -> amountTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amountTotal",
                    "amountTotal",
                    reader
                )

                3 -> velocityRemaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "velocityRemaining",
                    "velocityRemaining",
                    reader
                )

                4 -> velocityTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "velocityTotal",
                    "velocityTotal",
                    reader
                )

                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency",
                    "currency",
                    reader
                )

                -1 -> {
                    // A name that selectName does not recognise is left unread, so it is skipped
                    // before its value; for {"extra":{"a":1}} the whole nested object is
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The presence checks run only after the object has been closed; a body without "currency"
        // gets through the loop and then fails at Util.missingProperty.
        reader.endObject()
        return PrepaidCardLimits(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            amountRemaining = amountRemaining ?: throw Util.missingProperty(
                "amountRemaining",
                "amountRemaining",
                reader
            ),
            amountTotal = amountTotal ?: throw Util.missingProperty(
                "amountTotal",
                "amountTotal",
                reader
            ),
            velocityRemaining = velocityRemaining ?: throw Util.missingProperty(
                "velocityRemaining",
                "velocityRemaining",
                reader
            ),
            velocityTotal = velocityTotal ?: throw Util.missingProperty(
                "velocityTotal",
                "velocityTotal",
                reader
            ),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardLimits?) {
        // Writing a null value needs the nullSafe() wrapper named in the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in this order whatever order they were read in, and keys skipped in
        // fromJson are not written back.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amountRemaining")
        bigDecimalAdapter.toJson(writer, value.amountRemaining)
        writer.name("amountTotal")
        bigDecimalAdapter.toJson(writer, value.amountTotal)
        writer.name("velocityRemaining")
        intAdapter.toJson(writer, value.velocityRemaining)
        writer.name("velocityTotal")
        intAdapter.toJson(writer, value.velocityTotal)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardLimits)"
}
