/*
 * Converts a delivery method response into the app model, parsing the processing time by enum name
 * and deriving one status from two nullable flags.
 */
package moneytransfer.mapper

import app.moneytransfer.model.DeliveryMethod
import app.moneytransfer.model.DeliveryMethod.DeliveryProcessingTime
import app.moneytransfer.model.DeliveryMethod.DeliveryStatus
import com.fenretia.wallet.moneytransfer.data.network.model.DeliveryMethodResponse

class DeliveryMethodMapper {

    /**
     * DeliveryProcessingTime.valueOf throws for an unmatched name, so one unknown processing time
     * fails the whole mapping.
     */
    fun mapDeliveryMethod(response: DeliveryMethodResponse): DeliveryMethod {
        return DeliveryMethod(
            response.type,
            DeliveryProcessingTime.valueOf(response.processingTime),
            response.operatorName,
            resolveStatus(response)
        )
    }

    private fun resolveStatus(deliveryMethod: DeliveryMethodResponse): DeliveryStatus {
        // Corridor restriction wins when both flags are true; null or false flags count as unset,
        // which gives ENABLED.
        return when {
            deliveryMethod.corridorRestricted == true -> DeliveryStatus.RESTRICTED_CORRIDOR
            deliveryMethod.underMaintenance == true -> DeliveryStatus.UNDER_MAINTENANCE
            else -> DeliveryStatus.ENABLED
        }
    }
}
