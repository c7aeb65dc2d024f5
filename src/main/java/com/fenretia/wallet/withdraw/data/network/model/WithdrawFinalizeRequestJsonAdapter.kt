/*
 * Converts WithdrawFinalizeRequest to and from JSON with Moshi's streaming reader and writer.
 * fromJson collects keys in any order into locals and records in a bitmask which defaulted
 * properties appeared. It then builds the instance through the plain constructor, or, when one of
 * those properties was absent, through the synthetic defaults constructor, which it finds by
 * reflection and caches. toJson writes all five properties in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawFinalizeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawFinalizeRequest>() {

    /**
     * Key order fixes the indexes selectName returns, which the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "challengeOption", "code", "language", "documentId", "warningConsent",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "challengeOption")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableWithdrawWarningConsentAdapter: JsonAdapter<WithdrawWarningConsent?> =
        moshi.adapter(WithdrawWarningConsent::class.java, emptySet(), "warningConsent")

    /**
     * Caches the reflective defaults constructor after its first lookup; concurrent first calls
     * may each store one, and any of them works.
     */
    @Volatile
    private var constructorRef: Constructor<WithdrawFinalizeRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawFinalizeRequest)"

    @Suppress("MissingJvmstatic")
    override fun fromJson(reader: JsonReader): WithdrawFinalizeRequest {
        reader.beginObject()
        var challengeOption: String? = null
        var code: String? = null
        var language: String? = null
        var documentId: String? = null
        var warningConsent: WithdrawWarningConsent? = null
        // One bit per constructor parameter, all set at first; a set bit means use the default.
        // Only bit 3 (documentId) and bit 4 (warningConsent) are ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    challengeOption = stringAdapter.fromJson(reader)
                    // A JSON null here throws unexpectedNull, while a key that never appears is
                    // caught after the loop as missingProperty.
                    if (challengeOption == null) {
                        throw Util.unexpectedNull("challengeOption", "challengeOption", reader)
                    }
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                3 -> {
                    documentId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks documentId present even for an explicit null, so that
                    // null is kept instead of the default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    warningConsent = nullableWithdrawWarningConsentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, so both defaulted keys appeared; a payload
        // lacking warningConsent leaves 0xFFFFFFF7 and goes reflective.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (challengeOption == null) {
                throw Util.missingProperty("challengeOption", "challengeOption", reader)
            } else if (language == null) {
                throw Util.missingProperty("language", "language", reader)
            } else {
                return WithdrawFinalizeRequest(
                    challengeOption = challengeOption,
                    code = code,
                    language = language,
                    documentId = documentId,
                    warningConsent = warningConsent,
                )
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WithdrawFinalizeRequest> =
                this.constructorRef ?: WithdrawFinalizeRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    WithdrawWarningConsent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The required properties are checked again here because the loop only rejects
            // explicit nulls, not absent keys.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return if (challengeOption == null) {
                throw Util.missingProperty("challengeOption", "challengeOption", reader)
            } else if (language == null) {
                throw Util.missingProperty("language", "language", reader)
            } else {
                // The trailing mask tells the synthetic constructor which parameters to default,
                // and the null fills the DefaultConstructorMarker slot.
                localConstructor.newInstance(
                challengeOption, code, language, documentId, warningConsent, mask0, null,
                )
            }
        }
    }

    @Suppress("MissingJvmstatic")
    override fun toJson(writer: JsonWriter, value_: WithdrawFinalizeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable keys are written too; whether null values appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("challengeOption")
        stringAdapter.toJson(writer, value_.challengeOption)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value_.documentId)
        writer.name("warningConsent")
        nullableWithdrawWarningConsentAdapter.toJson(writer, value_.warningConsent)
        writer.endObject()
    }
}
