/*
 * Converts WithdrawFundsInstrumentResponse to and from a JSON object of 27 named properties, using
 * Moshi adapters for the string, boolean and list values. fromJson matches each incoming key
 * against the options table and stores the decoded value in a local variable. It also clears that
 * property's bit in a mask, and after the object ends it builds the result one of two ways. If
 * every property was seen it calls the ordinary constructor; otherwise it uses a cached reflective
 * constructor that lets the class fill in the missing ones. toJson writes the same properties back
 * in table order, so the table, branch numbers, mask bits and constructor argument order must stay
 * in step.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to resolve the nested adapters once, at construction, and keeps no
 * reference to it afterwards.
 */
internal class WithdrawFundsInstrumentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WithdrawFundsInstrumentResponse>() {
  /**
   * A name's index here is both the number the when in fromJson branches on and the mask bit it
   * clears, so inserting or reordering a name shifts every later branch. These are JSON keys,
   * which differ from the property names for "type" (instrumentType) and "internationalTransfer"
   * (isInternationalTransfer).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name",
      "nickname", "accountNumber", "minAmount", "displayMinAmount", "minCurrency", "maxAmount",
      "displayMaxAmount", "maxCurrency", "displayFeeLabel", "displayFeeAmount", "feeCurrency",
      "processingCurrency", "status", "iban", "internationalTransfer", "eligibleBalance",
      "displayEligibleBalance", "ineligibleBalances", "bankAccountStatus", "country", "prepaidCardId",
      "bankProfileName", "displayName", "processingTimeGroups")

  /**
   * One adapter serves all 24 string properties; the "id" label only names it in Moshi's lookup
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "id")

  /**
   * The boxed Boolean type lets a JSON null decode to null instead of failing as a primitive
   * would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isInternationalTransfer")

  /**
   * Nullable, so an explicit null for ineligibleBalances is kept as null.
   */
  private val nullableListOfBalanceAdapter: JsonAdapter<List<Balance>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Balance::class.java), emptySet(), "ineligibleBalances")

  /**
   * Declared non-null, so fromJson rejects an explicit null for processingTimeGroups instead of
   * storing it.
   */
  private val listOfProcessingTimeGroupResponseAdapter:
      JsonAdapter<List<ProcessingTimeGroupResponse>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ProcessingTimeGroupResponse::class.java), emptySet(),
      "processingTimeGroups")

  /**
   * Caches the reflective default-argument constructor, which is looked up on the first decode
   * that misses a property. Volatile makes a stored reference visible to other threads. Two
   * threads racing on the first lookup may each resolve it, and whichever write lands last is
   * kept.
   */
  @Volatile
  private var constructorRef: Constructor<WithdrawFundsInstrumentResponse>? = null

  /**
   * A capacity of 53 is the exact length: 21 characters for the prefix, 31 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("WithdrawFundsInstrumentResponse").append(')')
  }

  /**
   * Reads one JSON object. A duplicate key overwrites the earlier value, and its later occurrence
   * clears the same bit again.
   */
  override fun fromJson(reader: JsonReader): WithdrawFundsInstrumentResponse {
    // Each local starts null, so a property missing from the JSON reaches the constructor as null
    // with its mask bit still set.
    var id: String? = null
    var instrumentType: String? = null
    var name: String? = null
    var nickname: String? = null
    var accountNumber: String? = null
    var minAmount: String? = null
    var displayMinAmount: String? = null
    var minCurrency: String? = null
    var maxAmount: String? = null
    var displayMaxAmount: String? = null
    var maxCurrency: String? = null
    var displayFeeLabel: String? = null
    var displayFeeAmount: String? = null
    var feeCurrency: String? = null
    var processingCurrency: String? = null
    var status: String? = null
    var iban: String? = null
    var isInternationalTransfer: Boolean? = null
    var eligibleBalance: String? = null
    var displayEligibleBalance: String? = null
    var ineligibleBalances: List<Balance>? = null
    var bankAccountStatus: String? = null
    var country: String? = null
    var prepaidCardId: String? = null
    var bankProfileName: String? = null
    var displayName: String? = null
    var processingTimeGroups: List<ProcessingTimeGroupResponse>? = null
    // A set bit marks a property absent from the JSON, whose default value is then used.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped along with its whole value, nested objects included, so
          // unlisted fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 records that id appeared even if its value was JSON null. A present
          // null is passed through as null and is not replaced by a default.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          instrumentType = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          accountNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          minAmount = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          displayMinAmount = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          minCurrency = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          maxAmount = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          displayMaxAmount = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          maxCurrency = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          displayFeeLabel = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          displayFeeAmount = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 12).inv()
        }
        13 -> {
          feeCurrency = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 13).inv()
        }
        14 -> {
          processingCurrency = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 14).inv()
        }
        15 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 15).inv()
        }
        16 -> {
          iban = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 16).inv()
        }
        17 -> {
          // A JSON null leaves isInternationalTransfer null but still clears bit 17.
          isInternationalTransfer = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 17).inv()
        }
        18 -> {
          eligibleBalance = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 18).inv()
        }
        19 -> {
          displayEligibleBalance = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 19).inv()
        }
        20 -> {
          ineligibleBalances = nullableListOfBalanceAdapter.fromJson(reader)
          mask = mask and (1 shl 20).inv()
        }
        21 -> {
          bankAccountStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 21).inv()
        }
        22 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 22).inv()
        }
        23 -> {
          prepaidCardId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 23).inv()
        }
        24 -> {
          bankProfileName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 24).inv()
        }
        25 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 25).inv()
        }
        26 -> {
          // Unlike every other property, an explicit null here throws a JsonDataException naming
          // the property and the reader path. An absent key only leaves bit 26 set.
          processingTimeGroups = listOfProcessingTimeGroupResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("processingTimeGroups", "processingTimeGroups", reader)
          mask = mask and (1 shl 26).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xf8000000 has only bits 27 to 31 set, which no property uses, so equality means all 27 bits
    // were cleared and every key was present. If only processingTimeGroups is missing, mask is
    // 0xfc000000 and the reflective path runs instead.
    if (mask == 0xf8000000.toInt()) {
      // The cast cannot meet a null here: reaching this branch means processingTimeGroups was
      // present, and a present null would already have thrown.
      @Suppress("UNCHECKED_CAST")
      return WithdrawFundsInstrumentResponse(
        id = id,
        instrumentType = instrumentType,
        name = name,
        nickname = nickname,
        accountNumber = accountNumber,
        minAmount = minAmount,
        displayMinAmount = displayMinAmount,
        minCurrency = minCurrency,
        maxAmount = maxAmount,
        displayMaxAmount = displayMaxAmount,
        maxCurrency = maxCurrency,
        displayFeeLabel = displayFeeLabel,
        displayFeeAmount = displayFeeAmount,
        feeCurrency = feeCurrency,
        processingCurrency = processingCurrency,
        status = status,
        iban = iban,
        isInternationalTransfer = isInternationalTransfer,
        eligibleBalance = eligibleBalance,
        displayEligibleBalance = displayEligibleBalance,
        ineligibleBalances = ineligibleBalances,
        bankAccountStatus = bankAccountStatus,
        country = country,
        prepaidCardId = prepaidCardId,
        bankProfileName = bankProfileName,
        displayName = displayName,
        processingTimeGroups = processingTimeGroups as List<ProcessingTimeGroupResponse>
      )
    } else {
      // The signature mirrors the 27 constructor parameter types in order, then adds an int for
      // the mask and the marker class that Kotlin's default-argument constructor takes.
      // List::class.java stands for both list types because generics are erased at runtime.
      val localConstructor: Constructor<WithdrawFundsInstrumentResponse> = this.constructorRef ?:
          WithdrawFundsInstrumentResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the lookup so later decodes skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to replace with their declared defaults,
      // and the trailing null fills the marker slot. For example, a payload missing only id gives
      // mask 0xf8000001, so id takes its default while the other 26 use the parsed values.
      return localConstructor.newInstance(
        id,
        instrumentType,
        name,
        nickname,
        accountNumber,
        minAmount,
        displayMinAmount,
        minCurrency,
        maxAmount,
        displayMaxAmount,
        maxCurrency,
        displayFeeLabel,
        displayFeeAmount,
        feeCurrency,
        processingCurrency,
        status,
        iban,
        isInternationalTransfer,
        eligibleBalance,
        displayEligibleBalance,
        ineligibleBalances,
        bankAccountStatus,
        country,
        prepaidCardId,
        bankProfileName,
        displayName,
        processingTimeGroups,
        mask,
        null
      )
    }
  }

  /**
   * Rejects null with a NullPointerException; callers who want null output must wrap this adapter
   * in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WithdrawFundsInstrumentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 27 keys in options order, null values included. Whether null entries actually
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.instrumentType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value.accountNumber)
    writer.name("minAmount")
    nullableStringAdapter.toJson(writer, value.minAmount)
    writer.name("displayMinAmount")
    nullableStringAdapter.toJson(writer, value.displayMinAmount)
    writer.name("minCurrency")
    nullableStringAdapter.toJson(writer, value.minCurrency)
    writer.name("maxAmount")
    nullableStringAdapter.toJson(writer, value.maxAmount)
    writer.name("displayMaxAmount")
    nullableStringAdapter.toJson(writer, value.displayMaxAmount)
    writer.name("maxCurrency")
    nullableStringAdapter.toJson(writer, value.maxCurrency)
    writer.name("displayFeeLabel")
    nullableStringAdapter.toJson(writer, value.displayFeeLabel)
    writer.name("displayFeeAmount")
    nullableStringAdapter.toJson(writer, value.displayFeeAmount)
    writer.name("feeCurrency")
    nullableStringAdapter.toJson(writer, value.feeCurrency)
    writer.name("processingCurrency")
    nullableStringAdapter.toJson(writer, value.processingCurrency)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value.iban)
    writer.name("internationalTransfer")
    nullableBooleanAdapter.toJson(writer, value.isInternationalTransfer)
    writer.name("eligibleBalance")
    nullableStringAdapter.toJson(writer, value.eligibleBalance)
    writer.name("displayEligibleBalance")
    nullableStringAdapter.toJson(writer, value.displayEligibleBalance)
    writer.name("ineligibleBalances")
    nullableListOfBalanceAdapter.toJson(writer, value.ineligibleBalances)
    writer.name("bankAccountStatus")
    nullableStringAdapter.toJson(writer, value.bankAccountStatus)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("prepaidCardId")
    nullableStringAdapter.toJson(writer, value.prepaidCardId)
    writer.name("bankProfileName")
    nullableStringAdapter.toJson(writer, value.bankProfileName)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("processingTimeGroups")
    listOfProcessingTimeGroupResponseAdapter.toJson(writer, value.processingTimeGroups)
    writer.endObject()
  }
}
