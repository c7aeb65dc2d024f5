/*
 * Shows the attachment strip: a horizontal, centered list of attachment cells, a status line, a
 * format hint and a send button. Adding and clearing go to the adapter. The adapter reports back
 * through handleOnItemsUpdate with an item count and its models. That callback updates the status,
 * hint and send button, then hands the attached files to the listener. Click listeners for add and
 * send are wired through the adapter and the button.
 */
package com.fenretia.chatbot.presentation.view.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import attachedfile.AttachedFile
import attachmentui.AttachmentUiModel
import com.fenretia.chatbot.presentation.utils.recyclerview.CenteredLayoutManager
import databinding.AttachmentViewBinding
import res.StringResources

internal class AttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AttachmentViewBinding = AttachmentViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    private val adapter = AttachmentAdapter(::handleOnItemsUpdate)

    /**
     * Null until set, so updates reported earlier reach no listener and are not replayed.
     */
    private var attachmentUpdateListener: AttachmentUpdateListener? = null

    init {
        binding.recyclerView.run {
            layoutManager = CenteredLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@AttachmentView.adapter
        }
        binding.hintText.text = context.getString(
            StringResources.hintFormat,
            context.getString(StringResources.imageFormats),
            context.getString(StringResources.pdfFormats),
        )
    }

    private fun handleOnItemsUpdate(itemCount: Int, items: List<AttachmentUiModel>) {
        updateState(itemCount)
        // mapNotNull drops models with no attachedFile, so the listener receives only files.
        attachmentUpdateListener?.onAttachmentsChanged(
            items.mapNotNull { item -> item.attachedFile },
        )
    }

    private fun updateState(itemCount: Int) {
        // the hint is hidden once four files are attached
        if (itemCount == 4) {
            showEmptyState()
        } else {
            showFilesState()
        }

        // Send shows for any count above zero and hides at zero.
        setSendButtonVisible(itemCount > 0)
    }

    private fun showEmptyState() {
        binding.statusText.setText(StringResources.emptyStateText)
        binding.hintText.visibility = GONE
    }

    private fun showFilesState() {
        binding.statusText.setText(StringResources.filesStateText)
        binding.hintText.visibility = VISIBLE
    }

    private fun setSendButtonVisible(visible: Boolean) {
        binding.sendButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnSendClickListener(onClickListener: OnClickListener) {
        // The button takes its own listener type, so the plain OnClickListener is wrapped and
        // receives the view the button passes.
        binding.sendButton.setOnButtonClickedListener { onClickListener.onClick(it) }
    }

    fun setOnAddClickListener(onClickListener: OnClickListener) {
        adapter.setOnAddClickListener(onClickListener)
    }

    fun setOnAttachmentUpdateListener(onAttachmentUpdateListener: AttachmentUpdateListener) {
        attachmentUpdateListener = onAttachmentUpdateListener
    }

    fun addAttachment(item: AttachedFile) {
        adapter.addItem(item)
    }

    fun clearAttachments() {
        adapter.clearItems()
    }

    fun interface AttachmentUpdateListener {
        fun onAttachmentsChanged(attachments: List<AttachedFile>)
    }
}
