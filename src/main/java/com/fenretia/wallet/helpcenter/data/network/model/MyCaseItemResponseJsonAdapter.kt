/*
 * Converts between JSON case objects and MyCaseItemResponse, mapping the JSON key caseNumber onto
 * the id property and keeping the other nine keys under their own names. fromJson walks the
 * object's keys once and routes each key through the shared options table to one of the per-type
 * adapters built in the constructor. It then checks the six required properties before building
 * the result. toJson writes the ten keys back in a fixed order using the same adapters, so both
 * directions share one set of lookups.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import app.helpcenter4.CaseStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Calendar

/** Provides adapter for converting JSON to/from [MyCaseItemResponse] **/
@Suppress("UNCHECKED_CAST")
internal class MyCaseItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCaseItemResponse>() {

    /**
     * Index order here is the contract for the when in fromJson: selectName returns 0 for
     * caseNumber through 9 for formInfo, or -1 for any other key, so reordering or inserting a
     * name shifts every branch.
     */
    private val options = JsonReader.Options.of(
        "caseNumber", "parentId", "subject", "createdDate",
        "lastModifiedDate", "status", "reason", "comments",
        "closableByCustomer", "formInfo"
    )

    /**
     * One String adapter serves caseNumber, parentId and subject; the last argument only names a
     * field for Moshi's error reporting and does not limit which fields use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The Moshi passed in must be able to supply adapters for Calendar, CaseStatus,
     * CommentResponse and FormInfoResponse, otherwise these lookups throw during construction
     * rather than at parse time.
     */
    private val calendarAdapter: JsonAdapter<Calendar> =
        moshi.adapter(Calendar::class.java, emptySet(), "createdOn")
    private val caseStatusAdapter: JsonAdapter<CaseStatus> =
        moshi.adapter(CaseStatus::class.java, emptySet(), "status")
    /**
     * Same String lookup as stringAdapter, typed nullable because reason is optional, so a JSON
     * null is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")
    private val nullableListOfCommentResponseAdapter =
        moshi.adapter<List<CommentResponse>>(
            Types.newParameterizedType(List::class.java, CommentResponse::class.java),
            emptySet(),
            "comments"
        )
    /**
     * javaObjectType asks for the boxed Boolean so a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "closableByCustomer")

    private val nullableFormInfoResponseAdapter: JsonAdapter<FormInfoResponse?> =
        moshi.adapter(FormInfoResponse::class.java, emptySet(), "formInfo")

    /**
     * Locals start null so that, after the loop, null means the key never appeared; a repeated key
     * simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MyCaseItemResponse {
        var id: String? = null
        var parentId: String? = null
        var subject: String? = null
        var createdOn: Calendar? =
            null
        var lastModifiedOn: Calendar? =
            null
        var status: CaseStatus? = null
        var reason: String? = null
        var comments: List<CommentResponse>? = null
        var closableByCustomer: Boolean? = null
        var formInfo: FormInfoResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null required value fails at once with unexpectedNull, naming
                    // both the property and the JSON key, e.g. "caseNumber": null reports id.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "caseNumber", reader)
                    }
                }
                1 -> {
                    parentId = stringAdapter.fromJson(reader)
                    if (parentId == null) {
                        throw Util.unexpectedNull("parentId", "parentId", reader)
                    }
                }
                2 -> {
                    subject = stringAdapter.fromJson(reader)
                    if (subject == null) {
                        throw Util.unexpectedNull("subject", "subject", reader)
                    }
                }
                3 -> {
                    createdOn = calendarAdapter.fromJson(reader)
                    if (createdOn == null) {
                        throw Util.unexpectedNull("createdOn", "createdDate", reader)
                    }
                }
                4 -> {
                    lastModifiedOn = calendarAdapter.fromJson(reader)
                    if (lastModifiedOn == null) {
                        throw Util.unexpectedNull(
                            "lastModifiedOn",
                            "lastModifiedDate", reader
                        )
                    }
                }
                5 -> {
                    status = caseStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                // Branches 6 to 9 are optional: a null or absent value stays null and is passed
                // straight to the constructor.
                6 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    comments = nullableListOfCommentResponseAdapter.fromJson(reader)
                }
                8 -> {
                    closableByCustomer = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    formInfo = nullableFormInfoResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested arrays or
                    // objects included, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after endObject, so the reader has
        // consumed the entire object before missingProperty is thrown; these six checks also
        // smart-cast the locals to non-null for the constructor call.
        if (id == null) {
            throw Util.missingProperty("id", "caseNumber", reader)
        }
        if (parentId == null) {
            throw Util.missingProperty("parentId", "parentId", reader)
        }
        if (subject == null) {
            throw Util.missingProperty("subject", "subject", reader)
        }
        if (createdOn == null) {
            throw Util.missingProperty("createdOn", "createdDate", reader)
        }
        if (lastModifiedOn == null) {
            throw Util.missingProperty(
                "lastModifiedOn",
                "lastModifiedDate", reader
            )
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        // Arguments are positional, so this order must match the MyCaseItemResponse constructor;
        // reason, comments, closableByCustomer and formInfo may be null.
        return MyCaseItemResponse(
            id, parentId, subject, createdOn, lastModifiedOn, status, reason,
            comments, closableByCustomer, formInfo
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers wanting null output wrap the
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: MyCaseItemResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("caseNumber")
        stringAdapter.toJson(writer, value_.id)
        writer.name("parentId")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("createdDate")
        calendarAdapter.toJson(writer, value_.createdOn)
        writer.name("lastModifiedDate")
        calendarAdapter.toJson(writer, value_.lastModifiedOn)
        writer.name("status")
        caseStatusAdapter.toJson(writer, value_.status)
        // Nullable fields are handed to their adapters even when null; whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("comments")
        nullableListOfCommentResponseAdapter.toJson(writer, value_.comments)
        writer.name("closableByCustomer")
        nullableBooleanAdapter.toJson(writer, value_.closableByCustomer)
        writer.name("formInfo")
        nullableFormInfoResponseAdapter.toJson(writer, value_.formInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 fits the label exactly: 21 characters for GeneratedJsonAdapter( plus 18 for
        // MyCaseItemResponse plus 1 for the closing parenthesis.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("MyCaseItemResponse").append(')')
        return sb.toString()
    }
}
