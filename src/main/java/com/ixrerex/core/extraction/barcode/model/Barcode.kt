/*
 * Holds one decoded barcode as a format label and its raw bytes, and serializes it to JSON with
 * the bytes Base64-encoded on one line. Equality and hashing compare byte contents rather than
 * array identity.
 */
package com.ixrerex.core.extraction.barcode.model

import android.util.Base64

import java.io.Serializable

import org.json.JSONObject

internal data class Barcode(
    val format: String,
    val bytes: ByteArray
) : Serializable {

    fun toJson(): JSONObject {
        val barcodeJson = JSONObject()
        barcodeJson.put("format", format)
        barcodeJson.put("data", Base64.encodeToString(bytes, Base64.NO_WRAP))
        return barcodeJson
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Barcode) return false

        if (format != other.format) return false
        // contentEquals is needed because ByteArray equality otherwise compares references, so
        // equal payloads would not match.
        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = format.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }
}
