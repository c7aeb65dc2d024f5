/*
 * Lists auto-deposits and handles adding and deleting them. The presenter calls back through the
 * AutoDepositListView methods: showAutoDeposits fills the RecyclerView, showDeleteConfirmation
 * asks the user to confirm, and showError reports failures. The add button bypasses the presenter
 * and goes to the host's TorviDexCallback, which is resolved in onAttach.
 */
package com.fenretia.wallet.deposit.ui.autodeposits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.deposit.databinding.FragmentAutoDepositsBinding
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexCallback
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import depositlist.AutoDepositListPresenter
import depositlist.AutoDepositListView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import model.TorviDex
import resources.R
import snackbar.SnackbarHelper

internal class TorviDexListFragment :
    MvpFragment<AutoDepositListView, AutoDepositListPresenter, FragmentAutoDepositsBinding>(),
    AutoDepositListView, TorviDexListAdapter.Listener {

    override val presenterClass = AutoDepositListPresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAutoDepositsBinding =
        FragmentAutoDepositsBinding::inflate

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var torviDexCallback: TorviDexCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements TorviDexCallback takes priority over the activity.
        // If neither implements it, the cast throws ClassCastException during attach.
        torviDexCallback =
            (parentFragment as? TorviDexCallback) ?: activity as TorviDexCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so any presenter callback that touches binding finds the
        // view already in place.
        presenter.init()
        setupAddButton()
    }

    override fun showAutoDeposits(autoDeposits: List<TorviDex>) {
        with(binding.recyclerView) {
            // Each call replaces the layout manager and adapter with new ones built from the full
            // list, so every update rebuilds all rows.
            layoutManager = LinearLayoutManager(requireContext())
            // The fragment is passed as the adapter's Listener, so row events come back to this
            // fragment's Listener overrides.
            adapter = TorviDexListAdapter(autoDeposits, this@TorviDexListFragment)
        }
    }

    /**
     * Forwards straight to the presenter without a dialog; the confirmed path instead calls
     * removeTorviDex from the dialog below.
     */
    override fun deleteTorviDex(id: Long, currencyName: String) {
        presenter.deleteTorviDex(id, currencyName)
    }

    override fun showDeleteConfirmation(id: Long, currencyName: String) {
        // The dialog is shown on childFragmentManager under TAG, so it belongs to this fragment
        // rather than to the activity.
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(requireContext())
                .setTitle(R.string.auto_deposit_delete_title)
                .setMessage(R.string.auto_deposit_delete_message)
                .setPositiveButton(R.string.auto_deposit_delete_confirm) {
                    // Removal happens only from the positive button; the negative button has no
                    // listener.
                    presenter.removeTorviDex(id, currencyName)
                }
                .setNegativeButton(R.string.auto_deposit_delete_cancel, null)
                .build()
        ).show(childFragmentManager, TAG)
    }

    /**
     * requireView and requireContext throw if this is called while the fragment has no view or is
     * detached.
     */
    override fun showError(message: String) {
        SnackbarHelper.showSnackbar(
            requireView(),
            requireContext(),
            message,
        )
    }

    private fun setupAddButton() {
        // Clicks go to the host callback, not through the presenter.
        binding.addButton.setOnButtonClickedListener { torviDexCallback.onAddTorviDexClicked() }
    }

    companion object {
        private const val TAG = "TorviDexListFragment"

        fun newInstance(): TorviDexListFragment {
            return TorviDexListFragment()
        }
    }
}
