/*
 * Screen for picking a crypto currency. showItems wraps the given items in an adapter wired to the
 * inherited listener. The nested contract starts the screen with no input, and
 * CurrencyResultParser reads the chosen Currency from the returned intent, which gives null on any
 * result other than OK.
 */
package com.fenretia.wallet.p2p.ui.currency

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.p2p.ui.currency.adapter.CryptoCurrencySearchAdapter
import currency3.CryptoEvraRelModel
import app.resources2.ColorResources
import app.resource.ResourceIdsSecondary
import app.ui.util.getThemeColor
class CryptoCurrencySearchActivity : CryptoCurrencySearchBaseActivity<CryptoCurrencySearchView, CryptoCurrencySearchContract, CryptoEvraRelModel>(), CryptoCurrencySearchView {

    override fun showItems(currencies: List<CryptoEvraRelModel>) {
        setupResults(CryptoCurrencySearchAdapter(currencies, this, listener))
    }

    /**
     * Names the presenter contract this screen uses; CryptoCurrencySearchPresenter implements it.
     */
    override val presenterClass: Class<CryptoCurrencySearchContract> = CryptoCurrencySearchContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(ResourceIdsSecondary.search_crypto_currency_title)
        // Replaces the toolbar icon with a close icon tinted in the theme's icon tint colour.
        setUpToolbarIconWithTintColor(
            this,
            ComponentResources.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.ICON_TINT)
        )
    }

    class SelectCryptoCurrencyContract : ParsingResultContract<Unit, Currency?>(CurrencyResultParser()) {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, CryptoCurrencySearchActivity::class.java)
    }
}
