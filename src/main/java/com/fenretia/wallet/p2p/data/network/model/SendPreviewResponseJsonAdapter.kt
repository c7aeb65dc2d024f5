/*
 * Turns a JSON object into a SendPreviewResponse and back, reading the thirteen keys in options
 * through per-type delegate adapters obtained from the Moshi instance at construction. fromJson
 * collects each value into a local and clears one bit of mask0 per key seen. It then calls the
 * primary constructor when every key was present, or otherwise the default-argument constructor,
 * which is found by reflection once and cached in constructorRef. toJson writes all thirteen keys
 * in a fixed order from the value's properties.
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

class SendPreviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendPreviewResponse>() {
    @Volatile
    private var constructorRef: Constructor<SendPreviewResponse>? = null

    /**
     * selectName returns the index of a matched key in this list, so this order must stay in step
     * with the numbered branches in fromJson and with the bit each branch clears: index n clears
     * bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerAmount",
        "customerCurrency",
        "bruttoCustomerAmount",
        "minAmount",
        "maxAmount",
        "fxRate",
        "feeDetails",
        "payWith",
        "uploadAmount",
        "isRecipientUnregistered",
        "requiredActions",
        "transactionPurpose",
        "consents"
    )
    /**
     * One adapter serves all six BigDecimal properties; the name passed last only labels the error
     * raised if Moshi cannot find an adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "customerAmount"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerCurrency"
    )
    private val feeDetailsAdapter: JsonAdapter<FeeDetails> = moshi.adapter(FeeDetails::class.java,
        emptySet(), "feeDetails")
    private val payWithAdapter: JsonAdapter<PayWith> = moshi.adapter(PayWith::class.java,
        emptySet(), "payWith")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isRecipientUnregistered")
    private val listOfRequiredActionAdapter: JsonAdapter<List<RequiredAction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RequiredAction::class.java),
            emptySet(), "requiredActions")
    /**
     * Looks up the same String type as stringAdapter but is typed nullable, so fromJson keeps
     * whatever it returns for transactionPurpose, including null, without the unexpectedNull check
     * the other properties get.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "transactionPurpose")
    private val listOfConsentResponseAdapter: JsonAdapter<List<ConsentResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConsentResponse::class.java),
            emptySet(), "consents")

    /**
     * The capacity 41 is the exact length of the built text, 21 + 19 + 1 characters, so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("SendPreviewResponse").append(')')
        }

    /**
     * Keys may come in any order; a repeated key overwrites the earlier value and clears an
     * already cleared bit, so the last occurrence wins. A JSON null for any property except
     * transactionPurpose throws the JsonDataException from Util.unexpectedNull, naming the
     * property and the reader's path.
     */
    override fun fromJson(reader: JsonReader): SendPreviewResponse {
        var customerAmount: BigDecimal? = null
        var customerCurrency: String? = null
        var bruttoCustomerAmount: BigDecimal? = null
        var minAmount: BigDecimal? = null
        var maxAmount: BigDecimal? = null
        var fxRate: BigDecimal? = null
        var feeDetails: FeeDetails? = null
        var payWith: PayWith? = null
        var uploadAmount: BigDecimal? = null
        // Starts as false rather than null because the default-argument constructor takes a
        // primitive boolean, and reflection rejects null for a primitive parameter; when the key
        // is missing, bit 9 stays set and the constructor ignores this placeholder.
        var isRecipientUnregistered: Boolean? = false
        var requiredActions: List<RequiredAction>? = null
        var transactionPurpose: String? = null
        var consents: List<ConsentResponse>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerAmount", "customerAmount", reader)
                    // Worked case: after customerAmount alone, mask0 goes from -1 to -2, binary
                    // ...11110, with only bit 0 cleared; each later branch clears its own bit the
                    // same way.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    customerCurrency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerCurrency", "customerCurrency", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bruttoCustomerAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bruttoCustomerAmount", "bruttoCustomerAmount",
                            reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    minAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    maxAmount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    fxRate = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fxRate", "fxRate", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    feeDetails = feeDetailsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("feeDetails", "feeDetails", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    payWith = payWithAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("payWith", "payWith", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    uploadAmount = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("uploadAmount", "uploadAmount", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    isRecipientUnregistered = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isRecipientUnregistered", "isRecipientUnregistered",
                                reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    requiredActions = listOfRequiredActionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requiredActions", "requiredActions", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    // A present JSON null stores null and still clears bit 11, so an explicit null
                    // is kept rather than replaced by the class's default.
                    transactionPurpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    consents = listOfConsentResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("consents", "consents", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1fff covers bits 0 through 12, one per key, so its inverse equals mask0 only when all
        // thirteen keys were read; the casts below then only narrow types, since each present
        // property passed its null check.
        if (mask0 == 0x1fff.inv()) {
            // All properties were present, so no defaults are needed.
            return SendPreviewResponse(
                customerAmount = customerAmount as BigDecimal,
                customerCurrency = customerCurrency as String,
                bruttoCustomerAmount = bruttoCustomerAmount as BigDecimal,
                minAmount = minAmount as BigDecimal,
                maxAmount = maxAmount as BigDecimal,
                fxRate = fxRate as BigDecimal,
                feeDetails = feeDetails as FeeDetails,
                payWith = payWith as PayWith,
                uploadAmount = uploadAmount as BigDecimal,
                isRecipientUnregistered = isRecipientUnregistered as Boolean,
                requiredActions = requiredActions as List<RequiredAction>,
                transactionPurpose = transactionPurpose,
                consents = consents as List<ConsentResponse>
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<SendPreviewResponse> = this.constructorRef
            ?: SendPreviewResponse::class.java.getDeclaredConstructor(
                BigDecimal::class.java,
                String::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                FeeDetails::class.java,
                PayWith::class.java,
                BigDecimal::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 tells the constructor to use the default for that parameter and
        // ignore the value passed, usually null. Example: if only consents is missing, mask0 is
        // 0x1fff.inv() or 0x1000, so consents takes its default while the twelve read values are
        // used as given. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            customerAmount,
            customerCurrency,
            bruttoCustomerAmount,
            minAmount,
            maxAmount,
            fxRate,
            feeDetails,
            payWith,
            uploadAmount,
            isRecipientUnregistered,
            requiredActions,
            transactionPurpose,
            consents,
            mask0,
            null
        )
    }

    /**
     * Writes every key through the same delegate adapter used for reading; a null
     * transactionPurpose reaches the writer as a null value, and whether its name is kept then
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SendPreviewResponse?) {
        // Only a non-null value can be written here; callers that may pass null must wrap the
        // adapter with nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerAmount")
        bigDecimalAdapter.toJson(writer, value.customerAmount)
        writer.name("customerCurrency")
        stringAdapter.toJson(writer, value.customerCurrency)
        writer.name("bruttoCustomerAmount")
        bigDecimalAdapter.toJson(writer, value.bruttoCustomerAmount)
        writer.name("minAmount")
        bigDecimalAdapter.toJson(writer, value.minAmount)
        writer.name("maxAmount")
        bigDecimalAdapter.toJson(writer, value.maxAmount)
        writer.name("fxRate")
        bigDecimalAdapter.toJson(writer, value.fxRate)
        writer.name("feeDetails")
        feeDetailsAdapter.toJson(writer, value.feeDetails)
        writer.name("payWith")
        payWithAdapter.toJson(writer, value.payWith)
        writer.name("uploadAmount")
        bigDecimalAdapter.toJson(writer, value.uploadAmount)
        writer.name("isRecipientUnregistered")
        booleanAdapter.toJson(writer, value.isRecipientUnregistered)
        writer.name("requiredActions")
        listOfRequiredActionAdapter.toJson(writer, value.requiredActions)
        writer.name("transactionPurpose")
        nullableStringAdapter.toJson(writer, value.transactionPurpose)
        writer.name("consents")
        listOfConsentResponseAdapter.toJson(writer, value.consents)
        writer.endObject()
    }
}
