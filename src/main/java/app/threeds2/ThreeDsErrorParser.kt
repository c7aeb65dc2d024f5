/*
 * Turns the error string and optional device fingerprint from a 3DS WebView into a ThreeDsError,
 * or into null when there is no error.
 */
package app.threeds2

import com.fenretia.wallet.threeds.domain.model.ThreeDsError
import org.json.JSONObject

class ThreeDsErrorParser {
    fun parse(
        errorJson: String,
        deviceFingerprint: String? = null,
    ): ThreeDsError? =
        if (deviceFingerprint != null && deviceFingerprint.isEmpty()) {
            // An empty fingerprint takes priority over errorJson and gives fixed code 9015. A null
            // fingerprint skips this check.
            ThreeDsError(
                "9015",
                "Try to deposit, but the 3DS WebView return empty Device Fingerprint",
            )
        } else if (errorJson != "undefined") {
            errorJson.let { errStr ->
                val json = JSONObject(errStr)
                val code = json.getString("code")
                val detailedMessage = json.getString("detailedMessage")
                val displayMessage = json.getString("displayMessage")
                // Optional: defaults to an empty string when absent.
                val correlationId = json.optString("correlationId", "")
                ThreeDsError(code, detailedMessage, displayMessage, correlationId)
            }
        } else {
            null
        }
}
