/*
 * Converts Account to and from JSON for Moshi. fromJson reads keys in any order and matches each
 * against options by index. It stores the value in a local and clears that index's bit in mask0,
 * and it skips unknown keys. If all ten keys appeared it calls the primary constructor directly;
 * otherwise it calls Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, passing mask0 so that absent properties take their declared defaults. toJson
 * writes every property back under the same keys.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import company.Company
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {

    /**
     * Positions here are the indices that selectName returns and that the when branches below use,
     * so reordering one without the other sends values to the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "id", "balance", "displayBalance", "currency", "type", "status", "availableBalance", "displayAvailableBalance",
        "autoWithdrawalAvailableBalance", "company"
    )

    /**
     * The third argument only names the property in error messages; the BigDecimal and String
     * adapters are each shared by several properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currencyId")

    /**
     * Company is resolved through this Moshi instance, not through the Gson CompanyTypeAdapter
     * named on the property.
     */
    private val nullableCompanyAdapter: JsonAdapter<Company?> =
        moshi.adapter(Company::class.java, emptySet(), "company")

    /**
     * Volatile so that a constructor looked up on one thread is visible to other threads; two
     * threads racing here may both do the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<Account>? = null

    override fun fromJson(reader: JsonReader): Account {
        var accountId: Long = 0

        var balance: BigDecimal? = null

        var displayBalance: BigDecimal? = null

        var currencyId: String? = null

        var type: String? = null

        var status: String? = null

        var availableBalance: BigDecimal? = null

        var displayAvailableBalance: BigDecimal? = null

        var autoWithdrawalAvailableBalance: BigDecimal? = null

        var company: Company? = null

        // -1 sets all 32 bits, and bit i stays set until the key at options index i is read, so a
        // set bit means that property was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys not in options; both the name and its whole
                    // value are consumed so the reader ends up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id maps to a primitive long, so an explicit JSON null throws instead of
                    // falling back to 0, while a missing id does fall back to 0.
                    accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Nullable properties accept JSON null and still clear their bit, so an
                    // explicit null and an absent key both end as null, but by different
                    // constructor paths.
                    balance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    displayBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    currencyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    availableBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    displayAvailableBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    autoWithdrawalAvailableBalance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    company = nullableCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffc00 is mask0 with its low ten bits cleared, meaning every key was present. For
        // example, a payload with only id and currency leaves 0xfffffff6, so the defaults
        // constructor is used.
        return if (mask0 == 0xfffffc00.toInt()) {
            Account(
                id = accountId,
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
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef
            // The defaults constructor takes the ten properties, an int mask and a marker
            // parameter; it is looked up once and stored for later calls.
            val localConstructor: Constructor<Account> = constructorRef ?: Account::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                BigDecimal::class.java,
                BigDecimal::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                Company::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Bits still set in mask0 make the constructor substitute the declared default for
            // that argument and ignore the local passed in; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                accountId, balance, displayBalance, currencyId, type, status, availableBalance, displayAvailableBalance,
                autoWithdrawalAvailableBalance, company, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Account?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, and currencyId goes out under currency, matching what
        // fromJson reads.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("balance")
        nullableBigDecimalAdapter.toJson(writer, value_.balance)
        writer.name("displayBalance")
        nullableBigDecimalAdapter.toJson(writer, value_.displayBalance)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currencyId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("availableBalance")
        nullableBigDecimalAdapter.toJson(writer, value_.availableBalance)
        writer.name("displayAvailableBalance")
        nullableBigDecimalAdapter.toJson(writer, value_.displayAvailableBalance)
        writer.name("autoWithdrawalAvailableBalance")
        nullableBigDecimalAdapter.toJson(writer, value_.autoWithdrawalAvailableBalance)
        writer.name("company")
        nullableCompanyAdapter.toJson(writer, value_.company)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(29).apply {
        append("GeneratedJsonAdapter(").append("Account").append(')')
    }.toString()
}
