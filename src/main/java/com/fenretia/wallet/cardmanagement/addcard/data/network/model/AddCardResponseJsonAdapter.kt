/*
 * Moshi adapter that turns a JSON object into an AddCardResponse and back. Reading walks the
 * object once and maps each key to an index through the options table. It decodes each value into
 * a local with one of four nullable type adapters, and builds the response only after the closing
 * brace. Writing emits all twenty keys in the same order and spelling as the options table, so
 * output written here reads back through fromJson. The options list and the index branches in
 * fromJson must stay in step.
 */
package com.fenretia.wallet.cardmanagement.addcard.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The generated JSON adapter class which is used by the [Moshi] JSON library when converting
 * [AddCardResponse] objects to JSON (and vice versa).
 */
internal class AddCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddCardResponse>() {

    /**
     * Key table for selectName: a key's position in this list is the index matched in fromJson,
     * e.g. "number" is 6 and "limitMaxCase" is 19. Three JSON keys drop the Kotlin "is" prefix:
     * "quickCheckout", "disabled" and "primary".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "id",
        "firstName",
        "lastName",
        "bankName",
        "brand",
        "number",
        "quickCheckout",
        "disabled",
        "insertTime",
        "primary",
        "expiryMonth",
        "expiryYear",
        "supportedPurpose",
        "fee",
        "displayFee",
        "feeUnit",
        "cardType",
        "issueCountry",
        "limitMaxCase"
    )

    /**
     * One String adapter serves all fifteen String properties; the "type" argument is only the
     * field name handed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long, so this adapter can yield null for a JSON
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * Boxed Boolean adapter shared by the quickCheckout, disabled and primary keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isQuickCheckout"
    )

    /**
     * Boxed Int adapter, used only for expiryMonth; expiryYear is decoded as a String.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "expiryMonth"
    )

    /**
     * Converts the stream of JSON data to a `AddCardResponse` object.
     * The [reader] is a [JsonReader] which is used to read the fields from the stream.
     * Also note that all of the properties in the constructor are assigned after iterating through
     * the stream of JSON.
     */
    override fun fromJson(reader: JsonReader): AddCardResponse {
        // Each local stays null unless its key appears, so a missing key gives a null property; if
        // a key repeats, the last value read wins.
        var type: String? = null
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var bankName: String? = null
        var brand: String? = null
        var number: String? = null
        var isQuickCheckout: Boolean? = null
        var isDisabled: Boolean? = null
        var insertTime: String? = null
        var isPrimary: Boolean? = null
        var expiryMonth: Int? = null
        var expiryYear: String? = null
        var supportedPurpose: String? = null
        var fee: String? = null
        var displayFee: String? = null
        var feeUnit: String? = null
        var cardType: String? = null
        var issueCountry: String? = null
        var limitMaxCase: String? = null

        // beginObject fails if the next token is not an object, so a top-level array or null is
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not listed, e.g.
            // "brand" gives 5 and "nickname" gives -1.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> bankName = nullableStringAdapter.fromJson(reader)
                5 -> brand = nullableStringAdapter.fromJson(reader)
                6 -> number = nullableStringAdapter.fromJson(reader)
                7 -> isQuickCheckout = nullableBooleanAdapter.fromJson(reader)
                8 -> isDisabled = nullableBooleanAdapter.fromJson(reader)
                9 -> insertTime = nullableStringAdapter.fromJson(reader)
                10 -> isPrimary = nullableBooleanAdapter.fromJson(reader)
                11 -> expiryMonth = nullableIntAdapter.fromJson(reader)
                12 -> expiryYear = nullableStringAdapter.fromJson(reader)
                13 -> supportedPurpose = nullableStringAdapter.fromJson(reader)
                14 -> fee = nullableStringAdapter.fromJson(reader)
                15 -> displayFee = nullableStringAdapter.fromJson(reader)
                16 -> feeUnit = nullableStringAdapter.fromJson(reader)
                17 -> cardType = nullableStringAdapter.fromJson(reader)
                18 -> issueCountry = nullableStringAdapter.fromJson(reader)
                19 -> limitMaxCase = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drop the unknown key together with its whole value,
                    // nested objects included, so the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must follow the loop, which ends once hasNext reports no
        // more keys.
        reader.endObject(
        )
        // Built only after the whole object is read, since each property needs its final value.
        return AddCardResponse(
            type = type,
            id = id,
            firstName = firstName,
            lastName = lastName,
            bankName = bankName,
            brand = brand,
            number = number,
            isQuickCheckout = isQuickCheckout,
            isDisabled = isDisabled,
            insertTime = insertTime,
            isPrimary = isPrimary,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            supportedPurpose = supportedPurpose,
            fee = fee,
            displayFee = displayFee,
            feeUnit = feeUnit,
            cardType = cardType,
            issueCountry = issueCountry,
            limitMaxCase = limitMaxCase
        )
    }

    /**
     * Converts the response object to JSON. The [writer] is where we "describe" the transformation
     * of the object to JSON (us providing the values and telling [writer] which fields the JSON will
     * contain).
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AddCardResponse?
    ) {
        // A null response is refused here; wrapping this adapter with nullSafe() lets callers
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order and spelling here mirror the options table; null properties are passed to the
        // writer as JSON null, and the writer's own null settings decide whether the key is kept.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        // Kotlin isQuickCheckout maps back to the JSON key "quickCheckout", matching index 7 on
        // read.
        writer.name("quickCheckout")
        nullableBooleanAdapter.toJson(writer, value_.isQuickCheckout)
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.isDisabled)
        writer.name("insertTime")
        nullableStringAdapter.toJson(writer, value_.insertTime)
        writer.name("primary")
        nullableBooleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("expiryMonth")
        nullableIntAdapter.toJson(writer, value_.expiryMonth)
        writer.name("expiryYear")
        nullableStringAdapter.toJson(writer, value_.expiryYear)
        writer.name("supportedPurpose")
        nullableStringAdapter.toJson(writer, value_.supportedPurpose)
        writer.name("fee")
        nullableStringAdapter.toJson(writer, value_.fee)
        writer.name("displayFee")
        nullableStringAdapter.toJson(writer, value_.displayFee)
        writer.name("feeUnit")
        nullableStringAdapter.toJson(writer, value_.feeUnit)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("issueCountry")
        nullableStringAdapter.toJson(writer, value_.issueCountry)
        writer.name("limitMaxCase")
        nullableStringAdapter.toJson(writer, value_.limitMaxCase)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(AddCardResponse)"; 37 is only the initial buffer
        // capacity.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("AddCardResponse")
            append(')')
        }
    }
}
