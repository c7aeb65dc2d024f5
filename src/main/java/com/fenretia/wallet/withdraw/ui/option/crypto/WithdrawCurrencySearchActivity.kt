/*
 * Search screen for picking a currency described by CryptoFeeInfo from a list passed in the launch
 * intent. CurrencySearchContract writes the list into the intent, and onCreate reads it back and
 * hands it to the presenter. showItems, the view callback, wraps items in a currency search
 * adapter with this activity as listener. The chosen entry returns through
 * CurrencySearchResultParser as a nullable CryptoFeeInfo.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import colorutils.ContextColors
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.withdraw.ui.option.crypto.adapter.WithdrawCurrencySearchAdapter
import currencyoptions.CryptoFeeInfo
import designsystem.ThemeAttributes
import withdrawcommon.SearchResultContract
import withdrawresources.WithdrawStrings
import java.util.ArrayList

class WithdrawCurrencySearchActivity : BaseWithdrawCurrencySearchActivity(), CurrencySearchView {

    /**
     * onCreate casts getPresenter() to this type, so both must name the same presenter.
     */
    override val presenterClass: Class<WithdrawCurrencySearchPresenter> =
        WithdrawCurrencySearchPresenter::class.java

    override fun showItems(items: List<Any>) {
        // Each call builds a new adapter with the current search hint.
        super.showSearchAdapter(
            WithdrawCurrencySearchAdapter(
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

        // The list must be present at creation. A missing extra throws IllegalStateException, and
        // the typed list is copied with toList before reaching the presenter.
        val presenter = getPresenter() as WithdrawCurrencySearchPresenter

        IntentCompat.getParcelableArrayListExtra(intent, EXTRA_CURRENCIES, CryptoFeeInfo::class.java)
            ?.toList()
            ?.let(presenter::setCurrencies)
            ?: throw IllegalStateException()
    }

    class CurrencySearchContract : SearchResultContract<List<CryptoFeeInfo>, CryptoFeeInfo?>(
        CurrencySearchResultParser(),
    ) {
        /**
         * The input is copied into an ArrayList under EXTRA_CURRENCIES, the key onCreate reads.
         */
        override fun createIntent(
            context: Context,
            input: List<CryptoFeeInfo>,
        ): Intent = Intent(
            context,
            WithdrawCurrencySearchActivity::class.java,
        ).putExtra(EXTRA_CURRENCIES, ArrayList(input))
    }

    companion object {
        /**
         * Key shared by createIntent and onCreate.
         */
        private const val EXTRA_CURRENCIES = "currencies"
    }
}
