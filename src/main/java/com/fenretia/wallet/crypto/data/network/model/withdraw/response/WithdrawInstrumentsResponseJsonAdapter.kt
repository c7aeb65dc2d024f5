/*
 * Converts WithdrawInstrumentsResponse to and from JSON with Moshi. fromJson matches each field
 * name against a precomputed options table and hands the value to a shared String adapter or to a
 * nullable list adapter, then builds the object. toJson writes the four fields back in a fixed
 * order. A bitmask records whether the one defaulted field appeared, and that decides between the
 * primary constructor and a defaults constructor found by reflection and cached in constructorRef.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class WithdrawInstrumentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawInstrumentsResponse>() {
  /**
   * selectName returns the index into this list, so the order here must match the 0 to 3 branches
   * in fromJson; a name that matches nothing yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feeCurrency", "eligibleBalance",
      "displayEligibleBalance", "ineligibleBalances")

  /**
   * One String adapter serves all three required string fields; the last argument only names the
   * property for Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "feeCurrency")

  private val nullableListOfBalanceResponseAdapter: JsonAdapter<List<BalanceResponse>?> =
      moshi.adapter<List<BalanceResponse>?>(Types.newParameterizedType(List::class.java,
      BalanceResponse::class.java), emptySet(), "ineligibleBalances")

  @Volatile
  private var constructorRef: Constructor<WithdrawInstrumentsResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WithdrawInstrumentsResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawInstrumentsResponse {
    var feeCurrency: String? = null
    var eligibleBalance: String? = null
    var displayEligibleBalance: String? = null
    var ineligibleBalances: List<BalanceResponse>? = null
    // All bits set means every defaultable parameter still takes its default; bit 3 belongs to
    // ineligibleBalances, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string throws here, while a missing key is only
        // detected after the loop.
        0 -> feeCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeCurrency",
            "feeCurrency", reader)
        1 -> eligibleBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibleBalance",
            "eligibleBalance", reader)
        2 -> displayEligibleBalance = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayEligibleBalance", "displayEligibleBalance", reader)
        3 -> {
          ineligibleBalances = nullableListOfBalanceResponseAdapter.fromJson(reader)
          // Clears bit 3 even when the JSON value is null, so an explicit null is passed through
          // rather than replaced by the default.
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown keys are dropped along with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with bit 3 cleared, meaning ineligibleBalances was present, so every
    // argument is known and the plain constructor is enough. Input holding only the three string
    // fields leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffff7.toInt()) {
      return WithdrawInstrumentsResponse(
        feeCurrency = feeCurrency ?: throw Util.missingProperty("feeCurrency", "feeCurrency", reader),
        eligibleBalance = eligibleBalance ?: throw Util.missingProperty("eligibleBalance",
            "eligibleBalance", reader),
        displayEligibleBalance = displayEligibleBalance ?:
            throw Util.missingProperty("displayEligibleBalance", "displayEligibleBalance", reader),
        ineligibleBalances = ineligibleBalances
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // Kotlin's synthetic defaults constructor takes the four values plus the int mask and a
        // marker; a set mask bit makes it ignore the passed value and use the declared default.
        localConstructorRef = WithdrawInstrumentsResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructorRef
      }
      // Required fields are still checked here. ineligibleBalances arrives as null, but with bit 3
      // set it takes the declared default. The trailing null fills the marker parameter.
      return localConstructorRef.newInstance(
        feeCurrency ?: throw Util.missingProperty("feeCurrency", "feeCurrency", reader),
        eligibleBalance ?: throw Util.missingProperty("eligibleBalance", "eligibleBalance", reader),
        displayEligibleBalance ?: throw Util.missingProperty("displayEligibleBalance",
            "displayEligibleBalance", reader),
        ineligibleBalances,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WithdrawInstrumentsResponse?) {
    // Only non-null values are accepted; a caller that must write null wraps this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("feeCurrency")
    stringAdapter.toJson(writer, value_.feeCurrency)
    writer.name("eligibleBalance")
    stringAdapter.toJson(writer, value_.eligibleBalance)
    writer.name("displayEligibleBalance")
    stringAdapter.toJson(writer, value_.displayEligibleBalance)
    writer.name("ineligibleBalances")
    nullableListOfBalanceResponseAdapter.toJson(writer, value_.ineligibleBalances)
    writer.endObject()
  }
}
