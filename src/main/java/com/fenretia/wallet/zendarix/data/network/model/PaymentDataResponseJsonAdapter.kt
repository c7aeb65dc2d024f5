/*
 * Converts PaymentDataResponse to and from JSON with Moshi, delegating each property to a child
 * adapter resolved once from the Moshi instance at construction. fromJson walks the object's names
 * against a fixed option table, keeps each value in a local, and uses a bitmask to record whether
 * the defaulted disclaimer was seen. When it was, the primary constructor is called directly;
 * otherwise a reflectively found synthetic constructor receives the mask so Kotlin's default
 * applies, and that constructor is cached across calls. toJson writes every property in
 * declaration order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Calendar
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class PaymentDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDataResponse>() {
    /**
     * Option indices 0 to 7 follow this order and the when branches in fromJson depend on it, so
     * reordering names here without the branches would route values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
        "currency", "expirationTimestamp", "paymentDetails", "merchantData", "status", "errorCode",
        "disclaimer")

    /**
     * The third argument only labels the property for Moshi's messages; none of these adapters
     * carries qualifier annotations.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "currency")

    private val calendarAdapter: JsonAdapter<Calendar> =
        moshi.adapter<Calendar>(Calendar::class.java, emptySet(), "expirationTimestamp")

    private val nullableListOfPaymentDetailsResponseAdapter: JsonAdapter<List<PaymentDetailsResponse>?> =
        moshi.adapter<List<PaymentDetailsResponse>?>(Types.newParameterizedType(List::class.java,
            PaymentDetailsResponse::class.java), emptySet(), "paymentDetails")

    private val nullableMerchantDataResponseAdapter: JsonAdapter<MerchantDataResponse?> =
        moshi.adapter<MerchantDataResponse?>(MerchantDataResponse::class.java, emptySet(),
            "merchantData")

    /**
     * Shared by status and errorCode, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "status")

    private val nullableDisclaimerResponseAdapter: JsonAdapter<DisclaimerResponse?> =
        moshi.adapter<DisclaimerResponse?>(DisclaimerResponse::class.java, emptySet(), "disclaimer")

    /**
     * Holds the synthetic default-argument constructor after its first lookup; volatile so a value
     * written by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDataResponse>? = null

    override fun fromJson(reader: JsonReader): PaymentDataResponse {
        var amount: BigDecimal? = null
        var currency: String? = null
        var expirationTimestamp: Calendar? = null
        var paymentDetails: List<PaymentDetailsResponse>? = null
        var merchantData: MerchantDataResponse? = null
        var status: String? = null
        var errorCode: String? = null
        var disclaimer: DisclaimerResponse? = null
        // All 32 bits start set, meaning every defaultable parameter counts as absent; bit 7
        // stands for disclaimer, the eighth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option's index or -1 for any name outside the table;
            // a repeated key simply overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not, so
                    // extra fields do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, while a key that never appears is reported later as
                    // missingProperty.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                }
                2 -> {
                    expirationTimestamp =
                            calendarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationTimestamp",
                                    "expirationTimestamp", reader)
                }
                3 -> {
                    // Nullable properties accept JSON null and leave the local null, the same
                    // result an absent key gives.
                    paymentDetails = nullableListOfPaymentDetailsResponseAdapter.fromJson(reader)
                }
                4 -> {
                    merchantData = nullableMerchantDataResponseAdapter.fromJson(reader)
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    disclaimer = nullableDisclaimerResponseAdapter.fromJson(reader)
                    // Clear the bit of the defaulted disclaimer parameter: it was present
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bit 7 cleared is 0xffffff7f, which is -129, so this branch runs only when
        // disclaimer appeared in the input, even as JSON null, and no default is needed.
        if (mask0 == -129) {
            return PaymentDataResponse(
                    amount =  amount ?: throw Util.missingProperty("amount", "amount", reader),
                    currency = currency ?: throw Util.missingProperty("currency",
                            "currency", reader),
                    expirationTimestamp = expirationTimestamp ?: throw Util.missingProperty("expirationTimestamp",
                            "expirationTimestamp", reader),
                    paymentDetails = paymentDetails,
                    merchantData = merchantData,
                    status = status,
                    errorCode = errorCode,
                    disclaimer = disclaimer
            )
        } else {
            // Disclaimer was absent: go through the synthetic constructor that applies the default
            var this_constructorRef = constructorRef
            // The reflective lookup runs only while nothing is cached; afterwards each decode
            // reuses the stored constructor.
            if (this_constructorRef == null) {

                // The synthetic constructor takes the eight properties followed by an Int mask and
                // a DefaultConstructorMarker.
                this_constructorRef = PaymentDataResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
                        String::class.java, Calendar::class.java, List::class.java,
                        MerchantDataResponse::class.java, String::class.java, String::class.java,
                        DisclaimerResponse::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also{ this.constructorRef = it}

            }
            // Required properties are still checked first; with mask0 at -1, bit 7 is set, so the
            // constructor replaces the passed null disclaimer with its default, and the marker
            // argument is null.
            return this_constructorRef.newInstance( amount ?: throw Util.missingProperty("amount", "amount", reader),
                    currency ?: throw Util.missingProperty("currency", "currency",
                            reader), expirationTimestamp ?: throw Util.missingProperty("expirationTimestamp",
                            "expirationTimestamp", reader), paymentDetails, merchantData, status,
                    errorCode, disclaimer, mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentDataResponse?) {
        if (value == null) {
            // Rejecting null keeps this adapter strictly non-null; callers needing null output
            // must wrap it with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written regardless of value, and null values are handed to the nullable
        // adapters as they are.
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("expirationTimestamp")
        calendarAdapter.toJson(writer, value.expirationTimestamp)
        writer.name("paymentDetails")
        nullableListOfPaymentDetailsResponseAdapter.toJson(writer, value.paymentDetails)
        writer.name("merchantData")
        nullableMerchantDataResponseAdapter.toJson(writer, value.merchantData)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("disclaimer")
        nullableDisclaimerResponseAdapter.toJson(writer, value.disclaimer)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact result length: 21 prefix characters, 19 for the class name and
        // the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("PaymentDataResponse").append(')')
        }
    }
}
