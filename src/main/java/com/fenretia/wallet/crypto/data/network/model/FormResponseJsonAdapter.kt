/*
 * Converts a FormResponse to and from a JSON object through Moshi. Each field is a child adapter
 * fetched once from the Moshi instance at construction. fromJson walks the object's keys, matches
 * each against a fixed name table and keeps the decoded value in a local. Only after the object
 * closes does it build the FormResponse, throwing if a required value is absent. toJson writes all
 * seven keys in a fixed order through the same child adapters.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson must follow this exact order. The JSON key is spelled fieldsets while the property
     * is fieldSets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "disclaimers",
            "fieldsets",
            "fieldsPerPage",
            "regulation",
            "values",
            "repeatAfter")

    /**
     * Both string properties, title and regulation, use this one adapter, so they are read and
     * written the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableDisclaimersAdapter: JsonAdapter<Disclaimers?> =
            moshi.adapter(Disclaimers::class.java, emptySet(), "disclaimers")

    private val listOfFieldSetAdapter: JsonAdapter<List<FieldSet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FieldSet::class.java),
            emptySet(), "fieldSets")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "fieldsPerPage")

    private val nullableListOfValueAdapter: JsonAdapter<List<Value>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Value::class.java),
            emptySet(), "values")

    private val nullableRepeatAfterAdapter: JsonAdapter<RepeatAfter?> =
            moshi.adapter(RepeatAfter::class.java, emptySet(), "repeatAfter")

    override fun fromJson(reader: JsonReader): FormResponse {
        // Each local starts as null, so after the loop a null means the key never appeared, or for
        // an optional key that it held null. If a key repeats, the later value overwrites the
        // earlier one.
        var title: String? = null
        var disclaimers: Disclaimers? = null
        var fieldSets: List<FieldSet>? = null
        var fieldsPerPage: Int? = null
        var regulation: String? = null
        var values: List<Value>? = null
        var repeatAfter: RepeatAfter? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A title that is present but null fails here with unexpectedNull, naming both the
                // property and the JSON key. The missing-property check after the loop is never
                // reached in that case.
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // disclaimers, values and repeatAfter are optional: a null or absent value stays
                // null and goes into FormResponse unchanged.
                1 -> disclaimers = nullableDisclaimersAdapter.fromJson(reader)
                2 -> {
                    fieldSets = listOfFieldSetAdapter.fromJson(reader)
                    if (fieldSets == null) {
                        throw Util.unexpectedNull("fieldSets", "fieldsets", reader)
                    }
                }
                3 -> {
                    fieldsPerPage = intAdapter.fromJson(reader)
                    if (fieldsPerPage == null) {
                        throw Util.unexpectedNull("fieldsPerPage", "fieldsPerPage", reader)
                    }
                }
                4 -> {
                    regulation = stringAdapter.fromJson(reader)
                    if (regulation == null) {
                        throw Util.unexpectedNull("regulation", "regulation", reader)
                    }
                }
                5 -> values = nullableListOfValueAdapter.fromJson(reader)
                6 -> repeatAfter = nullableRepeatAfterAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumed only the key, so the value must be skipped too; otherwise
                    // the next selectName would land on it. For example, an unknown
                    // "extra":{"x":1} is dropped as a whole object.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing key is reported only once the
        // whole object is read. For example, an object without regulation throws missingProperty
        // for regulation even when every other field parsed.
        reader.endObject()
        return FormResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                disclaimers = disclaimers,
                fieldSets = fieldSets ?: throw Util.missingProperty("fieldSets", "fieldsets", reader),
                fieldsPerPage = fieldsPerPage ?: throw Util.missingProperty("fieldsPerPage",
                        "fieldsPerPage", reader),
                regulation = regulation ?: throw Util.missingProperty("regulation", "regulation",
                        reader),
                values = values,
                repeatAfter = repeatAfter)
    }

    override fun toJson(writer: JsonWriter, value: FormResponse?) {
        // Null is rejected outright rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the order of the options table, spelled as fromJson expects, so toJson
        // output reads back through fromJson. The three optional keys are always written, with
        // null passed to their adapters when unset.
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("disclaimers")
        nullableDisclaimersAdapter.toJson(writer, value.disclaimers)
        writer.name("fieldsets")
        listOfFieldSetAdapter.toJson(writer, value.fieldSets)
        writer.name("fieldsPerPage")
        intAdapter.toJson(writer, value.fieldsPerPage)
        writer.name("regulation")
        stringAdapter.toJson(writer, value.regulation)
        writer.name("values")
        nullableListOfValueAdapter.toJson(writer, value.values)
        writer.name("repeatAfter")
        nullableRepeatAfterAdapter.toJson(writer, value.repeatAfter)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length: 21 characters for the prefix with its opening
     * parenthesis, 12 for FormResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FormResponse").append(')')
    }
}
