/*
 * Shows a searchable list of currencies handed over in the launching intent. CurrencyIntentBuilder
 * puts the list under the key "currencies". onCreate reads it back with the same key and gives it
 * to the presenter. showCurrencies then fills the list through CurrencyOptionsAdapter.
 */
package com.fenretia.wallet.contactus.ui.search

import activityresult.ActivityResultContractBase
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.fenretia.wallet.commons.api.model.Currency

class ContactUsCurrencySearchActivity : BaseSearchActivity<CurrencySearchPresenter>(),
    MyCasesContainerPresenter {
    override fun getModelClass(): Class<CurrencySearchPresenter> =
        CurrencySearchPresenter::class.java

    override fun showCurrencies(items: List<Currency>) {
        // A new adapter is built on each call, replacing any list that was shown before.
        setAdapter(CurrencyOptionsAdapter(items, this, getItemListener()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        val presenter = createPresenter()
        // The activity fails with IllegalStateException if it is started without the extra, so it
        // must be launched through CurrencyIntentBuilder.
        presenter.setCurrencies(
            IntentCompat.getParcelableArrayListExtra(intent, "currencies", Currency::class.java)
                ?: throw IllegalStateException()
        )
    }

    companion object

    class CurrencyIntentBuilder : ActivityResultContractBase<List<Currency>, Intent?>(DefaultResultParser()) {
        override fun createIntent(context: Context, input: List<Currency>): Intent =
            Intent(context, ContactUsCurrencySearchActivity::class.java)
                .putExtra("currencies", ArrayList(input))
    }
}
