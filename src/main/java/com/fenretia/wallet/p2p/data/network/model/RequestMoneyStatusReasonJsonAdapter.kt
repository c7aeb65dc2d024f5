/*
 * Reads and writes RequestMoneyStatusReason as a JSON object with optional "translationKey",
 * "detailsType" and "details". fromJson keeps a bit mask and clears one bit for each field it
 * reads. If all three fields appeared, it calls the primary constructor. Otherwise it calls a
 * reflective constructor that fills in defaults for the missing ones. That constructor is looked
 * up on first need and cached. toJson always writes all three names, even when a property is null.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import consent.type.DateKind
import consent.type.ExpiryReason
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RequestMoneyStatusReasonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestMoneyStatusReason>() {
  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * simply perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RequestMoneyStatusReason>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("translationKey", "detailsType", "details")

  private val translationKeyAdapter: JsonAdapter<ExpiryReason?> =
    moshi.adapter(ExpiryReason::class.java, emptySet(), "translationKey")

  private val detailsTypeAdapter: JsonAdapter<DateKind?> =
    moshi.adapter(DateKind::class.java, emptySet(), "detailsType")

  private val detailsAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "details")

  override fun fromJson(reader: JsonReader): RequestMoneyStatusReason {
    reader.beginObject()
    var translationKey: ExpiryReason? = null
    var detailsType: DateKind? = null
    var details: String? = null
    // All bits start set, and bits 0, 1 and 2 clear when translationKey, detailsType and details
    // are read. For example, with only "details" present, -1 and 4.inv() gives -5, which leaves
    // bits 0 and 1 set for the defaults constructor.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null still clears the bit, so the field counts as present and null is
          // passed through instead of the default.
          translationKey = translationKeyAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          detailsType = detailsTypeAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }

        2 -> {
          details = detailsAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8: every property was present, so no defaults are needed
    if (mask == -8) {
      return RequestMoneyStatusReason(
        translationKey = translationKey,
        detailsType = detailsType,
        details = details
      )
    }
    // Reached only when some field was absent. The lookup asks for the constructor that takes the
    // three properties followed by an int mask and Moshi's marker type, which Kotlin provides for
    // default arguments.
    val localConstructor: Constructor<RequestMoneyStatusReason> = this.constructorRef
      ?: RequestMoneyStatusReason::class.java.getDeclaredConstructor(
        ExpiryReason::class.java,
        DateKind::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(translationKey, detailsType, details, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: RequestMoneyStatusReason?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translationKey")
    translationKeyAdapter.toJson(writer, value_.translationKey)
    writer.name("detailsType")
    detailsTypeAdapter.toJson(writer, value_.detailsType)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RequestMoneyStatusReason").append(')')
    }
}
