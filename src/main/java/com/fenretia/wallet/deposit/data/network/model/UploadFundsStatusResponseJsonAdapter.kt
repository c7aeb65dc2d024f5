/*
 * Converts UploadFundsStatusResponse to and from a JSON object keyed id, status and
 * suggestedActions. fromJson reads the known keys into locals, skips any other key and records in
 * mask0 which keys appeared. When all three appeared it calls the primary constructor. Otherwise a
 * reflectively found constructor, cached in constructorRef, fills the absent ones with their
 * defaults. No key is required, and a null is accepted for each.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "UnnecessaryAbstractClass",
    "DoubleMutabilityForCollection",
    "RedundantVisibilityModifier",
    "EqualsOrHashCode",
    "LongParameterList",
    "LongMethod",
)
public class UploadFundsStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadFundsStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "suggestedActions")

  /**
   * Shared by id and status, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<SuggestedActionDetailsResponse> rather than for a raw List.
   */
  private val nullableListOfSuggestedActionDetailsResponseAdapter:
      JsonAdapter<List<SuggestedActionDetailsResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SuggestedActionDetailsResponse::class.java),
      emptySet(), "suggestedActions")

  @Volatile
  private var constructorRef: Constructor<UploadFundsStatusResponse>? = null

  override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(").append("UploadFundsStatusResponse").append(')').toString()

  public override fun fromJson(reader: JsonReader): UploadFundsStatusResponse {
    var id0: String? = null
    var status1: String? = null
    var suggestedActions2: List<SuggestedActionDetailsResponse>? = null
    // Each key present clears its own bit: 0x1 for id, 0x2 for status and 0x4 for
    // suggestedActions. An explicit JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          status1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          suggestedActions2 =
              nullableListOfSuggestedActionDetailsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -8 is -1 with its three low bits cleared. Example: a body with only id gives -2, so status
    // and suggestedActions go through the default path and end up null.
    if (mask0 == -8) {
      // Every property with a default was present, so the primary constructor is used directly
      return UploadFundsStatusResponse(
          id = id0,
          status = status1,
          suggestedActions = suggestedActions2
      )
    }
    // Absent properties take their defaults through the synthetic constructor
    val localConstructor: Constructor<UploadFundsStatusResponse> = this.constructorRef
        ?: UploadFundsStatusResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Bits still set in mask0 tell the constructor which arguments to replace with their defaults,
    // so the null locals passed for absent keys are not used.
    return localConstructor.newInstance(
        id0,
        status1,
        suggestedActions2,
        mask0,
        null
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: UploadFundsStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("suggestedActions")
    nullableListOfSuggestedActionDetailsResponseAdapter.toJson(writer, value_.suggestedActions)
    writer.endObject()
  }
}
