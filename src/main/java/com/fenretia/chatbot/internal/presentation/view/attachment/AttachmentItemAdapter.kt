/*
 * Backs a RecyclerView of attachment slots: an ADD button entry plus FILE entries. The list lives
 * in an AsyncListDiffer, and every change goes through submitItems, which also reports the FILE
 * count and the new list to onItemsUpdate. View holders show an ADD entry as a button that
 * forwards clicks to the listener from setAddClickListener. They show a FILE entry as a file item
 * whose click calls removeAttachment, which can put the ADD entry back at the front.
 */
package com.fenretia.chatbot.internal.presentation.view.attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentItem
import app.attachment.AttachmentType
import app.attachment2.FileInfo
import app.databinding3.AttachmentItemBinding
import attachment.mime.AttachmentMimeMapper

internal class AttachmentItemAdapter(
    private val onItemsUpdate: (attachmentSize: Int, updatedItems: List<AttachmentItem>) -> Unit
) :
    RecyclerView.Adapter<AttachmentItemAdapter.AttachmentViewHolder>() {

    /**
     * currentList changes only once the background diff finishes, so it can lag behind the list
     * last passed to submitItems.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback)

    private var addClickListener: View.OnClickListener? = null

    init {
        // Because of this call, onItemsUpdate already fires with a count of 0 during construction.
        submitItems(listOf(AttachmentItem(AttachmentType.ADD)))
    }

    private fun submitItems(items: List<AttachmentItem>) {
        differ.submitList(items)
        // Example: [ADD, FILE, FILE] reports 2 together with the full three-entry list.
        onItemsUpdate(items.count { it.type == AttachmentType.FILE }, items)
    }

    fun clearItems() {
        submitItems(listOf(AttachmentItem(AttachmentType.ADD)))
    }

    fun addFile(item: FileInfo) {
        val currentItems = differ.currentList.toMutableList()
        currentItems.add(AttachmentItem(AttachmentType.FILE, item))
        // Once the limit is exceeded the first entry is dropped
        if (currentItems.count() > 4) {
            currentItems.removeAt(0)
        }
        submitItems(currentItems)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        return AttachmentViewHolder(
            AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        // The !! throws if the list holds a null entry.
        holder.bind(differ.currentList[position]!!)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun setAddClickListener(onAddClickListener: View.OnClickListener) {
        this.addClickListener = onAddClickListener
    }

    private fun removeAttachment(item: AttachmentItem) {
        // Filtering by equality removes every entry equal to item, not just one.
        val newList = differ.currentList.filter { it != item }.toMutableList()
        // The ADD entry is restored at the front only when canAddAttachment accepts the remaining
        // list.
        if (AttachmentMimeMapper.canAddAttachment(newList)) {
            newList.add(0, AttachmentItem(AttachmentType.ADD))
        }
        submitItems(newList)
    }

    companion object

    /**
     * Both checks use equals, so an item whose data changes is treated as a removal plus an
     * insertion rather than an in-place update.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<AttachmentItem>() {
        override fun areItemsTheSame(
            oldItem: AttachmentItem,
            newItem: AttachmentItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AttachmentItem,
            newItem: AttachmentItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class AttachmentViewHolder(private val binding: AttachmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AttachmentItem) {
            when (item.type) {
                AttachmentType.ADD -> bindAddItem()
                AttachmentType.FILE -> bindFileItem(item)
            }
        }

        private fun bindAddItem() {
            // addClickListener is read at click time, so a listener set after binding still takes
            // effect.
            binding.attachmentItem.setType(
                AttachmentItemView.AttachmentType.AddButton(onItemClickListener = { view ->
                    addClickListener?.onClick(
                        view
                    )
                })
            )
        }

        private fun bindFileItem(item: AttachmentItem) {
            // When fileInfo or file is missing, setType is never called, so a recycled view keeps
            // what it last showed.
            val fileInfo = item.fileInfo ?: return
            val file = fileInfo.file ?: return
            val mimeType = AttachmentMimeMapper.toViewType(fileInfo.mimeType)
            val fileName = file.name

            binding.attachmentItem.setType(
                AttachmentItemView.AttachmentType.FileItem(
                    fileName,
                    mimeType
                ) { _ ->
                    removeAttachment(item)
                })
        }
    }
}
