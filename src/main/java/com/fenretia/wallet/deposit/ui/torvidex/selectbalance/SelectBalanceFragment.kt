/*
 * Shows the balances that SelectBalancePresenter delivers and turns user actions into presenter
 * calls. The presenter drives the screen through the SelectBalanceView methods. showBalances fills
 * the adapter and keeps the state, setCurrencyName asks for confirmation, and showBalanceConfig
 * returns the chosen config to the caller and closes the screen. A currency tap sends the latest
 * stored state back to the presenter. The result travels under the request key passed to
 * newInstance.
 */
package com.fenretia.wallet.deposit.ui.torvidex.selectbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import deposit.verification.DepositFragment as BaseBindingFragment
import app.torvidex.selectbalance.SelectBalancePresenter
import app.torvidex.selectbalance.SelectBalanceState
import app.torvidex.selectbalance.SelectBalanceView
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.balance.BalanceUiModel
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import ui.binding.RecyclerBinding
import res.AppResources
import app.consent2.showSnackbar

class SelectBalanceFragment :
    BaseBindingFragment<SelectBalanceView, SelectBalancePresenter, RecyclerBinding>(),
    SelectBalanceView {

    /**
     * Lazy, so the arguments bundle is read only when the result is sent, after newInstance has
     * set it.
     */
    private val requestKey by lazy { arguments?.getString(REQUEST_KEY).orEmpty() }

    /**
     * Shows a confirmation dialog. Only its positive button leads to confirmRemoval; the negative
     * button just closes it.
     */
    override fun setCurrencyName(id: Long, currencyName: String) {
        ConfigurableDialogFragment
            .newInstance(
                ConfigurableDialogFragment.Configuration.Builder(requireContext())
                    .setTitle(AppResources.remove_balance_title)
                    .setMessage(AppResources.remove_balance_message)
                    .setPositiveButton(AppResources.remove_balance_remove) { confirmRemoval(id, currencyName) }
                    .setNegativeButton(AppResources.remove_balance_cancel, null)
                    .build()
            )
            .show(requireActivity().supportFragmentManager, SelectBalanceFragment::class.java.simpleName)
    }

    /**
     * Holds the state from the last showBalances call. Until that call it is a default instance,
     * and currency taps pass it to the presenter as it is.
     */
    private var state: SelectBalanceState = SelectBalanceState()

    private fun confirmRemoval(id: Long, balance: String) {
        vm.confirmStopTorviDex(id, balance)
    }

    /**
     * The adapter is created with the fragment, before any view exists. Its callbacks read vm only
     * when a tap happens.
     */
    private val adapter = BalanceAdapter(object : BalanceAdapter.BalanceClicksListener {
        override fun onCurrencySelected(currencyCode: String) {
            vm.selectBalanceByCurrency(state, currencyCode)
        }

        override fun onTorviDexSelected(torviDexId: Long, currencyName: String) {
            vm.showCurrencyName(torviDexId, currencyName)
        }
    })

    private val vm: SelectBalancePresenter
        get() = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerBinding
        get() = RecyclerBinding::inflate

    override val modelClass: Class<SelectBalancePresenter>
        get() = SelectBalancePresenter::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is set up before vm.init, which may call showBalances.
        setupRecyclerView()
        vm.init()
    }

    private fun setupRecyclerView() = with(viewBinding.recyclerView) {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = this@SelectBalanceFragment.adapter
    }

    override fun showBalances(state: SelectBalanceState, balanceUiModels: List<BalanceUiModel>) {
        this.state = state

        adapter.submitList(balanceUiModels)
    }

    override fun showBalanceConfig(balanceConfig: TorviDexBalance) {
        // The screen is popped, then the result is set, keyed by requestKey, on the same manager
        // the launcher listens on. The launcher's listener receives it once its lifecycle owner is
        // started.
        parentFragmentManager.popBackStack()
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(SelectBalanceLauncherAndroidHelper.EXTRA_BALANCE_CONFIG to balanceConfig)
        )
    }

    override fun showMessage(message: String) {
        showSnackbar(requireView(), requireContext(), message)
    }

    companion object {
        private const val REQUEST_KEY = "requestKey"

        /**
         * The request key goes into the arguments so it survives re-creation of the fragment.
         */
        fun newInstance(requestKey: String) = SelectBalanceFragment().apply {
            arguments = bundleOf(REQUEST_KEY to requestKey)
        }
    }
}
