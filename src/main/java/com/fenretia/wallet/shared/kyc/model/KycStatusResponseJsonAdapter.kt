/*
 * Converts KycStatusResponse to and from JSON with Moshi, one property per key. The constructor
 * fetches one delegate adapter per distinct property type from the Moshi instance, and both
 * fromJson and toJson route every value through them. fromJson walks the object and records in a
 * bit mask which of the sixteen keys it saw. It then builds the result through the primary
 * constructor when every key was seen, or otherwise through a cached reflective constructor that
 * fills in defaults for the rest. toJson writes every key in a fixed order, and the cached
 * constructor is the only state kept between calls.
 */
package com.fenretia.wallet.shared.kyc.model

import com.fenretia.wallet.networking.model.Error
import com.fenretia.wallet.shared.sessionstorage.model.kyc.QuariRixQuestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kyc3.KycVerificationProvider
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved once here, so a Moshi instance that lacks an adapter for any
 * property type fails when this adapter is built rather than in the middle of a parse.
 */
class KycStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KycStatusResponse>() {
  /**
   * Position in this list is the index selectName returns and the bit fromJson clears; for example
   * "error" is 8 and clears bit 8. Keep it in step with the when branches and the constructor
   * argument order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId",
      "funded", "countryCd", "idVerification", "addressVerification", "mroifVerification",
      "mobileGeolocation", "documentTypes", "error", "questions", "requiredRemittanceVerification",
      "idMeritAvailable", "au10tixMobileEnabled", "biometricConsentEnabled",
      "quaririxNameToDobToSsnMatch", "kycVerificationProvider")

  /**
   * Shared by all seven String properties, not just customerId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "customerId")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean adapter so a JSON null can be read; the
   * five Boolean properties share it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "funded")

  /**
   * Types.newParameterizedType keeps the element type, so list items are read as
   * KycAddressDocumentTypeResponse rather than as untyped maps.
   */
  private val nullableListOfKycAddressDocumentTypeResponseAdapter:
      JsonAdapter<List<KycAddressDocumentTypeResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          KycAddressDocumentTypeResponse::class.java), emptySet(), "documentTypes")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  private val nullableListOfQuariRixQuestionAdapter: JsonAdapter<List<QuariRixQuestion>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuariRixQuestion::class.java),
          emptySet(), "questions")

  private val nullableKycVerificationProviderAdapter: JsonAdapter<KycVerificationProvider?> =
      moshi.adapter(KycVerificationProvider::class.java, emptySet(),
          "kycVerificationProvider")

  @Volatile
  private var constructorRef: Constructor<KycStatusResponse>? = null

  /**
   * Reads one JSON object and expects the reader to be positioned at its start.
   */
  override fun fromJson(reader: JsonReader): KycStatusResponse {
    var customerId: String? = null
    var funded: Boolean? = null
    var countryCd: String? = null
    var idVerification: String? = null
    var addressVerification: String? = null
    var mroifVerification: String? = null
    var mobileGeolocation: String? = null
    var documentTypes: List<KycAddressDocumentTypeResponse>? = null
    var error: Error? = null
    var questions: List<QuariRixQuestion>? = null
    var requiredRemittanceVerification: String? = null
    var idMeritAvailable: Boolean? = null
    var au10tixMobileEnabled: Boolean? = null
    var biometricConsentEnabled: Boolean? = null
    var quaririxNameToDobToSsnMatch: Boolean? = null
    var kycVerificationProvider: KycVerificationProvider? = null

    // Starts with all 32 bits set, and each key found clears its own bit, so after the loop a set
    // bit in 0..15 marks a property that should take its default. A key present with a JSON null
    // still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          customerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          funded = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          countryCd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          idVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          addressVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          mroifVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          mobileGeolocation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          documentTypes = nullableListOfKycAddressDocumentTypeResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          questions = nullableListOfQuariRixQuestionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          requiredRemittanceVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          idMeritAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          au10tixMobileEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          biometricConsentEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          quaririxNameToDobToSsnMatch = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          kycVerificationProvider = nullableKycVerificationProviderAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        -1 -> {
          // Unknown keys come back as -1 and are skipped along with their values, so extra fields
          // in the body don't fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -65536 is 0xFFFF0000, with bits 0..15 all cleared, meaning every key was present and the
    // plain constructor is enough. For example, a body with only customerId and funded leaves
    // mask0 at -4 and takes the else branch.
    if (mask0 == -65536) {
      return KycStatusResponse(customerId, funded, countryCd, idVerification, addressVerification,
          mroifVerification, mobileGeolocation, documentTypes, error, questions,
          requiredRemittanceVerification, idMeritAvailable, au10tixMobileEnabled,
          biometricConsentEnabled, quaririxNameToDobToSsnMatch, kycVerificationProvider)
    } else {
      // Looks up the constructor taking the sixteen property types plus an int mask and a marker
      // parameter, which is the shape of Kotlin's default-argument constructor. It is stored in
      // constructorRef, so the reflection cost is paid once per adapter.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val localConstructor = this.constructorRef ?: KycStatusResponse::class.java.getDeclaredConstructor(
          String::class.java,
          Boolean::class.javaObjectType,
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
          Boolean::class.javaObjectType,
          KycVerificationProvider::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 tells the constructor which parameters to replace with their declared defaults, null
      // for every property here, and the final null fills the marker slot.
      return localConstructor.newInstance(
          customerId,
          funded,
          countryCd,
          idVerification,
          addressVerification,
          mroifVerification,
          mobileGeolocation,
          documentTypes,
          error,
          questions,
          requiredRemittanceVerification,
          idMeritAvailable,
          au10tixMobileEnabled,
          biometricConsentEnabled,
          quaririxNameToDobToSsnMatch,
          kycVerificationProvider,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: KycStatusResponse?) {
    if (value == null) {
      // A null top-level value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, even when its value is null; whether null
    // entries show up in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value.customerId)
    writer.name("funded")
    nullableBooleanAdapter.toJson(writer, value.funded)
    writer.name("countryCd")
    nullableStringAdapter.toJson(writer, value.countryCd)
    writer.name("idVerification")
    nullableStringAdapter.toJson(writer, value.idVerification)
    writer.name("addressVerification")
    nullableStringAdapter.toJson(writer, value.addressVerification)
    writer.name("mroifVerification")
    nullableStringAdapter.toJson(writer, value.mroifVerification)
    writer.name("mobileGeolocation")
    nullableStringAdapter.toJson(writer, value.mobileGeolocation)
    writer.name("documentTypes")
    nullableListOfKycAddressDocumentTypeResponseAdapter.toJson(writer, value.documentTypes)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value.error)
    writer.name("questions")
    nullableListOfQuariRixQuestionAdapter.toJson(writer, value.questions)
    writer.name("requiredRemittanceVerification")
    nullableStringAdapter.toJson(writer, value.requiredRemittanceVerification)
    writer.name("idMeritAvailable")
    nullableBooleanAdapter.toJson(writer, value.idMeritAvailable)
    writer.name("au10tixMobileEnabled")
    nullableBooleanAdapter.toJson(writer, value.au10tixMobileEnabled)
    writer.name("biometricConsentEnabled")
    nullableBooleanAdapter.toJson(writer, value.biometricConsentEnabled)
    writer.name("quaririxNameToDobToSsnMatch")
    nullableBooleanAdapter.toJson(writer, value.quaririxNameToDobToSsnMatch)
    writer.name("kycVerificationProvider")
    nullableKycVerificationProviderAdapter.toJson(writer, value.kycVerificationProvider)
    writer.endObject()
  }

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(KycStatusResponse)", 21 + 17 + 1 characters,
   * so the builder never has to grow.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("KycStatusResponse").append(')')
    }
}
