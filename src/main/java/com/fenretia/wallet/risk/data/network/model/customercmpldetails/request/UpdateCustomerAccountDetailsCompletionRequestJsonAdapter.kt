/*
 * Converts UpdateCustomerAccountDetailsCompletionRequest to and from JSON with Moshi. Reading
 * walks the object once. It matches each key by its index in options and hands the value to a
 * shared nullable String or List<String> adapter. It also records which keys were seen in a bit
 * mask. When all five keys appear the primary constructor is called directly; otherwise the mask
 * drives Kotlin's default-argument constructor, which is looked up once by reflection and cached.
 * Writing emits the five names in declaration order and refuses a null root value.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class UpdateCustomerAccountDetailsCompletionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCustomerAccountDetailsCompletionRequest>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for nationality
   * through 4 for occupation, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nationality",
      "intentOfUse", "sourceOfWealth", "secondNationality", "occupation")

  /**
   * One String? adapter serves all four string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nationality")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sourceOfWealth")

  @Volatile
  private var constructorRef: Constructor<UpdateCustomerAccountDetailsCompletionRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateCustomerAccountDetailsCompletionRequest {
    reader.beginObject()
    var nationality: String? = null
    var intentOfUse: String? = null
    var sourceOfWealth: List<String>? = null
    var secondNationality: String? = null
    var occupation: String? = null
    // Bit i stays set while the property at index i is unseen; starting at -1 sets every bit, so
    // any of bits 0 to 4 still set at the end means that property takes its default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nationality = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so the key counts as present and the field is set to
          // null explicitly rather than defaulted; a repeated key overwrites the earlier value.
          mask = mask and 1.inv()
        }
        1 -> {
          intentOfUse = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          sourceOfWealth = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          secondNationality = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          occupation = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          // Unknown keys are consumed along with their values so the reader stays in step with the
          // stream.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low five bits (31) of -1 gives -32, meaning every key was read; if only
    // nationality and occupation arrive, bits 1 and 16 are cleared, the mask is -18, and the
    // reflective path below runs.
    if (mask == -32) {
      return UpdateCustomerAccountDetailsCompletionRequest(
          nationality = nationality,
          intentOfUse = intentOfUse,
          sourceOfWealth = sourceOfWealth,
          secondNationality = secondNationality,
          occupation = occupation)
    }
    // Some fields were absent: use the synthetic constructor that fills in the defaults
    val localConstructor: Constructor<UpdateCustomerAccountDetailsCompletionRequest>? =
      constructorRef
    val constructor: Constructor<UpdateCustomerAccountDetailsCompletionRequest> = if (localConstructor
        == null) {
      // The default-argument constructor takes the five properties, then an Int mask and a
      // DefaultConstructorMarker; this parameter list must match it exactly or
      // getDeclaredConstructor throws NoSuchMethodException.
      val constructorConstructor =
          UpdateCustomerAccountDetailsCompletionRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorConstructor
      constructorConstructor
    } else {
      localConstructor
    }
    // Set mask bits pick the arguments to replace with defaults: with -18, bits 2, 4 and 8 make
    // intentOfUse, sourceOfWealth and secondNationality default to null; the trailing null fills
    // the marker slot.
    return constructor.newInstance(nationality,
        intentOfUse,
        sourceOfWealth,
        secondNationality,
        occupation, mask, null)
  }

  /**
   * A null root value is refused; wrapping this adapter with nullSafe() allows it.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateCustomerAccountDetailsCompletionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its property is null; whether such a null pair reaches the
    // output depends on the writer's serializeNulls setting.
    writer.name("nationality")
    nullableStringAdapter.toJson(writer, value_.nationality)
    writer.name("intentOfUse")
    nullableStringAdapter.toJson(writer, value_.intentOfUse)
    writer.name("sourceOfWealth")
    nullableListOfStringAdapter.toJson(writer, value_.sourceOfWealth)
    writer.name("secondNationality")
    nullableStringAdapter.toJson(writer, value_.secondNationality)
    writer.name("occupation")
    nullableStringAdapter.toJson(writer, value_.occupation)
    writer.endObject()
  }

  /**
   * 67 is the exact length built: 21 for the prefix, 45 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("UpdateCustomerAccountDetailsCompletionRequest")
      append(')')
    }
}
