/*
 * Moshi adapter that turns a JSON object into a DepositFundsUploadRequest and writes one back out
 * under the same sixteen keys. fromJson reads keys in any order into local variables and clears a
 * bit in a mask for each optional key it sees. If every optional key appeared, it calls the
 * primary constructor directly. Otherwise it calls the reflective defaults constructor with the
 * mask, so absent optional fields take their declared defaults. The nested adapters are fetched
 * from the Moshi instance once, and the constructor lookup is cached across calls.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class DepositFundsUploadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositFundsUploadRequest>() {
    /**
     * selectName returns an index into this list, so the order here must match the numbered
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
        "optionType", "instrumentId", "successURL", "failURL", "cvv", "purpose",
        "additionalInstrumentData", "deviceFingerprintingId", "accountCurrency",
        "designatedMerchantId", "language", "consents", "browserData",
        "mobile3DSVersionSupported", "context")

    /**
     * The third argument to moshi.adapter names the property in Moshi's error messages; it does
     * not change the JSON key.
     */
    private val nullableListOfConsentRequestAdapter: JsonAdapter<List<ConsentRequest>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConsentRequest::class.java),
            emptySet(), "consents")

    private val nullableBrowserDataRequestAdapter: JsonAdapter<BrowserDataRequest?> =
        moshi.adapter(BrowserDataRequest::class.java, emptySet(), "browserData")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "additionalInstrumentData")

    /**
     * Non-null adapter, so a JSON null for amount is rejected in fromJson rather than stored.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Shared by the four required strings: optionType, successURL, failURL and language.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "optionType")

    /**
     * Shared by the six optional string fields; a JSON null here is kept as null and still counts
     * as the key being present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "instrumentId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "mobile3dsVersionSupported")

    private val nullableContextRequestAdapter: JsonAdapter<ContextRequest?> =
        moshi.adapter(ContextRequest::class.java, emptySet(), "context")

    /**
     * Caches the defaults constructor after the first lookup. If two threads race, both may look
     * it up, but either result can be stored and used.
     */
    @Volatile
    private var constructorRef: Constructor<DepositFundsUploadRequest>? = null

    override fun fromJson(reader: JsonReader): DepositFundsUploadRequest {
        var amount: BigDecimal? = null
        var optionType: String? = null
        var instrumentId: String? = null
        var successURL: String? = null
        var failURL: String? = null
        var cvv: String? = null
        var purpose: String? = null
        var additionalInstrumentData: Map<String, Any>? = null
        var deviceFingerprintingId: String? = null
        var accountCurrency: String? = null
        var designatedMerchantId: String? = null
        var language: String? = null
        var consents: List<ConsentRequest>? = null
        var browserData: BrowserDataRequest? = null
        var mobile3DSVersionSupported: BigDecimal? = null
        var context: ContextRequest? = null
        // All bits start set. Bit n is cleared when key index n from options is read, and the
        // cleared bit marks that parameter as supplied rather than defaulted.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields from the server
                    // do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key fails here, before the object ends, with
                    // the Kotlin property name first and the JSON key second.
                    amount = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                }
                1 -> {
                    optionType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionType",
                        "optionType", reader)
                }
                2 -> {
                    instrumentId = this.nullableStringAdapter.fromJson(reader)

                    // Clears bit 2: 0xfffffffb is all ones except the value 4. A repeated key just
                    // overwrites the earlier value and clears the same bit again.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    successURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successUrl",
                        "successURL", reader)
                }
                4 -> {
                    failURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failureUrl",
                        "failURL", reader)
                }
                5 -> {
                    cvv = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    purpose = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    additionalInstrumentData = this.nullableMapOfStringAnyAdapter.fromJson(reader)

                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    deviceFingerprintingId = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    accountCurrency = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    designatedMerchantId = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    // Required like amount. Its bit 11 is never cleared, matching the 0x0800 bit
                    // left set in the fast-path test below.
                    language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                }
                12 -> {
                    consents = this.nullableListOfConsentRequestAdapter.fromJson(reader)

                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    browserData = this.nullableBrowserDataRequestAdapter.fromJson(reader)

                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    mobile3DSVersionSupported = this.nullableBigDecimalAdapter.fromJson(reader)

                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    context = this.nullableContextRequestAdapter.fromJson(reader)

                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()

        // The low 16 bits 0x081b keep only bits 0, 1, 3, 4 and 11 set, which are the required
        // keys. So equality holds only when all eleven optional keys were present. For example,
        // with everything but cvv present, bit 5 stays set, the mask is 0xffff083b, and the
        // reflective path is taken.
        if (mask == 0xffff081b.toInt()) {
            // Required values still absent after the object ends raise missingProperty at this
            // point.
            return DepositFundsUploadRequest(amount = amount ?: throw Util.missingProperty("amount",
                "amount", reader), optionType = optionType ?: throw Util.missingProperty("optionType",
                "optionType", reader), instrumentId = instrumentId, successUrl = successURL
                ?: throw Util.missingProperty("successUrl", "successURL", reader), failureUrl = failURL
                ?: throw Util.missingProperty("failureUrl", "failURL", reader), cvv = cvv, purpose = purpose,
                additionalInstrumentData = additionalInstrumentData, deviceFingerprintId =
                deviceFingerprintingId, accountCurrency = accountCurrency, designatedMerchantId =
                designatedMerchantId, language = language ?: throw Util.missingProperty("language",
                "language", reader), consents = consents, browserData = browserData,
                mobile3dsVersionSupported = mobile3DSVersionSupported, context = context)
        }
        // The trailing Int parameter and the marker parameter match the signature Kotlin gives a
        // constructor that has default arguments.
        val localConstructor: Constructor<DepositFundsUploadRequest> = constructorRef
            ?: DepositFundsUploadRequest::class.java.getDeclaredConstructor(BigDecimal::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Map::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, BrowserDataRequest::class.java,
            BigDecimal::class.java, ContextRequest::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Passes the mask so each still-set optional bit makes the constructor use that
        // parameter's default. The trailing null fills the marker slot.
        return localConstructor.newInstance(amount ?: throw Util.missingProperty("amount", "amount",
            reader), optionType ?: throw Util.missingProperty("optionType", "optionType", reader),
            instrumentId, successURL ?: throw Util.missingProperty("successUrl", "successURL", reader),
            failURL ?: throw Util.missingProperty("failureUrl", "failURL", reader), cvv, purpose,
            additionalInstrumentData, deviceFingerprintingId, accountCurrency,
            designatedMerchantId, language ?: throw Util.missingProperty("language", "language", reader),
            consents, browserData, mobile3DSVersionSupported, context, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DepositFundsUploadRequest?) {
        // A non-null value is required; callers must wrap the adapter with nullSafe to write a
        // null request.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order. successUrl, failureUrl and deviceFingerprintId
        // are written back under their JSON spellings, so a round trip keeps the same keys.
        writer.beginObject()
        writer.name("amount")
        this.bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("optionType")
        this.stringAdapter.toJson(writer, value_.optionType)
        writer.name("instrumentId")
        this.nullableStringAdapter.toJson(writer, value_.instrumentId)
        writer.name("successURL")
        this.stringAdapter.toJson(writer, value_.successUrl)
        writer.name("failURL")
        this.stringAdapter.toJson(writer, value_.failureUrl)
        writer.name("cvv")
        this.nullableStringAdapter.toJson(writer, value_.cvv)
        writer.name("purpose")
        this.nullableStringAdapter.toJson(writer, value_.purpose)
        writer.name("additionalInstrumentData")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.additionalInstrumentData)
        writer.name("deviceFingerprintingId")
        this.nullableStringAdapter.toJson(writer, value_.deviceFingerprintId)
        writer.name("accountCurrency")
        this.nullableStringAdapter.toJson(writer, value_.accountCurrency)
        writer.name("designatedMerchantId")
        this.nullableStringAdapter.toJson(writer, value_.designatedMerchantId)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("consents")
        this.nullableListOfConsentRequestAdapter.toJson(writer, value_.consents)
        writer.name("browserData")
        this.nullableBrowserDataRequestAdapter.toJson(writer, value_.browserData)
        writer.name("mobile3DSVersionSupported")
        this.nullableBigDecimalAdapter.toJson(writer, value_.mobile3dsVersionSupported)
        writer.name("context")
        this.nullableContextRequestAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("DepositFundsUploadRequest").append(')').toString()
    }
}
