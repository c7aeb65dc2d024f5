/*
 * Reads and writes FieldDefinitionResponse as a JSON object of sixteen keys through Moshi's
 * streaming API. The constructor builds one adapter per distinct value type from the Moshi
 * instance, and both directions reuse them. Nested objects and lists go to whatever adapters Moshi
 * resolves for their element classes. fromJson gathers values into locals in any key order and
 * checks the five required keys only after endObject, while toJson emits all sixteen keys in one
 * fixed order.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldDefinitionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldDefinitionResponse>() {
    /**
     * The when in fromJson uses each name's position here as its branch number: key is 0, required
     * is 4 and metadata is 15. Inserting or reordering a name shifts every later index, so this
     * list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "format",
            "variableName", "required", "disabled", "options", "validations", "validationType",
            "visibilityCondition", "affectorField", "group", "value", "dataType", "hint",
            "metadata")

    /**
     * Shared by the non-null strings key, type, variableName and dataType; the trailing "key"
     * argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Serves the four optional strings format, validationType, value and hint, where a JSON null
     * is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "format")

    /**
     * Typed on the primitive boolean for the required flag, while disabled below uses the boxed
     * type so it can stay null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRequired")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDisabled")

    /**
     * Built from parameterized List types so that Moshi decodes each element with its class's own
     * adapter; an empty array gives an empty list, and a null or absent key leaves the property
     * null.
     */
    private val nullableListOfOptionResponseAdapter: JsonAdapter<List<OptionResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OptionResponse::class.java),
            emptySet(), "options")


    private val nullableListOfFieldValidationResponseAdapter:
            JsonAdapter<List<FieldValidationResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, FieldValidationResponse::class.java),
            emptySet(), "validations")

    private val nullableListOfVisibilityConditionResponseAdapter:
            JsonAdapter<List<VisibilityConditionResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VisibilityConditionResponse::class.java), emptySet(), "visibilityConditionResponse")

    /**
     * Single nested objects which, like the lists, are optional and stay null when absent.
     */
    private val nullableAffectorFieldResponseAdapter: JsonAdapter<AffectorFieldResponse?> =
            moshi.adapter(AffectorFieldResponse::class.java, emptySet(), "affectorFieldResponse")

    private val nullableFieldGroupResponseAdapter: JsonAdapter<FieldGroupResponse?> =
            moshi.adapter(FieldGroupResponse::class.java, emptySet(), "group")

    private val nullableListOfMetadataObjectResponseAdapter: JsonAdapter<List<MetadataObjectResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MetadataObjectResponse::class.java), emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): FieldDefinitionResponse {
        // Every local starts null, so after the loop null means the key was absent or explicitly
        // null; optional fields cannot tell those two cases apart.
        var key: String? = null
        var type: String? = null
        var format: String? = null
        var variableName: String? = null
        var isRequired: Boolean? = null
        var disabled: Boolean? = null
        var options: List<OptionResponse>? = null
        var validations: List<FieldValidationResponse>? = null
        var validationType: String? = null
        var visibilityCondition: List<VisibilityConditionResponse>? = null
        var affectorField: AffectorFieldResponse? = null
        var group: FieldGroupResponse? = null
        var value: String? = null
        var dataType: String? = null
        var hint: String? = null
        var metadata: List<MetadataObjectResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is needed because the local options list declared above shadows the
            // Options table field.
            when (reader.selectName(this.options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    variableName = stringAdapter.fromJson(reader)
                    if (variableName == null) {
                        throw Util.unexpectedNull("variableName", "variableName", reader)
                    }
                }
                4 -> {
                    isRequired = booleanAdapter.fromJson(reader)
                    // Errors pass the Kotlin name, then the JSON key, and these differ here:
                    // {"required": null} is reported against both isRequired and required.
                    if (isRequired == null) {
                        throw Util.unexpectedNull("isRequired", "required", reader)
                    }
                }
                5 -> {
                    disabled = nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    options = nullableListOfOptionResponseAdapter.fromJson(reader)
                }
                7 -> {
                    validations = nullableListOfFieldValidationResponseAdapter.fromJson(reader)
                }
                8 -> {
                    validationType = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    visibilityCondition =
                            nullableListOfVisibilityConditionResponseAdapter.fromJson(reader)
                }
                10 -> {
                    affectorField = nullableAffectorFieldResponseAdapter.fromJson(reader)
                }
                11 -> {
                    group = nullableFieldGroupResponseAdapter.fromJson(reader)
                }
                12 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    dataType = stringAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "dataType", reader)
                    }
                }
                14 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    metadata = nullableListOfMetadataObjectResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not, so
                    // new server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values that never appeared throw here through missingProperty, and for a
        // repeated key the value read last is used. The locals disabled, visibilityCondition and
        // affectorField map onto renamed properties.
        return FieldDefinitionResponse(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                format = format,
                variableName = variableName ?: throw Util.missingProperty("variableName",
                        "variableName", reader),
                isRequired = isRequired ?: throw Util.missingProperty("isRequired", "required",
                        reader),
                isDisabled = disabled,
                options = options,
                validations = validations,
                validationType = validationType,
                visibilityConditionResponse = visibilityCondition,
                affectorFieldResponse = affectorField,
                group = group,
                value = value,
                dataType = dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
                hint = hint,
                metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: FieldDefinitionResponse?) {
        // A null root value is rejected with NullPointerException; wrapping the adapter with
        // nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and nullable values pass straight to
        // their adapters, so whether a null shows up as a key with a null value depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("variableName")
        stringAdapter.toJson(writer, value_.variableName)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.isDisabled)
        writer.name("options")
        nullableListOfOptionResponseAdapter.toJson(writer, value_.options)
        writer.name("validations")
        nullableListOfFieldValidationResponseAdapter.toJson(writer, value_.validations)
        writer.name("validationType")
        nullableStringAdapter.toJson(writer, value_.validationType)
        writer.name("visibilityCondition")
        nullableListOfVisibilityConditionResponseAdapter.toJson(writer, value_.visibilityConditionResponse)
        writer.name("affectorField")
        nullableAffectorFieldResponseAdapter.toJson(writer, value_.affectorFieldResponse)
        writer.name("group")
        nullableFieldGroupResponseAdapter.toJson(writer, value_.group)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("metadata")
        nullableListOfMetadataObjectResponseAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    /**
     * Gives a fixed label for debugging output; 45 is only the StringBuilder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FieldDefinitionResponse").append(')')
    }
}
