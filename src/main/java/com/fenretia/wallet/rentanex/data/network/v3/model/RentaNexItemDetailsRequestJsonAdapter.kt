/*
 * Converts RentaNexItemDetailsRequest to and from a JSON object, matching the four keys through
 * one options table and passing every value through a single Moshi String adapter. Reading stores
 * each field in a nullable local and skips keys it does not know. The request is built only after
 * the object closes, so a missing or null field fails with a Moshi error that names it. Writing
 * emits all four keys in a fixed order and rejects a null request.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RentaNexItemDetailsRequestJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<RentaNexItemDetailsRequest>() {
   
   /**
    * The index order here must match the when branches in fromJson: 0 is language, 1 countryId, 2
    * currentDate and 3 type.
    */
   private val options: JsonReader.Options =
   JsonReader.Options.of("language", "countryId", "currentDate", "type")
   
   private val stringAdapter: JsonAdapter<String> =
   moshi.adapter(String::class.java, setOf(), "language")
   
   override fun fromJson(reader: JsonReader): RentaNexItemDetailsRequest {
      var language: String? = null
      var countryId: String? = null
      var currentDate: String? = null
      var type: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         // selectName returns -1 for any key not in options, so extra keys are skipped rather than
         // causing a failure.
         when (reader.selectName(options)) {
            0 -> {
               language = stringAdapter.fromJson(reader)
               // An explicit JSON null is rejected at once, before the rest of the object is read.
               if (language == null) {
                  throw Util.unexpectedNull("language", "language", reader)
               }
            }
            1 -> {
               countryId = stringAdapter.fromJson(reader)
               if (countryId == null) {
                  throw Util.unexpectedNull("countryId", "countryId", reader)
               }
            }
            2 -> {
               currentDate = stringAdapter.fromJson(reader)
               if (currentDate == null) {
                  throw Util.unexpectedNull("currentDate", "currentDate", reader)
               }
            }
            3 -> {
               type = stringAdapter.fromJson(reader)
               if (type == null) {
                  throw Util.unexpectedNull("type", "type", reader)
               }
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // A key that never appeared leaves its local null, and the first such field in declaration
      // order throws missingProperty; a duplicate key simply overwrites the earlier value.
      return RentaNexItemDetailsRequest(
         language =
         language
         ?: throw Util.missingProperty(
            "language",
            "language",
            reader
         ),
         countryId =
         countryId
         ?: throw Util.missingProperty(
            "countryId",
            "countryId",
            reader
         ),
         currentDate =
         currentDate
         ?: throw Util.missingProperty(
            "currentDate",
            "currentDate",
            reader
         ),
         type =
         type
         ?: throw Util.missingProperty(
            "type",
            "type",
            reader
         )
      )
   }
   
   override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsRequest?) {
      // This adapter does not accept null itself, so writing a null request needs the adapter
      // wrapped with nullSafe().
      if (value_ == null) {
         throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
         )
      }
      writer.beginObject()
      writer.name("language")
      stringAdapter.toJson(writer, value_.language)
      writer.name("countryId")
      stringAdapter.toJson(writer, value_.countryId)
      writer.name("currentDate")
      stringAdapter.toJson(writer, value_.currentDate)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.endObject()
   }
   
   override fun toString(): String {
      return buildString(53) {
         append("GeneratedJsonAdapter(").append("RentaNexItemDetailsRequest").append(')')
      }
   }
}
