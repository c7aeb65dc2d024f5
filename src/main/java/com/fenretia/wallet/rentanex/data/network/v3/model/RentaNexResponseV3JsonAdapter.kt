/*
 * Turns a JSON object into a RentaNexResponseV3 and writes one back out. Reading walks the
 * object's keys once, hands each known value to the adapter for its type and records in a bit mask
 * which keys appeared. When all five appear it calls the primary constructor. Otherwise it calls
 * the defaults constructor through reflection, which is looked up once and then kept in
 * constructorRef. Writing emits the five keys in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RentaNexResponseV3 using one delegate adapter per property type.
 */
class RentaNexResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<RentaNexResponseV3>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so entries 0 to 4 must
     * stay in step with the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "promoItems", "learnMoreInfo", "analytics")

    /**
     * Serves both title and description, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Built for List<RentaNexItemResponse> so that each element is decoded by the item type's own
     * adapter.
     */
    private val nullableListOfRentaNexItemResponseAdapter:
            JsonAdapter<List<RentaNexItemResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RentaNexItemResponse::class.java), emptySet(), "promoItems")

    private val nullableRentaNexLearnMoreInfoResponseAdapter:
            JsonAdapter<RentaNexLearnMoreInfoResponse?> = moshi.adapter(RentaNexLearnMoreInfoResponse::class.java, emptySet(), "learnMoreInfo")

    private val nullableRentaNexAnalyticsResponseAdapter:
            JsonAdapter<RentaNexAnalyticsResponse?> = moshi.adapter(RentaNexAnalyticsResponse::class.java, emptySet(), "analytics")

    /**
     * Caches the reflective constructor lookup. Because it is volatile, a value stored by one
     * thread is seen by others, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexResponseV3>? = null

    override fun fromJson(reader: JsonReader): RentaNexResponseV3 {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var title: String? = null
        var description: String? = null
        var promoItems: List<RentaNexItemResponse>? = null
        var learnMoreInfo: RentaNexLearnMoreInfoResponse? = null
        var analytics: RentaNexAnalyticsResponse? = null
        while (reader.hasNext()) {
            // Gives the index of the matched key in options, or -1 for any other key.
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    promoItems = this.nullableListOfRentaNexItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    learnMoreInfo = this.nullableRentaNexLearnMoreInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    analytics = this.nullableRentaNexAnalyticsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their value, so extra fields in the JSON
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Five present properties clear bits 0 to 4, leaving -32. If only title and analytics
        // appear, mask0 is -1 & ~0x1 & ~0x10 = -18, so the defaults path runs instead.
        if (mask0 == -32) {
            return RentaNexResponseV3(
                    title = title,
                    description = description,
                    promoItems = promoItems,
                    learnMoreInfo = learnMoreInfo,
                    analytics = analytics
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<RentaNexResponseV3> = this.constructorRef
                ?: RentaNexResponseV3::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java,
                        RentaNexLearnMoreInfoResponse::class.java,
                        RentaNexAnalyticsResponse::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace with their declared
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                title,
                description,
                promoItems,
                learnMoreInfo,
                analytics,
                mask0,
                null
        )
    }

    /**
     * Every key is written even when its value is null, and the null is handed to that property's
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: RentaNexResponseV3?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("promoItems")
        this.nullableListOfRentaNexItemResponseAdapter.toJson(writer, value.promoItems)
        writer.name("learnMoreInfo")
        this.nullableRentaNexLearnMoreInfoResponseAdapter.toJson(writer,
                value.learnMoreInfo)
        writer.name("analytics")
        this.nullableRentaNexAnalyticsResponseAdapter.toJson(writer, value.analytics)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PromoCalendarResponseV3")
        append(')')
    }
}
