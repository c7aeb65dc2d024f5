/*
 * Search screen for picking a crypto currency from a list handed over in the launch intent.
 * CurrencySearchContract puts the list into the intent, and onCreate reads it back and gives it to
 * the presenter. showItems, the view callback, wraps the items in a search adapter with this
 * activity as item listener. The selection is returned through CryptoCurrencySearchResultParser as
 * a nullable CurrencyItem.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import colorutils.ContextColors
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.withdraw.ui.option.crypto.adapter.WithdrawCryptoCurrencySearchAdapter
import cryptooptions.CurrencyItem
import designsystem.ThemeAttributes
import withdrawcommon.SearchResultContract
import withdrawresources.WithdrawStrings
import java.util.ArrayList

class WithdrawCryptoCurrencySearchActivity : BaseWithdrawCryptoCurrencySearchActivity(), CryptoCurrencySearchView {

    /**
     * onCreate casts getPresenter() to this same type, so the two must stay in step.
     */
    override val presenterClass: Class<WithdrawCryptoCurrencySearchPresenter> =
        WithdrawCryptoCurrencySearchPresenter::class.java

    override fun showItems(items: List<Any>) {
        // A fresh adapter with the current search hint is built on every call.
        super.showSearchAdapter(
            WithdrawCryptoCurrencySearchAdapter(
                items = items,
                itemListener = this,
                searchHint = getSearchHint(),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(WithdrawStrings.withdraw_amount_selection_guide_title)
        setUpToolbarIconWithTintColor(
            R.drawable.ic_ui_close,
            ContextColors.resolveColor(this, ThemeAttributes.toolbarIconTint)
        )

        // The currencies must reach the presenter during onCreate. A missing extra throws
        // IllegalStateException, and the typed list is copied with toList before it is handed
        // over.
        val presenter = getPresenter() as WithdrawCryptoCurrencySearchPresenter

        IntentCompat.getParcelableArrayListExtra(intent, EXTRA_CURRENCIES, CurrencyItem::class.java)
            ?.toList()
            ?.let(presenter::setCurrencies)
            ?: throw IllegalStateException()
    }

    class CurrencySearchContract : SearchResultContract<List<CurrencyItem>, CurrencyItem?>(
        CryptoCurrencySearchResultParser(),
    ) {
        /**
         * The input is copied into an ArrayList and stored under EXTRA_CURRENCIES, the key
         * onCreate reads.
         */
        override fun createIntent(
            context: Context,
            input: List<CurrencyItem>,
        ): Intent = Intent(
            context,
            WithdrawCryptoCurrencySearchActivity::class.java,
        ).putExtra(EXTRA_CURRENCIES, ArrayList(input))
    }

    companion object {
        /**
         * Key shared by createIntent and onCreate.
         */
        private const val EXTRA_CURRENCIES = "currencies"
    }
}
