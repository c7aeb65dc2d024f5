/*
 * Converts JSON objects to and from RentaNexItemDetailsResponse with Moshi, using adapters for the
 * string and nested-object properties that are obtained once from the supplied Moshi instance.
 * Reading records in a bitmask which of the thirteen known keys appeared. If every key appeared,
 * it calls the primary constructor. Otherwise it reflectively calls the Kotlin defaults
 * constructor so that absent keys take their declared defaults. Writing emits all thirteen names
 * in a fixed order. The options list, the when branches and the mask bits share one index order
 * and must change together.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class RentaNexItemDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentaNexItemDetailsResponse>() {

    /**
     * The position of each name here is what selectName returns, so entry n maps to when branch n
     * and to mask bit n; for example "subtype" is index 7 and clears bit 7 (0x80).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image",
            "tagText", "title", "description", "remarks", "disclaimer", "subtype", "action",
            "buttonText", "knectInfo", "abAnalytics", "actionDetails")

    /**
     * One adapter serves all nine String? properties; it is created during construction, so the
     * Moshi instance must already be able to supply it.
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

    private val nullableRentaNexItemDetailsAbAnalyticsResponseAdapter:
            JsonAdapter<RentaNexItemDetailsAbAnalyticsResponse?> =
            moshi.adapter(RentaNexItemDetailsAbAnalyticsResponse::class.java, emptySet(),
                    "abAnalytics")

    private val nullableRentaNexActionDetailsResponseAdapter:
            JsonAdapter<RentaNexActionDetailsResponse?> =
            moshi.adapter(RentaNexActionDetailsResponse::class.java, emptySet(),
                    "actionDetails")

    /**
     * Caches the reflectively looked-up defaults constructor so later reads skip the lookup;
     * volatile so a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexItemDetailsResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexItemDetailsResponse {
        // Starts with all bits set, and each recognised key clears its own bit, so a bit still set
        // afterwards marks a key that never appeared. A key present with JSON null still clears
        // its bit and passes null rather than the default.
        var mask0 = -1
        var id: String? = null
        var image: String? = null
        var tagText: String? = null
        var title: String? = null
        var description: String? = null
        var remarks: String? = null
        var disclaimer: RentaNexItemDetailsDisclaimerResponse? = null
        var subtype: String? = null
        var action: String? = null
        var buttonText: String? = null
        var knectInfo: RentaNexItemDetailsKnectInfoResponse? = null
        var abAnalytics: RentaNexItemDetailsAbAnalyticsResponse? = null
        var actionDetails: RentaNexActionDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0; the constant used in branch n is always the complement of 1
                    // shl n.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    tagText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    disclaimer = nullableRentaNexItemDetailsDisclaimerResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    subtype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    knectInfo = nullableRentaNexItemDetailsKnectInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    abAnalytics = nullableRentaNexItemDetailsAbAnalyticsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    actionDetails = nullableRentaNexActionDetailsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                -1 -> {
                    // Unrecognised keys and their values, including nested objects, are consumed
                    // and dropped so reading continues with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFE000 has exactly the low 13 bits clear, meaning every key was seen, so no defaults
        // are needed and the plain constructor is used.
        return if (mask0 == 0xFFFFE000.toInt()) {
            RentaNexItemDetailsResponse(
                    id = id,
                    image = image,
                    tagText = tagText,
                    title = title,
                    description = description,
                    remarks = remarks,
                    disclaimer = disclaimer,
                    subtype = subtype,
                    action = action,
                    buttonText = buttonText,
                    knectInfo = knectInfo,
                    abAnalytics = abAnalytics,
                    actionDetails = actionDetails
            )
        } else {
            // At least one key was missing, so this resolves the synthetic constructor Kotlin
            // emits for default arguments: the thirteen properties followed by an Int mask and a
            // DefaultConstructorMarker.
            val localConstructor: Constructor<RentaNexItemDetailsResponse> =
                    this.constructorRef ?: RentaNexItemDetailsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    RentaNexItemDetailsDisclaimerResponse::class.java, String::class.java,
                    String::class.java, String::class.java, RentaNexItemDetailsKnectInfoResponse::class.java,
                    RentaNexItemDetailsAbAnalyticsResponse::class.java,
                    RentaNexActionDetailsResponse::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Passing mask0 tells that constructor which arguments to replace with their defaults.
            // For example, JSON with only id and title gives -1 and 0xFFFFFFFE and 0xFFFFFFF7 =
            // 0xFFFFFFF6, leaving bits 1, 2 and 4 to 12 set, so those eleven properties get
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    id,
                    image,
                    tagText,
                    title,
                    description,
                    remarks,
                    disclaimer,
                    subtype,
                    action,
                    buttonText,
                    knectInfo,
                    abAnalytics,
                    actionDetails,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property under its JSON name in options order; null properties go through the
     * nullable adapters as JSON null, and whether their names then appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected rather than written; callers that need it must
            // wrap this adapter with nullSafe().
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
        writer.name("subtype")
        nullableStringAdapter.toJson(writer, value_.subtype)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("knectInfo")
        nullableRentaNexItemDetailsKnectInfoResponseAdapter.toJson(writer, value_.knectInfo)
        writer.name("abAnalytics")
        nullableRentaNexItemDetailsAbAnalyticsResponseAdapter.toJson(writer,
                value_.abAnalytics)
        writer.name("actionDetails")
        nullableRentaNexActionDetailsResponseAdapter.toJson(writer, value_.actionDetails)
        writer.endObject()
    }

    /**
     * The 54 only presizes the builder; the result is
     * GeneratedJsonAdapter(RentaNexItemDetailsResponse).
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(")
            append("RentaNexItemDetailsResponse")
            append(')')
        }

}
