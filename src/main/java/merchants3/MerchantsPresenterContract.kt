package merchants3

import app.mvp.MvpPresenter
import app.analytics.merchant.MerchantUiModel

/**
 * Actions the merchants screen sends to its presenter.
 */
internal interface MerchantsPresenterContract : MvpPresenter {
    fun loadMerchants()

    fun onMerchantSelected(item: MerchantUiModel)
}
