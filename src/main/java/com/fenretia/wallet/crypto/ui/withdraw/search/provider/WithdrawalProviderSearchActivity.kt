/*
 * Screen for picking a withdrawal provider from a list handed in by the caller.
 * ProviderSearchContract puts the list in the launch intent under EXTRA_PROVIDERS, onCreate reads
 * it and calls presenter.loadProviders, and the presenter's showItems call builds a
 * WithdrawalProviderSearchAdapter. Taps go from the adapter to presenter.onItemClick, and the
 * outcome returns to the caller as a ProviderResult through ProviderResultParser.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.provider

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import app.resources2.ColorResources
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import provider.details.ProviderDetails as ProviderDetailsUiModel
import provider.details.ProviderResult
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import app.fxrate.StringIds
import app.ui.util.getThemeColor
/**
 * Implements ProviderSearchView, which extends SearchView, so this activity is the view
 * driven by a ProviderSearchPresenter presenter.
 */
class WithdrawalProviderSearchActivity :
    BaseWithdrawalProviderSearchActivity<ProviderSearchView, ProviderSearchPresenter, ProviderDetailsUiModel>(),
    ProviderSearchView {

    override fun showItems(items: List<ProviderDetailsUiModel>) {
        val adapter = WithdrawalProviderSearchAdapter(
            items,
            this,
            object : SearchAdapter.SearchListener<ProviderDetailsUiModel> {
                override fun onItemClick(item: ProviderDetailsUiModel) {
                    presenter.onItemClick(item)
                }
            })
        super.setupResults(adapter)
    }

    override val presenterClass: Class<ProviderSearchPresenter> = ProviderSearchPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(StringIds.providerSearchTitle)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(ColorResources.toolbarIconTint)
        )

        // apply returns the list itself, so the throw runs only when the extra is absent; an empty
        // list is still passed on.
        IntentCompat.getParcelableArrayListExtra(intent, EXTRA_PROVIDERS, ProviderDetailsUiModel::class.java)?.apply {
            presenter.loadProviders(this)
        } ?: throw IllegalStateException("Missing required list of providers")
    }

    class ProviderSearchContract : ParsingResultContract<List<ProviderDetailsUiModel>, ProviderResult>(
        ProviderResultParser()
    ) {

        override fun createIntent(context: Context, input: List<ProviderDetailsUiModel>): Intent {
            return Intent(context, WithdrawalProviderSearchActivity::class.java)
                .apply {
                    // Wrapped in an ArrayList because a plain List cannot be put into an Intent
                    // extra.
                    putExtra(EXTRA_PROVIDERS, ArrayList(input))
                }
        }
    }

    companion object {

        /**
         * Key that both createIntent and onCreate rely on to pass the provider list.
         */
        private const val EXTRA_PROVIDERS = "providers"
    }
}
