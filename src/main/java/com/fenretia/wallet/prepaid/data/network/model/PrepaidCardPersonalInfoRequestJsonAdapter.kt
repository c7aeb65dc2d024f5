/*
 * Reads and writes PrepaidCardPersonalInfoRequest as a JSON object through Moshi's streaming
 * reader and writer. fromJson matches each key against the options table and decodes its value
 * with one of two shared delegate adapters, and only then builds the object. toJson writes all ten
 * keys in one fixed order. No field is required, so keys that are absent or null come back as
 * null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrepaidCardPersonalInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardPersonalInfoRequest>() {
    /**
     * The position of each name is the index selectName returns, so reordering these names means
     * renumbering the branches in fromJson; for example "pep" is index 4 and fills
     * politicallyExposedPerson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cpf",
        "mothersName",
        "nationality",
        "monthlyIncome",
        "pep",
        "dni",
        "occupation",
        "maritalStatus",
        "phoneNumber",
        "so",
    )

    /**
     * One delegate serves all eight string fields, although the name given to Moshi is only that
     * of the first field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "centralProvidentFund")

    /**
     * The boxed Boolean class lets a JSON null arrive as a null value, and this one delegate
     * serves both pep and so.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "politicallyExposedPerson")

    override fun fromJson(reader: JsonReader): PrepaidCardPersonalInfoRequest {
        var localVarCentralProvidentFund: String? = null
        var localVarMothersName: String? = null
        var localVarNationality: String? = null
        var localVarMonthlyIncome: String? = null
        var localVarPoliticallyExposedPerson: Boolean? = null
        var localVarDni: String? = null
        var localVarOccupation: String? = null
        var localVarMaritalStatus: String? = null
        var localVarPhoneNumber: String? = null
        var localVarIsObligatedPerson: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A known key is consumed and mapped to its index in options, while an unknown key
            // gives -1 and stays unread; a repeated key overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    localVarCentralProvidentFund = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    localVarMothersName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    localVarNationality = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    localVarMonthlyIncome = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    localVarPoliticallyExposedPerson = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    localVarDni = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    localVarOccupation = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    localVarMaritalStatus = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    localVarPhoneNumber = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    localVarIsObligatedPerson = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included, so the next loop turn starts at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PrepaidCardPersonalInfoRequest(
            centralProvidentFund = localVarCentralProvidentFund,
            mothersName = localVarMothersName,
            nationality = localVarNationality,
            monthlyIncome = localVarMonthlyIncome,
            politicallyExposedPerson = localVarPoliticallyExposedPerson,
            dni = localVarDni,
            occupation = localVarOccupation,
            maritalStatus = localVarMaritalStatus,
            phoneNumber = localVarPhoneNumber,
            isObligatedPerson = localVarIsObligatedPerson,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardPersonalInfoRequest?) {
        if (value_ == null) {
            // Only a null request is rejected here; callers that may pass null need the nullSafe
            // wrapper, which writes null before this method runs.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // Keys follow options order for every value, null or not; whether a null pair appears in
        // the output depends on the writer's serializeNulls setting.
        writer.name("cpf")
        nullableStringAdapter.toJson(writer, value_.centralProvidentFund)
        writer.name("mothersName")
        nullableStringAdapter.toJson(writer, value_.mothersName)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value_.nationality)
        writer.name("monthlyIncome")
        nullableStringAdapter.toJson(writer, value_.monthlyIncome)
        writer.name("pep")
        nullableBooleanAdapter.toJson(writer, value_.politicallyExposedPerson)
        writer.name("dni")
        nullableStringAdapter.toJson(writer, value_.dni)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value_.occupation)
        writer.name("maritalStatus")
        nullableStringAdapter.toJson(writer, value_.maritalStatus)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("so")
        nullableBooleanAdapter.toJson(writer, value_.isObligatedPerson)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 is the exact length of the text: 21 characters of prefix, 30 of class name
        // and the closing parenthesis.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("PrepaidCardPersonalInfoRequest").append(')')
        }
    }
}
