/*
 * Converts WithdrawCryptoRequest values to and from JSON objects through Moshi. The constructor
 * asks the given Moshi for one delegate adapter per property type, and fromJson and toJson route
 * every field through these. fromJson gathers fields into nullable locals, matching each key by
 * its index in options, and then builds the request. It throws if any field other than custodianId
 * is missing or explicitly null. toJson writes all eight keys in one fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [WithdrawCryptoRequest].
 */
class WithdrawCryptoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawCryptoRequest>() {
    /**
     * selectName returns a key's position in this list, so the branches in fromJson must follow
     * the same order. For example, "fiatAmount" is index 2 and is handled by branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerId",
        "accountId",
        "fiatAmount",
        "cryptoCurrency",
        "cryptoAddress",
        "isCryptoAddressOwnedByUser",
        "network",
        "custodianId"
    )
    /**
     * One String adapter serves four properties: customerId, cryptoCurrency, cryptoAddress and
     * network.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "customerId"
    )
    /**
     * Requested for the primitive long type, matching the non-null accountId property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet<Annotation>(), "accountId"
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet<Annotation>(), "fiatAmount"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "isCryptoAddressOwnedByUser"
    )
    /**
     * Uses the same String type as stringAdapter, but is declared nullable so that custodianId can
     * be read and written as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "custodianId"
    )

    /**
     * Keys may arrive in any order. A repeated key overwrites its earlier value, because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): WithdrawCryptoRequest {
        // Every local starts as null, so a null after the loop means the key never appeared, which
        // the construction step below relies on.
        var customerId: String? = null
        var accountId: Long? = null
        var fiatAmount: BigDecimal? = null
        var cryptoCurrency: String? = null
        var cryptoAddress: String? = null
        var isCryptoAddressOwnedByUser: Boolean? = null
        var network: String? = null
        var custodianId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, leaving the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails right here with unexpectedNull,
                // rather than later being reported as a missing property.
                0 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                1 -> accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                2 -> fiatAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatAmount", "fiatAmount", reader)
                3 -> cryptoCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoCurrency", "cryptoCurrency", reader)
                4 -> cryptoAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoAddress", "cryptoAddress", reader)
                5 -> isCryptoAddressOwnedByUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser", reader)
                6 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network", reader)
                // custodianId has no check, so an absent key and an explicit null both end up as
                // null.
                7 -> custodianId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required local still null at this point was never seen, so missingProperty is
        // thrown. The checks run in argument order, so {"customerId":"c1"} fails on accountId
        // first.
        return WithdrawCryptoRequest(
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
            fiatAmount = fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader),
            cryptoCurrency = cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency", "cryptoCurrency", reader),
            cryptoAddress = cryptoAddress ?: throw Util.missingProperty("cryptoAddress", "cryptoAddress", reader),
            isCryptoAddressOwnedByUser = isCryptoAddressOwnedByUser ?: throw Util.missingProperty("isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser", reader),
            network = network ?: throw Util.missingProperty("network", "network", reader),
            custodianId = custodianId
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawCryptoRequest?) {
        // A null value is rejected rather than written as JSON null. Callers that need null output
        // must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with custodianId written through the
        // nullable adapter.
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.name("fiatAmount")
        bigDecimalAdapter.toJson(writer, value.fiatAmount)
        writer.name("cryptoCurrency")
        stringAdapter.toJson(writer, value.cryptoCurrency)
        writer.name("cryptoAddress")
        stringAdapter.toJson(writer, value.cryptoAddress)
        writer.name("isCryptoAddressOwnedByUser")
        booleanAdapter.toJson(writer, value.isCryptoAddressOwnedByUser)
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("custodianId")
        nullableStringAdapter.toJson(writer, value.custodianId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WithdrawCryptoRequest)"
    }
}
