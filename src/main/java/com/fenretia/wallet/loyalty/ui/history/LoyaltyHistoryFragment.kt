/*
 * Shows a paged list of points history in a vertical RecyclerView, and swaps it for an empty-state
 * view or a skeleton as the presenter decides. When the view is created, the list is wired to a
 * lazily built adapter and then the presenter is asked to load history. The presenter answers
 * through submitPagingData. Every refresh load-state change is reported back with the current item
 * count, so the presenter can choose between the empty, loading and list states. Item taps go to
 * the presenter, which may call showDetails to open the details screen.
 */
package com.fenretia.wallet.loyalty.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyHistoryBinding
import com.fenretia.wallet.loyalty.ui.history.details.LoyaltyHistoryItemDetailsActivity
import loyalty.HiltLoyaltyHistoryFragment
import loyalty.LoyaltyHistoryPresenter
import loyalty.LoyaltyHistoryScreen
import loyalty.history.adapter.PointsHistoryAdapter
import solrano.PointsHistoryDetailsUiModel
import obtavex.PointsHistoryItemUiModel

class LoyaltyHistoryFragment :
    HiltLoyaltyHistoryFragment<LoyaltyHistoryScreen, LoyaltyHistoryPresenter, FragmentLoyaltyHistoryBinding>(),
    LoyaltyHistoryScreen {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyHistoryBinding =
        FragmentLoyaltyHistoryBinding::inflate

    override val presenterClass: Class<LoyaltyHistoryPresenter> = LoyaltyHistoryPresenter::class.java

    /**
     * Created once per fragment instance, so it outlives view re-creation; its click callback
     * forwards the tapped model to the presenter.
     */
    private val adapter: PointsHistoryAdapter by lazy { createAdapter() }

    /**
     * Held in a field so the same function instance can be removed and added again; only the
     * refresh state is passed on, not append or prepend.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->
        presenter.onLoadStateChanged(loadStates.refresh, adapter.itemCount)
    }

    private fun createAdapter(): PointsHistoryAdapter =
        PointsHistoryAdapter { pointsHistoryUiModel -> presenter.onHistoryItemClicked(pointsHistoryUiModel) }

    companion object {
        fun newInstance(): LoyaltyHistoryFragment = LoyaltyHistoryFragment()
    }

    override fun showDetails(details: PointsHistoryDetailsUiModel) =
        LoyaltyHistoryItemDetailsActivity.start(requireActivity(), details)

    override fun showEmptyState() {
        with(viewBinding) {
            recyclerView.visibility = View.GONE
            imageWithDescriptionView.visibility = View.VISIBLE
        }
    }

    override fun hideEmptyState() {
        with(viewBinding) {
            recyclerView.visibility = View.VISIBLE
            imageWithDescriptionView.visibility = View.GONE
        }
    }

    override fun submitPagingData(pointsHistoryItems: PagingData<PointsHistoryItemUiModel>) {
        // Paging data is bound to the fragment's own lifecycle, not to the view lifecycle.
        adapter.submitData(lifecycle, pointsHistoryItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        presenter.loadPointsHistory()
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@LoyaltyHistoryFragment.adapter
            // Removing before adding keeps a single registration when the view is re-created while
            // the same adapter instance is reused.
            this@LoyaltyHistoryFragment.adapter.removeLoadStateListener(loadStateListener)
            this@LoyaltyHistoryFragment.adapter.addLoadStateListener(loadStateListener)
        }
    }

    override fun showLoading() {
        viewBinding.skeletonView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        viewBinding.skeletonView.visibility = View.GONE
    }

}
