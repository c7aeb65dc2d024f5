/*
 * Converts DepositInstrumentResponse to and from JSON with Moshi. fromJson walks the object's
 * keys, matches each against the options table, and reads the value with the adapter for that
 * field's type. Two bit masks record which of the 38 keys appeared. When every key appeared, the
 * object is built through its normal constructor. Otherwise it is built through a reflective
 * constructor, fetched once and cached in constructorRef, which applies the class's declared
 * defaults for the missing keys. toJson writes all 38 keys in the same fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The nested adapters are resolved once from the given Moshi instance when the class is created.
 * They are then reused on every call, so each fromJson or toJson call only allocates the locals it
 * needs.
 */
internal class DepositInstrumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositInstrumentResponse>() {
    /**
     * The position of each name here is the index that selectName returns. That index picks the
     * when branch in fromJson and the mask bit that gets cleared. Reordering, inserting or
     * removing a name therefore shifts every later branch and bit. The JSON key "num" feeds the
     * constructor parameter named number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primary", "bankName",
        "brand", "accountNumber", "bankCode", "type", "country", "verification", "limitMaxCase",
        "perTransactionLimit", "displayInstrumentMaxAmount", "joint", "promoted", "accountType",
        "cardType", "remainingLimits", "totalLimits", "accountHolderName", "bankStreet1",
        "isLastUsed", "name", "instrumentMinAmount", "instrumentMaxAmount", "disclaimer", "fee",
        "feeUnit", "supportedPurpose", "bin", "num", "plaidReconnectLinkToken", "lastUsedAmount",
        "isLastUsedPurposeForGambling", "purposePicker", "expiry", "storeReason", "nickname",
        "feeConfiguration")

    /**
     * One String? adapter serves all 19 string fields. The "id" argument is only the field name
     * passed to Moshi with the request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "id")

    /**
     * javaObjectType requests boxed java.lang.Boolean, so JSON null can be stored. The primitive
     * type could not hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "primary")

    private val nullableDepositVerificationResponseAdapter: JsonAdapter<DepositVerificationResponse?> = moshi.adapter<DepositVerificationResponse?>(
        DepositVerificationResponse::class.java, emptySet(), "verification")

    private val nullableInstrumentAmountResponseAdapter: JsonAdapter<InstrumentAmountResponse?> = moshi.adapter<InstrumentAmountResponse?>(
        InstrumentAmountResponse::class.java, emptySet(), "perTransactionLimit")

    private val nullableDepositLimitsResponseAdapter: JsonAdapter<DepositLimitsResponse?> = moshi.adapter<DepositLimitsResponse?>(
        DepositLimitsResponse::class.java, emptySet(), "remainingLimits")

    private val nullableDisclaimerResponseAdapter: JsonAdapter<DisclaimerResponse?> = moshi.adapter<DisclaimerResponse?>(
        DisclaimerResponse::class.java, emptySet(), "disclaimer")

    /**
     * Declared non-nullable, unlike the other nested adapters. Its null result for "fee" is turned
     * into an exception in fromJson.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java, emptySet(),
        "fee")

    private val nullablePurposePickerResponseAdapter: JsonAdapter<PurposePickerResponse?> = moshi.adapter<PurposePickerResponse?>(
        PurposePickerResponse::class.java, emptySet(), "purposePicker")

    private val nullableFeeConfigurationResponseAdapter: JsonAdapter<FeeConfigurationResponse?> = moshi.adapter<FeeConfigurationResponse?>(
        FeeConfigurationResponse::class.java, emptySet(), "feeConfiguration")

    @Volatile
    private var constructorRef: Constructor<DepositInstrumentResponse>? = null

    /**
     * Every local starts null, and a key that never appears leaves its local null. A key repeated
     * in the JSON overwrites its earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): DepositInstrumentResponse {
        var id: String? = null
        var primary: Boolean? = null
        var bankName: String? = null
        var brand: String? = null
        var accountNumber: String? = null
        var bankCode: String? = null
        var type: String? = null
        var country: String? = null
        var verification: DepositVerificationResponse? = null
        var limitMaxCase: String? = null
        var perTransactionLimit: InstrumentAmountResponse? = null
        var displayInstrumentMaxAmount: InstrumentAmountResponse? = null
        var joint: Boolean? = null
        var promoted: Boolean? = null
        var accountType: String? = null
        var cardType: String? = null
        var remainingLimits: DepositLimitsResponse? = null
        var totalLimits: DepositLimitsResponse? = null
        var accountHolderName: String? = null
        var bankStreet1: String? = null
        var isLastUsed: Boolean? = null
        var name: String? = null
        var instrumentMinAmount: InstrumentAmountResponse? = null
        var instrumentMaxAmount: InstrumentAmountResponse? = null
        var disclaimer: DisclaimerResponse? = null
        var fee: BigDecimal? = null
        var feeUnit: String? = null
        var supportedPurpose: String? = null
        var bin: String? = null
        var num: String? = null
        var plaidReconnectLinkToken: String? = null
        var lastUsedAmount: InstrumentAmountResponse? = null
        var isLastUsedPurposeForGambling: Boolean? = null
        var purposePicker: PurposePickerResponse? = null
        var expiry: String? = null
        var storeReason: String? = null
        var nickname: String? = null
        var feeConfiguration: FeeConfigurationResponse? = null
        // Both masks start as all ones, meaning every key is still missing. Bit i of mask0 stands
        // for option i from 0 to 31. Bit i−32 of mask1 stands for options 32 to 37. The masks are
        // handed to the defaults constructor unchanged, so a set bit there means "use the declared
        // default".
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched option index, or −1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is all ones except bit 0, so the AND clears only the "id" bit.
                    // The bit is cleared even when the value read is JSON null. An explicit null
                    // therefore counts as present and overrides any default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    primary = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bankCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    verification = nullableDepositVerificationResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    limitMaxCase = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    perTransactionLimit = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    displayInstrumentMaxAmount = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    joint = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    promoted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    accountType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    remainingLimits = nullableDepositLimitsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    totalLimits = nullableDepositLimitsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    accountHolderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    bankStreet1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    isLastUsed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    instrumentMinAmount = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    instrumentMaxAmount = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    disclaimer = nullableDisclaimerResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    // "fee" is the only key whose JSON null is rejected. A null read here throws
                    // Util.unexpectedNull naming the field and the reader's path. A missing "fee"
                    // key does not throw here; it leaves bit 25 set and sends construction down
                    // the defaults branch.
                    fee = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fee", "fee", reader)

                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    feeUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    supportedPurpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    bin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    num = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    plaidReconnectLinkToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    lastUsedAmount = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    // Option 31 uses the sign bit. 0x7fffffff already fits in Int, so it needs no
                    // toInt(), unlike the other literals above.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    isLastUsedPurposeForGambling = nullableBooleanAdapter.fromJson(reader)
                    // Option indexes from 32 up no longer fit in mask0, so they use mask1 starting
                    // again at bit 0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    purposePicker = nullablePurposePickerResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    expiry = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    storeReason = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    feeConfiguration = nullableFeeConfigurationResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name and its whole value, including any nested object or
                    // array, are consumed. This keeps the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        // Requires the object to be fully read; called after hasNext() returns false.
        reader.endObject()
        // mask0 == 0 means all 32 keys 0–31 were seen. −0x40 is 0xffffffc0, whose low six bits are
        // clear, so mask1 matches only when keys 32–37 were all seen; its 26 unused high bits stay
        // set. Example: if "nickname" (index 36) is absent, bit 4 stays set and mask1 is −0x30,
        // which sends control to the reflective branch.
        if (mask0 == 0 && mask1 == -0x40) {
            // The cast of fee cannot fail on this branch. Key 25 must have been read, and a null
            // there would already have thrown.
            return DepositInstrumentResponse(
                id = id,
                primary = primary,
                bankName = bankName,
                brand = brand,
                accountNumber = accountNumber,
                bankCode = bankCode,
                type = type,
                country = country,
                verification = verification,
                limitMaxCase = limitMaxCase,
                perTransactionLimit = perTransactionLimit,
                displayInstrumentMaxAmount = displayInstrumentMaxAmount,
                joint = joint,
                promoted = promoted,
                accountType = accountType,
                cardType = cardType,
                remainingLimits = remainingLimits,
                totalLimits = totalLimits,
                accountHolderName = accountHolderName,
                bankStreet1 = bankStreet1,
                isLastUsed = isLastUsed,
                name = name,
                instrumentMinAmount = instrumentMinAmount,
                instrumentMaxAmount = instrumentMaxAmount,
                disclaimer = disclaimer,
                fee = fee as BigDecimal,
                feeUnit = feeUnit,
                supportedPurpose = supportedPurpose,
                bin = bin,
                number = num,
                plaidReconnectLinkToken = plaidReconnectLinkToken,
                lastUsedAmount = lastUsedAmount,
                isLastUsedPurposeForGambling = isLastUsedPurposeForGambling,
                purposePicker = purposePicker,
                expiry = expiry,
                storeReason = storeReason,
                nickname = nickname,
                feeConfiguration = feeConfiguration,
            )
        } else {
            // At least one key was missing. Kotlin's synthetic defaults constructor takes every
            // parameter, then the two Int masks, then a DefaultConstructorMarker. For each set bit
            // it ignores the passed value (null here) and uses the declared default instead.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The argument types must match DepositInstrumentResponse's constructor parameters
                // in order and type. That is 38 parameters plus two Int masks and the marker. A
                // mismatch makes getDeclaredConstructor throw NoSuchMethodException at run time.
                // Any change to the class's properties must be mirrored here, in the newInstance
                // arguments, in options, in the when branches and in the mask bits.
                localConstructor = DepositInstrumentResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DepositVerificationResponse::class.java,
                    String::class.java,
                    InstrumentAmountResponse::class.java,
                    InstrumentAmountResponse::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    DepositLimitsResponse::class.java,
                    DepositLimitsResponse::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    InstrumentAmountResponse::class.java,
                    InstrumentAmountResponse::class.java,
                    DisclaimerResponse::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    InstrumentAmountResponse::class.java,
                    Boolean::class.javaObjectType,
                    PurposePickerResponse::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    FeeConfigurationResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Cached so reflection runs only on the first incomplete object, not on every
                // parse.
                this.constructorRef = localConstructor
            }
            // Arguments follow the same order as the parameter types above, ending with mask0,
            // mask1 and a null marker. Exceptions thrown inside the constructor reach the caller
            // wrapped by reflection.
            return localConstructor.newInstance(
                id,
                primary,
                bankName,
                brand,
                accountNumber,
                bankCode,
                type,
                country,
                verification,
                limitMaxCase,
                perTransactionLimit,
                displayInstrumentMaxAmount,
                joint,
                promoted,
                accountType,
                cardType,
                remainingLimits,
                totalLimits,
                accountHolderName,
                bankStreet1,
                isLastUsed,
                name,
                instrumentMinAmount,
                instrumentMaxAmount,
                disclaimer,
                fee,
                feeUnit,
                supportedPurpose,
                bin,
                num,
                plaidReconnectLinkToken,
                lastUsedAmount,
                isLastUsedPurposeForGambling,
                purposePicker,
                expiry,
                storeReason,
                nickname,
                feeConfiguration,
                mask0,
                mask1,
                null, // DefaultConstructorMarker
            )
        }
    }

    /**
     * A null value is rejected rather than written. Null-tolerant writing is left to a wrapper
     * created by nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DepositInstrumentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 38 keys are written in options order, one name followed by one value. Whether
        // null-valued properties show up in the output is decided by the writer's
        // null-serialization setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("primary")
        nullableBooleanAdapter.toJson(writer, value_.primary)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.name("bankCode")
        nullableStringAdapter.toJson(writer, value_.bankCode)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("verification")
        nullableDepositVerificationResponseAdapter.toJson(writer, value_.verification)
        writer.name("limitMaxCase")
        nullableStringAdapter.toJson(writer, value_.limitMaxCase)
        writer.name("perTransactionLimit")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.perTransactionLimit)
        writer.name("displayInstrumentMaxAmount")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.displayInstrumentMaxAmount)
        writer.name("joint")
        nullableBooleanAdapter.toJson(writer, value_.joint)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value_.promoted)
        writer.name("accountType")
        nullableStringAdapter.toJson(writer, value_.accountType)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("remainingLimits")
        nullableDepositLimitsResponseAdapter.toJson(writer, value_.remainingLimits)
        writer.name("totalLimits")
        nullableDepositLimitsResponseAdapter.toJson(writer, value_.totalLimits)
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value_.accountHolderName)
        writer.name("bankStreet1")
        nullableStringAdapter.toJson(writer, value_.bankStreet1)
        writer.name("isLastUsed")
        nullableBooleanAdapter.toJson(writer, value_.isLastUsed)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("instrumentMinAmount")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.instrumentMinAmount)
        writer.name("instrumentMaxAmount")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.instrumentMaxAmount)
        writer.name("disclaimer")
        nullableDisclaimerResponseAdapter.toJson(writer, value_.disclaimer)
        writer.name("fee")
        // fee is written with the non-nullable adapter, mirroring the rule that fee is never null
        // after parsing.
        bigDecimalAdapter.toJson(writer, value_.fee)
        writer.name("feeUnit")
        nullableStringAdapter.toJson(writer, value_.feeUnit)
        writer.name("supportedPurpose")
        nullableStringAdapter.toJson(writer, value_.supportedPurpose)
        writer.name("bin")
        nullableStringAdapter.toJson(writer, value_.bin)
        // Writes the property number under the JSON key "num", matching the key that fromJson
        // reads into it.
        writer.name("num")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("plaidReconnectLinkToken")
        nullableStringAdapter.toJson(writer, value_.plaidReconnectLinkToken)
        writer.name("lastUsedAmount")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.lastUsedAmount)
        writer.name("isLastUsedPurposeForGambling")
        nullableBooleanAdapter.toJson(writer, value_.isLastUsedPurposeForGambling)
        writer.name("purposePicker")
        nullablePurposePickerResponseAdapter.toJson(writer, value_.purposePicker)
        writer.name("expiry")
        nullableStringAdapter.toJson(writer, value_.expiry)
        writer.name("storeReason")
        nullableStringAdapter.toJson(writer, value_.storeReason)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("feeConfiguration")
        nullableFeeConfigurationResponseAdapter.toJson(writer, value_.feeConfiguration)
        writer.endObject()
    }

    /**
     * 47 is only the StringBuilder's starting capacity. The text is the same on every call.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DepositInstrumentResponse").append(')')
    }
}
