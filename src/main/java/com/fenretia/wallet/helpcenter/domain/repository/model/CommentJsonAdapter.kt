/*
 * Converts Comment objects to and from JSON objects with the keys "body", "commentTime" and
 * "customerComment", handing each value to a Moshi adapter for its type. Reading accepts keys in
 * any order, skips unknown keys and leaves any absent field null. Writing emits the three keys in
 * fixed order. The adapter built for each type is created once in the constructor and shared by
 * every read and write.
 */
package com.fenretia.wallet.helpcenter.domain.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Calendar

@Suppress("unused")
public class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
  /**
   * The index of each name here is the selectName result matched below, so reordering these
   * strings requires renumbering the branches.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of("body", "commentTime",
      "customerComment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableCalendarAdapter: JsonAdapter<Calendar?> = moshi.adapter(Calendar::class.java,
      emptySet(), "createdOn")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCustomerComment")

  @Suppress("LongMethod", "CyclomaticComplexMethod")
  override fun fromJson(reader: JsonReader): Comment {
    reader.beginObject()
    var message: String? = null
    var createdOn: Calendar? = null
    var isCustomerComment: Boolean? = null
    // A later duplicate key overwrites the earlier value, and a key never seen keeps its null, so
    // {"body":"Hi","x":1} yields message "Hi" with the other two fields null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> createdOn = nullableCalendarAdapter.fromJson(reader)
        2 -> isCustomerComment = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Comment(
      message = message,
      createdOn = createdOn,
      isCustomerComment = isCustomerComment
    )
  }

  override fun toJson(writer: JsonWriter, value_: Comment?) {
    // A null Comment is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are always written, and a null property goes through its nullable adapter,
    // so whether a null pair appears depends on the writer's serializeNulls setting.
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("commentTime")
    nullableCalendarAdapter.toJson(writer, value_.createdOn)
    writer.name("customerComment")
    nullableBooleanAdapter.toJson(writer, value_.isCustomerComment)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length: 21 characters for "GeneratedJsonAdapter(", 7 for
   * "Comment" and 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')')
  }
}
