/*
 * Converts WithdrawCryptoRequest to and from a JSON object by hand, field by field. Moshi builds
 * the adapter with its Moshi instance, and the constructor asks that instance for one adapter per
 * value type. fromJson matches each key through an options table into locals, then builds the
 * request, and rejects explicit nulls or missing keys for required fields. toJson writes the same
 * ten keys in a fixed order. Both directions depend on the options list and the index branches
 * staying in step.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WithdrawCryptoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawCryptoRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches 0 to 9
     * in fromJson rely on this exact order. Reordering the names without renumbering the branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerId",
        "accountId",
        "fiatAmount",
        "cryptoCurrency",
        "cryptoAddress",
        "isCryptoAddressOwnedByUser",
        "network",
        "custodianId",
        "destinationTag",
        "noDestinationTagConsent"
    )

    /**
     * One adapter serves all four required string fields: customerId, cryptoCurrency,
     * cryptoAddress and network. The last argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "customerId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "accountId"
    )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "fiatAmount"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isCryptoAddressOwnedByUser"
    )

    /**
     * This adapter uses the same String type as stringAdapter, but it backs the two optional
     * fields, and no null check follows its reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "custodianId"
    )

    /**
     * Reads one JSON object and returns a fully built request, or throws if a required field is
     * absent or is explicitly null.
     */
    override fun fromJson(reader: JsonReader): WithdrawCryptoRequest {
        // Every local starts as null, so after the loop a null still on a required field means its
        // key never appeared.
        var customerId: String? = null
        var accountId: Long? = null
        var fiatAmount: BigDecimal? = null
        var cryptoCurrency: String? = null
        var cryptoAddress: String? = null
        var isCryptoAddressOwnedByUser: Boolean? = null
        var network: String? = null
        var custodianId: String? = null
        var destinationTag: String? = null
        var noDestinationTagConsent: Boolean? = null

        reader.beginObject()
        // A key that appears twice overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull, separately from
                    // the missing-key check after the loop.
                    if (customerId == null) throw Util.unexpectedNull(
                        "customerId", "customerId", reader
                    )
                }
                1 -> {
                    accountId = longAdapter.fromJson(reader)
                    if (accountId == null) throw Util.unexpectedNull(
                        "accountId", "accountId", reader
                    )
                }
                2 -> {
                    fiatAmount = bigDecimalAdapter.fromJson(reader)
                    if (fiatAmount == null) throw Util.unexpectedNull(
                        "fiatAmount", "fiatAmount", reader
                    )
                }
                3 -> {
                    cryptoCurrency = stringAdapter.fromJson(reader)
                    if (cryptoCurrency == null) throw Util.unexpectedNull(
                        "cryptoCurrency", "cryptoCurrency", reader
                    )
                }
                4 -> {
                    cryptoAddress = stringAdapter.fromJson(reader)
                    if (cryptoAddress == null) throw Util.unexpectedNull(
                        "cryptoAddress", "cryptoAddress", reader
                    )
                }
                5 -> {
                    isCryptoAddressOwnedByUser = booleanAdapter.fromJson(reader)
                    if (isCryptoAddressOwnedByUser == null) throw Util.unexpectedNull(
                        "isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser", reader
                    )
                }
                6 -> {
                    network = stringAdapter.fromJson(reader)
                    if (network == null) throw Util.unexpectedNull(
                        "network", "network", reader
                    )
                }
                7 -> {
                    // An absent key and an explicit null both leave custodianId null, so the
                    // request cannot tell the two apart.
                    custodianId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    destinationTag = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    noDestinationTagConsent = booleanAdapter.fromJson(reader)
                    // The error names both the Kotlin property, hasNoDestinationTagConsent, and
                    // the JSON key, noDestinationTagConsent.
                    if (noDestinationTagConsent == null) throw Util.unexpectedNull(
                        "hasNoDestinationTagConsent", "noDestinationTagConsent", reader
                    )
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields still null at this point never appeared in the input, so missingProperty is
        // thrown for each required one. For example, an object without "network" fails here even
        // if every other key is valid.
        return WithdrawCryptoRequest(
            customerId = customerId ?: throw Util.missingProperty(
                "customerId", "customerId", reader
            ),
            accountId = accountId ?: throw Util.missingProperty(
                "accountId", "accountId", reader
            ),
            fiatAmount = fiatAmount ?: throw Util.missingProperty(
                "fiatAmount", "fiatAmount", reader
            ),
            cryptoCurrency = cryptoCurrency ?: throw Util.missingProperty(
                "cryptoCurrency", "cryptoCurrency", reader
            ),
            cryptoAddress = cryptoAddress ?: throw Util.missingProperty(
                "cryptoAddress", "cryptoAddress", reader
            ),
            isCryptoAddressOwnedByUser = isCryptoAddressOwnedByUser ?: throw Util.missingProperty(
                "isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser", reader
            ),
            network = network ?: throw Util.missingProperty(
                "network", "network", reader
            ),
            custodianId = custodianId,
            destinationTag = destinationTag,
            hasNoDestinationTagConsent = noDestinationTagConsent ?: throw Util.missingProperty(
                "hasNoDestinationTagConsent", "noDestinationTagConsent", reader
            )
        )
    }

    /**
     * A null request throws at once, and callers that need to write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WithdrawCryptoRequest?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Keys always come out in this order, and all ten are attempted. Whether a null
        // custodianId or destinationTag actually appears depends on the writer's serializeNulls
        // setting.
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
        writer.name("destinationTag")
        nullableStringAdapter.toJson(writer, value.destinationTag)
        writer.name("noDestinationTagConsent")
        booleanAdapter.toJson(writer, value.hasNoDestinationTagConsent)
        writer.endObject()
    }

    /**
     * The result is "GeneratedJsonAdapter(WithdrawCryptoRequest)". Its length is 21 + 21 + 1 = 43,
     * which matches the buffer capacity.
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter(")
        append("WithdrawCryptoRequest")
        append(')')
    }
}
