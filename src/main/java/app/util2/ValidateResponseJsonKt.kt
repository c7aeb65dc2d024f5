/*
 * Serializes a possibly null ValidateResponse into a JSON string; a null receiver yields an empty
 * object, and the nested payment object appears only when payment is set.
 */
package app.util2

import com.solretix.cardinalmobilesdk.models.ValidateResponse
import org.json.JSONObject

fun ValidateResponse?.toJson(): String {
    val jsonObject = JSONObject()

    if (this != null) {
        jsonObject.put("validated", isValidated)
        // org.json removes a key whose put value is null, so null fields are left out rather than
        // written as null.
        jsonObject.put("actionCode", actionCode)
        jsonObject.put("errorNumber", errorNumber)
        jsonObject.put("errorDescription", errorDescription)
        payment?.let { payment ->
            jsonObject.put("payment", JSONObject().apply {
                put("type", payment.type)
                put("processorTransactionId", payment.processorTransactionId)
            })
        }
    }

    return jsonObject.toString()
}
