/*
 * Presenter that shows the provider list it is given. When a row is tapped, it sends the view a
 * ProviderResult.Result built from that item's id and name.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.provider

import provider.details.ProviderDetails as ProviderDetailsUiModel
import provider.details.ProviderResult
import app.auth3.ModelProvider as PresenterFacade
import app.search.SearchPresenter as BaseSearchPresenter

class ProviderSearchPresenterImpl(
    presenterFacade: PresenterFacade
) : BaseSearchPresenter<ProviderDetailsUiModel, ProviderSearchView>(presenterFacade), ProviderSearchPresenter {

    override fun init() {
        // Nothing to do
    }

    override fun onItemClick(item: ProviderDetailsUiModel) {
        // Only id and name reach the view, whichever subtype was tapped, button entries included.
        applyOnView { showItem(ProviderResult.Result(item.id, item.name)) }
    }

    override fun loadProviders(items: List<ProviderDetailsUiModel>) {
        applyOnView { showItems(items) }
    }
}
