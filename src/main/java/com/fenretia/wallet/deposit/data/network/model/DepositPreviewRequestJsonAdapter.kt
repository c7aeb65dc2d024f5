/*
 * Converts DepositPreviewRequest to and from a JSON object with Moshi. fromJson reads keys in any
 * order into local variables and skips unknown keys. It rejects a null or absent value for any of
 * the four non-null properties, and records in a bit mask which optional properties were present.
 * If every optional key appeared, the primary constructor is called directly; otherwise a
 * reflected constructor applies defaults for the missing ones and is cached in a volatile field.
 * toJson writes the properties in the order of the options list.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class DepositPreviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositPreviewRequest>() {
  /**
   * selectName returns a name's position in this list, and the when branches and mask bits in
   * fromJson both depend on that position, so reordering the names would route values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "optionType",
      "instrumentId", "successURL", "failURL", "instrumentType", "purpose",
      "additionalInstrumentData", "accountCurrency", "legalEntity", "designatedMerchantId",
      "processingCurrency", "context")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionType")

  /**
   * The same String type as stringAdapter, kept separate for properties that may hold null;
   * results from the non-null adapter are null-checked in fromJson instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "instrumentId")

  /**
   * additionalInstrumentData is read and written as a Map with String keys and arbitrary values,
   * using whatever adapter Moshi supplies for that parameterized type.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "additionalInstrumentData")

  private val nullableContextRequestAdapter: JsonAdapter<ContextRequest?> =
      moshi.adapter(ContextRequest::class.java, emptySet(), "context")

  @Volatile
  private var constructorRef: Constructor<DepositPreviewRequest>? = null

  override fun fromJson(reader: JsonReader): DepositPreviewRequest {
    var amount: BigDecimal? = null
    var optionType: String? = null
    var instrumentId: String? = null
    var successUrl: String? = null
    var failureUrl: String? = null
    var instrumentType: String? = null
    var purpose: String? = null
    var additionalInstrumentData: Map<String, Any>? = null
    var accountCurrency: String? = null
    var legalEntity: String? = null
    var designatedMerchantId: String? = null
    var processingCurrency: String? = null
    var context: ContextRequest? = null
    // Each optional property read from the JSON clears its bit, so defaults apply only to the missing ones
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are consumed together with their values, so extra keys do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required property fails at once through unexpectedNull, while an
        // absent key is only detected after the loop through missingProperty.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
        1 -> optionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("optionType",
            "optionType", reader)
        2 -> {
          // Optional properties accept JSON null and still clear their bit, so an explicit null
          // replaces the default instead of triggering it; 0xFFFFFFFB clears bit 2, matching index
          // 2.
          instrumentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> successUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("successUrl",
            "successURL", reader)
        4 -> failureUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("failureUrl", "failURL", reader)
        5 -> {
          instrumentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          purpose = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          additionalInstrumentData = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          accountCurrency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          legalEntity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          designatedMerchantId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          processingCurrency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          context = nullableContextRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xFFFFE01B has bits 2 and 5 through 12 cleared and bits 0, 1, 3 and 4 set, which is exactly
    // the mask left when all nine optional keys were read; any missing optional key leaves its bit
    // set and sends parsing to the else branch.
    return when {
      mask0 == 0xFFFFE01B.toInt() -> DepositPreviewRequest(
          amount = amount ?: throw missingProperty("amount", "amount",
              reader),
          optionType = optionType ?: throw missingProperty("optionType", "optionType",
              reader),
          instrumentId = instrumentId,
          successUrl = successUrl ?: throw missingProperty("successUrl",
              "successURL", reader),
          failureUrl = failureUrl ?: throw missingProperty("failureUrl", "failURL", reader),
          instrumentType = instrumentType,
          purpose = purpose,
          additionalInstrumentData = additionalInstrumentData,
          accountCurrency = accountCurrency,
          legalEntity = legalEntity,
          designatedMerchantId = designatedMerchantId,
          processingCurrency = processingCurrency,
          context = context
      )
      else -> {
        // The looked-up signature is the thirteen property types followed by an int mask and a
        // marker parameter; the mask tells this constructor which arguments to replace with their
        // declared defaults.
        val localConstructorRef = this.constructorRef ?:
            DepositPreviewRequest::class.java.getDeclaredConstructor(BigDecimal::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Map::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, ContextRequest::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
        // Required values are still null-checked here; for example, a body without a context key
        // keeps bit 12 set in mask0, so the constructor takes context from its default.
        localConstructorRef.newInstance(
            amount ?: throw missingProperty("amount", "amount", reader),
            optionType ?: throw missingProperty("optionType", "optionType", reader),
            instrumentId,
            successUrl ?: throw missingProperty("successUrl", "successURL", reader),
            failureUrl ?: throw missingProperty("failureUrl", "failURL", reader),
            instrumentType,
            purpose,
            additionalInstrumentData,
            accountCurrency,
            legalEntity,
            designatedMerchantId,
            processingCurrency,
            context,
            mask0,
            null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: DepositPreviewRequest?) {
    if (value_ == null) {
      // A null request is rejected instead of written; wrapping this adapter with nullSafe handles
      // null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when null, and each nullable adapter decides how the writer
    // emits that null.
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("optionType")
    stringAdapter.toJson(writer, value_.optionType)
    writer.name("instrumentId")
    nullableStringAdapter.toJson(writer, value_.instrumentId)
    writer.name("successURL")
    stringAdapter.toJson(writer, value_.successUrl)
    writer.name("failURL")
    stringAdapter.toJson(writer, value_.failureUrl)
    writer.name("instrumentType")
    nullableStringAdapter.toJson(writer, value_.instrumentType)
    writer.name("purpose")
    nullableStringAdapter.toJson(writer, value_.purpose)
    writer.name("additionalInstrumentData")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.additionalInstrumentData)
    writer.name("accountCurrency")
    nullableStringAdapter.toJson(writer, value_.accountCurrency)
    writer.name("legalEntity")
    nullableStringAdapter.toJson(writer, value_.legalEntity)
    writer.name("designatedMerchantId")
    nullableStringAdapter.toJson(writer, value_.designatedMerchantId)
    writer.name("processingCurrency")
    nullableStringAdapter.toJson(writer, value_.processingCurrency)
    writer.name("context")
    nullableContextRequestAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type, which is what appears when the adapter is
   * printed.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DepositPreviewRequest").append(')')
  }
}
