/*
 * Converts between a JSON object and PrepaidCardLimitsResponse, using nine key names and two
 * delegate adapters taken from the Moshi instance. fromJson walks the object once and stores each
 * recognised value in a nullable local, whatever order the keys arrive in. It skips unknown keys
 * and refuses explicit nulls. Only after the object is closed does it check that all nine values
 * are present and build the response. toJson does the reverse, writing the nine fields in the same
 * order as the name table.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PrepaidCardLimitsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardLimitsResponse>() {

    /**
     * Indexes 0 to 7 are the decimal fields and 8 is the currency; selectName's result picks the
     * branch in fromJson, so the list and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "posAmountRemaining",
        "posAmountTotal",
        "posVelocityRemaining",
        "posVelocityTotal",
        "atmAmountRemaining",
        "atmAmountTotal",
        "atmVelocityRemaining",
        "atmVelocityTotal",
        "cardCurrency"
    )

    /**
     * One decimal delegate serves all eight amount and velocity fields, so fractional velocity
     * values such as 4.5 parse here without the integer check that PrepaidCardLimitsJsonAdapter
     * applies.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "posAmountRemaining"
    )
    /**
     * Used only for cardCurrency, the single string field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardCurrency"
    )

    override fun fromJson(reader: JsonReader): PrepaidCardLimitsResponse {
        // Null here means the key has not been seen yet. If a key repeats, the last occurrence
        // wins.
        var posAmountRemaining: BigDecimal? = null
        var posAmountTotal: BigDecimal? = null
        var posVelocityRemaining: BigDecimal? = null
        var posVelocityTotal: BigDecimal? = null
        var atmAmountRemaining: BigDecimal? = null
        var atmAmountTotal: BigDecimal? = null
        var atmVelocityRemaining: BigDecimal? = null
        var atmVelocityTotal: BigDecimal? = null
        var cardCurrency: String? = null

        // The reader must be positioned at the start of an object; a top-level array or scalar
        // makes beginObject throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null for this or any other field throws through Util.unexpectedNull at
                // once, even though a later duplicate key might have supplied a value.
                0 -> posAmountRemaining =
                    bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "posAmountRemaining",
                        "posAmountRemaining",
                        reader
                    )

                1 -> posAmountTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "posAmountTotal",
                    "posAmountTotal",
                    reader
                )

                2 -> posVelocityRemaining =
                    bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "posVelocityRemaining",
                        "posVelocityRemaining",
                        reader
                    )

                3 -> posVelocityTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "posVelocityTotal",
                    "posVelocityTotal",
                    reader
                )

                4 -> atmAmountRemaining =
                    bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "atmAmountRemaining",
                        "atmAmountRemaining",
                        reader
                    )

                5 -> atmAmountTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "atmAmountTotal",
                    "atmAmountTotal",
                    reader
                )

                6 -> atmVelocityRemaining =
                    bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "atmVelocityRemaining",
                        "atmVelocityRemaining",
                        reader
                    )

                7 -> atmVelocityTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "atmVelocityTotal",
                    "atmVelocityTotal",
                    reader
                )

                8 -> cardCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cardCurrency",
                    "cardCurrency",
                    reader
                )

                -1 -> {
                    // The unmatched name is consumed first, then its value, whatever its shape, so
                    // for {"limitsVersion":[1,2]} the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Presence is checked only after the closing brace, so the whole object is consumed first;
        // a body missing "atmVelocityTotal" is read to the end and then fails in the constructor
        // call below.
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names the
        // first absent one in this list, e.g. posAmountTotal before cardCurrency.
        return PrepaidCardLimitsResponse(
            posAmountRemaining = posAmountRemaining ?: throw Util.missingProperty(
                "posAmountRemaining",
                "posAmountRemaining",
                reader
            ),
            posAmountTotal = posAmountTotal ?: throw Util.missingProperty(
                "posAmountTotal",
                "posAmountTotal",
                reader
            ),
            posVelocityRemaining = posVelocityRemaining ?: throw Util.missingProperty(
                "posVelocityRemaining",
                "posVelocityRemaining",
                reader
            ),
            posVelocityTotal = posVelocityTotal ?: throw Util.missingProperty(
                "posVelocityTotal",
                "posVelocityTotal",
                reader
            ),
            atmAmountRemaining = atmAmountRemaining ?: throw Util.missingProperty(
                "atmAmountRemaining",
                "atmAmountRemaining",
                reader
            ),
            atmAmountTotal = atmAmountTotal ?: throw Util.missingProperty(
                "atmAmountTotal",
                "atmAmountTotal",
                reader
            ),
            atmVelocityRemaining = atmVelocityRemaining ?: throw Util.missingProperty(
                "atmVelocityRemaining",
                "atmVelocityRemaining",
                reader
            ),
            atmVelocityTotal = atmVelocityTotal ?: throw Util.missingProperty(
                "atmVelocityTotal",
                "atmVelocityTotal",
                reader
            ),
            cardCurrency = cardCurrency ?: throw Util.missingProperty(
                "cardCurrency",
                "cardCurrency",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardLimitsResponse?) {
        // A null value needs the nullSafe() wrapper named in the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The key order always follows the name table, and keys skipped in fromJson are not
        // written back.
        writer.beginObject()
        writer.name("posAmountRemaining")
        bigDecimalAdapter.toJson(writer, value.posAmountRemaining)
        writer.name("posAmountTotal")
        bigDecimalAdapter.toJson(writer, value.posAmountTotal)
        writer.name("posVelocityRemaining")
        bigDecimalAdapter.toJson(writer, value.posVelocityRemaining)
        writer.name("posVelocityTotal")
        bigDecimalAdapter.toJson(writer, value.posVelocityTotal)
        writer.name("atmAmountRemaining")
        bigDecimalAdapter.toJson(writer, value.atmAmountRemaining)
        writer.name("atmAmountTotal")
        bigDecimalAdapter.toJson(writer, value.atmAmountTotal)
        writer.name("atmVelocityRemaining")
        bigDecimalAdapter.toJson(writer, value.atmVelocityRemaining)
        writer.name("atmVelocityTotal")
        bigDecimalAdapter.toJson(writer, value.atmVelocityTotal)
        writer.name("cardCurrency")
        stringAdapter.toJson(writer, value.cardCurrency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardLimitsResponse)"
}
