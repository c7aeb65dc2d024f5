/*
 * Converts a file-upload compliance field between a JSON object and
 * NetworkComplianceField.FileUploadField with Moshi, using delegate adapters resolved once in the
 * constructor. fromJson reads keys in any order and requires id, type and isRequired. It tracks
 * the six defaultable properties in a bit mask. When all six were read, it calls the primary
 * constructor; otherwise the reflective defaults constructor cached in constructorRef fills in
 * whatever is absent. toJson writes all nine keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class NetworkComplianceField_FileUploadFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkComplianceField.FileUploadField>() {
    /**
     * selectName returns a name's position here, so this order must match the when branches in
     * fromJson exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "isRequired",
            "errorText", "maxFilesCount", "maxFilesSizeMb", "maxTotalSizeMb", "supportedMime",
            "conditions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isRequired")

    /**
     * Unlike every other adapter here, this one's result is never null-checked, so errorText is
     * the only property whose explicit JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "errorText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "maxFilesCount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "maxFilesSizeMb")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "supportedMime")

    private val listOfNetworkComplianceConditionAdapter:
            JsonAdapter<List<NetworkComplianceCondition>> =
            moshi.adapter<List<NetworkComplianceCondition>>(Types.newParameterizedType(List::class.java,
            NetworkComplianceCondition::class.java), emptySet(), "conditions")

    @Volatile
    private var constructorRef: Constructor<NetworkComplianceField.FileUploadField>? = null

    /**
     * 60 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 38 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("NetworkComplianceField.FileUploadField").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkComplianceField.FileUploadField {
        var id: String? = null
        var type: String? = null
        var isRequired: Boolean? = null
        var errorText: String? = null
        // The numeric locals start at 0 rather than null because newInstance must unbox them into
        // primitive int and double parameters. Unboxing null would fail even when the mask says to
        // use the default.
        var maxFilesCount: Int? = 0
        var maxFilesSizeMb: Double? = 0.0
        var maxTotalSizeMb: Double? = 0.0
        var supportedMime: List<String>? = null
        var conditions: List<NetworkComplianceCondition>? = null

        // Bits 3 to 8 stand for errorText, maxFilesCount, maxFilesSizeMb, maxTotalSizeMb,
        // supportedMime and conditions in that order; clearing a bit records that the key was
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped whole, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> isRequired = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isRequired", "isRequired", reader)
                3 -> {
                    // An explicit null still clears bit 3, so {"errorText": null} gives null
                    // rather than the declared default; only an absent key keeps the default.
                    errorText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // A JSON null for a number is rejected even though the local started at 0; the
                    // mask bit is cleared only after a successful read.
                    maxFilesCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxFilesCount", "maxFilesCount", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    maxFilesSizeMb = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxFilesSizeMb", "maxFilesSizeMb", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    maxTotalSizeMb = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxTotalSizeMb", "maxTotalSizeMb", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    supportedMime = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("supportedMime", "supportedMime", reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    conditions = listOfNetworkComplianceConditionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("conditions", "conditions", reader)
                    mask = mask and 0x00000100.inv()
                }
            }
        }
        // Consumes the closing brace so the reader stands after this object for any enclosing
        // adapter.
        reader.endObject()
        // 0xFFFFFE07 is -1 with bits 3 through 8 (0x1F8) cleared, meaning every defaultable key
        // was read. Omitting only maxTotalSizeMb leaves bit 6 set, giving 0xFFFFFE47, and the
        // reflective branch runs.
        if (mask == 0xfffffe07.toInt()) {
            // All parameters, excluding default, are present -> fastpath
            return NetworkComplianceField.FileUploadField(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isRequired = isRequired ?: throw
                        Util.missingProperty("isRequired", "isRequired", reader),
                errorText = errorText,
                maxFilesCount = maxFilesCount!!,
                maxFilesSizeMb = maxFilesSizeMb!!,
                maxTotalSizeMb = maxTotalSizeMb!!,
                supportedMime = supportedMime as List<String>,
                conditions = conditions as List<NetworkComplianceCondition>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which ignores absent
            // parameters and applies their default value.
            val localConstructor: Constructor<NetworkComplianceField.FileUploadField> =
                this.constructorRef ?:
                NetworkComplianceField.FileUploadField::class.java.getDeclaredConstructor(String::class.java,
				String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
				Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
				Double::class.javaPrimitiveType, List::class.java, List::class.java,
				Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so later calls skip getDeclaredConstructor. The parameter types
                    // listed must match the class's defaults constructor exactly, with primitives
                    // for Boolean, Int and Double, or the lookup throws NoSuchMethodException.
                    this.constructorRef = it
                }
            // Arguments follow declaration order, then the mask, whose set bits mark parameters to
            // replace with defaults, then null for the marker parameter. The three required
            // properties still throw missingProperty if absent.
            return localConstructor.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
				type ?: throw Util.missingProperty("type", "type", reader),
				isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
				errorText,
				maxFilesCount,
				maxFilesSizeMb,
				maxTotalSizeMb,
				supportedMime,
				conditions,
				mask,
				null
				)
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write one. errorText goes through
     * the nullable adapter, so a null errorText reaches the writer as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkComplianceField.FileUploadField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("isRequired")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value_.errorText)
        writer.name("maxFilesCount")
        intAdapter.toJson(writer, value_.maxFilesCount)
        writer.name("maxFilesSizeMb")
        doubleAdapter.toJson(writer, value_.maxFilesSizeMb)
        writer.name("maxTotalSizeMb")
        doubleAdapter.toJson(writer, value_.maxTotalSizeMb)
        writer.name("supportedMime")
        listOfStringAdapter.toJson(writer, value_.supportedMime)
        writer.name("conditions")
        listOfNetworkComplianceConditionAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }
}
