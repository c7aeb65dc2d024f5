/*
 * Converts RentaNexAnalyticsResponse to and from JSON with Moshi. Each of the three nested objects
 * goes through its own adapter, which is obtained from the Moshi instance when this adapter is
 * built. fromJson records in a bitmask which keys appeared, then calls either the primary
 * constructor or a cached default-argument constructor. toJson writes all three properties by name
 * in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RentaNexAnalyticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexAnalyticsResponse>() {
  /**
   * The indices match the when branches in fromJson: 0 is learnMore, 1 is experiment and 2 is
   * rollout, so reordering these names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("learnMore", "experiment", "rollout")

  private val nullableRentaNexLearnMoreResponseAdapter: JsonAdapter<RentaNexLearnMoreResponse?> =
      moshi.adapter<RentaNexLearnMoreResponse>(RentaNexLearnMoreResponse::class.java,
      emptySet(), "learnMore")

  private val nullableRentaNexExperimentResponseAdapter:
      JsonAdapter<RentaNexExperimentResponse?> =
      moshi.adapter<RentaNexExperimentResponse>(RentaNexExperimentResponse::class.java,
      emptySet(), "experiment")

  private val nullableRentaNexRolloutResponseAdapter:
      JsonAdapter<RentaNexRolloutResponse?> =
      moshi.adapter<RentaNexRolloutResponse>(RentaNexRolloutResponse::class.java,
      emptySet(), "rollout")

  /**
   * The default-argument constructor is looked up lazily. Any thread that still sees null looks it
   * up and stores it, and every lookup yields the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexAnalyticsResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexAnalyticsResponse {
    var learnMore: RentaNexLearnMoreResponse? = null
    var experiment: RentaNexExperimentResponse? = null
    var rollout: RentaNexRolloutResponse? = null
    // Each property read clears its bit; properties left unread fall back to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so unknown keys are skipped together
      // with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          learnMore = nullableRentaNexLearnMoreResponseAdapter.fromJson(reader)
          mask = mask and -2
        }
        1 -> {
          experiment = nullableRentaNexExperimentResponseAdapter.fromJson(reader)
          mask = mask and -3
        }
        2 -> {
          rollout = nullableRentaNexRolloutResponseAdapter.fromJson(reader)
          mask = mask and -5
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 were all cleared, so every key was present and the primary constructor
    // is used. For example, reading only experiment gives -1 and -3 = -3, which leaves bits 0 and
    // 2 set and takes the else branch.
    return if (mask == -8) {
      RentaNexAnalyticsResponse(
        learnMore = learnMore,
        experiment = experiment,
        rollout = rollout
      )
    } else {
      val localConstructor = constructorRef ?:
          RentaNexAnalyticsResponse::class.java.getDeclaredConstructor(RentaNexLearnMoreResponse::class.java,
          RentaNexExperimentResponse::class.java, RentaNexRolloutResponse::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            constructorRef = it
          }
      // Each bit still set in mask tells the synthetic constructor to use that parameter's
      // declared default, and the trailing null fills the marker parameter.
      localConstructor.newInstance(learnMore, experiment, rollout, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexAnalyticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("learnMore")
    nullableRentaNexLearnMoreResponseAdapter.toJson(writer, value_.learnMore)
    writer.name("experiment")
    nullableRentaNexExperimentResponseAdapter.toJson(writer, value_.experiment)
    writer.name("rollout")
    // Every name is always written. Whether a null value appears depends on the writer's
    // serializeNulls setting.
    nullableRentaNexRolloutResponseAdapter.toJson(writer, value_.rollout)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(52).apply {
      append("GeneratedJsonAdapter(").append("RentaNexAnalyticsResponse").append(')')
    }.toString()
}
