/*
 * Converts IxrerexBankAccountVerificationSessionResponse to and from JSON with Moshi, with one
 * String adapter shared by all three fields. Reading walks the object key by key and matches each
 * name by its index in a fixed options table. It builds the result only after the object is
 * closed, so a null value fails at once, while an absent key fails after the loop. Writing emits
 * the three keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class IxrerexBankAccountVerificationSessionResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<IxrerexBankAccountVerificationSessionResponse>() {
  /**
   * Index order here must match the 0, 1 and 2 branches in fromJson; reordering these names
   * without the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiToken", "merchantScanReference",
      "bankVerificationSessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiToken")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): IxrerexBankAccountVerificationSessionResponse {
    var apiToken: String? = null
    var merchantScanReference: String? = null
    var bankVerificationSessionId: String? = null


    reader.beginObject()

    while (reader.hasNext()) {
        when (reader.selectName(options)) {
        // An explicit JSON null throws right here, before any later keys are read, instead of
        // being stored.
        0 -> apiToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("apiToken", "apiToken", reader)

        1 -> merchantScanReference = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("merchantScanReference", "merchantScanReference",
                reader)

        2 -> bankVerificationSessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bankVerificationSessionId", "bankVerificationSessionId",
                reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }}
    }
    reader.endObject()
    // A key never seen leaves its local null, so a body with only apiToken and
    // merchantScanReference fails here and names bankVerificationSessionId.
    return IxrerexBankAccountVerificationSessionResponse(
        apiToken = apiToken ?: throw Util.missingProperty("apiToken", "apiToken", reader),
        merchantScanReference = merchantScanReference ?: throw
            Util.missingProperty("merchantScanReference", "merchantScanReference",
                reader),
        bankVerificationSessionId =
            bankVerificationSessionId ?: throw
            Util.missingProperty("bankVerificationSessionId", "bankVerificationSessionId",
                reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: IxrerexBankAccountVerificationSessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiToken")
    stringAdapter.toJson(writer, value_.apiToken)
    writer.name("merchantScanReference")
    stringAdapter.toJson(writer, value_.merchantScanReference)
    writer.name("bankVerificationSessionId")
    stringAdapter.toJson(writer, value_.bankVerificationSessionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("IxrerexBankAccountVerificationSessionResponse").append(')')
  }
}
