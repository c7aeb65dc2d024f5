/*
 * Converts between a JSON object and RentaNexExtraItemResponse, sharing one String adapter across
 * eight text keys and handing "balance" and "bonus" to BigDecimal and PromoBonusResponse adapters
 * taken from the Moshi passed in. fromJson records in a bit mask which keys arrived. With all ten
 * present it calls the primary constructor; otherwise a cached reflective constructor lets the
 * class defaults fill the gaps. toJson writes the same ten keys in the same order, and the options
 * order, the mask bits and the constructor parameter order must stay aligned.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Reads and writes RentaNexExtraItemResponse as a JSON object with ten nullable keys. Unknown
 * keys are skipped.
 */
class RentaNexExtraItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexExtraItemResponse>() {
    /**
     * Index i here is both what selectName returns and the mask bit fromJson clears, so adding or
     * reordering a key means updating every mask constant, the completeness check and both
     * constructor argument lists.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "image",
            "title",
            "subtitle",
            "description",
            "descriptionAnalytics",
            "type",
            "actionName",
            "balance",
            "bonus"
        )
    /**
     * One adapter serves all eight String keys; the "id" label is only the field name Moshi uses
     * in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")
    /**
     * Moshi builds no adapter of its own for platform classes such as BigDecimal, so the Moshi
     * passed in needs one registered or this lookup fails when this adapter is constructed.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "balance")
    private val nullablePromoBonusResponseAdapter: JsonAdapter<PromoBonusResponse?> =
        moshi.adapter<PromoBonusResponse?>(PromoBonusResponse::class.java, emptySet(), "bonus")
    /**
     * Holds the defaults constructor after its first reflective lookup; if two threads race, both
     * look it up and each uses the one it found.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexExtraItemResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexExtraItemResponse {
        // All 32 bits start set; each key read clears its own bit, so a set bit among the low ten
        // marks an absent property.
        var localMask = -1
        var mask0 = localMask
        reader.beginObject()
        var id: String? = null
        var image: String? = null
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var descriptionAnalytics: String? = null
        var type: String? = null
        var actionName: String? = null
        var balance: BigDecimal? = null
        var bonus: PromoBonusResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their whole value, nested objects or
                    // arrays included, so the loop stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default; a repeated key overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    descriptionAnalytics = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    actionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    balance = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    bonus = nullablePromoBonusResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, reached only when every key appeared at
        // least once.
        if (mask0 == 0xfffffc00.toInt()) {
            return RentaNexExtraItemResponse(
                id,
                image,
                title,
                subtitle,
                description,
                descriptionAnalytics,
                type,
                actionName,
                balance,
                bonus
            )
        } else {
            // Example: only "id" and "balance" present gives mask0 0xfffffefe, leaving bits 1 to 7
            // and 9 set, so the defaults constructor uses the default values for image through
            // actionName and for bonus.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RentaNexExtraItemResponse> =
                this.constructorRef ?: RentaNexExtraItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    PromoBonusResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // mask0 decides which arguments are replaced by defaults; the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                image,
                title,
                subtitle,
                description,
                descriptionAnalytics,
                type,
                actionName,
                balance,
                bonus,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RentaNexExtraItemResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // A null property goes through writer.nullValue(), so the writer's serializeNulls setting
        // decides whether its name appears.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("descriptionAnalytics")
        nullableStringAdapter.toJson(writer, value_.descriptionAnalytics)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("actionName")
        nullableStringAdapter.toJson(writer, value_.actionName)
        writer.name("balance")
        nullableBigDecimalAdapter.toJson(writer, value_.balance)
        writer.name("bonus")
        nullablePromoBonusResponseAdapter.toJson(writer, value_.bonus)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(RentaNexExtraItemResponse)", 47 characters; 52 is only the
     * builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(")
                .append("RentaNexExtraItemResponse")
                .append(')')
        }
    }
}
