/*
 * Converts a WithdrawCryptoResponse to and from a JSON object with Moshi, using one delegate
 * adapter per property built once from the supplied Moshi. fromJson collects each key into a local
 * and records in the bit mask mask0 which defaulted parameters appeared. It then either calls the
 * constructor directly or calls a defaults constructor found by reflection and cached in
 * constructorRef. The JSON key scaDetails maps to the scaEvent property, and status is the only
 * field whose null or absence makes reading fail.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.model4.SubmissionStatus
import com.squareup.moshi.internal.Util

class WithdrawCryptoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawCryptoResponse>() {

  /**
   * The order of these keys fixes the indices that selectName returns in fromJson, so reordering
   * them means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "slipId", "processId", "status", "challenge", "scaDetails", "errorMessage", "payload")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "processId")

  private val withdrawCryptoStatusAdapter: JsonAdapter<SubmissionStatus> =
      moshi.adapter(SubmissionStatus::class.java, emptySet(), "status")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "challenge")

  private val nullableScaEventAdapter: JsonAdapter<ScaEvent?> = moshi.adapter(ScaEvent::class.java,
      emptySet(), "scaEvent")

  private val nullableRiskProviderErrorResponseAdapter: JsonAdapter<RiskProviderErrorResponse?> =
      moshi.adapter(RiskProviderErrorResponse::class.java, emptySet(), "errorMessage")

  private val nullablePayloadAdapter: JsonAdapter<Payload?> = moshi.adapter(Payload::class.java,
      emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<WithdrawCryptoResponse>? = null

  /**
   * The capacity 44 is exactly the length of the result,
   * GeneratedJsonAdapter(WithdrawCryptoResponse).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WithdrawCryptoResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawCryptoResponse {
    var id: Long? = null
    var slipId: Long? = null
    var processId: String? = null
    var status: SubmissionStatus? = null
    var challenge: List<String>? = null
    var scaEvent: ScaEvent? = null
    var errorMessage: RiskProviderErrorResponse? = null
    var payload: Payload? = null
    // Starts with every bit set; clearing bit n records that the parameter at position n came from
    // JSON. Only id, slipId, processId and payload (bits 0, 1, 2 and 7) are tracked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // A key present with an explicit null still clears the bit, so that null replaces the
          // parameter's default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          slipId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          processId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // An explicit null fails here with unexpectedNull; a missing key is reported later as
        // missingProperty.
        3 -> status = withdrawCryptoStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // These three keys clear no bit, so when they are absent the locals stay null and are
        // passed as null.
        4 -> challenge = nullableListOfNullableStringAdapter.fromJson(reader)
        5 -> scaEvent = nullableScaEventAdapter.fromJson(reader)
        6 -> errorMessage = nullableRiskProviderErrorResponseAdapter.fromJson(reader)
        7 -> {
          payload = nullablePayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff78 has every bit set except 0, 1, 2 and 7, so it matches only when all four tracked
    // keys appeared. For example, JSON with only status and payload leaves mask0 at 0xffffff7f, so
    // the else branch runs and id, slipId and processId take their defaults.
    if (mask0 == 0xffffff78.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WithdrawCryptoResponse(
          id = id,
          slipId = slipId,
          processId = processId,
          status = status ?:
              throw Util.missingProperty("status", "status", reader),
          challenge = challenge,
          scaEvent = scaEvent,
          errorMessage = errorMessage,
          payload = payload
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          WithdrawCryptoResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              Long::class.javaObjectType, String::class.java, SubmissionStatus::class.java,
              List::class.java, ScaEvent::class.java, RiskProviderErrorResponse::class.java,
              Payload::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .apply { this@WithdrawCryptoResponseJsonAdapter.constructorRef = this }
      // mask0 is passed as the defaults mask: each bit still set makes the constructor use that
      // parameter's default and ignore the null passed in its slot.
      return localConstructor.newInstance(
          id,
          slipId,
          processId,
          status ?: throw Util.missingProperty("status", "status", reader),
          challenge,
          scaEvent,
          errorMessage,
          payload,
          mask0,
          /* DefaultConstructorMarker */ null,
      )
    }
  }

  /**
   * Writes all eight keys in a fixed order and hands null values to the nullable adapters; whether
   * a null key appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: WithdrawCryptoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("slipId")
    nullableLongAdapter.toJson(writer, value_.slipId)
    writer.name("processId")
    nullableStringAdapter.toJson(writer, value_.processId)
    writer.name("status")
    withdrawCryptoStatusAdapter.toJson(writer, value_.status)
    writer.name("challenge")
    nullableListOfNullableStringAdapter.toJson(writer, value_.challenge)
    // The scaEvent property is written under scaDetails, the same key that options maps to index 5
    // when reading.
    writer.name("scaDetails")
    nullableScaEventAdapter.toJson(writer, value_.scaEvent)
    writer.name("errorMessage")
    nullableRiskProviderErrorResponseAdapter.toJson(writer, value_.errorMessage)
    writer.name("payload")
    nullablePayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
