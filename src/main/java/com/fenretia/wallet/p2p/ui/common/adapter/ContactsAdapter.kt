/*
 * Drives a RecyclerView list of recent contacts, friends, local contacts, disclaimers, headers and
 * banners. Each setter replaces the immutable ListData with a changed copy, then re-runs filtering
 * with the stored query. Each ContactsFilter snapshots ListData and builds a flat list of item
 * objects off the UI thread. It publishes the list to the AsyncListDiffer only if no newer filter
 * has been created since. Once the differ commits the list, the listener receives a
 * FilteredContactsState. Binding reads from differ.currentList, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on which item class goes with which holder.
 */
package com.fenretia.wallet.p2p.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.StringRes
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.binding2.CardItemBinding
import ui.binding2.ContainerBinding
import ui.binding2.DisclaimerBinding
import ui.binding2.DualImageTextBinding
import ui.binding2.GenericListItemBinding
import ui.binding2.PlaceholderBinding
import ui.binding2.RecyclerBinding
import ui.binding2.SectionHeaderBinding2
import ui.binding2.StatusImageTextBinding
import ui.binding2.StatusItemBinding
import consentparams.ContactItem
import consentparams.ContactItem.LocalContact
import consentparams.ContactItem.RecentContact
import app.resource.ResourceIdsSecondary

