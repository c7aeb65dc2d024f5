/*
 * Screen that lists auto deposits. presenter.init starts the flow, and the presenter answers with
 * showAutoDeposits, or with showEmptyState, which moves to the next step. A stop runs from the
 * adapter to onStopTorviDex, then to the presenter, then to the confirmation dialog; its positive
 * button calls onConfirmStopTorviDexClicked, and showStopSuccess reports the result. Navigation
 * goes through the callback that onAttach resolves, so it has to be attached first.
 */
package com.fenretia.wallet.deposit.ui.torvidex.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import torvidex.list.TorviDexListPresenterContract as TorviDexListPresenter
import torvidex.list.TorviDexListView
import deposit.verification.DepositFragment
import torvidex.model.TorviDexUiModel
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.databinding.FragmentTorviDexListBinding
import app.torvidex.inject.DepositNavigator as TorviDexCallback
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import app.consent2.showSnackbar

/**
 * Fragment that lists currently created auto deposits.
 */
class TorviDexListFragment :
    DepositFragment<TorviDexListView, TorviDexListPresenter, FragmentTorviDexListBinding>(),
    TorviDexListView,
    TorviDexAdapter.OnTorviDexStopListener {

    /**
     * Tells DepositFragment which presenter class this screen uses.
     */
    override val viewModelClass: Class<TorviDexListPresenter>
        get() = TorviDexListPresenter::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTorviDexListBinding
        get() = FragmentTorviDexListBinding::inflate

    /**
     * Set only in onAttach; using it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var torviDexCallback: TorviDexCallback

    companion object {
        fun newInstance(): TorviDexListFragment = TorviDexListFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a host fragment takes priority over the
        // activity. If neither implements TorviDexCallback, the cast throws when the fragment
        // attaches.
        torviDexCallback = parentFragment as? TorviDexCallback ?: activity as TorviDexCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because the view methods the presenter calls use viewBinding
        // and requireContext.
        presenter.init()
        setUpListeners()
    }

    private fun setUpListeners() {
        viewBinding.button.setOnButtonClickedListener { onButtonClicked(it) }
    }

    /**
     * The bottom button only leaves the screen; it never talks to the presenter.
     */
    private fun onButtonClicked(view: View) {
        torviDexCallback.navigateBack()
    }

    private fun confirmStopTorviDex(id: Long, currencyName: String) {
        presenter.onConfirmStopTorviDexClicked(id, currencyName)
    }

    override fun showAutoDeposits(autoDeposits: List<TorviDexUiModel>) {
        // A new layout manager and adapter are set on each call, so a second list fully replaces
        // the first rather than being merged into it.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = TorviDexAdapter(autoDeposits, this)
    }

    override fun showStopTorviDexConfirmation(id: Long, currencyName: String) {
        // The id and name are captured in the positive button's lambda, so the request confirmed
        // is the one this dialog was opened for.
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(requireContext())
                .setTitle(R.string.torvidex_stop_confirmation_title)
                .setMessage(R.string.torvidex_stop_confirmation_message)
                .setPositiveButton(R.string.torvidex_stop_stop) { confirmStopTorviDex(id, currencyName) }
                .setNegativeButton(R.string.torvidex_stop_cancel, null)
                .build()
        ).show(childFragmentManager, "TorviDexListFragment")
    }

    /**
     * An empty list sends the user on to the next step instead of showing an empty view.
     */
    override fun showEmptyState() {
        torviDexCallback.navigateToNextStep()
    }

    override fun showStopSuccess(message: String) {
        // requireView throws if this is called after the view is destroyed.
        showSnackbar(requireView(), requireContext(), message)
    }

    /**
     * This is called by the adapter's stop button. It passes the request to the presenter, and the
     * confirmed stop goes through confirmStopTorviDex.
     */
    override fun onStopTorviDex(id: Long, currencyName: String) {
        presenter.onStopTorviDexClicked(id, currencyName)
    }
}
