/*
 * Streams the vulnerabilities answer, its groups and their options to and from JSON with three
 * adapters that nest. The response adapter reads groups through a list adapter obtained from moshi
 * for VulnerabilityGroupResponse, and each group reads its options the same way for
 * VulnerabilityResponse. Lists default to empty and the support-needs text to null. Group names
 * and option names and descriptions are required and throw JsonDataException when absent. Unknown
 * keys are skipped at every level, so extra fields don't stop parsing.
 */
package com.fenretia.wallet.userprofile.data.network.vulnerabilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The adapters of the vulnerabilities' answer, in the form the Moshi code generator writes (the classes are
 * @JsonClass(generateAdapter = true)): absent lists are empty, absent support needs null.
 */
class VulnerabilitiesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VulnerabilitiesResponse>() {
    private val options = JsonReader.Options.of("vulnerabilityGroups", "selectedVulnerabilities", "additionalSupportNeeds")
    /**
     * Each list adapter is fetched once when this adapter is constructed, not on every fromJson
     * call.
     */
    private val groupsAdapter: JsonAdapter<List<VulnerabilityGroupResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VulnerabilityGroupResponse::class.java))
    private val namesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): VulnerabilitiesResponse {
        // The locals start at emptyList, and a null list read is also replaced with emptyList, so
        // a missing or null vulnerabilityGroups gives an empty list and never null.
        var groups: List<VulnerabilityGroupResponse> = emptyList()
        var selected: List<String> = emptyList()
        var needs: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groups = groupsAdapter.fromJson(reader) ?: emptyList()
                1 -> selected = namesAdapter.fromJson(reader) ?: emptyList()
                // needs has no fallback, so an absent key leaves additionalSupportNeeds null.
                2 -> needs = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return VulnerabilitiesResponse(groups, selected, needs)
    }

    override fun toJson(writer: JsonWriter, value_: VulnerabilitiesResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vulnerabilityGroups"); groupsAdapter.toJson(writer, value_.vulnerabilityGroups)
        writer.name("selectedVulnerabilities"); namesAdapter.toJson(writer, value_.selectedVulnerabilities)
        writer.name("additionalSupportNeeds"); stringAdapter.toJson(writer, value_.additionalSupportNeeds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VulnerabilitiesResponse)"
}

/**
 * Reads one group. A missing name throws at the end of the object, while a missing vulnerabilities
 * list yields an empty group: {"name":"A"} gives group A with no options.
 */
class VulnerabilityGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VulnerabilityGroupResponse>() {
    private val options = JsonReader.Options.of("name", "vulnerabilities")
    private val itemsAdapter: JsonAdapter<List<VulnerabilityResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VulnerabilityResponse::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): VulnerabilityGroupResponse {
        var name: String? = null
        var items: List<VulnerabilityResponse> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> items = itemsAdapter.fromJson(reader) ?: emptyList()
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The name check runs only after endObject, so every key of the group is read first, and a
        // null result from stringAdapter counts as missing just as an absent key does.
        return VulnerabilityGroupResponse(name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"), items)
    }

    override fun toJson(writer: JsonWriter, value_: VulnerabilityGroupResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("vulnerabilities"); itemsAdapter.toJson(writer, value_.vulnerabilities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VulnerabilityGroupResponse)"
}

/**
 * Reads one option. Name and description are both required and are checked in that order, so an
 * option lacking both reports name.
 */
class VulnerabilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VulnerabilityResponse>() {
    private val options = JsonReader.Options.of("name", "description")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): VulnerabilityResponse {
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys share the one nullable string adapter; non-null is enforced afterwards
                // by the elvis checks, not by the adapter.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return VulnerabilityResponse(
            name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"),
            description ?: throw JsonDataException("Required value 'description' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: VulnerabilityResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("description"); stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VulnerabilityResponse)"
}
