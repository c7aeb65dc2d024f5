/*
 * Reads and writes Account objects as JSON objects for Moshi. fromJson walks the object once and
 * sends each known key to a delegate adapter for its value type; it skips unknown keys. Each key
 * it sees clears one bit of a mask. The mask then picks how the object is built: the plain
 * constructor when all ten keys appeared, otherwise the synthetic default-argument constructor,
 * found by reflection and cached in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.fenretia.wallet.commons.api.model.customer

import app.enums.LegalEntityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class AccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Account>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. A new key needs an entry here and a branch that clears
     * the next bit.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "balance", "displayBalance", "currency", "type", "status", "availableBalance",
            "displayAvailableBalance", "autoWithdrawalAvailableBalance", "company")

    /**
     * All properties of the same value type share one delegate. The last argument names a property
     * for Moshi's error reporting.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(BigDecimal::class.java,
        emptySet(), "balance")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "currencyId")

    private val nullableCompanyAdapter: JsonAdapter<LegalEntityType?> = moshi.adapter<LegalEntityType?>(LegalEntityType::class.java,
        emptySet(), "company")

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    override fun fromJson(reader: JsonReader): Account {
        var id: Long = 0
        var balance: BigDecimal? = null
        var displayBalance: BigDecimal? = null
        var currencyId: String? = null
        var type: String? = null
        var status: String? = null
        var availableBalance: BigDecimal? = null
        var displayAvailableBalance: BigDecimal? = null
        var autoWithdrawalAvailableBalance: BigDecimal? = null
        var company: LegalEntityType? = null
        // All bits start set, and each key read clears its own bit, from id at bit 0 to company at
        // bit 9. A bit still set afterwards means that property takes its declared default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                 0 -> {
                    // id: Long
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // id is non-null, so a null from the Long delegate is raised as an error
                    // naming id instead of being stored.
                    mask = mask and 0x00000001.inv()
                }
                 1 -> {
                    // balance: BigDecimal?
                    balance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                 2 -> {
                    // displayBalance: BigDecimal?
                    displayBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                 3 -> {
                    // currencyId: String?
                    currencyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                 4 -> {
                    // type: String?
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                 5 -> {
                    // status: String?
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                 6 -> {
                    // availableBalance: BigDecimal?
                    availableBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                 7 -> {
                    // displayAvailableBalance: BigDecimal?
                    displayAvailableBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                 8 -> {
                    // autoWithdrawalAvailableBalance: BigDecimal?
                    autoWithdrawalAvailableBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                 9 -> {
                    // company: LegalEntityType?
                    company = nullableCompanyAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unrecognised key and its whole value, nested or not, so extra
                    // fields in the payload do not fail decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, so it means every key was present and no
        // defaults are needed. A repeated key clears a bit that is already clear, so the mask does
        // not change, and the last value wins.
        return if (mask == 0xfffffc00.toInt()) {
            Account(
                    id = id,
                    balance = balance,
                    displayBalance = displayBalance,
                    currencyId = currencyId,
                    type = type,
                    status = status,
                    availableBalance = availableBalance,
                    displayAvailableBalance = displayAvailableBalance,
                    autoWithdrawalAvailableBalance = autoWithdrawalAvailableBalance,
                    company = company
            )
        } else {
            // Example: a payload with only id and balance gives mask 0xfffffffc. Bits 2 to 9 stay
            // set, so the synthetic constructor uses the defaults for the other eight properties.
            // The parameter list must match Account's properties in order, followed by the Int
            // mask and the marker type, or getDeclaredConstructor will not find it.
            val localConstructor = constructorRef ?: Account::class.java	     	.getDeclaredConstructor(Long::class.javaPrimitiveType, BigDecimal::class.java, BigDecimal::class.java, String::class.java, String::class.java, String::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, LegalEntityType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
localConstructor.newInstance(
                    id,
                    balance,
                    displayBalance,
                    currencyId,
                    type,
                    status,
                    availableBalance,
                    displayAvailableBalance,
                    autoWithdrawalAvailableBalance,
                    company,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Account?) {
        if (value == null) {
            // A null Account cannot be written as an object here. Wrapping the adapter with
            // nullSafe() handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("balance")
        nullableBigDecimalAdapter.toJson(writer, value.balance)
        writer.name("displayBalance")
        nullableBigDecimalAdapter.toJson(writer, value.displayBalance)
        // The property currencyId is written under the key currency, which is the same name
        // fromJson reads it from.
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currencyId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("availableBalance")
        nullableBigDecimalAdapter.toJson(writer, value.availableBalance)
        writer.name("displayAvailableBalance")
        nullableBigDecimalAdapter.toJson(writer, value.displayAvailableBalance)
        writer.name("autoWithdrawalAvailableBalance")
        nullableBigDecimalAdapter.toJson(writer, value.autoWithdrawalAvailableBalance)
        writer.name("company")
        nullableCompanyAdapter.toJson(writer, value.company)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Account"})"
}
