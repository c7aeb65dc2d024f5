/*
 * Presenter contract for the withdrawal provider search screen, adding a way to feed in the
 * provider list.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.provider

import com.fenretia.wallet.base.ui.search.SearchPresenter
import provider.details.ProviderDetails as ProviderDetailsUiModel

interface ProviderSearchPresenter : SearchPresenter<ProviderDetailsUiModel, ProviderSearchView> {

    fun loadProviders(items: List<ProviderDetailsUiModel>)
}
