/*
 * Converts WithdrawFundsParameters to and from JSON with Moshi. fromJson matches keys in any order
 * through a fixed options table and skips unknown keys. It records in a bit mask which of the 13
 * properties were present. When all 13 are present it calls the primary constructor directly.
 * Otherwise it calls the Kotlin default-arguments constructor through reflection and passes the
 * mask, so absent properties get their declared defaults. toJson writes the same 13 keys in a
 * fixed order, using the delegate adapters built once from the Moshi instance in the constructor.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WithdrawFundsParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawFundsParameters>() {

    /**
     * The position of each name here is the index that selectName returns. It must match both the
     * when branch and the bit cleared in fromJson: index n clears bit 1 shl n. For example,
     * "amount" is index 2 and clears bit 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerId",
            "withdrawOption",
            "amount",
            "displayFeeAmount",
            "instrumentId",
            "purpose",
            "documentId",
            "accountId",
            "incomeSource",
            "language",
            "consents",
            "processingCurrency",
            "processingTime",
        )

    /**
     * Shared by customerId and instrumentId. The name argument only labels Moshi's errors when the
     * adapter lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "customerId")

    /**
     * A single adapter serves all eight String properties, not just withdrawOption.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "withdrawOption")

    /**
     * Shared by amount and displayFeeAmount.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Built from a parameterized List type, so Moshi resolves an element adapter for
     * ConsentRequestParameters.
     */
    private val nullableListOfConsentRequestParametersAdapter:
        JsonAdapter<List<ConsentRequestParameters>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ConsentRequestParameters::class.java),
            emptySet(),
            "consents",
        )

    @Volatile
    private var constructorRef: Constructor<WithdrawFundsParameters>? = null

    override fun fromJson(reader: JsonReader): WithdrawFundsParameters {
        // Each set bit marks a property that was absent and takes its default value.
        var mask = -1
        // These start as 0 rather than null, so the !! below cannot fail. When a key is absent,
        // this 0 goes to the defaults constructor, which ignores it because the matching mask bit
        // is still set.
        var customerId: Long? = 0
        var withdrawOption: String? = null
        var amount: BigDecimal? = null
        var displayFeeAmount: BigDecimal? = null
        var instrumentId: Long? = 0
        var purpose: String? = null
        var documentId: String? = null
        var accountId: String? = null
        var incomeSource: String? = null
        var language: String? = null
        var consents: List<ConsentRequestParameters>? = null
        var processingCurrency: String? = null
        var processingTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null Long field raises Moshi's
                    // unexpected-null error instead of falling back to the default.
                    customerId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so a present null is treated as a
                    // given value. If a key appears twice, the later value wins.
                    withdrawOption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    displayFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    instrumentId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("instrumentId", "instrumentId", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    purpose = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    documentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    incomeSource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    consents = nullableListOfConsentRequestParametersAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    processingCurrency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    processingTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFE000 is -1 with its low 13 bits cleared, so it matches only when every key was
        // read. For example, if "consents" is missing, bit 1024 stays set, the mask is 0xFFFFE400,
        // and the else branch runs.
        return if (mask == 0xFFFFE000.toInt()) {
            WithdrawFundsParameters(
                customerId = customerId!!,
                withdrawOption = withdrawOption,
                amount = amount,
                displayFeeAmount = displayFeeAmount,
                instrumentId = instrumentId!!,
                purpose = purpose,
                documentId = documentId,
                accountId = accountId,
                incomeSource = incomeSource,
                language = language,
                consents = consents,
                processingCurrency = processingCurrency,
                processingTime = processingTime,
            )
        } else {
            // The parameter types must list the 13 property types in declaration order, followed
            // by the Int mask and Moshi's constructor marker type. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef ?: WithdrawFundsParameters::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // The values go in property order, then the mask, then null for the marker slot.
            // Reflection unboxes the Long values into the primitive parameters.
            localConstructor.newInstance(
                customerId,
                withdrawOption,
                amount,
                displayFeeAmount,
                instrumentId,
                purpose,
                documentId,
                accountId,
                incomeSource,
                language,
                consents,
                processingCurrency,
                processingTime,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WithdrawFundsParameters?,
    ) {
        // This adapter never writes a bare null. Callers that need one wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they had when read. Whether
        // null values appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("customerId")
        longAdapter.toJson(writer, value.customerId)
        writer.name("withdrawOption")
        nullableStringAdapter.toJson(writer, value.withdrawOption)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value.amount)
        writer.name("displayFeeAmount")
        nullableBigDecimalAdapter.toJson(writer, value.displayFeeAmount)
        writer.name("instrumentId")
        longAdapter.toJson(writer, value.instrumentId)
        writer.name("purpose")
        nullableStringAdapter.toJson(writer, value.purpose)
        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value.documentId)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("incomeSource")
        nullableStringAdapter.toJson(writer, value.incomeSource)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("consents")
        nullableListOfConsentRequestParametersAdapter.toJson(writer, value.consents)
        writer.name("processingCurrency")
        nullableStringAdapter.toJson(writer, value.processingCurrency)
        writer.name("processingTime")
        nullableStringAdapter.toJson(writer, value.processingTime)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in Moshi's debug and error output. The 45 is only the
     * StringBuilder's starting capacity.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("WithdrawFundsParameters")
            append(')')
        }
}
