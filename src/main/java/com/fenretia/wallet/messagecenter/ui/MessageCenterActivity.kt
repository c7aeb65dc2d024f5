/*
 * Screen that shows a paged message list and sends list events to a presenter, which answers
 * through the MessageCenterView methods. A message id in the launch intent is read once in
 * onCreate and handed to the presenter on the first onResume. It is then cleared, so later resumes
 * pass null and the list is loaded instead. The adapter's refresh state and item count go to the
 * presenter, which picks between progress, empty state and content.
 */
package com.fenretia.wallet.messagecenter.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import actions.ContentItem
import actions.MessageDetailsUiModel as MessageDetails
import app.auth3.NextStep
import app.viewbinding.ImageWithListBinding
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsActivity

class MessageCenterActivity : MessageCenterBaseActivity<MessageCenterView, MessageCenterPresenterContract>(),
    MessageCenterView {
    override val presenterClass: Class<MessageCenterPresenterContract> = MessageCenterPresenterContract::class.java

    /**
     * Created on first use in setupList. A tap forwards the row's id to the presenter with the
     * deeplink flag off.
     */
    private val adapter by lazy { createAdapter() }

    private lateinit var binding: ImageWithListBinding

    private var pendingMessageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageWithListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pendingMessageId = readDeeplinkMessageId()

        binding.toolbarLayout.toolbar.title = title
        setupToolbar(R.id.toolbar, true)
        setupList()
    }

    override val nextStep: NextStep = NextStep.PIN

    private fun setupList() {
        binding.recyclerView.adapter = adapter
        adapter.addLoadStateListener { loadState ->
            onLoadStateChanged(loadState)
        }
    }

    private fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // Only the refresh state is forwarded; append and prepend states are ignored.
        presenter.onLoadStateChanged(loadState.refresh, adapter.itemCount)
    }

    override fun onResume() {
        super.onResume()
        presenter.handleDeeplink(pendingMessageId)
        // Cleared so that coming back from the details screen does not open the same message
        // again.
        pendingMessageId = null
    }

    private fun readDeeplinkMessageId(): String? {
        return intent.getStringExtra(MESSAGE_ID_EXTRA)
    }

    private fun createAdapter(): MessageCenterAdapter {
        return MessageCenterAdapter { id ->
            onAdapterItemClicked(id)
        }
    }

    private fun onAdapterItemClicked(id: String) {
        presenter.onItemClicked(id, false)
    }

    override fun showMessages(items: PagingData<ContentItem>) {
        // Passing the lifecycle ties collection of this paging stream to the activity; each new
        // submission replaces the previous one.
        adapter.submitData(lifecycle, items)
    }

    override fun openMessageDetails(item: MessageDetails, isOpenedFromDeepLink: Boolean) {
        MessageCenterDetailsActivity.start(this, item, isOpenedFromDeepLink)
    }

    override fun showEmptyState() {
        binding.recyclerView.isVisible = false
        binding.imageWithDescription.isVisible = true
    }

    override fun hideEmptyState() {
        binding.recyclerView.isVisible = true
        binding.imageWithDescription.isVisible = false
    }

    companion object {
        @MethodMarker
        fun start(from: Activity, deeplinkMessageId: String? = null) {
            val intent = Intent(from, MessageCenterActivity::class.java)
            // A null id is still stored under the key, so getStringExtra returns null and the
            // presenter loads the list.
            intent.putExtras(
                bundleOf(
                    MESSAGE_ID_EXTRA to deeplinkMessageId
                )
            )
            from.startActivity(intent)
        }

        private const val MESSAGE_ID_EXTRA = "MESSAGE_ID_EXTRA"
    }
}
