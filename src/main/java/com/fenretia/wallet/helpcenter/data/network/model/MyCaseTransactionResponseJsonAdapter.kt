/*
 * Maps a MyCaseTransactionResponse to and from JSON. fromJson reads three optional keys, accepts
 * JSON null for each, and tracks in a bit mask which keys it saw. When all three were seen, it
 * calls the primary constructor. Otherwise it calls the Kotlin default-arguments constructor by
 * reflection, so absent properties get their declared defaults. toJson always writes all three
 * keys.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "UselessCallOnNotNull", "UNUSED_ANONYMOUS_PARAMETER", "CAST_NEVER_SUCCEEDS", "ArrayInDataClass")
public class MyCaseTransactionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyCaseTransactionResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("successCount", "attachments", "caseId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "successCount")

  private val nullableListOfMyCaseAttachmentResponseAdapter: JsonAdapter<List<MyCaseAttachmentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MyCaseAttachmentResponse::class.java), emptySet(), "attachments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "caseId")

  /**
   * Caches the reflective constructor lookup. Volatile makes a stored value visible across
   * threads, and two concurrent first calls may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<MyCaseTransactionResponse>? = null

  override fun fromJson(reader: JsonReader): MyCaseTransactionResponse {
    var successCount: Int? = null
    var attachments: List<MyCaseAttachmentResponse>? = null
    var caseId: String? = null
    // Starts with all bits set: bit 0 is successCount, bit 1 attachments and bit 2 caseId. Each
    // bit is cleared when its key is read, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          successCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          attachments = nullableListOfMyCaseAttachmentResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          caseId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Bits still set in the mask mark properties that were absent and take their default values.
    return if (mask0 == 0xfffffff8.toInt()) {
      MyCaseTransactionResponse(
        successCount = successCount,
        attachments = attachments,
        caseId = caseId
      )
    } else {
      // Example: if only caseId is present, the mask is 0xfffffffb, and bits 0 and 1 still set
      // tell the synthetic constructor to use the defaults for successCount and attachments. Its
      // parameters are the three properties, the int mask and the marker type.
      val localConstructor: Constructor<MyCaseTransactionResponse> =
          this.constructorRef ?:
          MyCaseTransactionResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the default-constructor marker parameter.
      localConstructor.newInstance(
          successCount,
          attachments,
          caseId,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are passed to the writer as JSON null, and whether their names are kept
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyCaseTransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("successCount")
    nullableIntAdapter.toJson(writer, value_.successCount)
    writer.name("attachments")
    nullableListOfMyCaseAttachmentResponseAdapter.toJson(writer, value_.attachments)
    writer.name("caseId")
    nullableStringAdapter.toJson(writer, value_.caseId)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 characters for the prefix, 25 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MyCaseTransactionResponse").append(')')
  }
}
