/*
 * Converts between JSON objects and AddBankAccountResponse using Moshi, with one delegate adapter
 * per property type fetched from the given Moshi instance. fromJson matches each key against a
 * fixed name table and decodes the value with the matching delegate. It also records in a bitmask
 * which properties that have constructor defaults were seen. When all of them were seen it calls
 * the constructor directly; otherwise it looks up the Kotlin defaults constructor once by
 * reflection, caches it, and passes the mask so absent properties take their defaults. toJson
 * writes every property back under the same JSON names.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AddBankAccountResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddBankAccountResponse>() {
    /**
     * Key table for selectName; a key's position here is its branch number in fromJson, so
     * inserting or reordering entries shifts every branch after it. Two keys differ from their
     * properties: "id" feeds instrumentId and "bankStreet1" feeds bankStreet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "id",
            "firstName",
            "lastName",
            "bankName",
            "quickCheckout",
            "disabled",
            "insertTime",
            "primary",
            "instrumentMinAmount",
            "instrumentMaxAmount",
            "fee",
            "displayFee",
            "feeUnit",
            "maxAmount",
            "iban",
            "accountNumber",
            "bankCode",
            "supportedPurpose",
            "address",
            "joint",
            "promoted",
            "limitMaxCase",
            "accountHolderName",
            "bankStreet1",
            "isLastUsed",
            "name",
            "displayInstrumentMaxAmount",
            "displayInstrumentMinAmount",
            "remainingLimits",
            "totalLimits")

  /**
   * One delegate per value type, shared by every property of that type; the trailing name is only
   * what the lookup receives, so stringAdapter also reads id, iban, name and the other non-null
   * strings. Whenever one of these returns null for a key, fromJson throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "quickCheckout")

  private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java, emptySet(),
      "instrumentMinAmount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "fee")

  /**
   * Same String lookup as stringAdapter but typed nullable, used only for supportedPurpose, the
   * one property whose JSON null is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "supportedPurpose")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  private val limitsResponseAdapter: JsonAdapter<LimitsResponse> =
      moshi.adapter(LimitsResponse::class.java, emptySet(), "remainingLimits")

  /**
   * Cached reflective handle to the defaults constructor; stays null until fromJson first needs
   * it. Volatile so a handle stored by one thread is seen by others; concurrent first calls may
   * each look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<AddBankAccountResponse>? = null

  /**
   * Capacity 44 is only a size hint for the builder; the text is fixed and names
   * AddBankAccountResponse.
   */
  override fun toString(): String = StringBuilder(44)
      .append("GeneratedJsonAdapter(").append("AddBankAccountResponse").append(')')
      .toString()

  /**
   * Properties with no default start as null and are required when the object is built. Boolean
   * properties that have defaults start as false, but that false is only a placeholder: an absent
   * key leaves its mask bit set, and the constructor default is used instead.
   */
  override fun fromJson(reader: JsonReader): AddBankAccountResponse {
    var type: String? = null
    var instrumentId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var bankName: String? = null
    var quickCheckout: Boolean? = null
    var disabled = false
    var insertTime: String? = null
    var primary = false
    var instrumentMinAmount: Amount? = null
    var instrumentMaxAmount: Amount? = null
    var fee: Double? = null
    var displayFee: Double? = null
    var feeUnit: String? = null
    var maxAmount: Amount? = null
    var iban: String? = null
    var accountNumber: String? = null
    var bankCode: String? = null
    var supportedPurpose: String? = null
    var address: Address? = null
    var joint = false
    var promoted = false
    var limitMaxCase: String? = null
    var accountHolderName: String? = null
    var bankStreet: String? = null
    var isLastUsed = false
    var name: String? = null
    var displayInstrumentMaxAmount: Amount? = null
    var displayInstrumentMinAmount: Amount? = null
    var remainingLimits: LimitsResponse? = null
    var totalLimits: LimitsResponse? = null
    // Bit i stands for the key at options index i; all 32 bits start set, and a branch clears its
    // bit only for properties that have a constructor default. Keys 5, 9 to 12, 14, 19 and 27 to
    // 30 never touch the mask, and bit 31 has no key, so those bits stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in the table; a repeated key runs its branch again,
      // and the later value replaces the earlier one.
      when (reader.selectName(options)) {
          -1 -> {
	          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so unknown
          // keys do not fail the parse.
          reader.skipValue()
        }
          0 -> {
	          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
          mask0 = mask0 and (0x00000001).inv()
        }
          1 -> {
	          instrumentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("instrumentId",
            "id", reader)
          mask0 = mask0 and (0x00000002).inv()
        }
          2 -> {
	          firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "firstName", reader)
          mask0 = mask0 and (0x00000004).inv()
        }
          3 -> {
	          lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)
          mask0 = mask0 and (0x00000008).inv()
        }
          4 -> {
	          bankName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bankName", "bankName",
            reader)
          mask0 = mask0 and (0x00000010).inv()
        }
          5 -> {
	          // quickCheckout clears no bit because it has no default; if the key never appears,
	          // the value stays null, and building the result throws missingProperty.
	          quickCheckout = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("quickCheckout",
            "quickCheckout", reader)
        }
          6 -> {
	          disabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("disabled", "disabled",
            reader)
          mask0 = mask0 and (0x00000040).inv()
        }
          7 -> {
	          insertTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("insertTime",
            "insertTime", reader)
          mask0 = mask0 and (0x00000080).inv()
        }
          8 -> {
	          primary = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("primary",
            "primary", reader)
          mask0 = mask0 and (0x00000100).inv()
        }
          9 -> {
	          instrumentMinAmount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("instrumentMinAmount",
            "instrumentMinAmount", reader)
        }
          10 -> {
	          instrumentMaxAmount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("instrumentMaxAmount",
            "instrumentMaxAmount", reader)
        }
          11 -> {
	          fee = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("fee", "fee", reader)
        }
          12 -> {
	          displayFee = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("displayFee",
            "displayFee", reader)
        }
          13 -> {
	          feeUnit = stringAdapter.fromJson(reader) ?: throw unexpectedNull("feeUnit", "feeUnit",
            reader)
          mask0 = mask0 and (0x00002000).inv()
        }
          14 -> {
	          maxAmount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("maxAmount",
            "maxAmount", reader)
        }
          15 -> {
	          iban = stringAdapter.fromJson(reader) ?: throw unexpectedNull("iban", "iban", reader)
          mask0 = mask0 and (0x00008000).inv()
        }
          16 -> {
	          accountNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountNumber",
            "accountNumber", reader)
          mask0 = mask0 and (0x00010000).inv()
        }
          17 -> {
	          bankCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bankCode", "bankCode",
            reader)
          mask0 = mask0 and (0x00020000).inv()
        }
          18 -> {
	          // A JSON null is accepted here without error and the bit is still cleared, so an
	          // explicit null replaces the default of supportedPurpose instead of using it.
	          supportedPurpose = nullableStringAdapter.fromJson(reader)
	          // 0xfffbffff is the complement of 0x00040000, bit 18, the same kind of clear as the
	          // branches above, only written in another form.
	          mask0 = mask0 and (0xfffbffff).toInt()
		  }
          // Address has no mask bit, so its key is required: a missing key leaves it null and
          // fails with missingProperty when the object is built.
          19 -> address = addressAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
            reader)
          20 -> {
	          joint = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("joint", "joint", reader)
          mask0 = mask0 and (0xffefffff).toInt()
        }
          21 -> {
	          promoted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("promoted", "promoted",
            reader)
          mask0 = mask0 and (0xffdfffff).toInt()
        }
          22 -> {
	          limitMaxCase = stringAdapter.fromJson(reader) ?: throw unexpectedNull("limitMaxCase",
            "limitMaxCase", reader)
          mask0 = mask0 and (0xffbfffff).toInt()
        }
          23 -> {
	          accountHolderName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountHolderName",
            "accountHolderName", reader)
          mask0 = mask0 and (0xff7fffff).toInt()
        }
          24 -> {
	          bankStreet = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bankStreet",
            "bankStreet1", reader)
          mask0 = mask0 and (0xfeffffff).toInt()
        }
          25 -> {
	          isLastUsed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isLastUsed",
            "isLastUsed", reader)
          mask0 = mask0 and (0xfdffffff).toInt()
        }
          26 -> {
	          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          mask0 = mask0 and (0xfbffffff).toInt()
        }
          27 -> displayInstrumentMaxAmount = amountAdapter.fromJson(reader) ?:
            throw unexpectedNull("displayInstrumentMaxAmount", "displayInstrumentMaxAmount",
            reader)
          28 -> displayInstrumentMinAmount =
            amountAdapter.fromJson(reader) ?: throw unexpectedNull("displayInstrumentMinAmount",
            "displayInstrumentMinAmount", reader)
          29 -> remainingLimits = limitsResponseAdapter.fromJson(reader) ?:
            throw unexpectedNull("remainingLimits", "remainingLimits", reader)
          30 -> totalLimits = limitsResponseAdapter.fromJson(reader) ?: throw unexpectedNull("totalLimits",
            "totalLimits", reader)
      }
    }
    reader.endObject()
    // 0xf8085e20 is exactly the set of bits no branch clears (5, 9 to 12, 14, 19 and 27 to 31), so
    // equality means every defaulted key was present and the plain constructor can be called.
    // Example: if only iban is missing, bit 15 (0x8000) stays set, mask0 is 0xf808de20, and the
    // reflective path runs instead.
    return if (mask0 == 0xf8085e20.toInt()) {
      // The as String casts cannot fail here: a cleared bit means the branch stored a value, and
      // those branches throw rather than store null.
      AddBankAccountResponse(
        type = type as String,
        instrumentId = instrumentId as String,
        firstName = firstName as String,
        lastName = lastName as String,
        bankName = bankName as String,
        quickCheckout = quickCheckout ?: throw
            missingProperty("quickCheckout", "quickCheckout", reader), disabled = disabled,
        insertTime = insertTime as String,
        primary = primary,
        instrumentMinAmount = instrumentMinAmount ?: throw
            missingProperty("instrumentMinAmount", "instrumentMinAmount", reader),
        instrumentMaxAmount = instrumentMaxAmount ?: throw
            missingProperty("instrumentMaxAmount", "instrumentMaxAmount", reader),
        fee = fee ?: throw missingProperty("fee", "fee", reader),
        displayFee = displayFee ?: throw missingProperty("displayFee", "displayFee", reader),
        feeUnit = feeUnit as String,
        maxAmount = maxAmount ?: throw missingProperty("maxAmount", "maxAmount", reader),
        iban = iban as String,
        accountNumber = accountNumber as String,
        bankCode = bankCode as String,
        supportedPurpose = supportedPurpose,
        address = address ?: throw missingProperty("address", "address", reader),
        joint = joint,
        promoted = promoted,
        limitMaxCase = limitMaxCase as String,
        accountHolderName = accountHolderName as String,
        bankStreet = bankStreet as String,
        isLastUsed = isLastUsed,
        name = name as String,
        displayInstrumentMaxAmount = displayInstrumentMaxAmount ?: throw
            missingProperty("displayInstrumentMaxAmount", "displayInstrumentMaxAmount",
              reader),
        displayInstrumentMinAmount = displayInstrumentMinAmount ?: throw
            missingProperty("displayInstrumentMinAmount", "displayInstrumentMinAmount",
              reader),
        remainingLimits = remainingLimits ?: throw
            missingProperty("remainingLimits", "remainingLimits", reader),
        totalLimits = totalLimits ?: throw
            missingProperty("totalLimits", "totalLimits", reader)
      )
    } else {
      // Looks up the Kotlin defaults constructor: the 31 property types in declaration order, then
      // an int bitmask and the marker type. Primitive slots use javaPrimitiveType, and the list
      // has to match the constructor's parameters exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<AddBankAccountResponse> = this.constructorRef ?:
          AddBankAccountResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Amount::class.java,
          Amount::class.java,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          String::class.java,
          Amount::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Address::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Amount::class.java,
          Amount::class.java,
          LimitsResponse::class.java,
          LimitsResponse::class.java,
          Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the handle so that later parses missing a defaulted key skip the reflective
          // lookup.
          this.constructorRef = it
        }
      // Arguments follow the same order as the lookup above. A set bit in mask0 makes the
      // constructor use that parameter's default instead of the passed placeholder (null or
      // false); the final null fills the marker slot. Required properties are still checked with
      // missingProperty before the call.
      localConstructor.newInstance(
          type,
          instrumentId,
          firstName,
          lastName,
          bankName,
          quickCheckout ?: throw missingProperty("quickCheckout", "quickCheckout", reader),
          disabled,
          insertTime,
          primary,
          instrumentMinAmount ?: throw
              missingProperty("instrumentMinAmount", "instrumentMinAmount", reader),
          instrumentMaxAmount ?: throw
              missingProperty("instrumentMaxAmount", "instrumentMaxAmount", reader),
          fee ?: throw missingProperty("fee", "fee", reader),
          displayFee ?: throw missingProperty("displayFee", "displayFee", reader),
          feeUnit,
          maxAmount ?: throw missingProperty("maxAmount", "maxAmount", reader),
          iban,
          accountNumber,
          bankCode,
          supportedPurpose,
          address ?: throw missingProperty("address", "address", reader),
          joint,
          promoted,
          limitMaxCase,
          accountHolderName,
          bankStreet,
          isLastUsed,
          name,
          displayInstrumentMaxAmount ?: throw
              missingProperty("displayInstrumentMaxAmount", "displayInstrumentMaxAmount",
                  reader),
          displayInstrumentMinAmount ?: throw
              missingProperty("displayInstrumentMinAmount", "displayInstrumentMinAmount",
                  reader),
          remainingLimits ?: throw
              missingProperty("remainingLimits", "remainingLimits", reader),
          totalLimits ?: throw
              missingProperty("totalLimits", "totalLimits", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, in the same order and under the same JSON names that fromJson reads, so
   * every defaulted key is present in the output and nothing is left out for a default to fill.
   */
  override fun toJson(writer: JsonWriter, value: AddBankAccountResponse?) {
    if (value == null) {
      // A null top-level value is refused outright; nullSafe() is the wrapper named in the message
      // for callers that need to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.instrumentId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("bankName")
    stringAdapter.toJson(writer, value.bankName)
    writer.name("quickCheckout")
    booleanAdapter.toJson(writer, value.quickCheckout)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value.disabled)
    writer.name("insertTime")
    stringAdapter.toJson(writer, value.insertTime)
    writer.name("primary")
    booleanAdapter.toJson(writer, value.primary)
    writer.name("instrumentMinAmount")
    amountAdapter.toJson(writer, value.instrumentMinAmount)
    writer.name("instrumentMaxAmount")
    amountAdapter.toJson(writer, value.instrumentMaxAmount)
    writer.name("fee")
    doubleAdapter.toJson(writer, value.fee)
    writer.name("displayFee")
    doubleAdapter.toJson(writer, value.displayFee)
    writer.name("feeUnit")
    stringAdapter.toJson(writer, value.feeUnit)
    writer.name("maxAmount")
    amountAdapter.toJson(writer, value.maxAmount)
    writer.name("iban")
    stringAdapter.toJson(writer, value.iban)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("bankCode")
    stringAdapter.toJson(writer, value.bankCode)
    writer.name("supportedPurpose")
    // The only property here that may be null, so it goes through the nullable delegate.
    nullableStringAdapter.toJson(writer, value.supportedPurpose)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("joint")
    booleanAdapter.toJson(writer, value.joint)
    writer.name("promoted")
    booleanAdapter.toJson(writer, value.promoted)
    writer.name("limitMaxCase")
    stringAdapter.toJson(writer, value.limitMaxCase)
    writer.name("accountHolderName")
    stringAdapter.toJson(writer, value.accountHolderName)
    // Written back as bankStreet1, and instrumentId above as id, matching the keys fromJson reads.
    writer.name("bankStreet1")
    stringAdapter.toJson(writer, value.bankStreet)
    writer.name("isLastUsed")
    booleanAdapter.toJson(writer, value.isLastUsed)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("displayInstrumentMaxAmount")
    amountAdapter.toJson(writer, value.displayInstrumentMaxAmount)
    writer.name("displayInstrumentMinAmount")
    amountAdapter.toJson(writer, value.displayInstrumentMinAmount)
    writer.name("remainingLimits")
    limitsResponseAdapter.toJson(writer, value.remainingLimits)
    writer.name("totalLimits")
    limitsResponseAdapter.toJson(writer, value.totalLimits)
    writer.endObject()
  }
}
