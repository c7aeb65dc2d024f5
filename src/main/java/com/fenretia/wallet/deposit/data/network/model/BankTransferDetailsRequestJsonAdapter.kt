/*
 * Serializes BankTransferDetailsRequest to and from JSON for Moshi, translating between Kotlin
 * property names and wire keys such as globalCollectFlow. Four delegate adapters are looked up
 * once, at construction, and reused. fromJson accepts keys in any order and skips unknown ones,
 * but every field is required. A JSON null fails while it is being read, and an absent key fails
 * when the object is built. toJson writes the five keys in declaration order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BankTransferDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankTransferDetailsRequest>() {
    /**
     * Positions 0 to 4 must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("globalCollectFlow", "accountId",
            "amount", "successURL", "failURL")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isGlobalCollectSupported")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "accountId")

    /**
     * Moshi has no standard BigDecimal adapter, so the Moshi instance passed in must already
     * provide one. Otherwise this lookup fails when the adapter is constructed.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * successUrl and failureUrl share this adapter. Its type is non-null, so a null for either key
     * is treated as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "successUrl")

    override fun fromJson(reader: JsonReader): BankTransferDetailsRequest {
        // Each field starts as null so the builder step can tell whether its key was ever seen.
        var isGlobalCollectSupported: Boolean? = null
        var accountId: Long? = null
        var amount: BigDecimal? = null
        var successUrl: String? = null
        var failureUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each error carries both the Kotlin name and the JSON key, for example
                // isGlobalCollectSupported and globalCollectFlow, so the message can be traced in
                // either form.
                0 -> isGlobalCollectSupported = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGlobalCollectSupported", "globalCollectFlow", reader)
                1 -> accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> successUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successUrl", "successURL", reader)
                4 -> failureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failureUrl", "failURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in order. If both amount and successURL are missing, only the
        // amount error is reported.
        return BankTransferDetailsRequest(
                isGlobalCollectSupported = isGlobalCollectSupported ?: throw
                Util.missingProperty("isGlobalCollectSupported", "globalCollectFlow", reader),
                accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                successUrl = successUrl ?: throw Util.missingProperty("successUrl", "successURL", reader),
                failureUrl = failureUrl ?: throw Util.missingProperty("failureUrl", "failURL", reader))
    }

    /**
     * Like the response adapter, this refuses a null value. Wrap it with nullSafe to write JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: BankTransferDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("globalCollectFlow")
        booleanAdapter.toJson(writer, value.isGlobalCollectSupported)
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("successURL")
        stringAdapter.toJson(writer, value.successUrl)
        writer.name("failURL")
        stringAdapter.toJson(writer, value.failureUrl)
        writer.endObject()
    }

    /**
     * The result is a fixed label naming the target class, sized so the builder never has to grow.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BankTransferDetailsRequest").append(')')
    }
}