class ContactsAdapter(
    private val listener: ContactsListener
) : RecyclerView.Adapter<BaseContactViewHolder<out ViewBinding>>(), Filterable {

    /**
     * Holds the latest inputs, not what is on screen. It is only ever replaced by copy(), so a
     * filter's snapshot cannot be changed by later setter calls.
     */
    private var listData = ListData()
    /**
     * Last value given to setQuery. Every other setter filters with it, so changing data keeps the
     * current search applied.
     */
    private var query: String = ""
    /**
     * Bumped once per ContactsFilter construction. publishResults compares against it to drop
     * results from filters that were overtaken.
     */
    private var filterGeneration = 0
    /**
     * Source of truth for the displayed rows. getItemCount, getItemViewType and onBindViewHolder
     * all index differ.currentList, never listData.
     */
    private val differ: AsyncListDiffer<Any> = AsyncListDiffer(this, ItemDiffCallback)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseContactViewHolder<out ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_DISCLAIMER -> BaseContactViewHolder.TextViewHolder(
                DisclaimerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_HEADER -> BaseContactViewHolder.TitleViewHolder(
                SectionHeaderBinding2.inflate(inflater, parent, false)
            )
            // The friends flag is read from listData when the holder is inflated, not each time it
            // is bound.
            VIEW_TYPE_RECENT_CONTACTS -> BaseContactViewHolder.ContactsListViewHolder(
                RecyclerBinding.inflate(inflater, parent, false),
                isFriendsFeatureEnabled
            )
            VIEW_TYPE_LOCAL_CONTACT -> BaseContactViewHolder.LocalContactViewHolder(
                StatusItemBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_LOCAL_FRIEND -> BaseContactViewHolder.FriendViewHolder(
                StatusImageTextBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_IMPORT_FOOTER -> BaseContactViewHolder.EmptyViewHolder(
                PlaceholderBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_EMPTY_STATE -> BaseContactViewHolder.PlaceholderViewHolder(
                ContainerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_GET_CONTACTS_BANNER -> BaseContactViewHolder.ImportContactsViewHolder(
                CardItemBinding.inflate(inflater, parent, false),
                isFriendsFeatureEnabled
            )
            VIEW_TYPE_FRIENDS_FOOTER -> BaseContactViewHolder.BrandBadgeViewHolder(
                DualImageTextBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_FRIENDS_EMPTY -> BaseContactViewHolder.LinkViewHolder(
                GenericListItemBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: BaseContactViewHolder<out ViewBinding>,
        position: Int
    ) {
        // Each branch casts the item at position to the class getItemViewType mapped to that
        // holder's view type. A mismatch there would throw ClassCastException here.
        when (holder) {
            is BaseContactViewHolder.TextViewHolder -> holder.bindText(
                (differ.currentList[position] as Disclaimer).text
            )
            is BaseContactViewHolder.TitleViewHolder ->
                holder.bindTitle((differ.currentList[position] as Header).resId)
            is BaseContactViewHolder.ContactsListViewHolder -> holder.bindContacts(
                contacts = (differ.currentList[position] as RecentContacts).contacts,
                listener = listener
            )
            is BaseContactViewHolder.LocalContactViewHolder -> holder.bindLocal(
                local = differ.currentList[position] as Local,
                listener = listener
            )
            is BaseContactViewHolder.FriendViewHolder -> holder.bindFriend(
                friend = differ.currentList[position] as Friend,
                listener = listener
            )
            is BaseContactViewHolder.ImportContactsViewHolder -> holder.bindImportContacts(
                listener = listener
            )
            is BaseContactViewHolder.BrandBadgeViewHolder ->
                bindFriendsFooter(holder = holder)

            is BaseContactViewHolder.LinkViewHolder ->
                bindEmptyState(holder = holder)
            is BaseContactViewHolder.EmptyViewHolder -> Unit // Nothing to do here
            is BaseContactViewHolder.PlaceholderViewHolder -> Unit
        }
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Data classes are matched by type and singletons by equality. An item class with no branch
     * throws rather than rendering a wrong row.
     */
    override fun getItemViewType(position: Int) = when (differ.currentList[position]) {
        is Disclaimer -> VIEW_TYPE_DISCLAIMER
        is Header -> VIEW_TYPE_HEADER
        is RecentContacts -> VIEW_TYPE_RECENT_CONTACTS
        is Local -> VIEW_TYPE_LOCAL_CONTACT
        is Friend -> VIEW_TYPE_LOCAL_FRIEND
        ContactsFooter -> VIEW_TYPE_IMPORT_FOOTER
        Spacer -> VIEW_TYPE_EMPTY_STATE
        InviteBanner -> VIEW_TYPE_GET_CONTACTS_BANNER
        FriendsPlaceholder -> VIEW_TYPE_FRIENDS_FOOTER
        EmptyState -> VIEW_TYPE_FRIENDS_EMPTY
        else -> throw IllegalStateException("Unknown view type at position $position")
    }

    /**
     * Kotlin's `filter` property calls this getter on every read. Each setter therefore gets a new
     * ContactsFilter with a fresh snapshot and a new generation.
     */
    override fun getFilter(): Filter = ContactsFilter()

    private inner class ContactsFilter(
        private val listDataCopy: ListData = this@ContactsAdapter.listData.copy()
    ) : Filter() {

        // The generation is captured at construction, so only the most recently created filter
        // passes the check in publishResults.
        private val generation = ++filterGeneration

        // Android's Filter runs this on a worker thread. It uses only the snapshot, never the
        // adapter's mutable fields.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            return FilterResults().apply {
                val filteredList = listDataCopy.buildItems(constraint.toString())
                // Permission is taken from the same snapshot that produced the list, so the
                // reported state matches the items.
                values = FilteringResult(
                    filteredList = filteredList,
                    isContactsPermissionGranted = listDataCopy.isContactsPermissionGranted,
                    hasNoContacts = filteredList.containsNoContactItems(),
                    hasNoDisclaimers = filteredList.containsNoDisclaimerItems(),
                )
            }
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Drops results from a filter that a newer setter call has superseded. Without this, a
            // slow older filter could overwrite newer data.
            if (generation != filterGeneration) return
            val query = constraint.toString()
            val filteringResult = results.values as FilteringResult
            // applyFilter runs in the differ's commit callback, so the listener is notified only
            // after the new list is actually current.
            differ.submitList(filteringResult.filteredList) {
                applyFilter(
                    query = query,
                    isContactsPermissionGranted = filteringResult.isContactsPermissionGranted,
                    hasNoContacts = filteringResult.hasNoContacts,
                    hasNoDisclaimers = filteringResult.hasNoDisclaimers,
                )
            }
        }

        private fun List<Any>.containsNoContactItems(): Boolean {
            // Only real contact rows count. Headers, FriendsPlaceholder, EmptyState and
            // InviteBanner do not, so a list of just headers still reports no contacts.
            return !any { it is Local || it is Friend || it is RecentContacts }
        }

        private fun List<Any>.containsNoDisclaimerItems(): Boolean {
            return !any { it is Disclaimer }
        }
    }

    fun setDisclaimers(value: List<String>) {
        listData = listData.copy(disclaimers = value.map { Disclaimer(it) })
        // The only setter that passes a completion listener. Android's Filter calls it after
        // publishResults, even when publishResults returned early as stale. It may run before the
        // differ has committed the new list.
        filter.filter(query) {
            listener.onContactsUpdated()
        }
    }

    fun setLocalContacts(value: List<LocalContact>?) {
        listData = listData.copy(localContacts = value?.map { Local(it) })
        filter.filter(query)
    }

    fun setLocalFriends(value: List<LocalContact>?) {
        listData = listData.copy(localFriendsContacts = value?.map { Friend(it) })
        filter.filter(query)
    }

    fun setRecentContacts(value: List<RecentContact>?) {
        listData = listData.copy(recentContacts = value)
        filter.filter(query)
    }

    fun setQuery(value: String) {
        // The query is stored before filtering so later setters keep using it.
        query = value
        filter.filter(value)
    }

    fun setContactsPermissionGranted(value: Boolean) {
        listData = listData.copy(isContactsPermissionGranted = value)
        filter.filter(query)
    }

    fun setFriendsFeatureEnabled(value: Boolean) {
        listData = listData.copy(isFriendsFeatureEnabled = value)
        filter.filter(query)
    }

    fun setUserVisibleToFriends(value: Boolean) {
        listData = listData.copy(isUserVisibleToFriends = value)
        filter.filter(query)
    }

    fun setRequestMoneyViaLinkButtonVisible(value: Boolean) {
        listData = listData.copy(isRequestMoneyViaLinkButtonVisible = value)
        filter.filter(query)
    }

    private fun bindFriendsFooter(holder: BaseContactViewHolder.BrandBadgeViewHolder) {
        holder.bindBrandBadge(listener)
    }

    private fun bindEmptyState(holder: BaseContactViewHolder.LinkViewHolder) {
        holder.bindLink(listener)
    }

    /**
     * All three getters read the latest ListData, which can be ahead of the list currently
     * displayed.
     */
    val disclaimerTexts
        get() = listData.disclaimers.map { it.text }

    val recentContacts
        get() = listData.recentContacts

    val isFriendsFeatureEnabled
        get() = listData.isFriendsFeatureEnabled

    private fun applyFilter(
        query: String,
        isContactsPermissionGranted: Boolean,
        hasNoContacts: Boolean,
        hasNoDisclaimers: Boolean
    ) {
        // Builds the state from the filter's snapshot values, not from listData, which may have
        // changed since filtering began.
        listener.onStateChanged(
            FilteredContactsState(
                query = query,
                hasNoContacts = hasNoContacts,
                hasNoDisclaimers = hasNoDisclaimers,
                isScreenEmpty = isEmptyState(
                    isQueryEmpty = query.isEmpty(),
                    isContactsPermissionNotGranted = isContactsPermissionGranted.not(),
                    areContactsEmpty = hasNoContacts,
                    areDisclaimersEmpty = hasNoDisclaimers,
                )
            )
        )
    }

    private fun isEmptyState(
        isQueryEmpty: Boolean,
        isContactsPermissionNotGranted: Boolean,
        areContactsEmpty: Boolean,
        areDisclaimersEmpty: Boolean,
    ): Boolean {
        // The screen counts as empty only when all four hold. Example: permission denied, empty
        // query, no disclaimers and no matching recent contacts gives true. Any typed query gives
        // false.
        return areContactsEmpty && areDisclaimersEmpty &&
            isContactsPermissionNotGranted && isQueryEmpty
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity is full data-class equality, so an edited contact or changed recent list is
         * treated as a removal plus an insertion. Spacer, ContactsFooter, FriendsPlaceholder and
         * EmptyState match only by reference.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is Disclaimer && newItem is Disclaimer -> oldItem == newItem
            oldItem is Header && newItem is Header -> oldItem == newItem
            oldItem is RecentContacts && newItem is RecentContacts -> oldItem == newItem
            oldItem is Local && newItem is Local -> oldItem == newItem
            oldItem is Friend && newItem is Friend -> oldItem == newItem
            oldItem === Spacer && newItem === Spacer -> true
            oldItem === ContactsFooter && newItem === ContactsFooter -> true
            oldItem === FriendsPlaceholder && newItem === FriendsPlaceholder -> true
            oldItem === EmptyState && newItem === EmptyState -> true
            else -> false
        }

        /**
         * Because items that match are already equal, there is never a content-change rebind.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
    }

    /**
     * The defaults assume permission granted, friends enabled and the user visible until a setter
     * says otherwise. A null contact list means its section is omitted.
     */
    data class ListData(
        val isRequestMoneyViaLinkButtonVisible: Boolean = false,
        val disclaimers: List<Disclaimer> = emptyList(),
        val localContacts: List<Local>? = null,
        val localFriendsContacts: List<Friend>? = null,
        val recentContacts: List<RecentContact>? = null,
        val isContactsPermissionGranted: Boolean = true,
        val isFriendsFeatureEnabled: Boolean = true,
        val isUserVisibleToFriends: Boolean = true
    ) {
        /**
         * Row order is: EmptyState when the link button is visible, then the recent section, then
         * InviteBanner, then all disclaimers. When permission is granted, the friends section and
         * then the local section follow.
         */
        fun buildItems(query: String): List<Any> = buildList {
            if (isRequestMoneyViaLinkButtonVisible) {
                add(EmptyState)
            }
            addRecentSection(recentContacts = recentContacts, query = query, accumulator = this)
            // The banner appears only when permission is denied and nothing is being searched.
            if (isContactsPermissionGranted.not() && query.isEmpty()) add(InviteBanner)

            // Disclaimers are added unfiltered, whatever the query.
            addAll(disclaimers)

            // Without permission, neither friends nor local contacts are shown, even if their
            // lists are non-null.
            if (isContactsPermissionGranted) {
                addFriendsSection(localFriendsContacts = localFriendsContacts, query = query, accumulator = this)
                addLocalSection(localContacts = localContacts, query = query, accumulator = this)
            }
        }

        private fun addRecentSection(
            recentContacts: List<RecentContact>?,
            query: String,
            accumulator: MutableList<Any>,
        ) {
            // A null list and a list with no matches both leave out the header and the row.
            recentContacts ?: return

            val filteredContacts = recentContacts.filterContacts(
                query = query,
                shouldSort = false
            )

            if (filteredContacts.isNotEmpty()) {
                accumulator.add(Header(resId = ResourceIdsSecondary.recent_contacts_header))
                // All matching recent contacts go into a single row, bound as a nested list by
                // ContactsListViewHolder.
                accumulator.add(RecentContacts(contacts = filteredContacts))
            }
        }

        private fun addFriendsSection(
            localFriendsContacts: List<Friend>?,
            query: String,
            accumulator: MutableList<Any>
        ) {
            localFriendsContacts ?: return

            // Friends are unwrapped to LocalContact so filterContacts can match and sort them,
            // then rewrapped as Friend rows.
            val filteredContacts = localFriendsContacts
                .map { it.contactInfo }
                .filterContacts(query = query, shouldSort = true)
                .map { Friend(it) }

            if (filteredContacts.isNotEmpty()) {
                accumulator.add(Header(resId = ResourceIdsSecondary.friends_header))
                accumulator.addAll(filteredContacts)
            }
        }

        private fun addLocalSection(
            localContacts: List<Local>?,
            query: String,
            accumulator: MutableList<Any>
        ) {
            localContacts ?: return

            val filteredContacts = localContacts
                .map { it.contactInfo }
                .filterContacts(query = query, shouldSort = true)
                .map { Local(it) }

            val hasContacts = filteredContacts.isNotEmpty()

            if (hasContacts) {
                accumulator.add(Header(resId = ResourceIdsSecondary.contacts_header))
            }

            // The placeholder is added whenever localContacts is non-null, even if no contact
            // matched the query. It appears after the contacts header when there is one, or alone
            // otherwise.
            val shouldShowFriendsHeader = isFriendsFeatureEnabled && !isUserVisibleToFriends
            if (shouldShowFriendsHeader) {
                accumulator.add(FriendsPlaceholder)
            }

            if (filteredContacts.isNotEmpty()) {
                accumulator.addAll(filteredContacts)
            }
        }

        private fun <T : ContactItem> List<T>.filterContacts(
            query: String,
            shouldSort: Boolean
        ): List<T> {
            // Keeps only items for which matchesQuery returns true, preserving the input order.
            val filtered = mapNotNull {
                @Suppress("UNCHECKED_CAST")
                if (it.matchesQuery(query = query)) it as T else null
            }
            // Recent contacts keep their given order, while friends and local contacts are sorted
            // by name.
            return if (shouldSort) {
                filtered.sortedWith { c1, c2 -> c1.compareByName(c2) }
            } else {
                filtered
            }
        }

        private fun ContactItem.compareByName(other: ContactItem): Int {
            // The comparison ignores case, so "bob" sorts after "Alice". "alice" and "Alice"
            // compare equal and keep their input order, because sortedWith is stable.
            return displayName.compareTo(other.displayName, ignoreCase = true)
        }
    }

    object Spacer

    data class Disclaimer(
        val text: String
    )

    /**
     * Holds a string resource ID, which TitleViewHolder receives to render the section title.
     */
    data class Header(
        @StringRes val resId: Int
    )

    data class RecentContacts(
        val contacts: List<RecentContact>
    )

    data class Local(
        val contactInfo: LocalContact
    )

    data class Friend(
        val contactInfo: LocalContact
    )

    object ContactsFooter

    object FriendsPlaceholder

    object InviteBanner

    object EmptyState

    /**
     * Sent to ContactsListener.onStateChanged after each committed filter. Defaults describe a
     * non-empty screen with no query.
     */
    data class FilteredContactsState(
        val isScreenEmpty: Boolean = false,
        val hasNoContacts: Boolean = false,
        val hasNoDisclaimers: Boolean = false,
        val query: String = "",
    )

    /**
     * Carries the built list and its derived flags from performFiltering to publishResults inside
     * FilterResults.values.
     */
    private data class FilteringResult(
        val filteredList: List<Any>,
        val isContactsPermissionGranted: Boolean,
        val hasNoContacts: Boolean,
        val hasNoDisclaimers: Boolean,
    )

    /**
     * The adapter calls the first two methods itself. The others are handed to view holders
     * through bind calls.
     */
    interface ContactsListener {
        fun onStateChanged(state: FilteredContactsState)
        fun onContactsUpdated()
        fun onContactSelected(contactInfo: ContactItem)
        fun onPermissionRequestClicked()
        fun onNoContactsClicked()
        fun onInviteClicked()
    }

    /**
     * onCreateViewHolder dispatches on these values, so each must stay distinct and must appear
     * both in getItemViewType and in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_DISCLAIMER = 1
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_RECENT_CONTACTS = 3
        private const val VIEW_TYPE_LOCAL_CONTACT = 4
        private const val VIEW_TYPE_LOCAL_FRIEND = 9
        private const val VIEW_TYPE_IMPORT_FOOTER = 5
        private const val VIEW_TYPE_EMPTY_STATE = 6
        private const val VIEW_TYPE_GET_CONTACTS_BANNER = 7
        private const val VIEW_TYPE_FRIENDS_FOOTER = 8
        private const val VIEW_TYPE_FRIENDS_EMPTY = 10
    }
}
