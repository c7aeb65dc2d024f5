/*
 * Converts PrepaidCardEligibilityResponse to and from JSON with Moshi, handing each property to an
 * adapter built once from the Moshi instance. fromJson reads keys in any order, skips unknown keys
 * and rejects explicit nulls. It records in a bit mask which of the four properties appeared. If
 * all four appeared it calls the primary constructor directly. Otherwise it looks up the Kotlin
 * default-argument constructor by reflection, caches it, and passes the mask so omitted properties
 * get their declared defaults. toJson always writes all four keys.
 */
package com.fenretia.wallet.prepaid.data.network.model

import action.ActionType
import app.cards3.CardAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardEligibilityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardEligibilityResponse>() {
    /**
     * selectName returns a key's index in this list, so this order must match branches 0 to 3 in
     * fromJson; any key not listed here yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requiredActions",
            "eligibilityStatus", "aboutUrl", "availableActions")

    private val listOfPrepaidCardRequiredActionAdapter:
            JsonAdapter<List<ActionType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ActionType::class.java), emptySet(),
                    "requiredActions")

    private val statusAdapter: JsonAdapter<PrepaidCardEligibilityResponse.EligibilityStatus> =
            moshi.adapter(PrepaidCardEligibilityResponse.EligibilityStatus::class.java, emptySet(),
                    "eligibilityStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "aboutUrl")

    private val listOfPrepaidCardActionAdapter: JsonAdapter<List<CardAction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CardAction::class.java), emptySet(),
                    "availableActions")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardEligibilityResponse>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardEligibilityResponse {
        var requiredActions: List<ActionType>? = null
        var eligibilityStatus: PrepaidCardEligibilityResponse.EligibilityStatus? = null
        var aboutUrl: String? = null
        var availableActions: List<CardAction>? = null

        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requiredActions = listOfPrepaidCardRequiredActionAdapter.fromJson(reader)
                    if (requiredActions == null) {
                        throw Util.unexpectedNull("requiredActions", "requiredActions", reader)
                    }
                    // Clears bit 0 for requiredActions; bits 1, 2 and 3 follow for the other
                    // properties in key order. A duplicate key parses again and clears the same
                    // bit again.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    eligibilityStatus = statusAdapter.fromJson(reader)
                    if (eligibilityStatus == null) {
                        throw Util.unexpectedNull("eligibilityStatus", "eligibilityStatus", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    aboutUrl = stringAdapter.fromJson(reader)
                    if (aboutUrl == null) {
                        throw Util.unexpectedNull("aboutUrl", "aboutUrl", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    availableActions = listOfPrepaidCardActionAdapter.fromJson(reader)
                    if (availableActions == null) {
                        throw Util.unexpectedNull("availableActions", "availableActions", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // With the four low bits cleared, the mask equals 0xfffffff0 (-16). For example, a reply
        // without aboutUrl leaves bit 2 set, which gives 0xfffffff4 and sends decoding down the
        // reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            return PrepaidCardEligibilityResponse(
                requiredActions = requiredActions as List<ActionType>,
                eligibilityStatus = eligibilityStatus as PrepaidCardEligibilityResponse.EligibilityStatus,
                aboutUrl = aboutUrl as String,
                availableActions = availableActions as List<CardAction>
            )
        } else {
            // Some properties were absent; the synthetic constructor fills in their defaults.
            val localConstructor: Constructor<PrepaidCardEligibilityResponse> =
                    this.constructorRef ?:
                            PrepaidCardEligibilityResponse::class.java.getDeclaredConstructor(List::class.java,
                                    PrepaidCardEligibilityResponse.EligibilityStatus::class.java, String::class.java,
                                    List::class.java, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            // The Int argument is the mask, and each set bit makes the constructor use the default
            // for that parameter. Because of this, the nulls passed for absent properties are
            // ignored. The trailing null fills the marker parameter.
            return localConstructor.newInstance(requiredActions, eligibilityStatus, aboutUrl,
                    availableActions, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardEligibilityResponse?) {
        // A null object has to go through a nullSafe wrapper, because this method throws instead
        // of writing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("requiredActions")
        listOfPrepaidCardRequiredActionAdapter.toJson(writer, value.requiredActions)
        writer.name("eligibilityStatus")
        statusAdapter.toJson(writer, value.eligibilityStatus)
        writer.name("aboutUrl")
        stringAdapter.toJson(writer, value.aboutUrl)
        writer.name("availableActions")
        listOfPrepaidCardActionAdapter.toJson(writer, value.availableActions)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(").append("PrepaidCardEligibilityResponse").append(')')
            .toString()
    }
}
