/*
 * Loads the merchant list and reports taps for the merchants screen. loadMerchants runs in a
 * coroutine launched through BasePresenter and maps each returned DTO together with the response's
 * shared analytics data. It shows the list only when it is non-empty; an empty result or any
 * thrown exception both end in showError.
 */
package merchants3

import analytics.clicks.ClickEventTracker
import app.analytics.merchant.MerchantUiModel
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import merchant2.MerchantUiMapper
import merchants.repository.MerchantsRepository

internal class MerchantsPresenter(
    presenterFacade: ModelProvider,
    private val merchantsRepository: MerchantsRepository,
    private val merchantUsageEventInteractor: ClickEventTracker,
    private val merchantsMapper: MerchantUiMapper,
) : BasePresenter<MerchantsView>(presenterFacade),
    MerchantsPresenterContract {
    override fun loadMerchants() {
        launch {
            runCatching {
                merchantsRepository.loadMerchants()
            }.onSuccess { merchantResponse ->
                val items =
                    merchantResponse.merchants
                        .map { itemsDto ->
                            merchantsMapper.mapMerchant(itemsDto, merchantResponse.analytics)
                        }
                // An empty list is handled as an error, so showMerchants is never called with an
                // empty list.
                if (items.isNotEmpty()) {
                    applyOnView {
                        showMerchants(items)
                        hideProgress()
                    }
                } else {
                    applyOnView { showError() }
                }
            }.onFailure {
                applyOnView { showError() }
            }
        }
    }

    override fun onMerchantSelected(item: MerchantUiModel) {
        // The click is tracked with the item's own analytics data before the view opens the
        // merchant.
        merchantUsageEventInteractor.trackClick(item.analytics)
        applyOnView { openMerchant(item) }
    }
}
