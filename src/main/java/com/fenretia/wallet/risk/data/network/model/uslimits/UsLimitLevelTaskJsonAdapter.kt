/*
 * Converts UsLimitLevelTask objects to and from JSON with Moshi, using field adapters that are
 * fetched once from the Moshi instance when the adapter is built. fromJson reads keys in any
 * order, skips unknown ones, and records in a bit mask which of status and grouping arrived. When
 * both arrived it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor, which is found once by reflection and cached in constructorRef. Nested tasks under
 * results go through a list adapter of this same type, so the structure recurses. toJson writes
 * every key in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import app.enums2.ExposureLevel2
import app.enums2.MatchMode
import app.enums2.ProgressStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UsLimitLevelTaskJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsLimitLevelTask>() {
    /**
     * The index of each name here is the selectName result that the when in fromJson branches on,
     * so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requirementName",
        "status", "grouping", "results", "targetTags", "targetSeverity", "targetName", "hints")

    /**
     * Shared by requirementName and targetName, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requirementName")

    private val statusAdapter: JsonAdapter<ProgressStatus> =
        moshi.adapter(ProgressStatus::class.java, emptySet(), "status")

    /**
     * Reads the JSON key grouping into the requirement property; it is non-nullable, so fromJson
     * rejects an explicit null.
     */
    private val completionRequirementAdapter: JsonAdapter<MatchMode> =
        moshi.adapter(MatchMode::class.java, emptySet(), "requirement")

    /**
     * The element type is UsLimitLevelTask itself, so each task can hold subtasks that this same
     * adapter parses.
     */
    private val nullableListOfUsLimitLevelTaskAdapter: JsonAdapter<List<UsLimitLevelTask>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UsLimitLevelTask::class.java),
            emptySet(),
            "tasks",
        )

    private val nullableTargetTagsAdapter: JsonAdapter<TargetTags?> =
        moshi.adapter(TargetTags::class.java, emptySet(), "targetTags")

    private val nullablePriorityAdapter: JsonAdapter<ExposureLevel2?> =
        moshi.adapter(ExposureLevel2::class.java, emptySet(), "targetSeverity")

    private val nullableHintsAdapter: JsonAdapter<Hints?> =
        moshi.adapter(Hints::class.java, emptySet(), "hint")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race only
     * repeats the lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UsLimitLevelTask>? = null

    override fun fromJson(reader: JsonReader): UsLimitLevelTask {
        var requirementName: String? = null
        var requirement: MatchMode? = null
        // All bits start set; clearing 0x02 (status) or 0x04 (grouping) marks that defaulted
        // argument as supplied.
        var mask = -1
        var results: List<UsLimitLevelTask>? = null
        var status: ProgressStatus? = null
        var targetTags: TargetTags? = null
        var targetSeverity: ExposureLevel2? = null
        var targetName: String? = null
        var hints: Hints? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, because each branch just reassigns its
            // variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> requirementName = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A status that is present but null throws instead of taking its default; only
                    // an absent key leaves the bit set for the default.
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    requirement = completionRequirementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requirement", "grouping", reader)
                    mask = mask and 0x04.inv()
                }

                3 -> results = nullableListOfUsLimitLevelTaskAdapter.fromJson(reader)

                4 -> targetTags = nullableTargetTagsAdapter.fromJson(reader)
                5 -> targetSeverity = nullablePriorityAdapter.fromJson(reader)

                6 -> targetName = nullableStringAdapter.fromJson(reader)

                7 -> hints = nullableHintsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -1 with bits 0x02 and 0x04 cleared is -7, so this holds only when both status and
        // grouping were read. For example, with only status present, -1 and not 2 gives -3, which
        // takes the reflective path below.
        if (mask == -7) {
            // Both parameters with defaults are set, invoke the constructor directly
            return UsLimitLevelTask(
                requirementName = requirementName,
                status = status as ProgressStatus,
                requirement = requirement as MatchMode,
                tasks = results,
                targetTags = targetTags,
                targetSeverity = targetSeverity,
                targetName = targetName,
                hint = hints,
            )
        }
        // Use the synthetic defaults constructor so missing values fall back to their defaults
        var constructorRef: Constructor<UsLimitLevelTask>? = this.constructorRef
        if (constructorRef == null) {
            // The eight property types in declaration order, then the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to a defaults constructor. Any change
            // to the class parameters must be mirrored here and in newInstance.
            val paramTypes: Array<Class<*>?> = arrayOf(String::class.java,
                ProgressStatus::class.java, MatchMode::class.java, List::class.java,
                TargetTags::class.java, ExposureLevel2::class.java, String::class.java, Hints::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = UsLimitLevelTask::class.java.getDeclaredConstructor(*paramTypes)
            this.constructorRef = constructorRef
        }
        // status or requirement may still be null here. Their set mask bits make the constructor
        // substitute defaults, and the trailing null fills the marker slot.
        val `instance`: UsLimitLevelTask = constructorRef.newInstance(requirementName, status, requirement, results, targetTags, targetSeverity, targetName, hints, mask, null)
        return `instance`
    }

    override fun toJson(writer: JsonWriter, value_: UsLimitLevelTask?) {
        if (value_ == null) {
            // A null value is rejected here; a nullSafe wrapper handles null before this adapter
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values are still passed to their adapters; whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("requirementName")
        nullableStringAdapter.toJson(writer, value_.requirementName)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("grouping")
        completionRequirementAdapter.toJson(writer, value_.requirement)
        writer.name("results")
        nullableListOfUsLimitLevelTaskAdapter.toJson(writer, value_.tasks)
        writer.name("targetTags")
        nullableTargetTagsAdapter.toJson(writer, value_.targetTags)
        writer.name("targetSeverity")
        nullablePriorityAdapter.toJson(writer, value_.targetSeverity)
        writer.name("targetName")
        nullableStringAdapter.toJson(writer, value_.targetName)
        writer.name("hints")
        nullableHintsAdapter.toJson(writer, value_.hint)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact result length: 21 for the prefix, 16 for the class name and 1
        // for the closing parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("UsLimitLevelTask")
            .append(')').toString()
    }
}
