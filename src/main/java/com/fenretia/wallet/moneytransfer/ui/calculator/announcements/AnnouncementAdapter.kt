/*
 * Feeds a RecyclerView of dismissible announcement banners and diffs list updates on a background
 * thread through AsyncListDiffer, keyed by announcement id. Callers replace the whole list with
 * submitAnnouncements or drop entries by id with removeAnnouncements. Each bound holder sends
 * close and tap events to the AnnouncementAdapterListener, which is told through onAllDismissed
 * once a removal leaves the list empty.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.NotificationBannerBinding
import com.fenretia.wallet.moneytransfer.ui.common.views.NotificationBannerView
import app.moneytransfer.model.Announcement
import app.moneytransfer.model.AnnouncementType

class AnnouncementAdapter(
    announcements: List<Announcement>,
    private val listener: AnnouncementAdapterListener
) : RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder>() {

    /**
     * The constructor list is submitted at once, so the first layout pass reads it from
     * currentList.
     */
    private val differ = AsyncListDiffer(this, AnnouncementDiffCallback).apply {
        submitList(announcements)
    }

    /**
     * Mirrors the most recent list handed to the differ. currentList changes only after a
     * background diff completes, so filtering from currentList could bring back an item dropped by
     * a removal that is still being diffed.
     */
    private var lastSubmittedList: List<Announcement> = announcements

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        // Reads from the same list that getItemCount sizes, so the position always falls within
        // it.
        val announcement = differ.currentList[position]
        holder.bind(announcement, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val binding = NotificationBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnnouncementViewHolder(binding)
    }

    fun removeAnnouncement(announcement: Announcement) {
        removeAnnouncements(listOf(announcement.id))
    }

    /**
     * Filters by id from the last submitted list. Example: [a, b] minus {a} leaves [b] and fires
     * no callback; then minus {b} leaves [] and onAllDismissed fires. Ids that are not present are
     * ignored. Removing from an already empty list leaves it empty, so onAllDismissed fires again.
     */
    fun removeAnnouncements(announcementIds: Collection<String>) {
        val newList = lastSubmittedList.filterNot { announcementIds.contains(it.id) }
        lastSubmittedList = newList

        differ.submitList(newList)
        if (newList.isEmpty()) {
            listener.onAllDismissed()
        }
    }

    /**
     * Replaces the list outright and updates the mirror first, so later removals filter this new
     * list.
     */
    fun submitAnnouncements(announcement: List<Announcement>) {
        lastSubmittedList = announcement
        differ.submitList(announcement)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    class AnnouncementViewHolder(private val binding: NotificationBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val iconView: ImageView get() = binding.banner.icon

        /**
         * INFO and UNKNOWN both fall back to the info banner style.
         */
        private fun toBannerType(type: AnnouncementType): NotificationBannerView.Type = when (type) {
            AnnouncementType.SUCCESS -> NotificationBannerView.Type.SUCCESS
            AnnouncementType.WARNING -> NotificationBannerView.Type.WARNING
            AnnouncementType.ERROR -> NotificationBannerView.Type.ERROR
            AnnouncementType.INFO, AnnouncementType.UNKNOWN -> NotificationBannerView.Type.INFO
        }

        fun bind(announcement: Announcement, listener: AnnouncementAdapterListener) {
            binding.banner.apply {
                setNotificationText(announcement.text)
                setNotificationType(toBannerType(announcement.type))
                setOnCloseClickListener { listener.onCloseClicked(announcement) }
                setOnNotificationClickListener {
                    // layoutPosition is read when the click happens, not at bind time, so the
                    // reported index reflects later removals above this item.
                    listener.onNotificationClicked(layoutPosition, announcement)
                }
            }
        }
    }

    interface AnnouncementAdapterListener {
        fun onCloseClicked(announcement: Announcement)
        fun onNotificationClicked(itemLayoutPosition: Int, announcement: Announcement)
        fun onAllDismissed()
    }

    private object AnnouncementDiffCallback : DiffUtil.ItemCallback<Announcement>() {
        override fun areItemsTheSame(oldItem: Announcement, newItem: Announcement): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Announcement, newItem: Announcement): Boolean =
            oldItem.id == newItem.id
    }
}
