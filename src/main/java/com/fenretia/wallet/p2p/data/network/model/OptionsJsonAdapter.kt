/*
 * Reads and writes Options as a JSON object with five keys, delegating each value to an adapter
 * for its type. fromJson tracks seen keys in a bit mask. With all five present it calls the
 * Options constructor directly. Otherwise it calls the default-argument constructor by reflection,
 * so missing keys take the defaults declared in Options. toJson always writes all five keys in the
 * same order.
 */
package com.fenretia.wallet.p2p.data.network.model

import app.p2p.recipient.TransferPurpose
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class OptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Options>() {
  /**
   * Positions here are the selectName results matched in fromJson, 0 minAmount through 4
   * transactionPurposes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minAmount", "maxAmount", "feeDetails", "requiredActions",
      "transactionPurposes")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "minAmount")

  private val feeDetailsAdapter: JsonAdapter<FeeDetails> =
      moshi.adapter<FeeDetails>(FeeDetails::class.java, emptySet(), "feeDetails")

  private val listOfRequiredActionAdapter: JsonAdapter<List<RequiredAction>> =
      moshi.adapter<List<RequiredAction>>(Types.newParameterizedType(List::class.java,
      RequiredAction::class.java), emptySet(), "requiredActions")

  /**
   * Only this adapter is nullable, so transactionPurposes is the one key that may be sent as JSON
   * null.
   */
  private val nullableListOfTransactionPurposeEnumAdapter: JsonAdapter<List<TransferPurpose>?> =
      moshi.adapter<List<TransferPurpose>?>(Types.newParameterizedType(List::class.java,
      TransferPurpose::class.java), emptySet(), "transactionPurposes")

  /**
   * The missing-key path caches this on first use; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Options>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Options").append(')')
  }

  override fun fromJson(reader: JsonReader): Options = reader.run {
      var minAmount: BigDecimal? = null
      var maxAmount: BigDecimal? = null
      var feeDetails: FeeDetails? = null
      var requiredActions: List<RequiredAction>? = null
      var transactionPurposes: List<TransferPurpose>? = null
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // The first four keys reject an explicit JSON null rather than using the default;
            // leaving the key out is the way to get the default.
            minAmount = bigDecimalAdapter.fromJson(this) ?: throw Util.unexpectedNull("minAmount",
                "minAmount", this)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> {
            maxAmount = bigDecimalAdapter.fromJson(this) ?: throw Util.unexpectedNull("maxAmount",
                "maxAmount", this)
            mask0 = mask0 and 0x00000002.inv()
          }
          2 -> {
            feeDetails = feeDetailsAdapter.fromJson(this) ?: throw Util.unexpectedNull("feeDetails",
                "feeDetails", this)
            mask0 = mask0 and 0x00000004.inv()
          }
          3 -> {
            requiredActions = listOfRequiredActionAdapter.fromJson(this) ?:
                throw Util.unexpectedNull("requiredActions", "requiredActions", this)
            mask0 = mask0 and 0x00000008.inv()
          }
          4 -> {
            transactionPurposes = nullableListOfTransactionPurposeEnumAdapter.fromJson(this)
            // A JSON null here still clears the bit and gives null, which matches the declared
            // default.
            mask0 = mask0 and 0x00000010.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // This value is -1 with bits 0 to 4 cleared: every key was read, and the first four were
      // checked non-null, so the casts hold.
      if (mask0 == 0xffffffe0.toInt()) {
        @Suppress("UNCHECKED_CAST")
        return@run Options(
          minAmount = minAmount as BigDecimal,
          maxAmount = maxAmount as BigDecimal,
          feeDetails = feeDetails as FeeDetails,
          requiredActions = requiredActions as List<RequiredAction>,
          transactionPurposes = transactionPurposes
        )
      }
      // Example: JSON with only minAmount leaves mask0 = 0xfffffffe, with bits 1 to 4 still set.
      // maxAmount becomes BigDecimal.ZERO, feeDetails a new FeeDetails, requiredActions an empty
      // list and transactionPurposes null, and the nulls passed for them are ignored.
      // List::class.java appears twice because element types are erased in the constructor
      // signature. The final null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      return@run (this@OptionsJsonAdapter.constructorRef ?:
          Options::class.java.getDeclaredConstructor(BigDecimal::class.java, BigDecimal::class.java,
          FeeDetails::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@OptionsJsonAdapter.constructorRef = it
      }).newInstance(
        minAmount,
        maxAmount,
        feeDetails,
        requiredActions,
        transactionPurposes,
        mask0,
        null,
      )
    }

  /**
   * Writes all five keys, passing a null transactionPurposes on to its nullable adapter; a null
   * Options itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: Options?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("minAmount")
      bigDecimalAdapter.toJson(writer, value_.minAmount)
      name("maxAmount")
      bigDecimalAdapter.toJson(writer, value_.maxAmount)
      name("feeDetails")
      feeDetailsAdapter.toJson(writer, value_.feeDetails)
      name("requiredActions")
      listOfRequiredActionAdapter.toJson(writer, value_.requiredActions)
      name("transactionPurposes")
      nullableListOfTransactionPurposeEnumAdapter.toJson(writer, value_.transactionPurposes)
      endObject()
    }
  }
}
