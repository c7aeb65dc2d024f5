/*
 * Shows the user's help cases in a list driven by an MVP presenter. View creation wires up the
 * list, the banner button and the status link. It then passes the entry type from the arguments so
 * the presenter can set the banner, and each resume asks for a fresh load. The presenter answers
 * with showProgress, hideProgress and then either showEmptyState or showMyCases. Item taps, the
 * button and the link are routed back to the presenter, which replies with calls that start other
 * activities. The adapter lives as long as the fragment, while its scroll observer belongs to the
 * current view.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import app.mycase.history.MyCaseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.MethodMarker
import bundle.getOptionalSerializable
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.helpcenter.ui.mycases.create.CreateCaseActivity
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity
import com.fenretia.wallet.helpcenter.ui.mycases.status.CaseStatusDescriptionsActivity
import app.ui.binding2.ScreenWithListBinding
import app.resourceids.ContactUsStrings
import app.cases.model.CaseContainerType
import app.cases.model.MyCasesUiModel as CasesUiModel
import app.cases.model.MyCaseItemUiModel

class MessageUsFragment :
    HiltMessageUsFragment<MessageUsView, MessageUsPresenterContract, ScreenWithListBinding>(),
    MessageUsView,
    MyCaseAdapter.OnItemClickListener {

    /**
     * Created with the fragment, not the view, so it outlives onDestroyView; that is why the
     * observer registered on it must be removed there.
     */
    private val adapter = MyCaseAdapter(this)

    private var scrollObserver: RecyclerView.AdapterDataObserver? = null

    override val presenterClass: Class<MessageUsPresenterContract> get() {
        return MessageUsPresenterContract::class.java
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ScreenWithListBinding =
        ScreenWithListBinding::inflate

    /**
     * Reloads on every resume, so coming back from case creation or details shows the current
     * list; onViewCreated has already run by then, so the banner is already set.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshCases()
    }

    override fun onItemClick(myCaseItemUiModel: MyCaseItemUiModel) {
        presenter.onCaseSelected(myCaseItemUiModel.id, myCaseItemUiModel.category)
    }

    /**
     * Hides the empty-state illustration in case an earlier load showed it.
     */
    override fun showMyCases(myCases: CasesUiModel) {
        showWaitingTime(myCases.waitingTime)
        viewBinding.imageWithDescription.isVisible = false
        adapter.setItems(myCases.cases)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        presenter.loadEntryPoint(arguments.getOptionalSerializable<CaseContainerType>(ARG_ENTRY_POINT))
    }

    /**
     * Makes the title visible again because showEmptyState hides it; waitingTime fills the format
     * argument of the string.
     */
    fun showWaitingTime(waitingTime: Int) = with(viewBinding) {
        titleText.isGone = false
        titleText.text = getString(ContactUsStrings.waitingTimeText, waitingTime)
    }

    override fun showProgress() = with(viewBinding) {
        skeletonView.isVisible = true
        imageWithDescription.isGone = true
        recyclerView.isGone = true
        linksLabel.isGone = true
    }

    /**
     * Restores title and links; for an empty result the presenter calls showEmptyState right
     * after, which hides them again, so the order of these calls matters.
     */
    override fun hideProgress() = with(viewBinding) {
        skeletonView.isGone = true
        recyclerView.isVisible = true
        titleText.isVisible = true
        linksLabel.isVisible = true
    }

    override fun openCaseDetails(id: String, category: String) {
        CaseDetailsActivity.start(requireActivity(), id, category)
    }

    override fun showWaitingBanner() = with(viewBinding) {
        button.isVisible = true
    }

    override fun openCreateCase() {
        CreateCaseActivity.start(requireActivity())
    }

    override fun hideWaitingBanner() = with(viewBinding) {
        button.isGone = true
    }

    /**
     * Clears the adapter so cases from a previous load do not remain under the illustration.
     */
    override fun showEmptyState() = with(viewBinding) {
        adapter.setItems(emptyList())
        imageWithDescription.isVisible = true
        linksLabel.isGone = true
        titleText.isGone = true
    }

    override fun openCaseStatusDescriptions() {
        CaseStatusDescriptionsActivity.start(requireActivity())
    }

    private fun setupViews() = with(viewBinding) {
        linksLabel.setClickableText(
            text = getString(ContactUsStrings.caseStatusesText),
            clickableText = getString(ContactUsStrings.caseStatusesLinkText),
            onLinkClickedListener = { presenter.onContactUsClicked() }
        )
        button.setOnClickListener { presenter.onRetryClicked() }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator =
            ItemAnimatorAndroidHelper(
                recyclerView.resources.getInteger(android.R.integer.config_mediumAnimTime)
            )
        // Keep the newest case in view when items are inserted
        scrollObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Given the presenter's newest-first sort, position 0 holds the most recently
                // modified case, so any insertion jumps the list there.
                viewBinding.recyclerView.scrollToPosition(0)
            }
        }.also { adapter.registerAdapterDataObserver(it) }
    }

    override fun onDestroyView() {
        // The observer reaches into this view's binding; leaving it on the longer-lived adapter
        // would scroll a destroyed view and stack a second observer when the view is recreated.
        scrollObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ENTRY_POINT = "ARG_ENTRY_POINT"

        @MethodMarker
        fun newInstance(entryPoint: CaseContainerType): MessageUsFragment {
            return MessageUsFragment().apply {
                arguments = bundleOf(
                    ARG_ENTRY_POINT to entryPoint
                )
            }
        }
    }
}
