/*
 * Shows a horizontal row of crypto coin cards as a dashboard section and relays user actions to
 * the presenter. The presenter answers through the CryptoCoinsView methods: coin lists go to
 * CryptoCoinsAdapter, and the currency list and selected account currency are stored for later
 * calls. Option lists open CryptoWidgetBottomSheetFragment, and the chosen option returns through
 * onOptionSelected. Loading toggles the visibility of the whole section.
 */
package com.fenretia.wallet.crypto.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding5.SectionListBinding
import app.crypto.ui.CryptoCoinUiModel
import app.crypto.ui.CryptoWidgetBottomSheetOptionUiModel
import app.crypto4.CryptoCoinsView
import app.crypto4.CryptoWidgetContract
import app.crypto4.CryptoWidgetFragmentBase
import util.dp
import app.navigation.Navigator as DashboardFlow
import annotations.MethodMarker
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper

@Suppress("MaxLineLength")
class CryptoWidgetFragment : CryptoWidgetFragmentBase<CryptoCoinsView, CryptoWidgetContract, SectionListBinding>(),
    CryptoCoinsView, CryptoWidgetBottomSheetFragment.Callback {

    /**
     * This must be assigned from outside before showEmptyState runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardFlow: DashboardFlow

    override val viewModelClass = CryptoWidgetContract::class.java
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> SectionListBinding = SectionListBinding::inflate

    private val coinsAdapter = CryptoCoinsAdapter(
        onCryptoCardClickListener = ::onCoinClicked,
        onExploreMoreClickListener = ::onExploreMoreClicked
    )

    /**
     * Only presenter callbacks fill these two fields. onOptionSelected reads cryptoCurrencies and
     * openCoinDetails reads accountCurrency, and each throws UninitializedPropertyAccessException
     * if showCryptoCurrencies or selectCurrency has not run first.
     */
    private lateinit var cryptoCurrencies: List<Currency?>
    private lateinit var accountCurrency: String


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen calls init again.
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.sectionHeader.setIconClickListener(::onInfoIconClicked)
        setupCoinsList()
    }

    private fun setupCoinsList() {
        with(viewBinding.recyclerView) {
            adapter = coinsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                OffsetItemDecorationAndroidHelper(8.dp.toFloat())
            )
        }
    }

    override fun setSubtitle(@StringRes subtitleResId: Int) {
        viewBinding.sectionHeader.setSubtitle(subtitleResId)
    }

    override fun showLoading() {
        // GONE hides the root so that the section takes no space until hideLoading makes it
        // VISIBLE again.
        viewBinding.root.visibility = View.GONE
    }

    override fun hideLoading() {
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        // The empty state renders nothing in this section; instead it opens the support tab
        // through dashboardFlow, using the host activity.
        dashboardFlow.openSupportTab(requireActivity())
    }

    override fun showCryptoCurrencies(cryptoCurrencies: List<Currency?>) {
        this.cryptoCurrencies = cryptoCurrencies
    }

    override fun showCryptoCoins(cryptoCoins: List<CryptoCoinUiModel>) {
        coinsAdapter.submitList(cryptoCoins)
    }

    override fun openCoinDetails(item: CryptoCoinUiModel) {
        CryptoInfoActivity.start(requireContext(), item.baseCurrencyId, accountCurrency)
    }

    override fun selectCurrency(currencyId: String) {
        accountCurrency = currencyId
    }

    override fun showListItems(listItems: List<CryptoWidgetBottomSheetOptionUiModel>) {
        val listFragment = CryptoWidgetBottomSheetFragment.newInstance(listItems)
        // The sheet is shown on childFragmentManager, so its parentFragment is this fragment,
        // which lets its onAttach pick this fragment as the Callback.
        listFragment.show(childFragmentManager, "CryptoWidgetBottomSheetFragment")
    }

    override fun onOptionSelected(bottomSheetOptionUiModel: CryptoWidgetBottomSheetOptionUiModel) {
        // The chosen chart period is sent together with the currencies last stored by
        // showCryptoCurrencies.
        presenter.showChart(bottomSheetOptionUiModel.chartPeriod, cryptoCurrencies)
    }

    private fun onInfoIconClicked(view: View) {
        presenter.showProgress()
    }

    private fun onCoinClicked(coinItem: CryptoCoinUiModel) {
        presenter.showCryptoItem(coinItem)
    }

    private fun onExploreMoreClicked() {
        presenter.hideProgress()
    }

    companion object {
        @MethodMarker
        fun newInstance() = CryptoWidgetFragment()
    }
}
