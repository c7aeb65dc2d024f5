/*
 * Converts CryptoBalanceWithdrawRequest to and from a JSON object. fromJson matches each name
 * against options to get an index, then hands the value to a per-type adapter built once from the
 * Moshi instance. Required fields reject an explicit null at once and reject absence after the
 * object ends. A bitmask records which of the three defaulted fields appeared, and it chooses
 * between the primary constructor and the Kotlin synthetic defaults constructor, which is found by
 * reflection and cached in constructorRef.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class CryptoBalanceWithdrawRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoBalanceWithdrawRequest>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "address",
        "isCryptoAddressOwnedByUser",
        "currency",
        "network",
        "custodianId",
        "destinationTag",
        "noDestinationTagConsent"
    )

    /**
     * The third argument only names the field in lookup errors; one adapter serves every field of
     * its type, e.g. stringAdapter serves address, currency and network.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isCryptoAddressOwnedByUser")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "custodianId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noDestinationTagConsent")

    @Volatile
    private var constructorRef: Constructor<CryptoBalanceWithdrawRequest>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawRequest").append(')')
    }

    /**
     * Every field starts null so absence can be told from presence; if a name repeats, the later
     * value wins because each branch overwrites its variable.
     */
    override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawRequest {
        var amount: BigDecimal? = null
        var address: String? = null
        var isCryptoAddressOwnedByUser: Boolean? = null
        var currency: String? = null
        var network: String? = null
        var custodianId: String? = null
        var destinationTag: String? = null
        var noDestinationTagConsent: Boolean? = null
        // Starts with all bits set; bits 0x20, 0x40 and 0x80 stand for parameters 5, 6 and 7 and
        // are cleared when their name is read, even if its value is null.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                 }
                 0 -> {
                    // A JSON null for a required field fails here, with the reader's path, rather
                    // than at the missing-property checks after the loop.
                    amount = bigDecimalAdapter.fromJson(reader)
                    if (amount == null) {
                        throw unexpectedNull(
                            "amount", "amount", reader
                        )
                    }
                 }
                 1 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw unexpectedNull(
                            "address", "address", reader
                        )
                    }
                 }
                 2 -> {
                    isCryptoAddressOwnedByUser = booleanAdapter.fromJson(reader)
                    if (isCryptoAddressOwnedByUser == null) {
                        throw unexpectedNull(
                            "isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser", reader
                        )
                    }
                 }
                 3 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw unexpectedNull(
                            "currency", "currency", reader
                        )
                    }
                 }
                 4 -> {
                    network = stringAdapter.fromJson(reader)
                    if (network == null) {
                        throw unexpectedNull(
                            "network", "network", reader
                        )
                    }
                 }
                 5 -> {
                    custodianId = nullableStringAdapter.fromJson(reader)
                    // A cleared bit makes the constructor keep the value that was read, possibly
                    // null, instead of the default.
                    mask = mask and 0x20.inv()
                 }
                 6 -> {
                    destinationTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                 }
                 7 -> {
                    noDestinationTagConsent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                 }
                 else -> {
                 }
            }
        }
        reader.endObject()
        // 0xffffff1f is -1 with bits 0x20, 0x40 and 0x80 cleared, so it matches only when all
        // three optional names appeared; a body with only custodianId leaves 0xffffffdf and takes
        // the reflective path.
        return if (mask == 0xffffff1f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (amount == null) {
                // A required field that is absent from the JSON is reported by name; the checks
                // run in declaration order, so the first missing field is the one named.
                throw missingProperty("amount", "amount", reader)
            } else if (address == null) {
                throw missingProperty("address", "address", reader)
            } else if (isCryptoAddressOwnedByUser == null) {
                throw missingProperty("isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser",
                        reader)
            } else if (currency == null) {
                throw missingProperty("currency", "currency", reader)
            } else if (network == null) {
                throw missingProperty("network", "network", reader)
            }
            @Suppress("UNCHECKED_CAST")
            CryptoBalanceWithdrawRequest(amount, address, isCryptoAddressOwnedByUser, currency,
                    network, custodianId, destinationTag, noDestinationTagConsent)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CryptoBalanceWithdrawRequest> =
                this.constructorRef ?:
                CryptoBalanceWithdrawRequest::class.java.getDeclaredConstructor(BigDecimal::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // These checks must run before newInstance, which would otherwise receive nulls for
            // non-null parameters.
            if (amount == null) {
                throw missingProperty("amount", "amount", reader)
            } else if (address == null) {
                throw missingProperty("address", "address", reader)
            } else if (isCryptoAddressOwnedByUser == null) {
                throw missingProperty("isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser",
                        reader)
            } else if (currency == null) {
                throw missingProperty("currency", "currency", reader)
            } else if (network == null) {
                throw missingProperty("network", "network", reader)
            }
            // Bits still set in mask tell the synthetic constructor which parameters get their
            // declared defaults, and the final null fills the marker slot; in the custodianId-only
            // example, destinationTag and noDestinationTagConsent fall back to null.
            localConstructor.newInstance(amount, address, isCryptoAddressOwnedByUser, currency,
                    network, custodianId, destinationTag, noDestinationTagConsent, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CryptoBalanceWithdrawRequest?) {
        if (value_ == null) {
            // The exception is thrown before anything is written, so the writer is left untouched.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("isCryptoAddressOwnedByUser")
        booleanAdapter.toJson(writer, value_.isCryptoAddressOwnedByUser)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("custodianId")
        // Optional fields go through the nullable adapters, so a null property does not throw
        // here; keys are written in the same order as options.
        nullableStringAdapter.toJson(writer, value_.custodianId)
        writer.name("destinationTag")
        nullableStringAdapter.toJson(writer, value_.destinationTag)
        writer.name("noDestinationTagConsent")
        nullableBooleanAdapter.toJson(writer, value_.noDestinationTagConsent)
        writer.endObject()
    }
}
