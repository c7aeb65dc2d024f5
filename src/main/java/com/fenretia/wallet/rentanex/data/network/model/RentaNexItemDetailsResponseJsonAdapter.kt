/*
 * Reads and writes RentaNexItemDetailsResponse as a JSON object through Moshi. fromJson walks the
 * object's keys and matches each one against options by index. It decodes the value with the
 * delegate adapter for that type and clears one bit in a mask for each key it sees. The mask then
 * chooses between the plain constructor and a cached reflective constructor that fills in
 * defaults. toJson writes the twelve keys back in a fixed order, and the delegate adapters are
 * fetched from the Moshi instance once, when the adapter is built.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RentaNexItemDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentaNexItemDetailsResponse>() {
    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the when branches in fromJson and with the bit each branch clears; for example, tagText
     * is index 2 and clears bit 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "tagText",
            "title", "description", "remarks", "disclaimer", "state", "buttonText", "knectInfo",
            "analytics", "action")

    /**
     * This one adapter decodes and encodes all seven String properties, even though it is
     * requested with the name id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableRentaNexItemDetailsDisclaimerResponseAdapter:
            JsonAdapter<RentaNexItemDetailsDisclaimerResponse?> =
            moshi.adapter(RentaNexItemDetailsDisclaimerResponse::class.java, emptySet(),
            "disclaimer")

    private val nullableRentaNexItemDetailsKnectInfoResponseAdapter:
            JsonAdapter<RentaNexItemDetailsKnectInfoResponse?> =
            moshi.adapter(RentaNexItemDetailsKnectInfoResponse::class.java, emptySet(),
            "knectInfo")

    private val nullableRentaNexDetailsAnalyticsResponseAdapter:
            JsonAdapter<RentaNexDetailsAnalyticsResponse?> =
            moshi.adapter(RentaNexDetailsAnalyticsResponse::class.java, emptySet(),
            "analytics")

    private val nullableRentaNexItemDetailsActionResponseAdapter:
            JsonAdapter<RentaNexItemDetailsActionResponse?> =
            moshi.adapter(RentaNexItemDetailsActionResponse::class.java, emptySet(), "action")

    /**
     * Holds the defaults constructor once reflection has found it; Volatile makes the stored value
     * visible to other threads, and if two threads race, each looks up and stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexItemDetailsResponse>? = null

    /**
     * Yields GeneratedJsonAdapter(RentaNexItemDetailsResponse); 54 is only the builder's starting
     * capacity.
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("RentaNexItemDetailsResponse").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object; a key that appears twice keeps its
     * last value, and a key set to JSON null stores null but still counts as present.
     */
    public override fun fromJson(reader: JsonReader): RentaNexItemDetailsResponse {
        var id: String? = null
        var imageValue: String? = null
        var tagText: String? = null
        var title: String? = null
        var description: String? = null
        var remarks: String? = null
        var disclaimer: RentaNexItemDetailsDisclaimerResponse? = null
        var state: String? = null
        var buttonText: String? = null
        var knectInfo: RentaNexItemDetailsKnectInfoResponse? = null
        var analytics: RentaNexDetailsAnalyticsResponse? = null
        var action: RentaNexItemDetailsActionResponse? = null
        // Starts with every bit set, and each key read clears bit i for options index i, so after
        // the loop a set low bit means that property never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    imageValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tagText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    disclaimer = nullableRentaNexItemDetailsDisclaimerResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    knectInfo = nullableRentaNexItemDetailsKnectInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    analytics = nullableRentaNexDetailsAnalyticsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    action = nullableRentaNexItemDetailsActionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All twelve low bits clear, giving 0xfffff000, means every key was present; if only id
        // and title arrived, the mask is 0xfffffff6 and the else branch runs.
        return if (mask0 == 0xfffff000.toInt()) {
            RentaNexItemDetailsResponse(id, imageValue, tagText, title, description, remarks,
                    disclaimer, state, buttonText, knectInfo, analytics, action)
        } else {
            // Not every field was present: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<RentaNexItemDetailsResponse> = this.constructorRef
                    ?: RentaNexItemDetailsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, RentaNexItemDetailsDisclaimerResponse::class.java, String::class.java, String::class.java, RentaNexItemDetailsKnectInfoResponse::class.java, RentaNexDetailsAnalyticsResponse::class.java, RentaNexItemDetailsActionResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caching means reflection runs only on the first parse that lacks some
                        // key.
                        this.constructorRef = it
                    }
            // The mask tells the constructor which properties should take their defaults, and the
            // trailing null fills the marker parameter; since every default is null, the result
            // matches the one the plain constructor would give.
            localConstructor.newInstance(id, imageValue, tagText, title, description, remarks,
                    disclaimer, state, buttonText, knectInfo, analytics, action, mask0, null)
        }
    }

    /**
     * Writes all twelve keys in declared order and passes null properties to the delegates as
     * well; Moshi's writer then drops each null together with its name unless serializeNulls is
     * enabled.
     */
    public override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsResponse?) {
        // A null top-level value is rejected here, so callers that need to write null must wrap
        // this adapter with nullSafe, which handles the null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("tagText")
        nullableStringAdapter.toJson(writer, value_.tagText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("disclaimer")
        nullableRentaNexItemDetailsDisclaimerResponseAdapter.toJson(writer, value_.disclaimer)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("knectInfo")
        nullableRentaNexItemDetailsKnectInfoResponseAdapter.toJson(writer, value_.knectInfo)
        writer.name("analytics")
        nullableRentaNexDetailsAnalyticsResponseAdapter.toJson(writer, value_.analytics)
        writer.name("action")
        nullableRentaNexItemDetailsActionResponseAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
