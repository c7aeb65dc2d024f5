/*
 * Converts JSON objects to DepositSubOptionResponse and back with Moshi. fromJson matches keys
 * against a five-name table and parses values through shared delegate adapters. The list adapter
 * hands each element of "requiredFields" to the DepositRequiredFieldResponse adapter. A bitmask
 * tracks which keys arrived and picks either the direct constructor or the cached reflective
 * defaults constructor. toJson writes the five keys in the same order.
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

class DepositSubOptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositSubOptionResponse>() {
    /**
     * Index order here must match the when branches and their bits, or values land in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code",
        "name", "language", "requiredFields")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "id")

    /**
     * Shared by code, name and language; "code" only names the first user.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The parameterized List type lets Moshi delegate each element to the adapter for
     * DepositRequiredFieldResponse.
     */
    private val nullableListOfDepositRequiredFieldResponseAdapter:
            JsonAdapter<List<DepositRequiredFieldResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DepositRequiredFieldResponse::class.java), emptySet(), "requiredFields")

    /**
     * Looked up once when a key is first missing; a concurrent double lookup is harmless because
     * both results are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<DepositSubOptionResponse>? = null

    /**
     * An explicit null keeps the property null and clears its bit, an absent key leaves the bit
     * set for the default, and a later duplicate key wins.
     */
    override fun fromJson(reader: JsonReader): DepositSubOptionResponse {
        var id :  BigDecimal? = null
        var code :  String? = null
        var name :  String? = null
        var language :  String? = null
        var requiredFields:  List<DepositRequiredFieldResponse>? = null
        // Each field read clears its bit; any bit still set marks a field left to its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFFE.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFFD.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFFB.toInt()
                }
                3 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFF7.toInt()
                }
                4 -> {
                    requiredFields = nullableListOfDepositRequiredFieldResponseAdapter
                        .fromJson(reader)
                    mask0 = mask0 and 0x0FFFFFFEF.toInt()
                }
                -1 -> {
                    // Keys outside the table give -1 and are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Five keys clear bits 0 to 4, leaving 0xFFFFFFE0; a body without "language" keeps bit 3
        // set, giving 0xFFFFFFE8, so the defaults constructor runs.
        return if (mask0 == 0x0FFFFFFE0.toInt()) {
            DepositSubOptionResponse(
                id,
                code,
                name,
                language,
                requiredFields
            )
        } else {
            // Missing fields are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<DepositSubOptionResponse> =
                constructorRef ?:
                DepositSubOptionResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    constructorRef = it
                }
            // The mask marks which arguments get defaults; the null fills the
            // DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                id,
                code,
                name,
                language,
                requiredFields,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key, with null handling left to the writer's serializeNulls setting; a null
     * object throws unless wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DepositSubOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableBigDecimalAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("requiredFields")
        nullableListOfDepositRequiredFieldResponseAdapter.toJson(writer, value_.requiredFields)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 prefix characters, 24 for the class name and the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DepositSubOptionResponse").append(')')
    }
}
