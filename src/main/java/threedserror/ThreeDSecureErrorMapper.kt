package threedserror

import com.fenretia.wallet.threeds.domain.model.ThreeDsError
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the error the 3-D Secure web script reports next to an authentication id.
 */
class ThreeDSecureErrorMapper {

    /**
     * The literal "undefined" means no error was reported and gives null. Anything else is parsed
     * as an error object with code, detailedMessage and displayMessage; a payload that is not such
     * an object throws JSONException.
     */
    @Throws(JSONException::class)
    fun parse(errorJson: String): ThreeDsError? {
        if (errorJson == "undefined") return null
        val json = JSONObject(errorJson)
        return ThreeDsError(
            code = json.getString("code"),
            detailedMessage = json.getString("detailedMessage"),
            displayMessage = json.getString("displayMessage"),
            correlationId = json.optString("correlationId", "")
        )
    }
}
