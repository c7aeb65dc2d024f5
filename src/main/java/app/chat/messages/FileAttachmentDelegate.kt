/*
 * Shows an ingoing file-attachment message through an AttachmentView. Send, add and list-update
 * events from the view go to the optional listener. bindContent also stores two lambdas over the
 * bound view, so outside code can add a chosen file or clear the list through invokeFileSelected
 * and invokeAction.
 */
package app.chat.messages

import app.attachment2.FileInfo
import app.databinding3.AttachmentBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.internal.presentation.view.attachment.AttachmentView
import com.fenretia.chatbot.presentation.view.chat.model.Message

internal class FileAttachmentDelegate(
    private val listener: AttachmentListener?
) : BindingMessageAdapter<Message.Ingoing.FileAttachment, AttachmentBinding>(AttachmentBinding::inflate) {

    interface AttachmentListener {
        fun onSendClick()

        fun onAddClick()

        fun onAttachmentsUpdated(files: List<FileInfo>)
    }

    /**
     * Both callbacks are replaced on every bindContent, so they act on the view bound last. Until
     * the first bind they stay null.
     */
    private var fileSelectedCallback: ((FileInfo) -> Unit)? = null
    private var actionCallback: (() -> Unit)? = null

    /**
     * Returns null and does nothing before any bind; otherwise it clears every item from the view
     * bound last.
     */
    fun invokeAction(): Unit? = actionCallback?.invoke()

    fun invokeFileSelected(file: FileInfo): Unit? = fileSelectedCallback?.invoke(file)

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.FileAttachment

    override fun Message.Ingoing.FileAttachment.getItemId(): Any = id

    override fun bindContent(
        binding: AttachmentBinding,
        item: Message.Ingoing.FileAttachment,
        position: Int
    ) {
        val attachmentView: AttachmentView = binding.attachmentView
        attachmentView.setOnSendClickListener { listener?.onSendClick() }
        attachmentView.setOnAddClickListener { listener?.onAddClick() }
        attachmentView.setOnAttachmentUpdateListener { files ->
            listener?.onAttachmentsUpdated(files)
        }
        fileSelectedCallback = { file ->
            attachmentView.addItem(file)
        }
        actionCallback = {
            attachmentView.clearAll()
        }
    }

    override fun bindGroupItem(
        binding: AttachmentBinding,
        item: Message.Ingoing.FileAttachment,
        lastInGroup: Boolean
    ) {
        // No group-dependent styling.
    }
}
