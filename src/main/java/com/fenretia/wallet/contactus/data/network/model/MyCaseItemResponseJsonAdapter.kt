/*
 * Converts MyCaseItemResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per field type from the given Moshi. fromJson walks
 * the object key by key, buffers each value in a local and builds the data class once the object
 * closes. toJson writes all ten keys in a fixed order. Both methods share the delegates, which are
 * built once per adapter instance.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.helpcenter4.CaseStatus
import com.fenretia.wallet.helpcenter.data.network.model.CommentResponse
import com.fenretia.wallet.helpcenter.data.network.model.FormInfoResponse
import java.util.Calendar
import com.squareup.moshi.internal.Util

class MyCaseItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyCaseItemResponse>() {
  /**
   * Key order defines the indexes selectName returns: caseNumber is 0 and formInfo is 9, matching
   * the when branches in fromJson. Inserting or reordering a key means renumbering those branches.
   * Names not in this list come back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caseNumber", "parentId",
      "subject", "createdDate", "lastModifiedDate", "status", "reason", "comments",
      "closableByCustomer", "formInfo")

  /**
   * One String adapter serves id, parentId and subject. The empty qualifier set means the plain
   * String adapter is used, and the trailing name only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Dates parse with whatever Calendar adapter the supplied Moshi holds, and createdDate and
   * lastModifiedDate share it.
   */
  private val calendarAdapter: JsonAdapter<Calendar> = moshi.adapter(Calendar::class.java,
      emptySet(), "createdOn")

  private val caseStatusAdapter: JsonAdapter<CaseStatus> = moshi.adapter(CaseStatus::class.java,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val nullableListOfCommentResponseAdapter:
      JsonAdapter<List<CommentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentResponse::class.java),
      emptySet(), "comments")

  /**
   * Using javaObjectType requests boxed java.lang.Boolean, so a JSON null can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "closableByCustomer")

  private val nullableFormInfoResponseAdapter: JsonAdapter<FormInfoResponse?> =
      moshi.adapter(FormInfoResponse::class.java, emptySet(), "formInfo")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MyCaseItemResponse" + ")"

  /**
   * Each local starts null, so after the loop a null means the key never appeared. A repeated key
   * keeps its last value. Required keys are checked twice: inside the loop for an explicit JSON
   * null, and at the end for absence.
   */
  override fun fromJson(reader: JsonReader): MyCaseItemResponse {
    var id: String? = null
    var parentId: String? = null
    var subject: String? = null
    var createdOn: Calendar? = null
    var lastModifiedOn: Calendar? = null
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
          // An explicit null for a required key fails at once. For example, {"caseNumber":null}
          // throws naming property id and JSON key caseNumber.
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
              throw Util.unexpectedNull("lastModifiedOn", "lastModifiedDate", reader)
          }
        }
        5 -> {
          status = caseStatusAdapter.fromJson(reader)
          if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
          }
        }
        // Optional keys need no check, and a key that is absent or null both leave the field null.
        6 -> reason = nullableStringAdapter.fromJson(reader)
        7 -> comments = nullableListOfCommentResponseAdapter.fromJson(reader)
        8 -> closableByCustomer = nullableBooleanAdapter.fromJson(reader)
        9 -> formInfo = nullableFormInfoResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key is reported only here, after endObject, in argument order. For
    // example, a body holding only caseNumber fails on parentId first.
    return MyCaseItemResponse(
        id = id ?: throw Util.missingProperty("id", "caseNumber",
            reader),
        parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader),
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdDate",
            reader),
        lastModifiedOn = lastModifiedOn ?: throw Util.missingProperty("lastModifiedOn",
            "lastModifiedDate", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        reason = reason,
        comments = comments,
        closableByCustomer = closableByCustomer,
        formInfo = formInfo
    )
  }

  /**
   * Writes every key, optional ones included, in the same order as options. Whether a null
   * optional is emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyCaseItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
}
