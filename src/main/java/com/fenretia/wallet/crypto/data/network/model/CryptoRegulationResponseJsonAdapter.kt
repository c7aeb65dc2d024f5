/*
 * Converts CryptoRegulationResponse to and from JSON with Moshi, delegating each property to a
 * typed adapter taken from the Moshi instance. fromJson reads the object's keys in any order,
 * keeping the last value seen for each. It then builds the result with the primary constructor
 * when enforced was read. When enforced was absent it uses the Kotlin defaults constructor, found
 * by reflection and cached, so that the default of true applies. Required properties that are
 * absent or explicitly null raise an exception, and toJson writes the five names in declaration
 * order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CryptoRegulationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoRegulationResponse>() {
    @Volatile
    private var constructorRef: Constructor<CryptoRegulationResponse>? = null

    /**
     * selectName returns a key's position in this list, or -1 for an unknown key, so this order
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regulation", "enforced",
        "requiredActions", "requiredDocuments", "documentValueOptions"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "regulation"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "enforced"
    )

    private val listOfRequiredActionResponseAdapter: JsonAdapter<List<RequiredActionResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RequiredActionResponse::class.java),
        emptySet(), "requiredActions"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "requiredDocuments"
    )
    private val nullableDocumentsValueOptionsResponseAdapter: JsonAdapter<DocumentsValueOptionsResponse?> =
        moshi.adapter(
            DocumentsValueOptionsResponse::class.java, emptySet(),
            "documentValueOptions"
        )

    override fun fromJson(reader: JsonReader): CryptoRegulationResponse {
        // Placeholder only: when enforced is absent, bit 1 of the mask stays set and the defaults
        // constructor replaces this false with true.
        var enforced: Boolean = false
        // Bit i marks parameter i as missing for Kotlin's defaults constructor, which reads only
        // the bits of defaulted parameters, here bit 1 for enforced; starting at -1 sets every
        // bit, and reading enforced clears bit 1, giving -3.
        var mask0 = -1
        reader.beginObject()
        var regulation: String? = null
        var requiredActions: List<RequiredActionResponse>? = null
        var requiredDocuments: List<String>? = null
        var documentValueOptions: DocumentsValueOptionsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required property fails here, while a missing
                    // key is only caught after the loop.
                    regulation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "regulation", "regulation",
                        reader
                    )
                }
                1 -> {
                    enforced =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enforced", "enforced", reader)
                    // Clear the default bit of "enforced" so that its read value is used
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    requiredActions =
                        listOfRequiredActionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requiredActions", "requiredActions", reader
                        )
                }
                // Nullable properties accept JSON null, and they stay null without error when the
                // key is absent.
                3 -> {
                    requiredDocuments = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    documentValueOptions = nullableDocumentsValueOptionsResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, including any
                    // nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used
        if (mask0 == (1 shl 1).inv()) {
            // Example: {"regulation":"X","enforced":false,"requiredActions":[]} leaves mask0 at
            // -3, so this path keeps enforced false.
            return CryptoRegulationResponse(
                regulation = regulation ?: throw Util.missingProperty("regulation", "regulation", reader),
                enforced = enforced,
                requiredActions = requiredActions ?: throw Util.missingProperty(
                    "requiredActions", "requiredActions",
                    reader
                ),
                requiredDocuments = requiredDocuments,
                documentValueOptions = documentValueOptions
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<CryptoRegulationResponse> = this.constructorRef
            ?: CryptoRegulationResponse::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                DocumentsValueOptionsResponse::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: the same object without enforced leaves mask0 at -1, so the placeholder false
        // is replaced by true; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            regulation ?: throw Util.missingProperty("regulation", "regulation", reader),
            enforced,
            requiredActions ?: throw Util.missingProperty(
                "requiredActions", "requiredActions",
                reader
            ),
            requiredDocuments,
            documentValueOptions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CryptoRegulationResponse?) {
        // A null value is rejected rather than written as JSON null, and wrapping this adapter
        // with nullSafe() handles nulls before this method runs.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("regulation")
        stringAdapter.toJson(writer, value.regulation)
        writer.name("enforced")
        booleanAdapter.toJson(writer, value.enforced)
        writer.name("requiredActions")
        listOfRequiredActionResponseAdapter.toJson(writer, value.requiredActions)
        writer.name("requiredDocuments")
        // Null lists and options are still passed to their adapters, and whether those null pairs
        // appear in the output depends on the writer's serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value.requiredDocuments)
        writer.name("documentValueOptions")
        nullableDocumentsValueOptionsResponseAdapter.toJson(writer, value.documentValueOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CryptoRegulationResponse)"
}
