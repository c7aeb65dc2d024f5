/*
 * Converts JSON objects to DepositRequiredFieldResponse and back with Moshi. fromJson matches each
 * key against a fixed name table and reads its value through one of three delegate adapters, all
 * built once from the Moshi instance. A bitmask records which of the seven properties arrived. If
 * all arrived, the plain constructor is called; otherwise Kotlin's defaults constructor is called
 * by reflection and cached for later calls. toJson writes the same seven keys back in table order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker

class DepositRequiredFieldResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositRequiredFieldResponse>() {
    /**
     * The position of each name is the index selectName returns, so it must stay in step with the
     * when branches and the bit each one clears; reordering one alone puts values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labelId",
        "mappedRequestField", "valuePattern", "orderNumber", "fieldType", "allowedValues",
        "hint")

    /**
     * One adapter serves all five String properties; the name argument is just the first property
     * that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "labelId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "orderNumber")

    /**
     * Built from the parameterized List<DepositAllowedValueResponse> type so Moshi resolves an
     * adapter for the nested element objects.
     */
    private val nullableListOfDepositAllowedValueResponseAdapter:
            JsonAdapter<List<DepositAllowedValueResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DepositAllowedValueResponse::class.java), emptySet(), "allowedValues")

    /**
     * Filled on first need in fromJson. Volatile makes the stored value visible across threads;
     * two threads missing at once each look it up, and either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<DepositRequiredFieldResponse>? = null

    /**
     * A key given an explicit JSON null still clears its bit, so the property stays null, while an
     * absent key leaves the bit set and the property takes its declared default. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DepositRequiredFieldResponse {
        var labelId:String? =null
        var mappedRequestField :String? =null
        var valuePattern :String? =null
        var orderNumber  :BigDecimal? =null
        var fieldType :String? =null
        var allowedValues :List<DepositAllowedValueResponse>? =null
        var hint :String? =null
        // Each field read clears its bit; any bit still set marks a field left to its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    labelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFFE.toInt()
                }
                1 -> {
                    mappedRequestField = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFFD.toInt()
                }
                2 -> {
                    valuePattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFFB.toInt()
                }
                3 -> {
                    orderNumber = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFF7.toInt()
                }
                4 -> {
                    fieldType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFEF.toInt()
                }
                5 -> {
                    allowedValues = nullableListOfDepositAllowedValueResponseAdapter
                        .fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFDF.toInt()
                }
                6 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFBF.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a key outside the table; skipping both the name
                    // and its value ignores the key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all seven keys clears bits 0 to 6, leaving 0xFFFFFF80; a body without "hint"
        // keeps bit 6 set, gives 0xFFFFFFC0 and takes the reflective branch.
        return if (mask0 == 0x0FFFFFF80.toInt()) {
            DepositRequiredFieldResponse(
                labelId,
                mappedRequestField,
                valuePattern,
                orderNumber,
                fieldType,
                allowedValues,
                hint
            )
        } else {
            // Missing fields are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<DepositRequiredFieldResponse> =
                constructorRef ?:
                DepositRequiredFieldResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, BigDecimal::class.java,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    constructorRef = it
                }
            // The mask tells the defaults constructor which arguments to replace with defaults;
            // the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                labelId,
                mappedRequestField,
                valuePattern,
                orderNumber,
                fieldType,
                allowedValues,
                hint,
                mask0,
                null
            )
        }
    }

    /**
     * All seven keys are written, nulls included; whether null values reach the output depends on
     * the writer's serializeNulls setting. A null object throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DepositRequiredFieldResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labelId")
        nullableStringAdapter.toJson(writer, value_.labelId)
        writer.name("mappedRequestField")
        nullableStringAdapter.toJson(writer, value_.mappedRequestField)
        writer.name("valuePattern")
        nullableStringAdapter.toJson(writer, value_.valuePattern)
        writer.name("orderNumber")
        nullableBigDecimalAdapter.toJson(writer, value_.orderNumber)
        writer.name("fieldType")
        nullableStringAdapter.toJson(writer, value_.fieldType)
        writer.name("allowedValues")
        nullableListOfDepositAllowedValueResponseAdapter.toJson(writer, value_.allowedValues)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.endObject()
    }

    /**
     * 50 is the exact result length: 21 prefix characters, 28 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DepositRequiredFieldResponse").append(')')
    }
}
