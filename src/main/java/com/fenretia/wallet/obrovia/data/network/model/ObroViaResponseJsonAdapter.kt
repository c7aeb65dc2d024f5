/*
 * Converts between a JSON object and ObroViaResponse by streaming keys through a fixed options
 * table and handing each value to a per-type Moshi adapter built once in the constructor. fromJson
 * stores each value in a local nullable while it loops over the keys, then checks the required
 * ones after the object closes. toJson writes all nine keys in table order. The JSON keys
 * availableActions and availableNavigations map to Kotlin properties ending in Response, so the
 * wire names and the model names differ.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ObroViaResponse against a fixed key list. Only stepName and
 * availableActions are required; every other field may be absent or null.
 */
internal class ObroViaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObroViaResponse>() {

    /**
     * selectName returns the index of a key in this list, so the when branches in fromJson depend
     * on this exact order, and inserting or reordering a key means renumbering those branches. The
     * wire key here is fieldsDefinitions, and toJson writes the same spelling.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "stepName",
            "registrationId",
            "availableActions",
            "availableNavigations",
            "stepContext",
            "assetDefinitions",
            "fieldsDefinitions",
            "progressDetails",
            "attestationDetails"
        )
    /**
     * The third argument to moshi.adapter names the field in Moshi's error messages. Both String
     * adapters come from the same lookup, so whether a null is accepted is decided by the branches
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stepName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "registrationId")
    /**
     * The list type is non-null, and a JSON null for availableActions is caught by the throw in
     * branch 2.
     */
    private val listOfActionResponseAdapter: JsonAdapter<List<ActionResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActionResponse::class.java
        ),
        emptySet(),
        "availableActionsResponse"
    )
    /**
     * This and the following adapters are typed nullable, so their results are stored without a
     * check, and a JSON null or an absent key leaves the field null.
     */
    private val nullableListOfNavigationResponseAdapter:
        JsonAdapter<List<NavigationResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NavigationResponse::class.java
        ),
        emptySet(),
        "availableNavigationsResponse"
    )
    private val nullableListOfObjectResponseAdapter: JsonAdapter<List<ObjectResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ObjectResponse::class.java
        ),
        emptySet(),
        "stepContext"
    )
    private val nullableListOfAssetDefinitionResponseAdapter:
        JsonAdapter<List<AssetDefinitionResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AssetDefinitionResponse::class.java
        ),
        emptySet(),
        "assetDefinitions"
    )
    private val nullableListOfFieldDefinitionResponseAdapter:
        JsonAdapter<List<FieldDefinitionResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            FieldDefinitionResponse::class.java
        ),
        emptySet(),
        "fieldDefinitions"
    )
    private val nullableProcessProgressDetailsResponseAdapter:
        JsonAdapter<ProcessProgressDetailsResponse?> =
        moshi.adapter(ProcessProgressDetailsResponse::class.java, emptySet(), "progressDetails")
    private val nullableAttestationDetailsResponseAdapter: JsonAdapter<AttestationDetailsResponse?> =
        moshi.adapter(AttestationDetailsResponse::class.java, emptySet(), "attestationDetails")

    /**
     * Keys may arrive in any order, and a repeated key overwrites its local, so the last value
     * wins. Example: {"stepName":"a","availableActions":[],"extra":1} yields stepName "a", an
     * empty action list and every other field null, with "extra" skipped.
     */
    override fun fromJson(reader: JsonReader): ObroViaResponse {
        reader.beginObject()
        var stepName: String? = null
        var registrationId: String? = null
        var availableActionsResponse: List<ActionResponse>? = null
        var availableNavigationsResponse: List<NavigationResponse>? = null
        var stepContext: List<ObjectResponse>? = null
        var assetDefinitions: List<AssetDefinitionResponse>? = null
        var fieldDefinitions: List<FieldDefinitionResponse>? = null
        var progressDetails: ProcessProgressDetailsResponse? = null
        var attestationDetails: AttestationDetailsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A stepName that is present but null fails here at once, reporting the reader's
                // path, which is a different error from the missing-key one thrown after
                // endObject.
                0 -> stepName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stepName",
                    "stepName",
                    reader
                )

                1 -> registrationId = nullableStringAdapter.fromJson(reader)

                2 -> availableActionsResponse = listOfActionResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "availableActionsResponse",
                        "availableActions",
                        reader
                    )

                3 -> availableNavigationsResponse =
                    nullableListOfNavigationResponseAdapter.fromJson(reader)

                4 -> stepContext = nullableListOfObjectResponseAdapter.fromJson(reader)

                5 -> assetDefinitions =
                    nullableListOfAssetDefinitionResponseAdapter.fromJson(reader)

                6 -> fieldDefinitions = nullableListOfFieldDefinitionResponseAdapter.fromJson(reader)

                7 -> progressDetails = nullableProcessProgressDetailsResponseAdapter.fromJson(reader)

                8 -> attestationDetails = nullableAttestationDetailsResponseAdapter.fromJson(reader)
            }
        }
        // The required checks run only after the whole object is consumed, so an absent stepName
        // or availableActions is reported through missingProperty once every key has been seen.
        reader.endObject()
        return ObroViaResponse(
            stepName = stepName ?: throw Util.missingProperty("stepName", "stepName", reader),
            registrationId = registrationId,
            availableActionsResponse = availableActionsResponse
                ?: throw Util.missingProperty("availableActionsResponse", "availableActions", reader),
            availableNavigationsResponse = availableNavigationsResponse,
            stepContext = stepContext,
            assetDefinitions = assetDefinitions,
            fieldDefinitions = fieldDefinitions,
            progressDetails = progressDetails,
            attestationDetails = attestationDetails
        )
    }

    /**
     * Only a non-null value can be written, so callers that may pass null need the nullSafe()
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: ObroViaResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All nine keys are written in options order, including the nullable ones, and whether a
        // null field's key actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("stepName")
        stringAdapter.toJson(writer, value.stepName)
        writer.name("registrationId")
        nullableStringAdapter.toJson(writer, value.registrationId)
        writer.name("availableActions")
        listOfActionResponseAdapter.toJson(writer, value.availableActionsResponse)
        writer.name("availableNavigations")
        nullableListOfNavigationResponseAdapter.toJson(
            writer,
            value.availableNavigationsResponse
        )
        writer.name("stepContext")
        nullableListOfObjectResponseAdapter.toJson(writer, value.stepContext)
        writer.name("assetDefinitions")
        nullableListOfAssetDefinitionResponseAdapter.toJson(writer, value.assetDefinitions)
        writer.name("fieldsDefinitions")
        nullableListOfFieldDefinitionResponseAdapter.toJson(writer, value.fieldDefinitions)
        writer.name("progressDetails")
        nullableProcessProgressDetailsResponseAdapter.toJson(writer, value.progressDetails)
        writer.name("attestationDetails")
        nullableAttestationDetailsResponseAdapter.toJson(writer, value.attestationDetails)
        writer.endObject()
    }

    /**
     * This is only a label for debugging, and the 43 passed to StringBuilder is an initial
     * capacity that does not change the resulting text.
     */
    override fun toString(): String {
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("ObroViaResponse")
            .append(')')
            .toString()
    }
}
