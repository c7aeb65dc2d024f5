/*
 * Converts a Recipient to and from a JSON object with seven fields. fromJson gathers each field
 * into a local variable and then builds the Recipient in one of two ways. If recipientId was read,
 * it calls the constructor directly. If recipientId was not read, it calls Kotlin's
 * default-argument constructor through reflection, so that Recipient's own default fills
 * recipientId. mask0 carries that choice from the read loop to the construction step, and
 * constructorRef caches the reflected constructor across calls. Only the two date strings may be
 * null or missing; every other field fails on either.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.p2p.model.TransferType

class RecipientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Recipient>() {
    /**
     * The index that selectName returns follows this order, from 0 for recipientId to 6 for
     * summaryDetails, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipientId",
            "type", "lastModifiedDate", "dateOfBirth", "recipientDetails",
            "listItemDetails", "summaryDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "recipientId")

    private val recipientTypeAdapter: JsonAdapter<TransferType> =
            moshi.adapter(TransferType::class.java, emptySet(), "type")

    /**
     * Typed String? so that a JSON null for either date field comes through as null instead of
     * raising.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastModifiedDate")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "recipientDetails")

    private val recipientDisplayAdapter: JsonAdapter<RecipientDisplay> =
            moshi.adapter(RecipientDisplay::class.java, emptySet(), "listItemDetails")

    private val listOfRecipientDisplayAdapter: JsonAdapter<List<RecipientDisplay>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RecipientDisplay::class.java), emptySet(), "summaryDetails")

    @Volatile
    private var constructorRef: Constructor<Recipient>? = null

    override fun fromJson(reader: JsonReader): Recipient {
        var recipientId: String? = null
        var type: TransferType? = null
        var lastModifiedDate: String? = null
        var dateOfBirth: String? = null
        var recipientDetails: Map<String, String>? = null
        var listItemDetails: RecipientDisplay? = null
        var summaryDetails: List<RecipientDisplay>? = null
        // Each set bit of mask0 tells the default-argument constructor to use that parameter's
        // default. Starting at -1 sets all 32 bits, and the loop only ever clears bit 0, which
        // belongs to recipientId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recipientId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("recipientId", "recipientId", reader)
                    // For example, -1 and 0xfffffffe gives 0xfffffffe, which is -2, the value
                    // tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // type has no mask bit. If it is absent, both construction paths below still throw
                // missingProperty.
                1 -> type =
                        recipientTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> {
                    // A JSON null and an absent name both leave lastModifiedDate null, and neither
                    // one raises.
                    lastModifiedDate = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                }
                4 -> recipientDetails =
                        mapOfStringStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recipientDetails", "recipientDetails", reader)
                5 -> listItemDetails =
                        recipientDisplayAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("listItemDetails", "listItemDetails", reader)
                6 -> summaryDetails =
                        listOfRecipientDisplayAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("summaryDetails", "summaryDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With recipientId present, mask0 is -2 and the direct call runs; the cast to String holds
        // because bit 0 is cleared only on the branch that assigned a non-null recipientId. With
        // recipientId absent, mask0 stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Recipient(
                    recipientId = recipientId as String,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    lastModifiedDate = lastModifiedDate,
                    dateOfBirth = dateOfBirth,
                    recipientDetails = recipientDetails ?: throw
                    Util.missingProperty("recipientDetails", "recipientDetails", reader),
                    listItemDetails = listItemDetails ?: throw
                    Util.missingProperty("listItemDetails", "listItemDetails", reader),
                    summaryDetails = summaryDetails ?: throw
                    Util.missingProperty("summaryDetails", "summaryDetails", reader)
            )
        } else {
            // Reflection with all parameter names & defaults for Kotlin
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Recipient> = this
                    .constructorRef ?: Recipient::class.java.getDeclaredConstructor(String::class.java,
                    TransferType::class.java, String::class.java, String::class.java, Map::class.java,
                    RecipientDisplay::class.java, List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The reflected parameter list must match Recipient's default-argument constructor:
            // the seven declared types, then an int mask and the marker class. recipientId is null
            // here, and because bit 0 of mask0 is set, Recipient's default replaces it. The final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    recipientId,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    lastModifiedDate,
                    dateOfBirth,
                    recipientDetails ?: throw Util.missingProperty("recipientDetails",
                    "recipientDetails", reader),
                    listItemDetails ?: throw Util.missingProperty("listItemDetails",
                    "listItemDetails", reader),
                    summaryDetails ?: throw Util.missingProperty("summaryDetails",
                    "summaryDetails", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * All seven names are written in a fixed order. For a null date, whether the name is written
     * with null or dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Recipient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipientId")
        stringAdapter.toJson(writer, value_.recipientId)
        writer.name("type")
        recipientTypeAdapter.toJson(writer, value_.type)
        writer.name("lastModifiedDate")
        nullableStringAdapter.toJson(writer, value_.lastModifiedDate)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("recipientDetails")
        mapOfStringStringAdapter.toJson(writer, value_.recipientDetails)
        writer.name("listItemDetails")
        recipientDisplayAdapter.toJson(writer, value_.listItemDetails)
        writer.name("summaryDetails")
        listOfRecipientDisplayAdapter.toJson(writer, value_.summaryDetails)
        writer.endObject()
    }

    /**
     * 31 = 21 for the prefix + 9 for Recipient + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Recipient").append(')') }
}
