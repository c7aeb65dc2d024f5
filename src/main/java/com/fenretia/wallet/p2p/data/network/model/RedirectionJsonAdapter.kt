/*
 * Converts a Redirection to and from a JSON object with two members, link and parameters. Each
 * member's body is handed to the Link or Parameters adapter taken from Moshi at construction.
 * Reading gathers both values first and builds the Redirection only after the object closes.
 * Writing emits both members in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RedirectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Redirection>() {

    /**
     * The when in fromJson depends on this order: selectName returns 0 for link and 1 for
     * parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "parameters")

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "link")

    private val parametersAdapter: JsonAdapter<Parameters> =
        moshi.adapter(Parameters::class.java, emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): Redirection {
        var link: Link? = null
        var parameters: Parameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key returns -1 and is
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> link = linkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                1 -> parameters = parametersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parameters", "parameters", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed with unexpectedNull, so this check catches a
        // key that never appeared and reports it with missingProperty.
        return Redirection(link = link ?: throw Util.missingProperty("link", "link", reader),
                           parameters = parameters
                                   ?: throw Util.missingProperty("parameters", "parameters", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Redirection?) {
        // Null input is refused here, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Redirection").append(')')
    }
}
