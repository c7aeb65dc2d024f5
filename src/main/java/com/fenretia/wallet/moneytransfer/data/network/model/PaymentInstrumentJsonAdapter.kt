/*
 * Converts between JSON objects and PaymentInstrument values for Moshi. It maps 26 JSON keys onto
 * constructor parameters, some under other names, such as "type" to instrumentType and "num" to
 * number. Reading walks the object once and hands each recognised key to a type-specific delegate
 * adapter, which was obtained from the Moshi instance at construction. It also records in a
 * bitmask which keys appeared. When every key appeared, the primary constructor is called
 * directly; otherwise a reflectively found defaults constructor receives the mask, so absent
 * parameters take their declared defaults. Writing emits all 26 keys in a fixed order through the
 * same delegates.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Delegate adapters are resolved once, when this adapter is built, so the Moshi instance passed in
 * must already be able to supply adapters for String, CardBrand, BigDecimal, CurrencyAmount,
 * Limits and SendDirectPlaidCredentialStatus.
 */
class PaymentInstrumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentInstrument>() {
    /**
     * A name's position in this list is the index selectName returns, and both the when branches
     * and the mask bits in fromJson depend on it. Inserting or reordering a name therefore means
     * renumbering those branches and bits as well; index 0 "id" maps to bit 0x1 and index 25 to
     * bit 0x2000000.
     */
    @kotlin.Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "num",
            "bin",
            "brand",
            "expiry",
            "fee",
            "displayFee",
            "feeUnit",
            "currency",
            "feeAmount",
            "displayFeeAmount",
            "feeCurrency",
            "feePercentage",
            "paymentOption",
            "bankName",
            "nickname",
            "accountNumber",
            "providerMinAmount",
            "maxAmount",
            "instrumentMinAmount",
            "instrumentMaxAmount",
            "remainingLimits",
            "totalLimits",
            "perTransactionLimit",
            "sendDirectPlaidCredentialStatus",
        )

    /**
     * Used only for "id"; when it returns null for a JSON null, fromJson's elvis check turns that
     * into an exception.
     */
    @kotlin.Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by all eleven nullable String fields, even though it is requested under the name
     * "type".
     */
    @kotlin.Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(
            kotlin.String::class.java,
            emptySet(),
            "type",
        )

    private val nullableBrandAdapter: JsonAdapter<PaymentInstrument.CardBrand?> =
        moshi.adapter(
            PaymentInstrument.CardBrand::class.java,
            emptySet(),
            "brand",
        )

    /**
     * Shared by the seven BigDecimal fields, from fee through maxAmount.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "fee",
        )

    /**
     * Shared by instrumentMinAmount, instrumentMaxAmount and perTransactionLimit.
     */
    private val nullableCurrencyAmountAdapter: JsonAdapter<CurrencyAmount?> =
        moshi.adapter(
            CurrencyAmount::class.java,
            emptySet(),
            "instrumentMinAmount",
        )

    /**
     * Shared by remainingLimits and totalLimits.
     */
    private val nullableLimitsAdapter: JsonAdapter<Limits?> =
        moshi.adapter(
            Limits::class.java,
            emptySet(),
            "remainingLimits",
        )

    private val nullableSendDirectPlaidCredentialStatusAdapter:
        JsonAdapter<SendDirectPlaidCredentialStatus?> =
        moshi.adapter(
            SendDirectPlaidCredentialStatus::class.java,
            emptySet(),
            "sendDirectPlaidCredentialStatus",
        )

    @Volatile
    private var constructorRef: Constructor<PaymentInstrument>? =
        null

    /**
     * Expects the reader at the start of a JSON object and consumes it through its end. Every
     * local starts as null, so an absent key and a key whose value is JSON null both leave null;
     * only the mask tells them apart.
     */
    override fun fromJson(reader: JsonReader): PaymentInstrument {
        var id: kotlin.String? = null
        var type: kotlin.String? = null
        var num: kotlin.String? = null
        var bin: kotlin.String? = null
        var brand: PaymentInstrument.CardBrand? = null
        var expiry: kotlin.String? = null
        var fee: BigDecimal? = null
        var displayFee: BigDecimal? = null
        var feeUnit: kotlin.String? = null
        var currency: kotlin.String? = null
        var feeAmount: BigDecimal? = null
        var displayFeeAmount: BigDecimal? = null
        var feeCurrency: kotlin.String? = null
        var feePercentage: BigDecimal? = null
        var paymentOption: kotlin.String? = null
        var bankName: kotlin.String? = null
        var nickname: kotlin.String? = null
        var accountNumber: kotlin.String? = null
        var providerMinAmount: BigDecimal? = null
        var maxAmount: BigDecimal? = null
        var instrumentMinAmount: CurrencyAmount? = null
        var instrumentMaxAmount: CurrencyAmount? = null
        var remainingLimits: Limits? = null
        var totalLimits: Limits? = null
        var perTransactionLimit: CurrencyAmount? = null
        var sendDirectPlaidCredentialStatus: SendDirectPlaidCredentialStatus? = null
        // Starts with all 32 bits set, and each of the low 26 bits stands for one parameter,
        // cleared when its key is read. Bits 26 to 31 are never touched, which is why the
        // all-present value is 0xfc000000 rather than 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "id" throws through Util.unexpectedNull instead of being
                    // stored, whereas a missing "id" just leaves the variable null and bit 0 set.
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing the bit marks the key as seen. A repeated key overwrites the
                    // earlier value and clears the same bit again, so the last occurrence wins.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null still clears bit 0x2, so null is passed for
                    // instrumentType instead of any default the constructor declares; the same
                    // holds for every nullable field below.
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    num = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    brand = nullableBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    expiry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fee = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    displayFee = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    feeUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    feeAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    displayFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    feeCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    feePercentage = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    paymentOption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    providerMinAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    maxAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    instrumentMinAmount = nullableCurrencyAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    instrumentMaxAmount = nullableCurrencyAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    remainingLimits = nullableLimitsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    totalLimits = nullableLimitsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    perTransactionLimit = nullableCurrencyAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    sendDirectPlaidCredentialStatus =
                        nullableSendDirectPlaidCredentialStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
            }
        }

        reader.endObject()
        // If all 26 keys appear, the low 26 bits are all cleared, leaving 0xfc000000 and the
        // direct constructor call. If only "id" and "fee" appear, mask0 is 0xffffffbe, and the
        // reflective branch runs.
        return if (mask0 == 0xfc000000.toInt()) {
            // Every key was seen, so "id" went through the non-null path and the !! cannot fail
            // here.
            PaymentInstrument(
                paymentInstrumentId = id!!,
                instrumentType = type,
                number = num,
                bin = bin,
                brand = brand,
                expiry = expiry,
                fee = fee,
                displayFee = displayFee,
                feeUnit = feeUnit,
                currency = currency,
                feeAmount = feeAmount,
                displayFeeAmount = displayFeeAmount,
                feeCurrency = feeCurrency,
                feePercentage = feePercentage,
                paymentOption = paymentOption,
                bankName = bankName,
                nickname = nickname,
                accountNumber = accountNumber,
                providerMinAmount = providerMinAmount,
                maxAmount = maxAmount,
                instrumentMinAmount = instrumentMinAmount,
                instrumentMaxAmount = instrumentMaxAmount,
                remainingLimits = remainingLimits,
                totalLimits = totalLimits,
                perTransactionLimit = perTransactionLimit,
                sendDirectPlaidCredentialStatus = sendDirectPlaidCredentialStatus,
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for parameters with defaults:
            // the 26 property types in parameter order, then the Int mask and the
            // DefaultConstructorMarker. Kotlin uses the declared default for each parameter whose
            // mask bit is set. The type list must match exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<PaymentInstrument> =
                constructorRef ?: PaymentInstrument::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PaymentInstrument.CardBrand::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    CurrencyAmount::class.java,
                    CurrencyAmount::class.java,
                    Limits::class.java,
                    Limits::class.java,
                    CurrencyAmount::class.java,
                    SendDirectPlaidCredentialStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Arguments follow the same order as the looked-up parameter types, and the trailing
            // null fills the marker slot. Any exception the constructor throws arrives wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                id, type, num, bin, brand,
                expiry, fee, displayFee, feeUnit, currency,
                feeAmount, displayFeeAmount, feeCurrency, feePercentage, paymentOption,
                bankName, nickname, accountNumber, providerMinAmount, maxAmount,
                instrumentMinAmount, instrumentMaxAmount, remainingLimits, totalLimits, perTransactionLimit,
                sendDirectPlaidCredentialStatus, mask0,
                null
            )
        }
    }

    /**
     * Writes one JSON object with all 26 keys, in the same order as the options list. Whether
     * null-valued properties appear as JSON nulls or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PaymentInstrument?) {
        // A null root value is rejected, so callers that may hold null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are literals, so they stay "id", "type" and "num" even though the properties are
        // paymentInstrumentId, instrumentType and number. Keep these literals in step with the
        // options list, or a round trip loses the field.
        writer.name("id")
        stringAdapter.toJson(writer, value.paymentInstrumentId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.instrumentType)
        writer.name("num")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("bin")
        nullableStringAdapter.toJson(writer, value.bin)
        writer.name("brand")
        nullableBrandAdapter.toJson(writer, value.brand)
        writer.name("expiry")
        nullableStringAdapter.toJson(writer, value.expiry)
        writer.name("fee")
        nullableBigDecimalAdapter.toJson(writer, value.fee)
        writer.name("displayFee")
        nullableBigDecimalAdapter.toJson(writer, value.displayFee)
        writer.name("feeUnit")
        nullableStringAdapter.toJson(writer, value.feeUnit)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("feeAmount")
        nullableBigDecimalAdapter.toJson(writer, value.feeAmount)
        writer.name("displayFeeAmount")
        nullableBigDecimalAdapter.toJson(writer, value.displayFeeAmount)
        writer.name("feeCurrency")
        nullableStringAdapter.toJson(writer, value.feeCurrency)
        writer.name("feePercentage")
        nullableBigDecimalAdapter.toJson(writer, value.feePercentage)
        writer.name("paymentOption")
        nullableStringAdapter.toJson(writer, value.paymentOption)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value.accountNumber)
        writer.name("providerMinAmount")
        nullableBigDecimalAdapter.toJson(writer, value.providerMinAmount)
        writer.name("maxAmount")
        nullableBigDecimalAdapter.toJson(writer, value.maxAmount)
        writer.name("instrumentMinAmount")
        nullableCurrencyAmountAdapter.toJson(writer, value.instrumentMinAmount)
        writer.name("instrumentMaxAmount")
        nullableCurrencyAmountAdapter.toJson(writer, value.instrumentMaxAmount)
        writer.name("remainingLimits")
        nullableLimitsAdapter.toJson(writer, value.remainingLimits)
        writer.name("totalLimits")
        nullableLimitsAdapter.toJson(writer, value.totalLimits)
        writer.name("perTransactionLimit")
        nullableCurrencyAmountAdapter.toJson(writer, value.perTransactionLimit)
        writer.name("sendDirectPlaidCredentialStatus")
        nullableSendDirectPlaidCredentialStatusAdapter.toJson(
            writer,
            value.sendDirectPlaidCredentialStatus,
        )
        writer.endObject()
    }

    /**
     * Capacity 39 equals the final length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "PaymentInstrument" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("PaymentInstrument").append(')')
        }
}
