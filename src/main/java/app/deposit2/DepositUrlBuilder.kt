/*
 * Builds absolute https URLs for the payment and support pages by joining the host name string
 * resource with a path string resource.
 */
package app.deposit2

import android.content.res.Resources
import app.res3.AppResources.StyleIds
import session.AppStrings

class DepositUrlBuilder(private val resources: Resources) {

    fun getPaymentUrl() = "https://${getHostName()}" +
            resources.getString(StyleIds.paymentUrlPath)

    fun getHostName() = resources.getString(AppStrings.hostName)

    fun getSupportUrl() = "https://${getHostName()}" +
            resources.getString(StyleIds.supportUrlPath)
}
