/*
 * Lists the user's support cases and lets them open a case, create a new one, view the status
 * descriptions or start a chat, while a presenter decides which state is shown. onViewCreated
 * wires up the views and starts the presenter with the entry point stored in the fragment
 * arguments, and onResume asks it to refresh each time the screen comes back. The presenter calls
 * back through MessageUsView to switch between the loading, content and empty layouts and to open
 * other screens. User taps are only forwarded to the presenter. One adapter instance, with this
 * fragment as its listener, is shared by the RecyclerView and the scroll-to-top observer.
 */
package com.fenretia.wallet.contactus.ui.mycases

import app.mvp.MvpFragment
import adapters.MyCasesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.contactus.databinding.FragmentMessageUsBinding
import com.fenretia.wallet.contactus.ui.mycases.create.CreateCaseActivity
import com.fenretia.wallet.contactus.ui.mycases.details.CaseDetailsActivity
import com.fenretia.wallet.contactus.ui.mycases.status.CaseStatusDescriptionsActivity
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import navigation.readArgument
import strings.StringResources
import tracking.ScreenTracked
import uimodel.EntryPoint
import uimodel.MyCase
import uimodel.MyCasesUiModel

internal class MessageUsFragment :
    MvpFragment<MessageUsView, MessageUsPresenter, FragmentMessageUsBinding>(),
    MessageUsView,
    MyCasesAdapter.Listener {

    /**
     * The adapter is created along with the fragment, before any view exists, and is attached to
     * the RecyclerView in setupViews.
     */
    private val adapter = MyCasesAdapter(this)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessageUsBinding =
        FragmentMessageUsBinding::inflate

    override val presenterClass = MessageUsPresenter::class.java

    override fun onResume() {
        super.onResume()
        // On first display onResume runs after onViewCreated, so start is called before the first
        // refresh. It also runs again when the user returns from any activity opened here.
        presenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // ARG_ENTRY_POINT is set only by newInstance.
        val entryPoint = arguments.readArgument<EntryPoint>(ARG_ENTRY_POINT)
        presenter.start(entryPoint)
    }

    /**
     * Leaves typicalWaitingTime and submitButton as they were.
     */
    override fun showLoading() {
        binding.apply {
            loadingProgress.visibility = View.VISIBLE
            emptyState.visibility = View.GONE
            myCasesRecyclerView.visibility = View.GONE
            chatLink.visibility = View.GONE
        }
    }

    /**
     * Leaves emptyState as it is; showCases and showEmptyState control it.
     */
    override fun showContent() {
        binding.apply {
            loadingProgress.visibility = View.GONE
            myCasesRecyclerView.visibility = View.VISIBLE
            typicalWaitingTime.visibility = View.VISIBLE
            chatLink.visibility = View.VISIBLE
        }
    }

    override fun showSubmitButton() {
        binding.submitButton.visibility = View.VISIBLE
    }

    override fun hideSubmitButton() {
        binding.submitButton.visibility = View.GONE
    }

    override fun showCases(myCases: MyCasesUiModel) {
        showWaitingTime(myCases.waitingTime)
        binding.emptyState.visibility = View.GONE
        // Any empty state left from an earlier showEmptyState is hidden before the new items are
        // shown.
        adapter.setItems(myCases.cases)
    }

    override fun showEmptyState() {
        // The adapter is cleared so cases from an earlier load do not stay in the list behind the
        // empty state.
        adapter.setItems(emptyList())
        binding.apply {
            emptyState.visibility = View.VISIBLE
            // Hides the chat link and waiting time that showContent made visible, so calling
            // showContent and then showEmptyState leaves them hidden.
            chatLink.visibility = View.GONE
            typicalWaitingTime.visibility = View.GONE
        }
    }

    override fun openStatusDescriptions() {
        CaseStatusDescriptionsActivity.start(requireActivity())
    }

    override fun openCreateCase() {
        CreateCaseActivity.start(requireActivity())
    }

    override fun openCaseDetails(id: String, category: String) {
        CaseDetailsActivity.start(requireActivity(), id, category)
    }

    override fun onCaseClicked(myCaseItemUiModel: MyCase) {
        presenter.onCaseSelected(myCaseItemUiModel.id, myCaseItemUiModel.category)
    }

    private fun setupViews() {
        binding.apply {
            chatLink.setLink(
                getString(StringResources.message_us_chat_text),
                getString(StringResources.message_us_chat_link)
            ) {
                presenter.onChatLinkClicked()
            }
            submitButton.setOnClickListener(::onContactClicked)
        }
        binding.myCasesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageUsFragment.adapter
            // Item animations use the platform's medium animation duration.
            itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(android.R.integer.config_mediumAnimTime)
            )
        }
        // Keep the newest case in view when items are inserted
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // Scrolls to position 0 whatever positionStart is.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    binding.myCasesRecyclerView.scrollToPosition(0)
                }
            }
        )
    }

    private fun onContactClicked(view: View) {
        presenter.onContactClicked()
    }

    /**
     * Makes the label visible each time, even if showEmptyState hid it, and formats waitingTime
     * into the string resource.
     */
    fun showWaitingTime(waitingTime: Int) {
        binding.typicalWaitingTime.apply {
            visibility = View.VISIBLE
            text = getString(StringResources.message_us_waiting_time, waitingTime)
        }
    }

    companion object {

        private const val ARG_ENTRY_POINT = "ARG_ENTRY_POINT"

        /**
         * The entry point goes into the arguments Bundle, so it must be a type bundleOf accepts,
         * or bundleOf throws IllegalArgumentException.
         */
        @ScreenTracked
        fun newInstance(entryPoint: EntryPoint) =
            MessageUsFragment().apply {
                arguments = bundleOf(
                    ARG_ENTRY_POINT to entryPoint
                )
            }
    }
}
