/*
 * Converts UsLimitsResponse to and from JSON with Moshi, mapping requirementName, status, grouping
 * and results onto the response properties. fromJson tracks in a bit mask which defaulted
 * arguments arrived. If both status and grouping are present it builds the object directly;
 * otherwise it calls the Kotlin defaults constructor, looked up once by reflection and cached, so
 * a missing key yields UNKNOWN. Each entry in results is handled by the adapter Moshi supplies for
 * UsLimitLevelTask.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import app.enums2.MatchMode
import app.enums2.ProgressStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UsLimitsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsLimitsResponse>() {
    /**
     * The positions here match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requirementName",
        "status", "grouping", "results")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requirementName")

    private val statusAdapter: JsonAdapter<ProgressStatus> =
        moshi.adapter(ProgressStatus::class.java, emptySet(), "status")

    private val completionRequirementAdapter: JsonAdapter<MatchMode> =
        moshi.adapter(MatchMode::class.java, emptySet(), "requirement")

    /**
     * Each element is parsed by Moshi's UsLimitLevelTask adapter; a JSON null leaves levels null.
     */
    private val nullableListOfUsLimitLevelTaskAdapter: JsonAdapter<List<UsLimitLevelTask>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UsLimitLevelTask::class.java),
            emptySet(), "levels")


    @Volatile
    private var constructorRef: Constructor<UsLimitsResponse>? = null

    override fun fromJson(reader: JsonReader): UsLimitsResponse {
        var requirementName: String? = null
        var levels: List<UsLimitLevelTask>? = null
        var status: ProgressStatus? = null
        var requirement: MatchMode? = null
        // Bit 0x02 stands for status and 0x04 for grouping, and each bit is cleared once its key
        // is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> requirementName = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit null throws; only an absent status falls back to
                    // ProgressStatus.UNKNOWN.
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    requirement = completionRequirementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requirement", "grouping", reader)
                    mask = mask and 0x04.inv()
                }

                3 -> levels = nullableListOfUsLimitLevelTaskAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -7 means both bits were cleared. For example, a body with only requirementName and
        // results leaves mask at -1, so status and requirement both come from their UNKNOWN
        // defaults.
        if (mask == -7) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UsLimitsResponse(
                requirementName = requirementName,
                status = status as ProgressStatus,
                requirement = requirement as MatchMode,
                levels = levels,
            )
        }

        // Use the synthetic defaults constructor so missing values fall back to their defaults
        var constructorRef: Constructor<UsLimitsResponse>? = this.constructorRef
        if (constructorRef == null) {
            // The four property types, then the Int mask and the DefaultConstructorMarker; this
            // order must match the newInstance arguments.
            val paramTypes: Array<Class<*>?> = arrayOf(String::class.java,ProgressStatus::class.java,
                MatchMode::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = UsLimitsResponse::class.java.getDeclaredConstructor(*paramTypes)
            this.constructorRef = constructorRef
        }

        // status and requirement may be null here when their keys were absent, and the set mask
        // bits make the constructor replace them with their defaults.
        @Suppress("UNCHECKED_CAST")
        val `instance`: UsLimitsResponse = constructorRef.newInstance(requirementName, status, requirement, levels, mask, null)
        return `instance`
    }

    override fun toJson(writer: JsonWriter, value_: UsLimitsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requirementName")
        nullableStringAdapter.toJson(writer, value_.requirementName)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("grouping")
        completionRequirementAdapter.toJson(writer, value_.requirement)
        // Written under the key results, the same key fromJson reads into levels.
        writer.name("results")
        nullableListOfUsLimitLevelTaskAdapter.toJson(writer, value_.levels)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for the
        // closing parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("UsLimitsResponse")
            .append(')').toString()
    }
}
