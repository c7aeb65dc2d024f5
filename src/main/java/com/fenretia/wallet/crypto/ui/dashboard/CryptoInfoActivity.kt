/*
 * Shows details for one base/quote currency pair: start packs both ids as extras, and onCreate
 * reads them back, hosts CryptoDetailsFragment for the pair and reports the base currency to the
 * presenter. Both presenter display callbacks write into the same toolbar text view.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityresult.getRequiredStringExtra
import androidx.fragment.app.commitNow
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.ComponentResources
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentToolbarBinding
import ids.ViewIds

@AndroidEntryPoint
internal class CryptoInfoActivity : HiltCryptoInfoActivityBase<CryptoBalanceView, CurrencySelectionListener>(),
    CryptoBalanceView {

    companion object {

        /**
         * The extra keys must match the ones read with getRequiredStringExtra in onCreate.
         */
        @MethodMarker
        fun start(context: Context, baseCurrencyId: String, quoteCurrencyId: String) {
            context.startActivity(Intent(context, CryptoInfoActivity::class.java).apply {
                putExtra("baseCurrencyId", baseCurrencyId)
                putExtra("quoteCurrencyId", quoteCurrencyId)
            })
        }
    }

    private lateinit var binding: FragmentToolbarBinding

    override val viewModelClass = CurrencySelectionListener::class.java

    override fun getAuthType() = NextStep.PIN

    /**
     * Keeps the base toolbar setup, including the back button choice, but hides the default title.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Both this and showSelectedCurrency set tvToolbarBalance, so whichever runs last decides the
     * text. binding is lateinit, so a call before onCreate inflates it throws.
     */
    override fun showFormattedBalance(formattedBalance: String) {
        binding.toolbar.tvToolbarBalance.text = formattedBalance
    }

    override fun showSelectedCurrency(currencyId: String) {
        binding.toolbar.tvToolbarBalance.text = currencyId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated and set as content first, since setupToolbar's toolbar id and the show
        // callbacks both refer to this layout.
        binding = FragmentToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(ComponentResources.id.toolbar, true)

        val baseCurrencyId = getRequiredStringExtra("baseCurrencyId")
        val quoteCurrencyId = getRequiredStringExtra("quoteCurrencyId")

        with(supportFragmentManager) {
            val currentChild = findFragmentById(ViewIds.fragmentContainer)
            // On recreation the fragment manager restores the details fragment, so the check
            // avoids a second instance; the presenter call below still runs on every onCreate.
            if (currentChild !is CryptoDetailsFragment) {
                commitNow {
                    replace(
                        ViewIds.fragmentContainer, CryptoDetailsFragment.newInstance(
                            baseCurrencyId, quoteCurrencyId
                        )
                    )
                }
            }
        }
        presenter.onCurrencySelected(baseCurrencyId)
    }
}
