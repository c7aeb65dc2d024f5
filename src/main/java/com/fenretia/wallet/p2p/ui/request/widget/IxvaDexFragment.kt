/*
 * Shows one money-request item inside a collapsible container and hands taps on it to the
 * presenter. The presenter is initialised on every resume. It first hides the container, then
 * calls showRequestItem, which stores the item's details and captures the list-item view. After
 * that it fills the view through the setters, each of which forwards to the captured view. Tapping
 * the item sends the stored details to the presenter, and the header action notifies it that
 * details were closed. showDetails and hideDetails start the details screen or the all-requests
 * screen when the presenter calls them.
 */
package com.fenretia.wallet.p2p.ui.request.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.ui.util.setClickListener
import com.fenretia.wallet.components.listitem.TransactionListItemView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.p2p.databinding.FragmentIxvaDexBinding
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsActivity
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsActivity
import p2p.hilt.HiltRequestMoneyFragmentBase
import p2p.hilt.IxvaDexPresenter
import p2p.hilt.IxvaDexView
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.IxvaDexItemUiModel

internal class IxvaDexFragment :
    HiltRequestMoneyFragmentBase<IxvaDexView, IxvaDexPresenter, FragmentIxvaDexBinding>(),
    IxvaDexView {
    override val modelClass = IxvaDexPresenter::class.java

    // Set once a request item is shown; the setters below do nothing until then.
    private var listItemView: TransactionListItemView? = null
    /**
     * Null until showRequestItem runs, so a tap that arrives earlier passes null to
     * showRequestDetails.
     */
    private var transactionDetails: IxvaDexItemDetailsUiModel? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIxvaDexBinding = FragmentIxvaDexBinding::inflate

    /**
     * Called from onViewCreated, so the listeners are attached again whenever the fragment's view
     * is recreated.
     */
    private fun bindListeners() {
        viewBinding.run {
            sectionHeader.setActionClickListener {
                onActionClick()
            }
            tlivIxvaDex.setClickListener {
                onDetailsClick()
            }
        }
    }

    /**
     * Keeps the whole widget hidden until the presenter supplies an item through showRequestItem.
     */
    override fun showInitialState() {
        viewBinding.container.isVisible = false
    }

    /**
     * The details and the view reference are set here before any setter is called, because the
     * setters are silent no-ops while listItemView is null.
     */
    override fun showRequestItem(item: IxvaDexItemUiModel) {
        transactionDetails = item.detailsUiModel
        viewBinding.run {
            container.isVisible = true
            listItemView = tlivIxvaDex
        }
    }

    /**
     * Runs on every resume, so coming back from the details or all-requests screen reloads the
     * item.
     */
    override fun onResume() {
        super.onResume()
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun setTransactionName(transactionName: String?) {
        listItemView?.setTransactionName(transactionName)
    }

    override fun setDate(date: String) {
        listItemView?.setDate(date)
    }

    /**
     * The transaction-type slot is reused as a label, showing the requests text here and the
     * details text in setSummaryHidden.
     */
    override fun setSummaryVisible() {
        listItemView?.setTransactionType(app.resource.R.string.requests)
    }

    override fun setSummaryHidden() {
        listItemView?.setTransactionType(app.resource.R.string.details)
    }

    override fun setAmount(amount: String) {
        listItemView?.setAmount(amount)
    }

    override fun setPositiveAmount(isPositive: Boolean) {
        listItemView?.setIsPositiveAmount(isPositive)
    }

    /**
     * Rather than clearing the name, puts the direct-request string resource in its place.
     */
    override fun hideTransactionName() {
        listItemView?.setTransactionName(app.resource.R.string.direct_request)
    }

    override fun showViaLinkRequest() {
        listItemView?.setImageResource(R.drawable.ic_transaction_request_money)
    }

    override fun setBadge(badge: TransactionListItemView.TransactionBadge) {
        listItemView?.setBadge(badge)
    }

    override fun showDirectRequestInfo() {
        listItemView?.setImageResource(R.drawable.ic_transaction_send)
    }

    override fun showDetails(detailsUiModel: IxvaDexItemDetailsUiModel) {
        IxvaDexDetailsActivity.start(requireActivity(), detailsUiModel)
    }

    override fun hideDetails() {
        RequestMoneyAllRequestsActivity.start(requireActivity())
    }

    private fun onActionClick() {
        presenter.onDetailsClosed()
    }

    /**
     * Forwards whatever details the last showRequestItem stored, which may be null.
     */
    private fun onDetailsClick() {
        presenter.showRequestDetails(transactionDetails)
    }

    companion object {
        @MethodMarker
        fun newInstance() = IxvaDexFragment()
    }
}
