/*
 * Hosts a horizontal list of attachment slots backed by AttachmentItemAdapter, and reflects the
 * item count in its status text and send button. Callers add or clear files through thin wrappers
 * around the adapter. The adapter is built with handleOnItemsUpdate as its callback, which
 * refreshes this view and forwards file infos to the registered AttachmentUpdateListener.
 */
package com.fenretia.chatbot.internal.presentation.view.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentItem
import com.fenretia.chatbot.internal.presentation.utils.recyclerview.CenteredLayoutManager
import databinding.AttachmentBinding
import app.attachment2.FileInfo
import app.chat.res.ChatbotStrings

internal class AttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var attachmentUpdateListener: AttachmentUpdateListener? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so binding and adapter
     * must be declared above init, which reads both.
     */
    private val binding = AttachmentBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = AttachmentItemAdapter(::handleOnItemsUpdate)

    init {
        binding.rvAttachments.run {
            layoutManager = CenteredLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // This is qualified because inside run the bare name adapter means the RecyclerView's
            // own property.
            adapter = this@AttachmentView.adapter
        }

        binding.tvDescription.text = context.getString(
            ChatbotStrings.attachment_description,
            context.getString(ChatbotStrings.attachment_description_arg_first),
            context.getString(ChatbotStrings.attachment_description_arg_second)
        )
    }

    /**
     * Items with a null fileInfo are left out of what the listener gets. Until a listener is set,
     * only the UI updates.
     */
    private fun handleOnItemsUpdate(itemCount: Int, attachmentItems: List<AttachmentItem>) {
        updateState(itemCount)

        attachmentUpdateListener?.onAttachmentsChanged(attachmentItems.mapNotNull { it.fileInfo })
    }

    private fun showEmptyState() {
        with(binding) {
            tvStatus.setText(ChatbotStrings.attachment_status_limit)
            tvDescription.isGone = true
        }
    }

    private fun showLimitState() {
        with(binding) {
            tvStatus.setText(ChatbotStrings.attachment_status)
            tvDescription.isVisible = true
        }
    }

    private fun setContentVisible(isVisible: Boolean) {
        binding.btnSendAttachments.isVisible = isVisible
    }

    /**
     * An itemCount of exactly 4 shows attachment_status_limit and hides the description, and any
     * other count shows attachment_status with the description. The send button shows only above
     * zero: 0 hides it, 1 shows it.
     */
    private fun updateState(itemCount: Int) {
        when (itemCount) {
            4 -> showEmptyState()
            else -> showLimitState()
        }

        setContentVisible(itemCount > 0)
    }

    fun addItem(item: FileInfo) {
        adapter.addFile(item)
    }

    fun clearAll() {
        adapter.clearItems()
    }

    fun setOnAddClickListener(onClickListener: OnClickListener) {
        adapter.setAddClickListener(onClickListener)
    }

    fun setOnAttachmentUpdateListener(onAttachmentUpdateListener: AttachmentUpdateListener) {
        this.attachmentUpdateListener = onAttachmentUpdateListener
    }

    fun setOnSendClickListener(onClickListener: OnClickListener) {
        with(binding) {
            btnSendAttachments.setOnButtonClickedListener {
                onClickListener.onClick(it)
            }
        }
    }

    fun interface AttachmentUpdateListener {
        fun onAttachmentsChanged(attachedItems: List<FileInfo>)
    }
}
