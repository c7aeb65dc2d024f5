/*
 * Maps an activity's result code and Intent to a DeliveryAddressResult. RESULT_OK requires a
 * PrepaidCardDeliveryAddress under a fixed extra key, RESULT_CANCELED becomes Dismissed, and every
 * other code becomes Cancelled.
 */
package app.address.result

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import app.prepaidcard.PrepaidCardDeliveryAddress
import activityresult.ActivityResultMapper

class DeliveryAddressResultParser : ActivityResultMapper<DeliveryAddressResult> {
    /**
     * A null Intent and an Intent without the extra both reach checkNotNull, so a RESULT_OK
     * without an address throws IllegalStateException rather than returning a result.
     */
    private fun extractDeliveryAddress(data: Intent?): PrepaidCardDeliveryAddress {
        val uiModel = data?.let {
            IntentCompat.getParcelableExtra(
                it,
                DELIVERY_ADDRESS_RESULT_EXTRA,
                PrepaidCardDeliveryAddress::class.java
            )
        }

        checkNotNull(uiModel) { "Missing delivery address UI Model" }

        return uiModel
    }

    override fun parseResult(
        resultCode: Int,
        data: Intent?
    ): DeliveryAddressResult = when (resultCode) {
        Activity.RESULT_OK -> DeliveryAddressResult.Success(
            extractDeliveryAddress(data)
        )
        // RESULT_CANCELED maps to Dismissed, not Cancelled. Cancelled is reached only through the
        // else branch, for example by RESULT_FIRST_USER.
        Activity.RESULT_CANCELED -> DeliveryAddressResult.Dismissed
        else -> DeliveryAddressResult.Cancelled
    }

    companion object {
        private const val DELIVERY_ADDRESS_RESULT_EXTRA =
            "DELIVERY_ADDRESS_RESULT_EXTRA"
    }
}
