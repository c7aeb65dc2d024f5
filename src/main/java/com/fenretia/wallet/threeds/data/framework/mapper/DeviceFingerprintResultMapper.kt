/*
 * Converts the raw id and error string from the web view callback into a DeviceFingerprintResult.
 * An empty id becomes a fixed Failure, and the error string "undefined" becomes Success. Any other
 * error string is parsed as a JSON object into a Failure.
 */
package com.fenretia.wallet.threeds.data.framework.mapper

import com.fenretia.wallet.threeds.domain.model.ThreeDsError
import app.fingerprint.DeviceFingerprintResult
import org.json.JSONException
import org.json.JSONObject

internal class DeviceFingerprintResultMapper {

    /**
     * A JSONException, raised for text that is not a JSON object or that lacks a required key,
     * becomes MalformedErrorResponse carrying the raw text. Other exceptions propagate.
     */
    fun mapFingerprintResult(deviceFingerprintId: String, errorJson: String): DeviceFingerprintResult {
        return try {
            parseFingerprintResult(deviceFingerprintId, errorJson)
        } catch (e: JSONException) {
            DeviceFingerprintResult.MalformedErrorResponse(
                Throwable("Could not parse error payload: $errorJson")
            )
        }
    }

    private fun parseFingerprintResult(deviceFingerprintId: String, errorJson: String): DeviceFingerprintResult {
        return when {
            // This check runs first, so an empty id is a Failure even when the error string is
            // "undefined".
            deviceFingerprintId.isEmpty() -> {
                DeviceFingerprintResult.Failure(
                    ThreeDsError(
                        code = "9015",
                        detailedMessage = "Try to deposit, but the 3DS WebView return empty Device Fingerprint"
                    )
                )
            }
            errorJson == "undefined" -> {
                DeviceFingerprintResult.Success(deviceFingerprintId)
            }
            else -> {
                // getString throws JSONException when code, detailedMessage or displayMessage is
                // missing. A missing correlationId defaults to an empty string.
                val json = JSONObject(errorJson)
                DeviceFingerprintResult.Failure(
                    ThreeDsError(
                        code = json.getString("code"),
                        detailedMessage = json.getString("detailedMessage"),
                        displayMessage = json.getString("displayMessage"),
                        correlationId = json.optString("correlationId", "")
                    )
                )
            }
        }
    }
}
