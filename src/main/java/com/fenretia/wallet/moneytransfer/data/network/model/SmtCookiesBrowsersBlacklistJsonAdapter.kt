/*
 * Converts SmtCookiesBrowsersBlacklist to and from a JSON object with one key. Reading matches
 * each name against a one-entry options table and uses a bit mask to record whether that key was
 * seen. It then builds the object with the primary constructor or, when the key was absent, with
 * the synthetic defaults constructor, which is found by reflection and cached. Writing emits the
 * single key through the nullable string adapter.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SmtCookiesBrowsersBlacklistJsonAdapter(moshi: Moshi) : JsonAdapter<SmtCookiesBrowsersBlacklist>()
 {
     private val options: JsonReader.Options = JsonReader.Options.of("same_site_browsers_blacklist")

     private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
    setOf(), "sameSiteBrowsersBlackList")

     @Volatile
    private var constructorRef: Constructor<SmtCookiesBrowsersBlacklist>? = null
     override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SmtCookiesBrowsersBlacklist").append(')')
     }

     override fun fromJson(reader: JsonReader): SmtCookiesBrowsersBlacklist {
        var sameSiteBrowsersBlackList: String? = null
        // All bits set means no field has been read yet. Clearing bit 0 marks the one property as
        // supplied, so its default must not be applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
        0 -> {

                 sameSiteBrowsersBlackList = nullableStringAdapter.fromJson(reader)
                 // The bit is cleared even when the JSON value is null, because an explicit null
                 // still counts as supplied.
                 mask0 = mask0 and 0xfffffffe.toInt()
                 }
                -1 -> {
                 // Unknown name, skip it.

                 reader.skipName()
                 reader.skipValue()
                 }
                 }
        }
        reader.endObject()
        // Only the value with bit 0 cleared means the key was present, so the plain constructor
        // suffices. A mask still at -1 falls through to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return SmtCookiesBrowsersBlacklist(
                 sameSiteBrowsersBlackList = sameSiteBrowsersBlackList
                 )
        }
        // The synthetic constructor takes the mask and applies the declared default for each set
        // bit. Concurrent first calls may each look the constructor up, but every call stores an
        // equivalent reference.
        val localConstructor: Constructor<SmtCookiesBrowsersBlacklist> = this@SmtCookiesBrowsersBlacklistJsonAdapter.constructorRef ?: SmtCookiesBrowsersBlacklist::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this@SmtCookiesBrowsersBlacklistJsonAdapter.constructorRef = it }
         return localConstructor.newInstance(
                 sameSiteBrowsersBlackList,
                 mask0,
                 /* DefaultConstructorMarker */ null
                 )
     }

     /**
      * A null value is rejected, so callers writing nullable values must wrap this adapter with
      * nullSafe().
      */
     override fun toJson(writer: JsonWriter, value_: SmtCookiesBrowsersBlacklist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("same_site_browsers_blacklist")
        nullableStringAdapter.toJson(writer, value_.sameSiteBrowsersBlackList)
        writer.endObject()
     }
 }
