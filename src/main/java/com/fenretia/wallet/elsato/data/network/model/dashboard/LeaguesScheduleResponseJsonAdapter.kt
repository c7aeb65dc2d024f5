/*
 * Converts LeaguesScheduleResponse to and from JSON. Each of its four values goes to an adapter
 * obtained once from the given Moshi, including the LeagueViewResponse adapter for the nested
 * league view. fromJson accepts keys in any order and skips unknown ones. It requires
 * soccerLeagueView and matchViewUrl to be present and non-null, while configuration and
 * pollingConfig stay null when absent. toJson writes the four keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LeaguesScheduleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaguesScheduleResponse>() {
  /**
   * The JSON key soccerLeagueView maps to the property leagueViewResponse, which is why the error
   * calls below pass both names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("soccerLeagueView",
      "matchViewUrl", "configuration", "pollingConfig")

  /**
   * Parsing of the nested league object is delegated here, so its own required-field rules apply
   * inside this object.
   */
  private val leagueViewResponseAdapter: JsonAdapter<LeagueViewResponse> =
      moshi.adapter(LeagueViewResponse::class.java, emptySet(), "leagueViewResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "matchViewUrl")

  private val nullableConfigurationResponseAdapter: JsonAdapter<ConfigurationResponse?> =
      moshi.adapter(ConfigurationResponse::class.java, emptySet(), "configuration")

  private val nullablePollingConfigResponseAdapter: JsonAdapter<PollingConfigResponse?> =
      moshi.adapter(PollingConfigResponse::class.java, emptySet(), "pollingConfig")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LeaguesScheduleResponse").append(')') }

  override fun fromJson(reader: JsonReader): LeaguesScheduleResponse {
    var leagueViewResponse: LeagueViewResponse? = null
    var matchViewUrl: String? = null
    var configuration: ConfigurationResponse? = null
    var pollingConfig: PollingConfigResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leagueViewResponse = leagueViewResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueViewResponse", "soccerLeagueView", reader)
        1 -> matchViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchViewUrl", "matchViewUrl", reader)
        // There is no null check on this branch or the next, so an explicit JSON null is simply
        // stored as null.
        2 -> configuration = nullableConfigurationResponseAdapter.fromJson(reader)
        3 -> pollingConfig = nullablePollingConfigResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The optional fields pass through as read, so a missing key and an explicit null both end up
    // as null.
    return LeaguesScheduleResponse(
        leagueViewResponse = leagueViewResponse ?: throw Util.missingProperty("leagueViewResponse", "soccerLeagueView", reader),
        matchViewUrl = matchViewUrl ?: throw Util.missingProperty("matchViewUrl", "matchViewUrl", reader),
        configuration = configuration,
        pollingConfig = pollingConfig
    )
  }

  /**
   * Null input throws, so nullable values need this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LeaguesScheduleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soccerLeagueView")
    leagueViewResponseAdapter.toJson(writer, value_.leagueViewResponse)
    writer.name("matchViewUrl")
    stringAdapter.toJson(writer, value_.matchViewUrl)
    // The key is written even when the value is null; what follows it then depends on the delegate
    // adapter and the writer's null settings.
    writer.name("configuration")
    nullableConfigurationResponseAdapter.toJson(writer, value_.configuration)
    writer.name("pollingConfig")
    nullablePollingConfigResponseAdapter.toJson(writer, value_.pollingConfig)
    writer.endObject()
  }
}
