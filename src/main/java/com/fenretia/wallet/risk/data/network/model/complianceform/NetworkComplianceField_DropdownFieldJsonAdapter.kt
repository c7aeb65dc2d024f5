/*
 * Converts a dropdown compliance field between a JSON object and
 * NetworkComplianceField.DropdownField using Moshi. The constructor resolves one delegate adapter
 * per property type, and fromJson and toJson reuse them on every call. fromJson reads keys in any
 * order into nullable locals and records in a bit mask which of the two defaultable lists it saw.
 * If it saw both, it calls the primary constructor; otherwise it uses a defaults constructor found
 * by reflection and cached in constructorRef. toJson writes every property back under the same
 * keys in a fixed order.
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
public class NetworkComplianceField_DropdownFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkComplianceField.DropdownField>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order; inserting or moving a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "isRequired",
            "label", "selectionType", "options", "selectedIds", "conditions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isRequired")

    private val listOfNetworkComplianceTextOptionAdapter:
            JsonAdapter<List<NetworkComplianceTextOption>> =
            moshi.adapter<List<NetworkComplianceTextOption>>(Types.newParameterizedType(List::class.java,
            NetworkComplianceTextOption::class.java), emptySet(), "options")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "selectedIds")

    private val listOfNetworkComplianceConditionAdapter:
            JsonAdapter<List<NetworkComplianceCondition>> =
            moshi.adapter<List<NetworkComplianceCondition>>(Types.newParameterizedType(List::class.java,
            NetworkComplianceCondition::class.java), emptySet(), "conditions")

    @Volatile
    private var constructorRef: Constructor<NetworkComplianceField.DropdownField>? = null

    /**
     * Capacity 58 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 36 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("NetworkComplianceField.DropdownField").append(')')
        }

    override fun fromJson(reader: JsonReader): NetworkComplianceField.DropdownField {
        // Each local starts null so an absent key can be told apart from a read one; for the six
        // required properties that null later becomes a missingProperty error.
        var id: String? = null
        var type: String? = null
        var isRequired: Boolean? = null
        var label: String? = null
        var selectionType: String? = null
        var options_: List<NetworkComplianceTextOption>? = null
        var selectedIds: List<String>? = null
        var conditions: List<NetworkComplianceCondition>? = null

        // Bit n stands for constructor parameter n and is cleared once that key is read; only bits
        // 6 (selectedIds) and 7 (conditions) are ever cleared here.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested content
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required property fails here with unexpectedNull; a
                // repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> isRequired = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isRequired", "isRequired", reader)
                3 -> label = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("label", "label", reader)
                4 -> selectionType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("selectionType", "selectionType", reader)
                5 -> options_ = listOfNetworkComplianceTextOptionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("options_", "options", reader)
                6 -> {
                    selectedIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("selectedIds", "selectedIds", reader)
                    // Clears bit 6, so a fresh mask of 0xFFFFFFFF becomes 0xFFFFFFBF.
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    conditions = listOfNetworkComplianceConditionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("conditions", "conditions", reader)
                    mask = mask and 0x00000080.inv()
                }
            }
        }
        // Consumes the closing brace so the reader stands after this object for any enclosing
        // adapter.
        reader.endObject()
        // 0xFFFFFF3F is -1 with bits 6 and 7 cleared, which happens only when both lists were
        // read. An object without conditions leaves 0xFFFFFFBF and takes the reflective branch.
        if (mask == 0xffffff3f.toInt()) {
            // All parameters, excluding default, are present -> fastpath
            return NetworkComplianceField.DropdownField(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isRequired = isRequired ?: throw
                        Util.missingProperty("isRequired", "isRequired", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                selectionType = selectionType ?: throw
                        Util.missingProperty("selectionType", "selectionType", reader),
                options = options_ ?: throw Util.missingProperty("options_", "options", reader),
                selectedIds = selectedIds as List<String>,
                conditions = conditions as List<NetworkComplianceCondition>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which ignores absent
            // parameters and applies their default value.
            val localConstructor: Constructor<NetworkComplianceField.DropdownField> =
                this.constructorRef ?:
                NetworkComplianceField.DropdownField::class.java.getDeclaredConstructor(String::class.java,
				String::class.java, Boolean::class.java, String::class.java, String::class.java,
				List::class.java, List::class.java, List::class.java,
				Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Any bit still set in the mask tells the defaults constructor to ignore the matching
            // argument, possibly null, and use the declared default; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
				type ?: throw Util.missingProperty("type", "type", reader),
				isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader),
				label ?: throw Util.missingProperty("label", "label", reader),
				selectionType ?: throw Util.missingProperty("selectionType", "selectionType",
                    reader),
				options_ ?: throw Util.missingProperty("options_", "options", reader),
				selectedIds,
				conditions,
				mask,
				null
				)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkComplianceField.DropdownField?) {
        // A null value is rejected here; callers that must write null need the adapter returned by
        // nullSafe().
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
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("selectionType")
        stringAdapter.toJson(writer, value_.selectionType)
        writer.name("options")
        listOfNetworkComplianceTextOptionAdapter.toJson(writer, value_.options)
        writer.name("selectedIds")
        listOfStringAdapter.toJson(writer, value_.selectedIds)
        writer.name("conditions")
        listOfNetworkComplianceConditionAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }
}
