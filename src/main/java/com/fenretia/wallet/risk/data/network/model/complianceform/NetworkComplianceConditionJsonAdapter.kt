/*
 * Converts NetworkComplianceCondition to and from JSON. matchCriteria is read through a
 * NetworkMatchCriteria adapter, and both action lists share one list adapter obtained from Moshi.
 * fromJson collects each known field into a nullable local and uses mask0 to track whether the
 * defaulted onCriteriaNotMatched was seen. It then builds the object through the primary
 * constructor, or through a default-arguments constructor found by reflection and cached in
 * constructorRef when that field was absent. toJson writes all three fields.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkComplianceConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkComplianceCondition>() {

  private val options: JsonReader.Options = JsonReader.Options.of("matchCriteria", "onCriteriaMatched",
      "onCriteriaNotMatched")

  private val networkMatchCriteriaAdapter: JsonAdapter<NetworkMatchCriteria> =
      moshi.adapter(NetworkMatchCriteria::class.java, emptySet(), "matchCriteria")

  private val listOfNetworkComplianceActionAdapter:
      JsonAdapter<List<NetworkComplianceAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkComplianceAction::class.java),
      emptySet(), "onCriteriaMatched")

  /**
   * Caches the constructor lookup. It is volatile so a value set by one thread is visible to
   * others, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkComplianceCondition>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkComplianceCondition").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkComplianceCondition {
    var matchCriteria_: NetworkMatchCriteria? = null
    var onCriteriaMatched_: List<NetworkComplianceAction>? = null
    var onCriteriaNotMatched_: List<NetworkComplianceAction>? = null
    // Bit 2 is cleared once onCriteriaNotMatched has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          matchCriteria_ = networkMatchCriteriaAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("matchCriteria", "matchCriteria", reader)
        }
        1 -> {
          onCriteriaMatched_ = listOfNetworkComplianceActionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("onCriteriaMatched", "onCriteriaMatched", reader)
        }
        2 -> {
          onCriteriaNotMatched_ = listOfNetworkComplianceActionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("onCriteriaNotMatched", "onCriteriaNotMatched", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with all three keys leaves mask0 at 0xfffffffb and takes this branch, while
    // a body without onCriteriaNotMatched keeps -1 and falls through. The cast below cannot fail,
    // because bit 2 is cleared only after a non-null list has been stored.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with default values were read, so the primary constructor can be called directly
      return NetworkComplianceCondition(
          matchCriteria = matchCriteria_ ?: throw Util.missingProperty("matchCriteria", "matchCriteria",
          reader),
          onCriteriaMatched = onCriteriaMatched_ ?: throw Util.missingProperty("onCriteriaMatched",
          "onCriteriaMatched", reader),
          onCriteriaNotMatched = onCriteriaNotMatched_ as List<NetworkComplianceAction>
      )
    }

    // The extra Int and marker parameters match the synthetic constructor Kotlin emits for default
    // arguments. Passing mask0 with bit 2 still set makes it substitute emptyList() for
    // onCriteriaNotMatched.
    val localConstructor: Constructor<NetworkComplianceCondition> = this.constructorRef ?:
        NetworkComplianceCondition::class.java.getDeclaredConstructor(
            NetworkMatchCriteria::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
            matchCriteria_ ?: throw Util.missingProperty("matchCriteria", "matchCriteria", reader),
            onCriteriaMatched_ ?: throw Util.missingProperty("onCriteriaMatched", "onCriteriaMatched",
                reader),
            onCriteriaNotMatched_,
            mask0,
            null
        )
  }

  override fun toJson(writer: JsonWriter, value: NetworkComplianceCondition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, including an empty onCriteriaNotMatched, so output read
    // back by fromJson takes the direct constructor path.
    writer.beginObject()
    writer.name("matchCriteria")
    networkMatchCriteriaAdapter.toJson(writer, value.matchCriteria)
    writer.name("onCriteriaMatched")
    listOfNetworkComplianceActionAdapter.toJson(writer, value.onCriteriaMatched)
    writer.name("onCriteriaNotMatched")
    listOfNetworkComplianceActionAdapter.toJson(writer, value.onCriteriaNotMatched)
    writer.endObject()
  }
}
