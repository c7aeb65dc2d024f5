/*
 * Turns a country's bank-account-verification config response into a list of option cards for the
 * screen. mapVendors walks the response's vendor list and hands each entry to mapVendor. mapVendor
 * builds a BavOptionUiModel from localized strings and an icon, and keeps the vendor on the model.
 */
package app.kyc.ui

import analytics.Logger2 as CrashTracker
import android.content.res.Resources
import app.ui.model.BavOptionUiModel
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.risk.data.network.model.bav.response.BavCountryConfigResponse
import app.resources3.ResourceIds
import verification.VerificationProvider as BankVerificationVendor

internal class BavVendorMapper(
    private val crashTracker: CrashTracker,
    private val res: Resources
) {

    /**
     * Only SALTEDGE and IXREREX get an option card. Any other vendor maps to null and is dropped by
     * mapVendors.
     */
    private fun mapVendor(bankVerificationVendor: BankVerificationVendor): BavOptionUiModel? {
        return when (bankVerificationVendor) {
            BankVerificationVendor.SALTEDGE -> BavOptionUiModel(
                title = res.getString(ResourceIds.bav_saltedge_title),
                description = res.getString(ResourceIds.bav_saltedge_description),
                iconResId = ComponentResources.drawable.ic_il_bank,
                bavVendor = bankVerificationVendor
            )

            BankVerificationVendor.IXREREX -> BavOptionUiModel(
                title = res.getString(ResourceIds.bav_ixrerex_title),
                description = res.getString(ResourceIds.bav_ixrerex_description),
                iconResId = ComponentResources.drawable.ic_il_success,
                bavVendor = bankVerificationVendor
            )

            else -> null
        }
    }

    fun mapVendors(response: BavCountryConfigResponse): List<BavOptionUiModel> {
        val supportedVendors = response.supportedVendors
        return if (supportedVendors == null) {
            // A null vendor list is reported as a non-fatal exception and yields no options, while
            // an empty list simply returns empty with nothing reported.
            crashTracker.trackException(IllegalArgumentException("BAV vendors cannot be null"))
            emptyList()
        } else {
            // Order is kept and unsupported vendors vanish: SALTEDGE, another vendor, then IXREREX
            // gives two cards, SALTEDGE first.
            supportedVendors.mapNotNull {
                mapVendor(it)
            }
        }
    }
}
