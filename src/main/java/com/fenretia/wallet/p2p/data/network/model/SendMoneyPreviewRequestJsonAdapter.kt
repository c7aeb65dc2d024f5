/*
 * Converts SendMoneyPreviewRequest to and from JSON for Moshi, using one adapter per value type.
 * fromJson matches each key to an index through options, stores the value in a local and clears
 * the mask bit of any optional field it sees. Unknown keys are skipped. Once the object ends, a
 * mask with every optional bit cleared uses the plain constructor. Any other mask goes through the
 * cached synthetic defaults constructor, so missing optional fields keep their declared defaults.
 * Missing amount or currency throws in either path, and toJson writes all ten keys in declaration
 * order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class SendMoneyPreviewRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMoneyPreviewRequest>() {
  /**
   * The index of each name here must match its branch in fromJson and its bit position in the
   * mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("senderAccountId",
      "recipientEmail", "recipientMobileNumber", "amount", "currency", "hasUploadGamingPurpose",
      "paymentOption", "paymentInstrument", "previewStamp", "transactionPurpose")

  /**
   * javaObjectType asks Moshi for the boxed java.lang.Long adapter, so a JSON null can become a
   * Kotlin null. The Boolean adapter below does the same.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "senderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recipientEmail")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasUploadGamingPurpose")

  /**
   * Filled lazily on the first decode that needs defaults, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneyPreviewRequest>? = null

  override fun fromJson(reader: JsonReader): SendMoneyPreviewRequest {
    reader.beginObject()

    var senderId: Long? = null
    var recipientEmail: String? = null
    var recipientMobileNumber: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var hasUploadGamingPurpose: Boolean? = null
    var paymentOption: String? = null
    var paymentInstrument: String? = null
    var previewStamp: String? = null
    var transactionPurpose: String? = null
    // Bits 0–2 and 5–9 track the optional fields. Bits 3 and 4, used by amount and currency, are
    // never cleared.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          senderId = nullableLongAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }

        1 -> {
          recipientEmail = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }

        2 -> {
          recipientMobileNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }

        // A present-but-null amount fails here with unexpectedNull. An absent amount is caught
        // only after endObject, with missingProperty.
        3 -> amount =
            bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                reader)

        4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        5 -> {
          hasUploadGamingPurpose = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }

        6 -> {
          paymentOption = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }

        7 -> {
          paymentInstrument = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }

        8 -> {
          previewStamp = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }

        9 -> {
          transactionPurpose = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc18 clears exactly bits 0, 1, 2, 5, 6, 7, 8 and 9. If only senderAccountId is
    // missing, the mask is 0xfffffc19, so bit 0 stays set and the defaults constructor supplies
    // senderId's default.
    if (mask == 0xfffffc18.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SendMoneyPreviewRequest(
          senderId = senderId,
          recipientEmail = recipientEmail,
          recipientMobileNumber = recipientMobileNumber,
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          hasUploadGamingPurpose = hasUploadGamingPurpose,
          paymentOption = paymentOption,
          paymentInstrument = paymentInstrument,
          previewStamp = previewStamp,
          transactionPurpose = transactionPurpose
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker appended)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendMoneyPreviewRequest> =
          this.constructorRef ?: SendMoneyPreviewRequest::class.java.getDeclaredConstructor(
              Long::class.javaObjectType,
              String::class.java,
              String::class.java,
              BigDecimal::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments follow the parameter list given to getDeclaredConstructor: ten fields, then
      // the mask, then null for the DefaultConstructorMarker. Reordering data class fields
      // requires updating all three in step.
      return localConstructor.newInstance(
          senderId,
          recipientEmail,
          recipientMobileNumber,
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          hasUploadGamingPurpose,
          paymentOption,
          paymentInstrument,
          previewStamp,
          transactionPurpose,
          mask,
          null
      )
    }
  }

  /**
   * Rejects a null value itself. Callers needing nullable support wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: SendMoneyPreviewRequest?) {
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names, so senderId goes out as senderAccountId. This
    // mirrors the names fromJson accepts.
    writer.beginObject()
    writer.name("senderAccountId")
    nullableLongAdapter.toJson(writer, value.senderId)

    writer.name("recipientEmail")
    nullableStringAdapter.toJson(writer, value.recipientEmail)

    writer.name("recipientMobileNumber")
    nullableStringAdapter.toJson(writer, value.recipientMobileNumber)

    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)

    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)

    writer.name("hasUploadGamingPurpose")
    nullableBooleanAdapter.toJson(writer, value.hasUploadGamingPurpose)

    writer.name("paymentOption")
    nullableStringAdapter.toJson(writer, value.paymentOption)

    writer.name("paymentInstrument")
    nullableStringAdapter.toJson(writer, value.paymentInstrument)

    writer.name("previewStamp")
    nullableStringAdapter.toJson(writer, value.previewStamp)

    writer.name("transactionPurpose")
    nullableStringAdapter.toJson(writer, value.transactionPurpose)

    writer.endObject()
  }

  /**
   * The 45 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SendMoneyPreviewRequest").append(')')
  }
}
