/*
 * Presents the merchant list: loadMerchants fetches merchants in a coroutine, maps each item with
 * the response's shared currency, and tells the view to show the list or an empty state. A click
 * records usage for the merchant's id before asking the view to open its details.
 */
package com.fenretia.wallet.merchants.ui

import ar.MerchantItemMapper
import com.fenretia.wallet.base.ui.BasePresenter
import dr.MerchantItem
import uq.MerchantUsageEventInteractor
import app.auth3.ModelProvider as PresenterFacade
import wq.MerchantsRepository
import yq.MerchantsContract
import yq.MerchantsView

class MerchantsPresenter(
    presenterFacade: PresenterFacade,
    private val merchantsRepository: MerchantsRepository,
    private val merchantUsageEventInteractor: MerchantUsageEventInteractor,
    private val merchantsMapper: MerchantItemMapper
) : BasePresenter<MerchantsView>(presenterFacade), MerchantsContract {

    override fun onMerchantClicked(item: MerchantItem) {
        merchantUsageEventInteractor.trackUsage(item.id)
        applyOnView { showMerchantDetails(item) }
    }

    override fun loadMerchants() {
        launchCoroutine {
            // Only exceptions from getMerchants reach onFailure; an exception thrown by the mapper
            // inside onSuccess is not caught here and propagates out of the coroutine.
            runCatching { merchantsRepository.getMerchants() }
                .onSuccess { data ->
                    val transactions = data.merchants.map { item ->
                        merchantsMapper.map(item, data.currency)
                    }
                    if (transactions.isNotEmpty()) {
                        applyOnView {
                            showMerchants(transactions)
                            hideLoading()
                        }
                    } else {
                        applyOnView { showEmptyState() }
                    }
                }.onFailure {
                    // Errors fall back to the same empty state as an empty list
                    applyOnView { showEmptyState() }
                }
        }
    }
}
