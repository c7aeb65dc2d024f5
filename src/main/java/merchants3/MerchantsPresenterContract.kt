/*
 * Declares the merchants presenter's calls: loading the list and handling a tap.
 */
package merchants3

import app.mvp.MvpPresenter
import app.analytics.merchant.MerchantUiModel

interface MerchantsPresenterContract : MvpPresenter<MerchantsView> {
    fun loadMerchants()

    fun onMerchantSelected(item: MerchantUiModel)
}
