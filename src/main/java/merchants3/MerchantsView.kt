/*
 * Declares what the merchants screen must show: the list, an error, the end of progress and an
 * opened merchant.
 */
package merchants3

import app.analytics.merchant.MerchantUiModel
import app.auth3.ProgressErrorView

interface MerchantsView : ProgressErrorView {
    fun showError()

    override fun hideProgress()

    fun showMerchants(merchants: List<MerchantUiModel>)

    fun openMerchant(item: MerchantUiModel)
}
