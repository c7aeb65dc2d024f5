/*
 * Converts PepFormsValuesResponse to and from a JSON object with two keys. The constructor
 * resolves one list adapter per field from the supplied Moshi instance. fromJson matches each name
 * against a fixed options table, hands the value to that field's list adapter and skips unknown
 * names. Both fields are mandatory in both directions: reading fails on an explicit null or a
 * missing key, and writing rejects a null value.
 */
package com.fenretia.wallet.risk.data.network.model.pep.response

import app.employment.EmploymentStatus
import app.employment.Industry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PepFormsValuesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PepFormsValuesResponse>() {
    /**
     * Key order fixes the indices selectName returns: 0 for employmentStatus, 1 for
     * businessSector, -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employmentStatus",
    "businessSector")

    private val listOfEmploymentStatusEnumAdapter: JsonAdapter<List<EmploymentStatus>> =
        moshi.adapter<List<EmploymentStatus>>(Types.newParameterizedType(List::class.java,
        EmploymentStatus::class.java), emptySet(), "employmentStatus")

    private val listOfBusinessSectorEnumAdapter: JsonAdapter<List<Industry>> =
        moshi.adapter<List<Industry>>(Types.newParameterizedType(List::class.java,
        Industry::class.java), emptySet(), "businessSector")

    override fun fromJson(reader: JsonReader): PepFormsValuesResponse {
        var employmentStatus: List<EmploymentStatus>? = null
        var businessSector: List<Industry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each match just reassigns the
            // local.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once and names the key, before the
                // missing-property check is reached.
                0 -> employmentStatus =
                        listOfEmploymentStatusEnumAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("employmentStatus", "employmentStatus", reader)
                1 -> businessSector =
                        listOfBusinessSectorEnumAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("businessSector", "businessSector", reader)
                -1 -> {
                    // The name is skipped before its value so the reader ends up on the next name;
                    // unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only detected after the whole object is consumed, so a body holding
        // only employmentStatus fails here on businessSector.
        return PepFormsValuesResponse(
                employmentStatus = employmentStatus ?: throw
                        Util.missingProperty("employmentStatus", "employmentStatus", reader),
                businessSector = businessSector ?: throw
                        Util.missingProperty("businessSector", "businessSector", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PepFormsValuesResponse?) {
        if (value_ == null) {
            // Callers that may pass null must wrap this adapter with nullSafe, since it writes
            // only a complete object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employmentStatus")
        listOfEmploymentStatusEnumAdapter.toJson(writer, value_.employmentStatus)
        writer.name("businessSector")
        listOfBusinessSectorEnumAdapter.toJson(writer, value_.businessSector)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the label: 21 characters of prefix, 22 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PepFormsValuesResponse").append(')')
    }
}
