/*
 * Converts EvmeBexPreviewRequestV2 objects to and from JSON objects with Moshi. fromJson reads
 * each field through the adapter for its type and records in a bit mask which of the last three
 * keys appeared. toJson writes all eight fields in a fixed order. Both directions share the
 * adapters built once in the constructor and the cached reflective constructor.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class EvmeBexPreviewRequestV2JsonAdapter(moshi: Moshi) : JsonAdapter<EvmeBexPreviewRequestV2>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for accountId to 7 for
     * noDestinationTagConsent; selectName returns that index, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "cryptoCurrency", "fiatCurrency", "fiatAmount", "network", "cryptoAddress", "destinationTag", "noDestinationTagConsent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "fiatAmount")

    /**
     * This reads the same String type as stringAdapter into a nullable slot, so a JSON null for
     * cryptoAddress or destinationTag is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cryptoAddress")

    /**
     * The JSON key is noDestinationTagConsent while the property is hasNoDestinationTagConsent,
     * which is why the error calls below pass both names.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasNoDestinationTagConsent")

    /**
     * The defaults constructor is found on first need and then reused; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<EvmeBexPreviewRequestV2>? = null

    public override fun fromJson(reader: JsonReader): EvmeBexPreviewRequestV2 {
        var accountId: String? = null
        var cryptoCurrency: String? = null
        var fiatCurrency: String? = null
        var fiatAmount: BigDecimal? = null
        var network: String? = null
        var cryptoAddress: String? = null
        var destinationTag: String? = null
        // It starts as false so the !! below has a value; when the key is absent, the mask bit
        // stays set and the class default replaces it.
        var hasNoDestinationTagConsent: Boolean? = false
        // All bits start set. Bits 5, 6 and 7 match the parameter positions of the three optional
        // fields and are cleared as each is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here with unexpectedNull, while a missing key fails after the
                // loop with missingProperty.
                0 -> accountId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                1 -> cryptoCurrency = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoCurrency", "cryptoCurrency", reader)
                2 -> fiatCurrency = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatCurrency", "fiatCurrency", reader)
                3 -> fiatAmount = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatAmount", "fiatAmount", reader)
                4 -> network = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network", reader)
                5 -> {
                    cryptoAddress = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    destinationTag = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // An explicit JSON null for the consent flag is rejected, although the key
                    // itself may be absent.
                    hasNoDestinationTagConsent = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNoDestinationTagConsent", "noDestinationTagConsent", reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 32, 64 and 128 cleared is -225, so this branch runs only when all three optional
        // keys were present.
        if (mask == -225) {
            return EvmeBexPreviewRequestV2(accountId ?: throw Util.missingProperty("accountId", "accountId", reader), cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency", "cryptoCurrency", reader), fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency", reader), fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader), network ?: throw Util.missingProperty("network", "network", reader), cryptoAddress, destinationTag, hasNoDestinationTagConsent!!)
        }
        val localConstructorRef: Constructor<EvmeBexPreviewRequestV2>? = this.constructorRef
        val constructor: Constructor<EvmeBexPreviewRequestV2> = if (localConstructorRef == null) {
            // For each set bit, Kotlin's synthetic constructor ignores the passed value and
            // applies that parameter's default.
            val localConstructor: Constructor<EvmeBexPreviewRequestV2> = EvmeBexPreviewRequestV2::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, BigDecimal::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor
        } else {
            localConstructorRef
        }
        // For example, if only destinationTag is missing, bit 64 stays set and destinationTag
        // takes its default.
        val result: EvmeBexPreviewRequestV2 = constructor.newInstance(accountId ?: throw Util.missingProperty("accountId", "accountId", reader), cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency", "cryptoCurrency", reader), fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency", reader), fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader), network ?: throw Util.missingProperty("network", "network", reader), cryptoAddress, destinationTag, hasNoDestinationTagConsent, mask, null)
        return result
    }

    public override fun toJson(writer: JsonWriter, value: EvmeBexPreviewRequestV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        this.stringAdapter.toJson(writer, value.accountId)
        writer.name("cryptoCurrency")
        this.stringAdapter.toJson(writer, value.cryptoCurrency)
        writer.name("fiatCurrency")
        this.stringAdapter.toJson(writer, value.fiatCurrency)
        writer.name("fiatAmount")
        this.bigDecimalAdapter.toJson(writer, value.fiatAmount)
        writer.name("network")
        this.stringAdapter.toJson(writer, value.network)
        writer.name("cryptoAddress")
        // With a null value, whether the key is written as null or dropped depends on the writer's
        // serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.cryptoAddress)
        writer.name("destinationTag")
        this.nullableStringAdapter.toJson(writer, value.destinationTag)
        writer.name("noDestinationTagConsent")
        this.booleanAdapter.toJson(writer, value.hasNoDestinationTagConsent)
        writer.endObject()
    }

    public override fun toString(): String {
        val result = buildString {
            append("GeneratedJsonAdapter(")
            append("CryptoWithdrawPreviewRequestV2")
            append(')')
        }
        return result
    }
}
