/*
 * Lets the user pick a currency for a withdrawal from a list that the caller supplies.
 * CurrencySearchContract puts the list into the intent under EXTRA_CURRENCY_ITEMS. onCreate reads
 * it back and passes it to the presenter, which calls showItems to build a CurrencySearchAdapter.
 * CurrencySearchResultParser interprets the contract's result.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import colors.ColorResolver
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import contracts.ContractBase
import currencies.CurrencyItem
import localization.R

class WithdrawCurrencySearchActivity : BaseCurrencySearchActivity(), WithdrawCurrencySearchView {

    override val presenterClass: Class<WithdrawCurrencySearchPresenter> = WithdrawCurrencySearchPresenter::class.java

    override fun showItems(items: List<CurrencyItem>) {
        // Each call replaces the adapter, and row taps go to the listener from
        // createItemClickListener.
        super.setAdapter(CurrencySearchAdapter(items, this, createItemClickListener()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.currency_search_title)
        setUpToolbarIconWithTintColor(this, com.fenretia.wallet.gui.components.R.drawable.ic_close_template, ColorResolver.resolveColor(this, palette.R.color.icon_tint))

        // If the extra is absent, this throws IllegalStateException instead of showing an empty
        // screen. An empty list is still accepted.
        getPresenter().setCurrencies(
            IntentCompat.getParcelableArrayListExtra(intent, EXTRA_CURRENCY_ITEMS, CurrencyItem::class.java)
                ?.toList()
                ?: throw IllegalStateException()
        )
    }

    class CurrencySearchContract : ContractBase<List<CurrencyItem>>(CurrencySearchResultParser()) {
        override fun createIntent(context: Context, input: List<CurrencyItem>): Intent =
            Intent(context, WithdrawCurrencySearchActivity::class.java)
                .putExtra(EXTRA_CURRENCY_ITEMS, ArrayList(input))
    }

    companion object {
        private const val EXTRA_CURRENCY_ITEMS = "currencies"
    }
}
