package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

public class Credentials3dsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Credentials3ds>() {

    /**
     * In the branches below, index 0 is apiKey and index 1 is accountId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "apiKey")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): Credentials3ds {
        reader.h()

        var apiKey: String? = null
        var accountId: String? = null
        while (reader.o()) {
            when (reader.l0(options)) {
                -1 -> {
                    reader.q0()
                    reader.r0()
                }
                0 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // apiKey null.
                    apiKey = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // Unlike apiKey, a null accountId is rejected while reading. An absent one is
                    // caught after the loop.
                    accountId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("accountId", "accountId", reader)
                }
            }
        }
        reader.m()
        return Credentials3ds(
                apiKey = apiKey,
                accountId = accountId ?: throw JsonErrors.missingProperty("accountId", "accountId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Credentials3ds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.l()
        writer.W("apiKey")
        // apiKey goes through the nullable adapter, so a null value is passed on rather than
        // rejected.
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.W("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.z()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Credentials3ds").append(')')
    }
}
