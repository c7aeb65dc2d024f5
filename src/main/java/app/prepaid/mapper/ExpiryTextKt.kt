/*
 * Turns an expiry response into display text, inserting month then year into one string resource.
 */
package app.prepaid.mapper

import android.content.res.Resources
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardExpiryResponse
import prepaidstrings.ResourceIds

fun PrepaidCardExpiryResponse.toExpiryText(resources: Resources): String = resources.getString(
    ResourceIds.cardExpiryDate,
    expiryMonth,
    expiryYear
)
