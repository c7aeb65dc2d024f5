/*
 * Turns a delivery method status into its UI status for a given recipient country.
 * UNDER_MAINTENANCE and RESTRICTED_CORRIDOR become Disabled with a localized message. ENABLED
 * becomes Enabled with no message.
 */
package app.transfer.ui

import android.content.res.Resources
import app.moneytransfer.model.DeliveryMethod.DeliveryStatus
import app.moneytransfer.model.MoneyTransferCountry
import app.resources4.ResourceIds
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferDeliveryMethodUiModel as DeliveryMethodUiModel

class TransferStatusMapper(private val resources: Resources) {

    fun buildStatusMessage(
        status: DeliveryStatus,
        recipientCountry: MoneyTransferCountry
    ): DeliveryMethodUiModel.DeliveryStatus {
        // This when has no else branch, so a new DeliveryStatus must be mapped here for the code
        // to compile.
        return when (status) {
            DeliveryStatus.UNDER_MAINTENANCE -> {
                // The country's name fills the placeholder of the string resource, so each message
                // names the recipient country.
                val message = resources.getString(
                    ResourceIds.countryUnderMaintenanceMessage,
                    recipientCountry.name
                )
                DeliveryMethodUiModel.DeliveryStatus.Disabled(message)
            }
            DeliveryStatus.RESTRICTED_CORRIDOR -> {
                val message = resources.getString(
                    ResourceIds.countryRestrictedCorridorMessage,
                    recipientCountry.name
                )
                DeliveryMethodUiModel.DeliveryStatus.Disabled(message)
            }
            DeliveryStatus.ENABLED -> DeliveryMethodUiModel.DeliveryStatus.Enabled
        }
    }
}
