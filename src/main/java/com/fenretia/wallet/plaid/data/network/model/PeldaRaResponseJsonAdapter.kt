/*
 * Converts PeldaRaResponse to and from JSON and maps the key bankAccountId onto the id property.
 * fromJson records in a bit mask which defaulted parameters were read. It then uses either the
 * plain constructor or Kotlin's synthetic defaults constructor, which it finds once by reflection
 * and caches.
 */
package com.fenretia.wallet.plaid.data.network.model

import app.consent.ConsentState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PeldaRaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PeldaRaResponse>() {
  /**
   * Set on the first parse that needs defaults. Volatile lets other threads see the cached value;
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PeldaRaResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("bankAccountId", "status", "details")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val consentStatusAdapter: JsonAdapter<ConsentState> = moshi.adapter(ConsentState::class.java,
      emptySet(), "status")

  private val nullableAgreementDetailsAdapter: JsonAdapter<AgreementDetails?> = moshi.adapter(AgreementDetails::class.java,
      emptySet(), "details")

  override fun toString(): String = "GeneratedJsonAdapter(PeldaRaResponse)"

  override fun fromJson(reader: JsonReader): PeldaRaResponse {
    var id: Long? = 0L
    var status: ConsentState? = null
    var details: AgreementDetails? = null
    // A set bit marks a defaulted parameter that was not read
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("id", "bankAccountId", reader)
          // Bit 0 stands for id and bit 1 for status; clearing a bit marks that value as supplied.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = consentStatusAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and 2.inv()
        }
        // details has no default, so it has no bit and stays null when its key is absent or null.
        2 -> details = nullableAgreementDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both id and status were read. If only
    // bankAccountId came in, mask0 is -2 and the reflective path runs.
    if (mask0 == -4) {
      // Every defaulted parameter was read, so the primary constructor is enough
      return PeldaRaResponse(
          id = id as Long,
          status = status as ConsentState,
          details = details
      )
    }
    // Let the synthetic defaults constructor fill in the missing values
    val localConstructor = constructorRef ?: PeldaRaResponse::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType, ConsentState::class.java, AgreementDetails::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The trailing null fills the marker parameter. status may still be null here; its set bit
    // makes the constructor use CONSENT_PENDING instead.
    return localConstructor.newInstance(id, status, details, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PeldaRaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankAccountId")
    longAdapter.toJson(writer, value_.id)
    writer.name("status")
    consentStatusAdapter.toJson(writer, value_.status)
    writer.name("details")
    nullableAgreementDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
