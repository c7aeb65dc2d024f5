/*
 * Serialises RentaNexDetailsAnalyticsResponse with Moshi, delegating each nested object to an
 * adapter fetched from Moshi when this adapter is built. fromJson walks the object once, stores
 * each recognised value and clears that key's bit in a mask. When all three keys appear, it calls
 * the primary constructor. Otherwise it passes the mask to a default-argument constructor that is
 * found by reflection once and cached. toJson writes the three properties in a fixed order through
 * the same nested adapters, so reading and writing stay symmetric.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RentaNexDetailsAnalyticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexDetailsAnalyticsResponse>() {
  /**
   * The order here fixes the indices in fromJson: 0 is clickActionButtonEvent, 1 is experiment and
   * 2 is rollout.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clickActionButtonEvent", "experiment", "rollout")

  /**
   * The nested adapters are resolved once per adapter instance, so each fromJson and toJson call
   * reuses them instead of asking Moshi again.
   */
  private val nullableRentaNexDetailsClickActionButtonEventResponseAdapter:
      JsonAdapter<RentaNexDetailsClickActionButtonEventResponse?> =
      moshi.adapter<RentaNexDetailsClickActionButtonEventResponse>(RentaNexDetailsClickActionButtonEventResponse::class.java,
      emptySet(), "clickActionButtonEvent")

  private val nullableRentaNexDetailsExperimentResponseAdapter:
      JsonAdapter<RentaNexDetailsExperimentResponse?> =
      moshi.adapter<RentaNexDetailsExperimentResponse>(RentaNexDetailsExperimentResponse::class.java,
      emptySet(), "experiment")

  private val nullableRentaNexDetailsRolloutResponseAdapter:
      JsonAdapter<RentaNexDetailsRolloutResponse?> =
      moshi.adapter<RentaNexDetailsRolloutResponse>(RentaNexDetailsRolloutResponse::class.java,
      emptySet(), "rollout")

  /**
   * This field is written at most once per lookup. It is volatile, so a constructor stored by one
   * thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexDetailsAnalyticsResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexDetailsAnalyticsResponse {
    var clickActionButtonEvent: RentaNexDetailsClickActionButtonEventResponse? = null
    var experiment: RentaNexDetailsExperimentResponse? = null
    var rollout: RentaNexDetailsRolloutResponse? = null
    // Each property read clears its bit; properties left unread fall back to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A -1 result means the name is not one of the three options. Both the name and its whole
      // value, including any nested object, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clickActionButtonEvent =
              nullableRentaNexDetailsClickActionButtonEventResponseAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, and clearing an already cleared bit
          // changes nothing.
          mask = mask and -2
        }
        1 -> {
          experiment = nullableRentaNexDetailsExperimentResponseAdapter.fromJson(reader)
          mask = mask and -3
        }
        2 -> {
          rollout = nullableRentaNexDetailsRolloutResponseAdapter.fromJson(reader)
          mask = mask and -5
        }
      }
    }
    reader.endObject()
    // The mask equals -8 only when bits 0, 1 and 2 are all cleared. For example, if only rollout
    // is read, mask is -1 and -5 = -5, so clickActionButtonEvent and experiment take their
    // defaults through the else branch.
    return if (mask == -8) {
      RentaNexDetailsAnalyticsResponse(
        clickActionButtonEvent = clickActionButtonEvent,
        experiment = experiment,
        rollout = rollout
      )
    } else {
      val localConstructor = constructorRef ?:
          RentaNexDetailsAnalyticsResponse::class.java.getDeclaredConstructor(RentaNexDetailsClickActionButtonEventResponse::class.java,
          RentaNexDetailsExperimentResponse::class.java,
          RentaNexDetailsRolloutResponse::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
            constructorRef = it
          }
      // The two set bits in mask mark which arguments the synthetic constructor replaces with
      // declared defaults, and the final null fills the marker slot.
      localConstructor.newInstance(clickActionButtonEvent, experiment, rollout, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexDetailsAnalyticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are always written. Whether null values appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("clickActionButtonEvent")
    nullableRentaNexDetailsClickActionButtonEventResponseAdapter.toJson(writer,
        value_.clickActionButtonEvent)
    writer.name("experiment")
    nullableRentaNexDetailsExperimentResponseAdapter.toJson(writer, value_.experiment)
    writer.name("rollout")
    nullableRentaNexDetailsRolloutResponseAdapter.toJson(writer, value_.rollout)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(59).apply {
      append("GeneratedJsonAdapter(").append("RentaNexDetailsAnalyticsResponse").append(')')
    }.toString()
}
