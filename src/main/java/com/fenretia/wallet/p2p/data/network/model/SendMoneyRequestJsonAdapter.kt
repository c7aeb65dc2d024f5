/*
 * Converts SendMoneyRequest to and from JSON with Moshi. fromJson reads the object once, matching
 * each key by its index in a fixed options table. It keeps each value in a local and clears one
 * bit of mask0 for every optional key it meets. Then it builds the result either through the
 * normal constructor or, when some optional key was absent, through Kotlin's synthetic
 * default-arguments constructor, which it looks up by reflection and caches. toJson writes the
 * fourteen keys in a fixed order. The per-type adapters are fetched from Moshi once, when the
 * adapter is created.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class SendMoneyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendMoneyRequest>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. That
     * position must match the when branch and the mask bit for the same property (index 2 uses bit
     * 0x4), so reordering this list breaks parsing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "currency",
            "recipientEmail",
            "recipientMobileNumber",
            "senderAccountId",
            "requestMoneyId",
            "paymentOption",
            "paymentInstrument",
            "message",
            "hasUploadGamingPurpose",
            "cvv",
            "deviceFingerprintingId",
            "transactionPurpose",
            "consents",
        )
    /**
     * A single adapter per value type is shared by every property of that type. The string
     * argument only names a property in Moshi's messages.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "recipientAmount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recipientCurrencyId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recipientEmail")
    /**
     * javaObjectType gives the boxed Long, so a JSON null can be held instead of failing on a
     * primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "senderAccountId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasUploadGamingPurpose")
    /**
     * The parameterized List<ConsentRequestParameters> type makes Moshi pick the element adapter
     * for the consents array.
     */
    private val nullableListOfConsentRequestParametersAdapter: JsonAdapter<List<ConsentRequestParameters>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ConsentRequestParameters::class.java,
            ),
            emptySet(),
            "consents",
        )

    @Volatile
    private var constructorRef: Constructor<SendMoneyRequest>? = null

    /**
     * Unknown keys are skipped. A missing or null amount or currency throws. Optional keys that
     * are absent get the data class defaults rather than null.
     */
    override fun fromJson(reader: JsonReader): SendMoneyRequest {
        var recipientAmount: BigDecimal? = null
        var recipientCurrencyId: String? = null
        var recipientEmail: String? = null
        var recipientMobileNumber: String? = null
        var senderAccountId: Long? = null
        var requestMoneyId: String? = null
        var paymentOption: String? = null
        var paymentInstrument: String? = null
        var message: String? = null
        var hasUploadGamingPurpose: Boolean? = null
        var cvv: String? = null
        var deviceFingerprintingId: String? = null
        var transactionPurpose: String? = null
        var consents: List<ConsentRequestParameters>? = null
        // Starts with every bit set, where a set bit means "use the default" for the parameter at
        // that position. Bits 0 and 1 belong to the required fields and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, so extra fields in the JSON do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null here fails at once with unexpectedNull. A key that
                    // never appears is reported later as missingProperty.
                    recipientAmount =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recipientAmount",
                            "amount",
                            reader,
                        )
                }

                1 -> {
                    recipientCurrencyId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recipientCurrencyId",
                            "currency",
                            reader,
                        )
                }

                2 -> {
                    // The bit is cleared even when the value read is null. An explicit null is
                    // therefore passed through rather than replaced by the default.
                    recipientEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    recipientMobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    senderAccountId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    requestMoneyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    paymentOption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    paymentInstrument = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    hasUploadGamingPurpose = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    cvv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    deviceFingerprintingId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    transactionPurpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    consents = nullableListOfConsentRequestParametersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed
        if (mask0 == -16381) {
            // Named arguments make the order here irrelevant, unlike the reflective call below.
            return SendMoneyRequest(
                recipientAmount = recipientAmount
                    ?: throw Util.missingProperty("recipientAmount", "amount", reader),
                recipientCurrencyId = recipientCurrencyId
                    ?: throw Util.missingProperty(
                        "recipientCurrencyId",
                        "currency",
                        reader,
                    ),
                recipientEmail = recipientEmail,
                recipientMobileNumber = recipientMobileNumber,
                senderAccountId = senderAccountId,
                requestMoneyId = requestMoneyId,
                paymentOption = paymentOption,
                paymentInstrument = paymentInstrument,
                message = message,
                hasUploadGamingPurpose = hasUploadGamingPurpose,
                cvv = cvv,
                deviceFingerprintingId = deviceFingerprintingId,
                consents = consents,
                transactionPurpose = transactionPurpose,
            )
        } else {
            // The synthetic constructor takes the fourteen values, the int mask and a
            // DefaultConstructorMarker. Its parameter types must follow the property declaration
            // order, which is why transactionPurpose comes before List here.
            val localConstructor = this.constructorRef ?:
                SendMoneyRequest::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments are positional and match the declaration order. For every bit still set in
            // mask0, Kotlin substitutes the property default for the value passed. For example, a
            // body with only amount and currency leaves mask0 at -1, so all twelve optional
            // properties take their default null. The final null fills the marker slot.
            return localConstructor.newInstance(
                recipientAmount ?: throw Util.missingProperty("recipientAmount", "amount", reader),
                recipientCurrencyId ?: throw Util.missingProperty("recipientCurrencyId", "currency", reader),
                recipientEmail,
                recipientMobileNumber,
                senderAccountId,
                requestMoneyId,
                paymentOption,
                paymentInstrument,
                message,
                hasUploadGamingPurpose,
                cvv,
                deviceFingerprintingId,
                transactionPurpose,
                consents,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendMoneyRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written as literals that must stay equal to the @Json names and the options
        // list. Whether null values show up in the output depends on the writer's serializeNulls
        // setting.
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.recipientAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.recipientCurrencyId)
        writer.name("recipientEmail")
        nullableStringAdapter.toJson(writer, value_.recipientEmail)
        writer.name("recipientMobileNumber")
        nullableStringAdapter.toJson(writer, value_.recipientMobileNumber)
        writer.name("senderAccountId")
        nullableLongAdapter.toJson(writer, value_.senderAccountId)
        writer.name("requestMoneyId")
        nullableStringAdapter.toJson(writer, value_.requestMoneyId)
        writer.name("paymentOption")
        nullableStringAdapter.toJson(writer, value_.paymentOption)
        writer.name("paymentInstrument")
        nullableStringAdapter.toJson(writer, value_.paymentInstrument)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("hasUploadGamingPurpose")
        nullableBooleanAdapter.toJson(writer, value_.hasUploadGamingPurpose)
        writer.name("cvv")
        nullableStringAdapter.toJson(writer, value_.cvv)
        writer.name("deviceFingerprintingId")
        nullableStringAdapter.toJson(writer, value_.deviceFingerprintingId)
        writer.name("transactionPurpose")
        // transactionPurpose is written before consents, the same order as in the options list.
        nullableStringAdapter.toJson(writer, value_.transactionPurpose)
        writer.name("consents")
        nullableListOfConsentRequestParametersAdapter.toJson(writer, value_.consents)
        writer.endObject()
    }

    /**
     * Only a label naming the adapter and its target type, shown when the adapter is printed.
     */
    override fun toString(): String =
        buildString(
            capacity = 38,
        ) {
            append("GeneratedJsonAdapter")
            append('(')
            append("SendMoneyRequest")
            append(')')
        }
}
