/*
 * Lists balances and lets the user pick or remove one, with each decision left to
 * SelectBalancePresenter. The presenter pushes state through renderState, which caches the latest
 * view state and hands the rows to the adapter. Currency clicks send that cached state back to the
 * presenter. Removal goes through a confirmation dialog whose positive button calls
 * disableTorviDex. A chosen BalanceConfig is posted as a fragment result under the request key
 * given to newInstance.
 */
package com.fenretia.wallet.deposit.ui.setautodeposit.selectbalance

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import presentation.SelectBalancePresenter
import presentation.SelectBalanceView
import presentation.SelectBalanceViewState
import model.BalanceConfig
import model.BalanceUiModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.databinding.FragmentSelectBalanceBinding
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import snackbar.SnackbarHelper
import extensions.getStringValue

internal class SelectBalanceFragment : BaseMvpFragment<SelectBalanceView, SelectBalancePresenter, FragmentSelectBalanceBinding>(), SelectBalanceView {

    override val stateClass: Class<SelectBalancePresenter> = SelectBalancePresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectBalanceBinding = FragmentSelectBalanceBinding::inflate

    /**
     * Lazy because newInstance sets arguments only after construction; the key is first read when
     * a result is sent.
     */
    private val requestKey by lazy { arguments.getStringValue(PARAM_REQUEST_KEY) }
    /**
     * Holds a default empty state until the first renderState, so a click before then hands that
     * default to the presenter.
     */
    private var viewState: SelectBalanceViewState = SelectBalanceViewState()

    private val balanceAdapter = BalanceAdapter(object : BalanceAdapter.Listener {
        override fun onCurrencyClick(currencyCode: String) {
            presenter.onCurrencySelected(viewState, currencyCode)
        }

        override fun onRemoveClick(torviDexId: Long, currencyName: String) {
            presenter.onRemoveClicked(torviDexId, currencyName)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The adapter is attached first, so the lists that init's renders submit go straight to a
        // visible RecyclerView.
        presenter.init()
    }

    private fun setupRecyclerView() {
        binding.balanceList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = balanceAdapter
        }
    }

    override fun showMessage(message: String) {
        SnackbarHelper.show(requireView(), requireContext(), message)
    }

    override fun renderState(state: SelectBalanceViewState, balanceUiModels: List<BalanceUiModel>) {
        viewState = state
        balanceAdapter.submitList(balanceUiModels)
    }

    /**
     * Nothing is removed until the positive button is pressed; Cancel has no handler.
     */
    override fun showConfirmDialog(id: Long, currencyName: String) {
        ConfigurableDialogFragment
            .newInstance(
                configuration = ConfigurableDialogFragment.Configuration.Builder(requireContext())
                    .setTitle(R.string.remove_balance_title)
                    .setMessage(R.string.remove_balance_message)
                    .setPositiveButton(R.string.remove_balance_positive) { presenter.disableTorviDex(id, currencyName) }
                    .setNegativeButton(R.string.cancel, null)
                    .build()
            )
            .show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     * Posted on the parent fragment's parentFragmentManager, the same manager
     * SelectBalanceLauncherHelper listens on through the host fragment, with the same requestKey.
     * With no parent fragment, the result is dropped.
     */
    override fun sendBalanceResult(balanceConfig: BalanceConfig) {
        parentFragment
            ?.parentFragmentManager
            ?.setFragmentResult(
                requestKey, bundleOf(PARAM_BALANCE_CONFIG to balanceConfig)
            )
    }

    companion object {
        private const val TAG = "SelectBalanceFragment"
        const val PARAM_BALANCE_CONFIG = "EXTRA_BALANCE_CONFIG"
        const val PARAM_REQUEST_KEY = "requestKey"
        fun newInstance(requestKey: String) = SelectBalanceFragment().apply {
            arguments = bundleOf(PARAM_REQUEST_KEY to requestKey)
        }
    }
}
