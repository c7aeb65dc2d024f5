/*
 * Reads and writes CustomerComplianceFieldResponse as a JSON object with the keys "id" and
 * "values", delegating to Moshi adapters for the String and for the list of
 * ComplianceValueResponse. fromJson collects both fields in one pass, skips unknown names, and
 * fails if "id" is null or missing. A bit mask records whether "values" appeared. When it did, the
 * two-argument constructor is called directly. Otherwise the Kotlin default-arguments constructor
 * is looked up by reflection, cached in constructorRef and called with the mask, so the class's
 * own default applies. toJson writes both names in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CustomerComplianceFieldResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerComplianceFieldResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfComplianceValueResponseAdapter: JsonAdapter<List<ComplianceValueResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ComplianceValueResponse::class.java), emptySet(),
            "values"
        )

    /**
     * Volatile so that a constructor found on one thread is seen by others; a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerComplianceFieldResponse>? = null

    override fun fromJson(reader: JsonReader): CustomerComplianceFieldResponse {
        var stringNullableResult: String? = null
        var listOfAbContentResultNullable: List<ComplianceValueResponse>? = null
        // Bit 1 stays set while "values" is absent, so the default constructor fills it in
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "id" fails here at once rather than being treated as absent.
                0 ->
                    stringNullableResult = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    listOfAbContentResultNullable =
                        nullableListOfComplianceValueResponseAdapter.fromJson(reader)
                    // 2.inv() clears only bit 1, turning -1 into -3 (binary ...11111101). This
                    // counts as "values present" even when its value was null.
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means every defaulted parameter was supplied, so no reflection is needed.
        if (mask == -3) {
            return CustomerComplianceFieldResponse(
                stringNullableResult ?: throw Util.missingProperty("id", "id", reader),
                listOfAbContentResultNullable
            )
        }
        val localConstructor = constructorRef
            ?: CustomerComplianceFieldResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            stringNullableResult ?: throw Util.missingProperty("id", "id", reader),
            listOfAbContentResultNullable,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerComplianceFieldResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("values")
        nullableListOfComplianceValueResponseAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CustomerComplianceFieldResponse").append(')')
    }
}
