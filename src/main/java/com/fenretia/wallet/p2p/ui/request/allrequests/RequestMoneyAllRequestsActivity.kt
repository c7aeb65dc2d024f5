/*
 * Shows every money request in a swipe-to-refresh list. Each onStart and each pull-down asks the
 * presenter to load the requests. The presenter calls showProgress first, then hideProgress and
 * showRequests when the load succeeds. Tapping a row opens the details screen for that item.
 */
package com.fenretia.wallet.p2p.ui.request.allrequests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.auth3.NextStep
import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.p2p.databinding.ActivityAllRequestsBinding
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsActivity
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.IxvaDexItemUiModel
import transaction.requests.ui.RequestMoneyAdapter

class RequestMoneyAllRequestsActivity :
    RequestMoneyAllRequestsBaseActivity<RequestMoneyAllRequestsView,
    RequestMoneyAllRequestsPresenterContract>(),
    RequestMoneyAllRequestsView {

    /**
     * This is assigned in onCreate and read by every view callback, so any callback that runs
     * before onCreate would hit an uninitialized lateinit.
     */
    private lateinit var binding: ActivityAllRequestsBinding
    private lateinit var adapter: RequestMoneyAdapter

    override val presenterClass: Class<RequestMoneyAllRequestsPresenterContract> =
        RequestMoneyAllRequestsPresenterContract::class.java

    companion object {
        @MethodMarker
        fun start(fromActivity: Activity) =
            fromActivity.startActivity(Intent(fromActivity, RequestMoneyAllRequestsActivity::class.java))
    }

    override fun showProgress() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun getAuthType() = NextStep.PIN

    override fun hideProgress() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showRequests(items: List<IxvaDexItemUiModel>) {
        // A new adapter is built for each result and replaces the old one, so a refresh swaps in
        // the whole list instead of adding to it.
        adapter = RequestMoneyAdapter(items, object : RequestMoneyAdapter.OnItemClickListener {
            override fun onItemClick(details: IxvaDexItemDetailsUiModel) {
                IxvaDexDetailsActivity.start(this@RequestMoneyAllRequestsActivity, details)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupViews, which reads the binding.
        binding = bindContentView(ActivityAllRequestsBinding::inflate)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Because the load runs on every onStart, coming back from the details screen reloads the
        // list.
        getPresenter().loadRequests()
    }

    private fun setupViews() {
        setupToolbar(ComponentResources.id.toolbar, true)
        setTitle(ResourceIdsSecondary.allRequestsTitle)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The pull gesture reuses the same load. Its spinner is the one that showProgress and
        // hideProgress turn on and off.
        binding.swipeRefresh.setOnRefreshListener(this::refreshRequests)
    }

    private fun refreshRequests() {
        getPresenter().loadRequests()
    }

}
