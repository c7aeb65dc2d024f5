/*
 * Converts DepositOptionResponse to and from a JSON object with 26 keys, using Moshi. The
 * constructor looks up one child adapter per value type from the Moshi instance, and both
 * directions hand each field to these shared adapters. toJson writes every key in a fixed order.
 * fromJson reads keys in any order into locals and records in a bitmask which keys appeared. It
 * then builds the result through the plain constructor when all 26 keys were seen, or else through
 * a reflected synthetic constructor that receives the mask and is cached in a volatile field. The
 * key list, the when indexes, the bit positions and the constructor parameter order must stay
 * aligned.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The Moshi instance is used only here, to resolve child adapters. After construction, the only
 * state kept between calls is the cached constructor.
 */
class DepositOptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositOptionResponse>() {
    /**
     * selectName returns a key's position in this list, so position n is branch n in fromJson and
     * bit n of the presence mask; for example "feeConfiguration" is index 25 and clears bit
     * 0x2000000. Inserting a key in the middle shifts every later index, branch and bit, so all
     * three must move together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "optionType", "instrumentType", "processingTime", "supportedPurpose",
        "limit", "fee", "feeUnit", "limitCurrencyUnit", "instruments", "disclaimers",
        "remainingLimits", "totalLimits", "includeCountries", "maxInstrumentsCount",
        "banks", "issuers", "subOptions", "minAmount", "maxAmount", "subOptionsListSupported",
        "limitMaxCase", "isGlobalCollectSupported", "lastUsedAmount",
        "paymentOptionInstrumentType", "feeConfiguration")

    /**
     * One String adapter is shared by every string key, even though the lookup names "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by "limit" and "fee". The BigDecimal adapter comes from the Moshi instance when this
     * adapter is built, so whichever one it supplies decides how amounts are read and written.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "limit")

    private val nullableListOfNullableDepositInstrumentResponseAdapter:
            JsonAdapter<List<DepositInstrumentResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepositInstrumentResponse::class.java),
            emptySet(), "instruments")

    private val nullableListOfNullableDisclaimerResponseAdapter:
            JsonAdapter<List<DisclaimerResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DisclaimerResponse::class.java),
            emptySet(), "disclaimers")

    /**
     * Shared by "remainingLimits" and "totalLimits".
     */
    private val nullableDepositLimitsResponseAdapter: JsonAdapter<DepositLimitsResponse?> =
        moshi.adapter(DepositLimitsResponse::class.java, emptySet(), "remainingLimits")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "includeCountries")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a null count
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxInstrumentsCount")

    private val nullableListOfDepositBankResponseAdapter: JsonAdapter<List<DepositBankResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepositBankResponse::class.java), emptySet(), "banks")

    private val nullableListOfDepositIssuerResponseAdapter: JsonAdapter<List<DepositIssuerResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepositIssuerResponse::class.java), emptySet(), "issuers")

    private val nullableListOfDepositSubOptionResponseAdapter: JsonAdapter<List<DepositSubOptionResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepositSubOptionResponse::class.java), emptySet(), "subOptions")

    /**
     * Shared by "minAmount", "maxAmount" and "lastUsedAmount".
     */
    private val nullableInstrumentAmountResponseAdapter: JsonAdapter<InstrumentAmountResponse?> =
        moshi.adapter(InstrumentAmountResponse::class.java, emptySet(), "minAmount")

    /**
     * Boxed Boolean so JSON null is accepted; shared by "subOptionsListSupported" and
     * "isGlobalCollectSupported".
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subOptionsListSupported")

    private val nullableFeeConfigurationResponseAdapter: JsonAdapter<FeeConfigurationResponse?> =
        moshi.adapter(FeeConfigurationResponse::class.java, emptySet(), "feeConfiguration")

    @Volatile
    private var constructorRef: Constructor<DepositOptionResponse>? = null

    /**
     * Capacity 43 is exactly the length of "GeneratedJsonAdapter(DepositOptionResponse)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DepositOptionResponse").append(')') }

    /**
     * Writes all 26 names in the order of the options list, each value through its shared child
     * adapter. Null properties are passed to the child adapter as nulls, and whether their names
     * then appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DepositOptionResponse?): Unit {
        // A null object fails here, before beginObject, so nothing has been written to the writer
        // when the exception is thrown.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        // The JSON key differs from the property name here: "optionType" carries value_.type.
        writer.name("optionType")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("instrumentType")
        this.nullableStringAdapter.toJson(writer, value_.instrumentType)
        writer.name("processingTime")
        this.nullableStringAdapter.toJson(writer, value_.processingTime)
        writer.name("supportedPurpose")
        this.nullableStringAdapter.toJson(writer, value_.supportedPurpose)
        writer.name("limit")
        this.nullableBigDecimalAdapter.toJson(writer, value_.limit)
        writer.name("fee")
        this.nullableBigDecimalAdapter.toJson(writer, value_.fee)
        writer.name("feeUnit")
        this.nullableStringAdapter.toJson(writer, value_.feeUnit)
        writer.name("limitCurrencyUnit")
        this.nullableStringAdapter.toJson(writer, value_.limitCurrencyUnit)
        writer.name("instruments")
        this.nullableListOfNullableDepositInstrumentResponseAdapter.toJson(
            writer, value_.instruments)
        writer.name("disclaimers")
        this.nullableListOfNullableDisclaimerResponseAdapter
            .toJson(writer, value_.disclaimers)
        writer.name("remainingLimits")
        this.nullableDepositLimitsResponseAdapter.toJson(writer, value_.remainingLimits)
        writer.name("totalLimits")
        this.nullableDepositLimitsResponseAdapter.toJson(writer, value_.totalLimits)
        writer.name("includeCountries")
        this.nullableListOfNullableStringAdapter.toJson(writer, value_.includeCountries)
        writer.name("maxInstrumentsCount")
        this.nullableIntAdapter.toJson(writer, value_.maxInstrumentsCount)
        writer.name("banks")
        this.nullableListOfDepositBankResponseAdapter.toJson(writer, value_.banks)
        writer.name("issuers")
        this.nullableListOfDepositIssuerResponseAdapter.toJson(writer, value_.issuers)
        writer.name("subOptions")
        this.nullableListOfDepositSubOptionResponseAdapter.toJson(writer, value_.subOptions)
        writer.name("minAmount")
        this.nullableInstrumentAmountResponseAdapter.toJson(writer, value_.minAmount)
        writer.name("maxAmount")
        this.nullableInstrumentAmountResponseAdapter.toJson(writer, value_.maxAmount)
        writer.name("subOptionsListSupported")
        this.nullableBooleanAdapter.toJson(writer, value_.subOptionsListSupported)
        writer.name("limitMaxCase")
        this.nullableStringAdapter.toJson(writer, value_.limitMaxCase)
        // The key keeps the "is" prefix and is filled from the property isGlobalCollectSupported.
        writer.name("isGlobalCollectSupported")
        this.nullableBooleanAdapter.toJson(writer, value_.isGlobalCollectSupported)
        writer.name("lastUsedAmount")
        this.nullableInstrumentAmountResponseAdapter.toJson(writer, value_.lastUsedAmount)
        writer.name("paymentOptionInstrumentType")
        this.nullableStringAdapter.toJson(writer, value_.paymentOptionInstrumentType)
        writer.name("feeConfiguration")
        this.nullableFeeConfigurationResponseAdapter.toJson(writer, value_.feeConfiguration)
        writer.endObject()
    }

    /**
     * Keys may come in any order. A key that is present with a JSON null still counts as present
     * and clears its bit. Only a body that holds all 26 keys reaches the direct constructor; any
     * missing key leaves its bit set and sends construction down the reflective path.
     */
    override fun fromJson(reader: JsonReader): DepositOptionResponse {
        reader.beginObject()
        // A bit still set after reading tells the synthetic constructor to use that parameter's default
        var intValue = -1
        // Locals start as null, so a missing key passes null in its constructor slot, where the
        // mask decides whether the parameter's default is used instead.
        var id: String? = null
        var optionType: String? = null
        var instrumentType: String? = null
        var processingTime: String? = null
        var supportedPurpose: String? = null
        var limit: BigDecimal? = null
        var fee: BigDecimal? = null
        var feeUnit: String? = null
        var limitCurrencyUnit: String? = null
        var instruments: List<DepositInstrumentResponse>? = null
        var disclaimers: List<DisclaimerResponse>? = null
        var remainingLimits: DepositLimitsResponse? = null
        var totalLimits: DepositLimitsResponse? = null
        var includeCountries: List<String>? = null
        var maxInstrumentsCount: Int? = null
        var banks: List<DepositBankResponse>? = null
        var issuers: List<DepositIssuerResponse>? = null
        var subOptions: List<DepositSubOptionResponse>? = null
        var minAmount: InstrumentAmountResponse? = null
        var maxAmount: InstrumentAmountResponse? = null
        var subOptionsListSupported: Boolean? = null
        var limitMaxCase: String? = null
        // Local for "isGlobalCollectSupported"; the local name drops the "is".
        var globalCollectSupported: Boolean? = null
        var lastUsedAmount: InstrumentAmountResponse? = null
        var paymentOptionInstrumentType: String? = null
        var feeConfiguration: FeeConfigurationResponse? = null
        // A key that appears twice overwrites the earlier value. Its bit is already clear, so the
        // mask does not change.
        while (reader.hasNext()) {
            val i: Int
            // -1 means the name is not in options. The name and its whole value, including any
            // nested object or array, are skipped, so unknown keys are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 (0x1). For example, a body holding only "id" and "fee" ends
                    // with -1 & ~0x1 & ~0x40 = -66.
                    intValue = intValue and 0x1.inv()
                }
                1 -> {
                    optionType = this.nullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x2.inv()
                }
                2 -> {
                    instrumentType = this.nullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x4.inv()
                }
                3 -> {
                    processingTime = this.nullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x8.inv()
                }
                4 -> {
                    supportedPurpose = this.nullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x10.inv()
                }
                5 -> {
                    limit = this.nullableBigDecimalAdapter.fromJson(reader)
                    intValue = intValue and 0x20.inv()
                }
                6 -> {
                    fee = this.nullableBigDecimalAdapter.fromJson(reader)
                    intValue = intValue and 0x40.inv()
                }
                7 -> {
                    feeUnit = this.nullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x80.inv()
                }
                8 -> {
                    limitCurrencyUnit = this.nullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x100.inv()
                }
                9 -> {
                    instruments = this.nullableListOfNullableDepositInstrumentResponseAdapter.fromJson(reader)
                    intValue = intValue and 0x200.inv()
                }
                10 -> {
                    disclaimers = this.nullableListOfNullableDisclaimerResponseAdapter.fromJson(reader)
                    intValue = intValue and 0x400.inv()
                }
                11 -> {
                    remainingLimits = this.nullableDepositLimitsResponseAdapter.fromJson(reader)
                    intValue = intValue and 0x800.inv()
                }
                12 -> {
                    totalLimits = this.nullableDepositLimitsResponseAdapter.fromJson(reader)
                    intValue = intValue and 0x1000.inv()
                }
                13 -> {
                    includeCountries = this.nullableListOfNullableStringAdapter.fromJson(reader)
                    intValue = intValue and 0x2000.inv()
                }
                14 -> {
                    maxInstrumentsCount = this.nullableIntAdapter.fromJson(reader)
                    intValue = intValue and 0x4000.inv()
                }
                15 -> {
                    banks = this.nullableListOfDepositBankResponseAdapter.fromJson(reader)
                    // -32769 is ~0x8000, which clears bit 15 for "banks". Each later branch uses
                    // the same form with the next bit, up to -33554433 = ~0x2000000 for bit 25.
                    i = -32769
                    intValue = intValue and i
                }

                16 -> {
                    issuers = this.nullableListOfDepositIssuerResponseAdapter.fromJson(reader)
                    i = -65537
                    intValue = intValue and i
                }

                17 -> {
                    subOptions = this.nullableListOfDepositSubOptionResponseAdapter.fromJson(reader)
                    i = -131073
                    intValue = intValue and i
                }

                18 -> {
                    minAmount = this.nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    i = -262145
                    intValue = intValue and i
                }

                19 -> {
                    maxAmount = this.nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    i = -524289
                    intValue = intValue and i
                }

                20 -> {
                    subOptionsListSupported = this.nullableBooleanAdapter.fromJson(reader)
                    i = -1048577
                    intValue = intValue and i
                }

                21 -> {
                    limitMaxCase = this.nullableStringAdapter.fromJson(reader)
                    i = -2097153
                    intValue = intValue and i
                }

                22 -> {
                    globalCollectSupported = this.nullableBooleanAdapter.fromJson(reader)
                    i = -4194305
                    intValue = intValue and i
                }

                23 -> {
                    lastUsedAmount = this.nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    i = -8388609
                    intValue = intValue and i
                }

                24 -> {
                    paymentOptionInstrumentType = this.nullableStringAdapter.fromJson(reader)
                    i = -16777217
                    intValue = intValue and i
                }

                25 -> {
                    feeConfiguration = this.nullableFeeConfigurationResponseAdapter.fromJson(reader)
                    i = -33554433
                    intValue = intValue and i
                }

            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()
        // -67108864 is -1 with the low 26 bits cleared, which only happens when every key from
        // index 0 to 25 was read; then the plain constructor gets all values and needs no
        // defaults. If one key is missing, for example "banks", the mask is -67108864 | 0x8000 =
        // -67076096 and the code falls through.
        if (intValue == -67108864) {
            return DepositOptionResponse(id, optionType,
                instrumentType, processingTime, supportedPurpose,
                limit, fee, feeUnit,
                limitCurrencyUnit, instruments,
                disclaimers, remainingLimits,
                totalLimits, includeCountries,
                maxInstrumentsCount, banks,
                issuers, subOptions,
                minAmount, maxAmount,
                subOptionsListSupported, limitMaxCase, globalCollectSupported,
                lastUsedAmount, paymentOptionInstrumentType,
                feeConfiguration)
        }
        // The DefaultConstructorMarker argument is passed as null; that parameter only gives the
        // synthetic constructor a distinct signature.
        val localConstructorMarker = null
        // Lists the 26 parameter types in declaration order, followed by the primitive int mask
        // and DefaultConstructorMarker. Lists are matched by raw List, and Int and Boolean by
        // their boxed types. Any change to DepositOptionResponse's constructor parameters (their
        // order, type or count) must be mirrored here, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<DepositOptionResponse> = this.constructorRef
            ?: DepositOptionResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                BigDecimal::class.java, BigDecimal::class.java, String::class.java,
                String::class.java, List::class.java, List::class.java,
                DepositLimitsResponse::class.java, DepositLimitsResponse::class.java, List::class.java,
                Int::class.javaObjectType, List::class.java, List::class.java,
                List::class.java, InstrumentAmountResponse::class.java, InstrumentAmountResponse::class.java,
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                InstrumentAmountResponse::class.java, String::class.java,
                FeeConfigurationResponse::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
        // Passes the locals in the same order as the lookup, then the mask. Bits 26 to 31 of the
        // mask stay set; only bits that line up with parameters take part. An exception thrown
        // inside the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(id, optionType, instrumentType, processingTime,
            supportedPurpose, limit, fee, feeUnit, limitCurrencyUnit, instruments,
            disclaimers, remainingLimits, totalLimits, includeCountries, maxInstrumentsCount, banks,
            issuers, subOptions, minAmount, maxAmount, subOptionsListSupported, limitMaxCase,
            globalCollectSupported, lastUsedAmount, paymentOptionInstrumentType, feeConfiguration, intValue, localConstructorMarker)
    }
}
