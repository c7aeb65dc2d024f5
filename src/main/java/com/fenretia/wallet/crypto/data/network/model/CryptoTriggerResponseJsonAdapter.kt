/*
 * Converts CryptoTriggerResponse to and from JSON with Moshi. fromJson reads the object once. It
 * matches each key to an index in options, decodes the value with one of the per-type adapters
 * built in the constructor, and keeps it in a local. After the object closes, it builds the
 * response either directly or through the Kotlin defaults constructor, chosen by a bitmask that
 * records whether id was seen. toJson writes every property back under the same keys, including
 * blockBalance for isBlockBalance, and the reflected constructor is cached in constructorRef
 * between calls.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model4.Position
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Calendar

/**
 * Every delegate adapter is looked up from the given Moshi instance while this adapter is being
 * built, so that instance must be able to supply adapters for Position and Calendar, or
 * moshi.adapter throws here.
 */
@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class CryptoTriggerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoTriggerResponse>() {
    /**
     * Key order is the contract with fromJson: selectName returns the position of the matched key,
     * so 0 is id and 15 is blockBalanceAmount. Reordering or inserting a key here without
     * renumbering the when branches would send values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "userProvider",
        "userId",
        "baseCurrency",
        "quoteCurrency",
        "sign",
        "action",
        "rate",
        "rateScale",
        "active",
        "lastModifiedDate",
        "createdDate",
        "triggeredDate",
        "cryptoAmount",
        "blockBalance",
        "blockBalanceAmount",
    )

    /**
     * The third argument is only the field name Moshi uses in its error messages, so sharing an
     * adapter across several fields of one type changes nothing but that text.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * Obtained by the same String lookup as stringAdapter; nullability exists only in the Kotlin
     * type, and here it lets userProvider stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userProvider",
        )

    /**
     * Shared by userId, baseCurrency, quoteCurrency and action; the adapter itself can still
     * return null, so fromJson rejects null with elvis checks.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    private val signAdapter: JsonAdapter<Position> = moshi.adapter(
        Position::class.java,
        emptySet(),
        "sign",
    )

    /**
     * Shared by rate, cryptoAmount and blockBalanceAmount; a JSON null or an absent key leaves
     * each of them null.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "rate",
        )

    /**
     * javaObjectType asks for the boxed Integer adapter so that rateScale can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "rateScale",
    )

    /**
     * Serves both active and blockBalance, which are both required and checked for null in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "active",
    )

    /**
     * Used for lastModifiedDate and triggeredDate, which may be null or absent.
     */
    private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
        moshi.adapter(
            Calendar::class.java,
            emptySet(),
            "lastModifiedDate",
        )

    /**
     * Used only for createdDate, which must be present and non-null.
     */
    private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(
        Calendar::class.java,
        emptySet(),
        "createdDate",
    )

    /**
     * Holds the defaults constructor once it has been looked up. Concurrent first calls may each
     * do the lookup, and then the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CryptoTriggerResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"CryptoTriggerResponse"})"
    }

    override fun fromJson(reader: JsonReader): CryptoTriggerResponse {
        // Starts at 0L rather than null, so id!! cannot fail and the reflective path always has a
        // value to unbox; when bit 0 is still set, the defaults constructor ignores it.
        var id: Long? = 0L
        var userProvider: String? = null
        var userId: String? = null
        var baseCurrency: String? = null
        var quoteCurrency: String? = null
        var sign: Position? = null
        var action: String? = null
        var rate: BigDecimal? = null
        var rateScale: Int? = null
        var active: Boolean? = null
        var lastModifiedDate: Calendar? = null
        var createdDate: Calendar? = null
        var triggeredDate: Calendar? = null
        var cryptoAmount: BigDecimal? = null
        var isBlockBalance: Boolean? = null
        var blockBalanceAmount: BigDecimal? = null
        // All bits start set, meaning "use the default" for every parameter until a value is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unknown name, so skipName reads it and
                    // skipValue drops the whole value, nested objects or arrays included.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here through unexpectedNull, while an
                    // absent id falls back to the data class default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 (-1 becomes 0xfffffffe) records that id, the first
                    // constructor parameter, came from the JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userProvider = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                }
                3 -> {
                    baseCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseCurrency", "baseCurrency", reader)
                }
                4 -> {
                    quoteCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quoteCurrency", "quoteCurrency", reader)
                }
                5 -> {
                    // Position values are decoded by whatever adapter the Moshi instance holds for
                    // that type; a null result is rejected.
                    sign = signAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign",
                        "sign", reader)
                }
                6 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                }
                7 -> {
                    rate = nullableBigDecimalAdapter.fromJson(reader)
                }
                8 -> {
                    rateScale = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                        "active", reader)
                }
                10 -> {
                    lastModifiedDate = nullableCalendarAdapter.fromJson(reader)
                }
                11 -> {
                    createdDate = calendarAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdDate", "createdDate", reader)
                }
                12 -> {
                    triggeredDate = nullableCalendarAdapter.fromJson(reader)
                }
                13 -> {
                    cryptoAmount = nullableBigDecimalAdapter.fromJson(reader)
                }
                14 -> {
                    // The Kotlin property is isBlockBalance but the JSON key is blockBalance, so
                    // both names are passed for the error message.
                    isBlockBalance = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBlockBalance", "blockBalance", reader)
                }
                15 -> {
                    blockBalanceAmount = nullableBigDecimalAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"id":7,...} clears bit 0, so the mask equals 0xfffffffe and the constructor is
        // called directly. Without an id key the mask stays -1, and the reflective branch lets the
        // defaults constructor supply id. The required fields throw missingProperty on either path
        // if their key never appeared.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CryptoTriggerResponse(
                id = id!!,
                userProvider = userProvider,
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency",
                    "baseCurrency", reader),
                quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency",
                    "quoteCurrency", reader),
                sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                rate = rate,
                rateScale = rateScale,
                active = active ?: throw Util.missingProperty("active", "active", reader),
                lastModifiedDate = lastModifiedDate,
                createdDate = createdDate ?: throw Util.missingProperty("createdDate",
                    "createdDate", reader),
                triggeredDate = triggeredDate,
                cryptoAmount = cryptoAmount,
                isBlockBalance = isBlockBalance ?: throw Util.missingProperty("isBlockBalance",
                    "blockBalance", reader),
                blockBalanceAmount = blockBalanceAmount
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CryptoTriggerResponse> =
                this.constructorRef ?: CryptoTriggerResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Position::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Calendar::class.java,
                    Calendar::class.java,
                    Calendar::class.java,
                    BigDecimal::class.java,
                    Boolean::class.javaPrimitiveType,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {this.constructorRef = it}
            // The type list above must match the synthetic constructor exactly: the data class
            // parameters in order, a primitive long for id, a boxed Integer for rateScale,
            // primitive booleans for active and isBlockBalance, then the int mask and the marker.
            // Adding, removing or retyping a property requires changing this list, this argument
            // list and options together. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                userProvider,
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                baseCurrency ?: throw Util.missingProperty("baseCurrency",
                            "baseCurrency", reader),
                quoteCurrency ?: throw Util.missingProperty("quoteCurrency",
                            "quoteCurrency", reader),
                sign ?: throw Util.missingProperty("sign", "sign", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                rate,
                rateScale,
                 active ?: throw Util.missingProperty("active", "active", reader),
                lastModifiedDate,
                createdDate ?: throw Util.missingProperty("createdDate",
                            "createdDate", reader),
                triggeredDate,
                cryptoAmount,
                isBlockBalance ?: throw Util.missingProperty("isBlockBalance",
                            "blockBalance", reader),
                blockBalanceAmount,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused instead of being written as JSON null; callers that need null
     * support wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CryptoTriggerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("userProvider")
        // Nullable properties are passed to their nullable adapters as they are, so a null value
        // goes to the writer as a null.
        nullableStringAdapter.toJson(writer, value_.userProvider)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrency)
        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrency)
        writer.name("sign")
        signAdapter.toJson(writer, value_.sign)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("rate")
        nullableBigDecimalAdapter.toJson(writer, value_.rate)
        writer.name("rateScale")
        nullableIntAdapter.toJson(writer, value_.rateScale)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("lastModifiedDate")
        nullableCalendarAdapter.toJson(writer, value_.lastModifiedDate)
        writer.name("createdDate")
        calendarAdapter.toJson(writer, value_.createdDate)
        writer.name("triggeredDate")
        nullableCalendarAdapter.toJson(writer, value_.triggeredDate)
        writer.name("cryptoAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.cryptoAmount)
        // The key written here matches the blockBalance entry in options, so output read back
        // through fromJson restores isBlockBalance.
        writer.name("blockBalance")
        booleanAdapter.toJson(writer, value_.isBlockBalance)
        writer.name("blockBalanceAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.blockBalanceAmount)
        writer.endObject()
    }
}
