/*
 * Reads and writes MerchantOfferResponse as a JSON object with five required keys. The string keys
 * go through one stringAdapter. The "image" value goes to the adapter Moshi supplies for
 * MerchantImageResponse, which parses the nested object with the same reader partway through this
 * object's loop. fromJson rejects JSON null at once and skips unknown keys. After endObject it
 * throws missingProperty for the first absent key in field order. toJson writes all five keys in
 * that order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MerchantOfferResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantOfferResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "image", "link",
      "buttonText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Nothing here catches errors from this adapter, so any exception raised while parsing the
   * nested image object propagates out of fromJson.
   */
  private val merchantImageResponseAdapter: JsonAdapter<MerchantImageResponse> =
      moshi.adapter(MerchantImageResponse::class.java, emptySet(), "image")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MerchantOfferResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MerchantOfferResponse {
    var title: String? = null
    var text: String? = null
    var image: MerchantImageResponse? = null
    var link: String? = null
    var buttonText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the options list: 0 title, 1 text, 2 image, 3 link, 4 buttonText, and
      // -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        2 -> {
          // The reader sits at the image value, and the nested adapter reads that whole object, so
          // the loop resumes at the next key of the offer.
          image = merchantImageResponseAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
        }
        3 -> {
          link = stringAdapter.fromJson(reader)
          if (link == null) {
            throw Util.unexpectedNull("link", "link", reader)
          }
        }
        4 -> {
          buttonText = stringAdapter.fromJson(reader)
          if (buttonText == null) {
            throw Util.unexpectedNull("buttonText", "buttonText", reader)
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
    // For example, input holding only "title" and "text" throws here for "image", the first
    // missing field in order, even though "link" and "buttonText" are also absent.
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (text == null) {
      throw Util.missingProperty("text", "text", reader)
    }
    if (image == null) {
      throw Util.missingProperty("image", "image", reader)
    }
    if (link == null) {
      throw Util.missingProperty("link", "link", reader)
    }
    if (buttonText == null) {
      throw Util.missingProperty("buttonText", "buttonText", reader)
    }
    return MerchantOfferResponse(
      title = title,
      text = text,
      image = image,
      link = link,
      buttonText = buttonText
    )
  }

  /**
   * Every field is non-null, so each value goes straight to its adapter with no null handling.
   */
  public override fun toJson(writer: JsonWriter, value: MerchantOfferResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("image")
    // The nested adapter writes the image as a complete JSON object under the "image" name.
    merchantImageResponseAdapter.toJson(writer, value.image)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value.buttonText)
    writer.endObject()
  }
}
