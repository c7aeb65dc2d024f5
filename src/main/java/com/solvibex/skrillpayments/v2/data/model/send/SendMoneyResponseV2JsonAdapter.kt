/*
 * Converts SendMoneyResponseV2 to and from JSON with Moshi, routing each field through a delegate
 * adapter fetched per property type at construction. Reading collects the fields it finds plus a
 * bitmask of the absent ones, then calls the Kotlin defaults constructor, cached after its first
 * lookup, so absent fields keep their declared defaults. Writing emits all six keys in a fixed
 * order.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.solvibex.skrillpayments.v2.data.model.transactions.Redirection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import sendmoney.SendMoneyStatus

/**
 * ```
 * data class SendMoneyResponseV2(
 *   val id: String = "",
 *   val fenretia3dsChallengePayload: String? = null,
 *   val redirection: Redirection? = null,
 *   val scaDetails: ScaDetails? = null,
 *   val status: SendMoneyStatus = UNKNOWN,
 *   val receiveMoneyUrl: String? = null
 * )
 * ```
 *
 */
public class SendMoneyResponseV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMoneyResponseV2>() {
  /**
   * Key order must match the when branches in fromJson: selectName returns the index of a matched
   * key, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "paysafe3dsChallengePayload",
      "redirection", "scaDetails", "status", "receiveMoneyUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paysafe3dsChallengePayload")

  private val nullableRedirectionAdapter: JsonAdapter<Redirection?> =
      moshi.adapter(Redirection::class.java, emptySet(), "redirection")

  private val nullableScaDetailsAdapter: JsonAdapter<ScaDetails?> =
      moshi.adapter(ScaDetails::class.java, emptySet(), "scaDetails")

  private val sendMoneyStatusAdapter: JsonAdapter<SendMoneyStatus> =
      moshi.adapter(SendMoneyStatus::class.java, emptySet(), "status")

  /**
   * Holds the defaults constructor, filled on the first fromJson call; volatile so a reference
   * stored by one thread is seen by others, and at worst concurrent first calls repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneyResponseV2>? = null

  /**
   * 41 is the exact length of GeneratedJsonAdapter(SendMoneyResponseV2): 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendMoneyResponseV2").append(')')
    }

  override fun fromJson(reader: JsonReader): SendMoneyResponseV2 {
    var id: String? = null
    var fenretia3dsChallengePayload: String? = null
    var redirection: Redirection? = null
    var scaDetails: ScaDetails? = null
    var status: SendMoneyStatus? = null
    var receiveMoneyUrl: String? = null
    // Bit i set means parameter i takes its default; starting at -1 marks all six as absent, and
    // each key read clears its bit. Example: a body with only id and status leaves 0xffffffee, so
    // the other four default to null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id throws instead of defaulting; only a missing key falls
          // back to the empty string.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          fenretia3dsChallengePayload = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          redirection = nullableRedirectionAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          scaDetails = nullableScaDetailsAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // Same rule for status: a null throws, a missing key gives UNKNOWN.
          status = sendMoneyStatusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          receiveMoneyUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // The parameter list is the six properties, then the int mask and the marker, as the Kotlin
      // defaults constructor takes them.
      localConstructor = SendMoneyResponseV2::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Redirection::class.java, ScaDetails::class.java,
          SendMoneyStatus::class.java, String::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    }
    return localConstructor.newInstance(
        id,
        fenretia3dsChallengePayload,
        redirection,
        scaDetails,
        status,
        receiveMoneyUrl,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendMoneyResponseV2?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    // Null-valued fields still have their key written; whether it reaches the output depends on
    // the writer's null-serialization setting.
    writer.name("paysafe3dsChallengePayload")
    nullableStringAdapter.toJson(writer, value_.fenretia3dsChallengePayload)
    writer.name("redirection")
    nullableRedirectionAdapter.toJson(writer, value_.redirection)
    writer.name("scaDetails")
    nullableScaDetailsAdapter.toJson(writer, value_.scaDetails)
    writer.name("status")
    sendMoneyStatusAdapter.toJson(writer, value_.status)
    writer.name("receiveMoneyUrl")
    nullableStringAdapter.toJson(writer, value_.receiveMoneyUrl)
    writer.endObject()
  }
}
