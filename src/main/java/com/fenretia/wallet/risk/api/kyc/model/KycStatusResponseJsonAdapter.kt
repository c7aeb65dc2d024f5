/*
 * Converts KycStatusResponse objects to and from JSON objects with 18 named properties, handing
 * each value to a Moshi adapter for its type. On reading, fromJson keeps every property in a local
 * variable and clears one bit of an Int mask for each property it meets. The mask then picks the
 * path: the primary constructor when every property was seen, or else Kotlin's default-arguments
 * constructor, found once by reflection and cached in constructorRef. On writing, toJson emits all
 * 18 names in one fixed order. The options list, the when branches, the mask bits and both
 * constructor argument lists all rely on the same property order.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.fenretia.wallet.commons.api.model.kyc.QuariRixQuestion
import com.fenretia.wallet.networking.model.Error
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kyc3.KycVerificationProvider

/**
 * Builds its delegate adapters from the given Moshi once, at construction, and reuses them for
 * both fromJson and toJson.
 */
internal class KycStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycStatusResponse>() {
    /**
     * Filled on the first read that lacks a property and reused afterwards. The field is volatile,
     * so other threads see the stored constructor. Concurrent first reads may each do the lookup,
     * and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<KycStatusResponse>? = null

    /**
     * selectName returns a name's position in this list. Position n is handled by branch n and
     * clears bit 1 shl n. A new property must be appended here, given a matching branch and mask
     * bit, and added in the same spot to both constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId",
        "funded", "countryCd", "complianceDetails", "kycStatus", "idVerification",
        "addressVerification", "mroifVerification", "mobileGeolocation", "documentTypes",
        "error", "questions", "requiredRemittanceVerification", "idMeritAvailable", "biometricConsentEnabled",
        "quaririxNameToDobToSsnMatch", "kycVerificationProvider", "complianceDetailsFormName")
    /**
     * This single String adapter serves all ten string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    /**
     * Uses the boxed Boolean type so JSON null can be read. It is shared by the four Boolean
     * properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "funded")
    /**
     * The parameterized type keeps the element type, which the erased List class alone would lose,
     * so Moshi can choose the element adapter.
     */
    private val nullableListOfKycAddressDocumentTypeResponseAdapter: JsonAdapter<List<KycAddressDocumentTypeResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, KycAddressDocumentTypeResponse::class.java), emptySet(), "documentTypes")
    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")
    private val nullableListOfQuariRixQuestionAdapter: JsonAdapter<List<QuariRixQuestion>?> = moshi.adapter(Types.newParameterizedType(List::class.java, QuariRixQuestion::class.java), emptySet(), "questions")
    private val nullableKycVerificationProviderAdapter: JsonAdapter<KycVerificationProvider?> = moshi.adapter(KycVerificationProvider::class.java, emptySet(), "kycVerificationProvider")

    /**
     * Reads one JSON object and builds the result only after the closing brace, so the whole
     * object is needed before any constructor runs.
     */
    override fun fromJson(reader: JsonReader): KycStatusResponse {
        // A local holds null both when its name is absent and when the JSON gives an explicit
        // null. Only the mask tells these two cases apart.
        var customerId: String? = null
        var funded: Boolean? = null
        var countryCd: String? = null
        var complianceDetails: String? = null
        var kycStatus: String? = null
        var idVerification: String? = null
        var addressVerification: String? = null
        var mroifVerification: String? = null
        var mobileGeolocation: String? = null
        var documentTypes: List<KycAddressDocumentTypeResponse>? = null
        var error: Error? = null
        var questions: List<QuariRixQuestion>? = null
        var requiredRemittanceVerification: String? = null
        var idMeritAvailable: Boolean? = null
        var biometricConsentEnabled: Boolean? = null
        var quaririxNameToDobToSsnMatch: Boolean? = null
        var kycVerificationProvider: KycVerificationProvider? = null
        var complianceDetailsFormName: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one. Its bit is
            // already cleared, so the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its constructor default.
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    funded = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    countryCd = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    complianceDetails = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    kycStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    idVerification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    addressVerification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    mroifVerification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    mobileGeolocation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    documentTypes = nullableListOfKycAddressDocumentTypeResponseAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    questions = nullableListOfQuariRixQuestionAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    requiredRemittanceVerification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    idMeritAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    biometricConsentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    quaririxNameToDobToSsnMatch = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    kycVerificationProvider = nullableKycVerificationProviderAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    complianceDetailsFormName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                -1 -> {
                    // An unknown name and its whole value, nested objects included, are skipped
                    // without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the reader is not at the end of the object, so a malformed structure raises an
        // exception here instead of returning a partial object.
        reader.endObject()
        // All 18 properties were present: use the primary constructor
        if (mask == -262144) {
            // Worked value: the low 18 bits form 0x3FFFF, which is 262143. Starting from -1 and
            // clearing all of them leaves -262144.
            return KycStatusResponse(
                customerId,
                funded,
                countryCd,
                complianceDetails,
                kycStatus,
                idVerification,
                addressVerification,
                mroifVerification,
                mobileGeolocation,
                documentTypes,
                error,
                questions,
                requiredRemittanceVerification,
                idMeritAvailable,
                biometricConsentEnabled,
                quaririxNameToDobToSsnMatch,
                kycVerificationProvider,
                complianceDetailsFormName,
            )
        }
        // Otherwise the synthetic constructor applies defaults for the properties missing in the mask
        val localConstructor: Constructor<KycStatusResponse> = this.constructorRef
            ?: KycStatusResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Error::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                KycVerificationProvider::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The parameter types in the lookup above must match the declared property order, followed
        // by the Int mask and the marker class. If they do not, getDeclaredConstructor throws
        // NoSuchMethodException on the first incomplete read. In the mask, a set bit i makes the
        // constructor use the default for property i. For example, if only customerId and funded
        // are read, the mask is -4, and every property from countryCd onward gets its default. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            customerId,
            funded,
            countryCd,
            complianceDetails,
            kycStatus,
            idVerification,
            addressVerification,
            mroifVerification,
            mobileGeolocation,
            documentTypes,
            error,
            questions,
            requiredRemittanceVerification,
            idMeritAvailable,
            biometricConsentEnabled,
            quaririxNameToDobToSsnMatch,
            kycVerificationProvider,
            complianceDetailsFormName,
            mask,
            null
        )
    }

    /**
     * Gives the adapter a readable name in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"KycStatusResponse"})"

    /**
     * Writes every property, including those that hold null, always in the same order as the
     * options list.
     */
    override fun toJson(writer: JsonWriter, value_: KycStatusResponse?) {
        // A null root value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Null properties are passed to their adapters. Whether the name and null pair appears in
        // the output depends on the writer's serializeNulls setting. When the pairs are kept,
        // reading the output back clears every bit and takes the primary-constructor path. When
        // they are dropped, those properties take their defaults on reading.
        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("funded")
        nullableBooleanAdapter.toJson(writer, value_.funded)
        writer.name("countryCd")
        nullableStringAdapter.toJson(writer, value_.countryCd)
        writer.name("complianceDetails")
        nullableStringAdapter.toJson(writer, value_.complianceDetails)
        writer.name("kycStatus")
        nullableStringAdapter.toJson(writer, value_.kycStatus)
        writer.name("idVerification")
        nullableStringAdapter.toJson(writer, value_.idVerification)
        writer.name("addressVerification")
        nullableStringAdapter.toJson(writer, value_.addressVerification)
        writer.name("mroifVerification")
        nullableStringAdapter.toJson(writer, value_.mroifVerification)
        writer.name("mobileGeolocation")
        nullableStringAdapter.toJson(writer, value_.mobileGeolocation)
        writer.name("documentTypes")
        nullableListOfKycAddressDocumentTypeResponseAdapter.toJson(writer, value_.documentTypes)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("questions")
        nullableListOfQuariRixQuestionAdapter.toJson(writer, value_.questions)
        writer.name("requiredRemittanceVerification")
        nullableStringAdapter.toJson(writer, value_.requiredRemittanceVerification)
        writer.name("idMeritAvailable")
        nullableBooleanAdapter.toJson(writer, value_.idMeritAvailable)
        writer.name("biometricConsentEnabled")
        nullableBooleanAdapter.toJson(writer, value_.biometricConsentEnabled)
        writer.name("quaririxNameToDobToSsnMatch")
        nullableBooleanAdapter.toJson(writer, value_.quaririxNameToDobToSsnMatch)
        writer.name("kycVerificationProvider")
        nullableKycVerificationProviderAdapter.toJson(writer, value_.kycVerificationProvider)
        writer.name("complianceDetailsFormName")
        nullableStringAdapter.toJson(writer, value_.complianceDetailsFormName)
        writer.endObject()
    }
}
