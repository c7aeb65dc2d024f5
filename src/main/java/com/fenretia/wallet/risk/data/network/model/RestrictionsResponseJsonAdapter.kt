/*
 * Converts RestrictionsResponse to and from JSON with Moshi, passing each value to a typed child
 * adapter built once from the given Moshi instance. fromJson walks the object once and fills local
 * variables. It also records in _mask0 which of the four tracked parameters, documentTypes through
 * isProcessableWithKycService, were present. If all four were seen it calls the constructor
 * directly; otherwise it calls the Kotlin defaults constructor reflectively, so absent ones take
 * their defaults, and caches that constructor in constructorRef across calls. toJson writes every
 * key back in a fixed order, and only activeRestrictions throws when absent on read.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import compliance.ComplianceAction
import com.squareup.moshi.internal.Util
import app.kyc.model.DocumentUploadStatus
import java.lang.reflect.Constructor

class RestrictionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestrictionsResponse>() {
    /**
     * Key order matters: selectName returns the index of the matched key in this list, and the
     * when branches in fromJson expect indices 0 to 6 in exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activeRestrictions", "resolution", "documentStatus", "documentTypes", "eoaFormName", "caseId", "isProcessableWithKycService")

    /**
     * One instance serves both activeRestrictions and isProcessableWithKycService.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActiveRestrictions")

    private val nullableRestrictionResolutionAdapter: JsonAdapter<ComplianceAction?> = moshi.adapter(ComplianceAction::class.java, emptySet(), "resolution")

    private val nullableDocumentStatusAdapter: JsonAdapter<DocumentUploadStatus?> = moshi.adapter(DocumentUploadStatus::class.java, emptySet(), "documentStatus")

    private val nullableListOfKycDocumentTypeResponseAdapter: JsonAdapter<List<KycDocumentTypeResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, KycDocumentTypeResponse::class.java), emptySet(), "documentTypes")

    /**
     * Also reused for caseId, since both keys hold nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eoaFormName")

    @Volatile
    private var constructorRef: Constructor<RestrictionsResponse>? = null

    override fun fromJson(reader: JsonReader): RestrictionsResponse {
        // A set bit i means constructor parameter i was not seen and should take its default;
        // starting at -1 marks every parameter absent, and only bits 3 to 6 are ever cleared.
        var _mask0 = -1
        var activeRestrictions: Boolean? = null
        var resolution: ComplianceAction? = null
        var documentStatus: DocumentUploadStatus? = null
        var documentTypes: List<KycDocumentTypeResponse>? = null
        var eoaFormName: String? = null
        var caseId: String? = null
        // The false is only a filler for the primitive slot in the reflective call; if the key is
        // absent, bit 6 stays set and the constructor substitutes its own default.
        var isProcessableWithKycService: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required key: a JSON null throws here, and a missing key throws later with
                // missingProperty; the property is isActiveRestrictions while the JSON key is
                // activeRestrictions.
                0 -> activeRestrictions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveRestrictions", "activeRestrictions", reader)
                // resolution and documentStatus never touch the mask, so if they are absent they
                // stay null and the direct constructor path is still possible.
                1 -> resolution = nullableRestrictionResolutionAdapter.fromJson(reader)
                2 -> documentStatus = nullableDocumentStatusAdapter.fromJson(reader)
                3 -> {
                    documentTypes = nullableListOfKycDocumentTypeResponseAdapter.fromJson(reader)
                    // Clears bit 3 (0x8), recording that parameter 3 came from JSON even when its
                    // value was null.
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    eoaFormName = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    caseId = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isProcessableWithKycService = booleanAdapter.fromJson(reader)
                    if (isProcessableWithKycService == null) {
                        throw Util.unexpectedNull("isProcessableWithKycService", "isProcessableWithKycService", reader)
                    }

                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 is -1 with bits 3 to 6 (0x78) cleared, meaning all four tracked keys were
        // seen. Example: if only documentTypes and caseId arrive, the mask is 0xffffffd7, so the
        // reflective branch runs and eoaFormName and isProcessableWithKycService take their
        // defaults.
        return if (_mask0 == 0xffffff87.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RestrictionsResponse(
                isActiveRestrictions = activeRestrictions ?: throw Util.missingProperty("isActiveRestrictions", "activeRestrictions", reader),
                resolution = resolution,
                documentStatus = documentStatus,
                documentTypes = documentTypes,
                eoaFormName = eoaFormName,
                caseId = caseId,
                isProcessableWithKycService = isProcessableWithKycService!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RestrictionsResponse> = this.constructorRef ?: RestrictionsResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, ComplianceAction::class.java, DocumentUploadStatus::class.java, List::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must match the signature looked up above: the seven values, then the mask,
            // then null for the marker; activeRestrictions is checked here too because it has no
            // default.
            localConstructor.newInstance(
                activeRestrictions ?: throw Util.missingProperty("isActiveRestrictions", "activeRestrictions", reader),
                resolution,
                documentStatus,
                documentTypes,
                eoaFormName,
                caseId,
                isProcessableWithKycService,
                _mask0,
                null
            )
        }
    }

    /**
     * Writes all seven keys in options order, sending null fields through the nullable adapters
     * rather than skipping them here; a null root value is refused, so callers that need one must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RestrictionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activeRestrictions")
        booleanAdapter.toJson(writer, value.isActiveRestrictions)

        writer.name("resolution")
        nullableRestrictionResolutionAdapter.toJson(writer, value.resolution)

        writer.name("documentStatus")
        nullableDocumentStatusAdapter.toJson(writer, value.documentStatus)

        writer.name("documentTypes")
        nullableListOfKycDocumentTypeResponseAdapter.toJson(writer, value.documentTypes)

        writer.name("eoaFormName")
        nullableStringAdapter.toJson(writer, value.eoaFormName)

        writer.name("caseId")
        nullableStringAdapter.toJson(writer, value.caseId)

        writer.name("isProcessableWithKycService")
        booleanAdapter.toJson(writer, value.isProcessableWithKycService)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
        // bracket.
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("RestrictionsResponse")
            append(')')
        }
    }
}
