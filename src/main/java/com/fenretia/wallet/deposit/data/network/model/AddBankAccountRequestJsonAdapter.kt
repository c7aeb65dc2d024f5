/*
 * Converts AddBankAccountRequest to and from JSON with Moshi. fromJson reads every value with one
 * String adapter, rejects a JSON null for any key, and clears a mask bit for each of the five
 * defaulted keys. countryId gets no bit because it has no default and must be present. After the
 * object ends, the mask chooses between the plain constructor and a reflective call to the cached
 * defaults constructor. toJson always writes all six keys.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddBankAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddBankAccountRequest>() {
    /**
     * Indexes follow this key order: 0 is countryId, and indexes 1 to 5 clear bits 0x2 through
     * 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryId", "iban", "swift", "accountNumber",
        "bankCode", "type")

    /**
     * One non-null String adapter serves all six keys; the per-field messages come from the
     * unexpectedNull calls below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "countryId")

    @Volatile
    private var constructorRef: Constructor<AddBankAccountRequest>? = null

    override fun fromJson(reader: JsonReader): AddBankAccountRequest {
        var countryId: String? = null
        var iban: String? = null
        var swift: String? = null
        var accountNumber: String? = null
        var bankCode: String? = null
        var type: String? = null

        // Bits still set mark parameters missing from the JSON, which get their default values.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No mask bit is cleared for countryId; if the key never appears, that is
                    // caught after the loop.
                    countryId = stringAdapter.fromJson(reader)
                    if (countryId == null) {
                        // A key that is present with a JSON null value is rejected, even for
                        // fields with defaults, because none of the properties is nullable.
                        throw Util.unexpectedNull("countryId", "countryId", reader)
                    }
                }
                1 -> {
                    iban = stringAdapter.fromJson(reader)
                    if (iban == null) {
                        throw Util.unexpectedNull("iban", "iban", reader)
                    }
                    // If this key is repeated, the later value overwrites the earlier one and the
                    // bit stays cleared.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    swift = stringAdapter.fromJson(reader)
                    if (swift == null) {
                        throw Util.unexpectedNull("swift", "swift", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    if (accountNumber == null) {
                        throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    bankCode = stringAdapter.fromJson(reader)
                    if (bankCode == null) {
                        throw Util.unexpectedNull("bankCode", "bankCode", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffc1 is -1 with bits 0x2 to 0x20 cleared, so it means every defaulted key
        // appeared; bit 0x1 always stays set. Example: JSON with only countryId and iban gives
        // 0xfffffffd and takes the else branch.
        if (mask == 0xffffffc1.toInt()) {
            // The casts to String cannot fail here, because each cleared bit means that value was
            // read and checked for null.
            return AddBankAccountRequest(
                countryId = countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
                iban = iban as String,
                swift = swift as String,
                accountNumber = accountNumber as String,
                bankCode = bankCode as String,
                type = type as String
            )
        } else {
            // The Int and marker parameters select the constructor that applies each parameter's
            // default wherever its mask bit is still set. In the example above, swift,
            // accountNumber and bankCode become empty strings and type becomes "bank-account".
            val localConstructor = constructorRef ?: AddBankAccountRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // countryId is still checked here because the defaults constructor cannot supply it;
            // the other null arguments are replaced by defaults through their set bits.
            return localConstructor.newInstance(
                countryId ?: throw Util.missingProperty("countryId", "countryId", reader),
                iban, swift, accountNumber, bankCode, type,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddBankAccountRequest?) {
        if (value_ == null) {
            // A nullable request must be wrapped with nullSafe() before it reaches this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryId")
        stringAdapter.toJson(writer, value_.countryId)
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.name("swift")
        stringAdapter.toJson(writer, value_.swift)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("bankCode")
        stringAdapter.toJson(writer, value_.bankCode)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 43 is only the builder's initial capacity; the result reads
     * GeneratedJsonAdapter(AddBankAccountRequest).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AddBankAccountRequest")
            .append(')')
    }
}
