/*
 * Feeds a RecyclerView with a mix of Header and Row items. The view type is chosen from the item's
 * class, and a TableStandingsHeaderView or TableStandingsRowView is created to match. ListAdapter
 * diffs each submitted list against the previous one with ItemDiffCallback. The click callback
 * passed to the constructor goes into every RowViewHolder and reaches the row view at bind time.
 */
package com.fenretia.wallet.components.tablestandings

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fenretia.wallet.components.tablestandings.TableStandingsItem.Header
import com.fenretia.wallet.components.tablestandings.TableStandingsItem.Row
import com.fenretia.wallet.components.tablestandings.TableStandingsItemView.TableStandingsHeaderView
import com.fenretia.wallet.components.tablestandings.TableStandingsItemView.TableStandingsRowView

internal class TableStandingsAdapter(
    private val onTeamSelectedListener: (Row) -> Unit
) : ListAdapter<TableStandingsItem, ViewHolder>(ItemDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it must cover every TableStandingsItem subtype; a new subtype
        // needs a branch here and in onCreateViewHolder.
        return when (getItem(position)) {
            is Header -> VIEW_TYPE_HEADER
            is Row -> VIEW_TYPE_ROW
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // These casts hold because getItemViewType and onCreateViewHolder map each item class to
        // the matching holder class.
        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> (holder as HeaderViewHolder).bindHeader(getItem(position) as Header)
            VIEW_TYPE_ROW -> (holder as RowViewHolder).bindRow(getItem(position) as Row)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val headerView = TableStandingsHeaderView(parent.context)
                HeaderViewHolder(headerView)
            }

            VIEW_TYPE_ROW -> {
                val rowView = TableStandingsRowView(parent.context)
                RowViewHolder(rowView, onTeamSelectedListener)
            }

            else -> throw IllegalArgumentException("Unexpected view type")
        }
    }

    class HeaderViewHolder(
        private val tableStandingItemView: TableStandingsHeaderView
    ) : ViewHolder(tableStandingItemView) {

        internal fun bindHeader(item: Header) {
            tableStandingItemView.bindHeader(item)
        }
    }

    class RowViewHolder(
        private val tableStandingItemView: TableStandingsRowView,
        private val onTeamSelectedListener: (Row) -> Unit
    ) : ViewHolder(tableStandingItemView) {

        fun bindRow(item: Row) {
            tableStandingItemView.bindRow(item, onTeamSelectedListener)
        }
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<TableStandingsItem>() {

        /**
         * Items of different kinds never match. Rows match only when both id and position are
         * equal, so a team with id 7 moving from 3rd to 2nd is diffed as a removal plus an
         * insertion, not a move.
         */
        override fun areItemsTheSame(oldItem: TableStandingsItem, newItem: TableStandingsItem): Boolean =
            if (oldItem is Header && newItem is Header) {
                oldItem.position == newItem.position
            } else if (oldItem is Row && newItem is Row) {
                oldItem.id == newItem.id && oldItem.position == newItem.position
            } else {
                false
            }

        /**
         * Any difference reported by equals causes that item to be rebound.
         */
        override fun areContentsTheSame(oldItem: TableStandingsItem, newItem: TableStandingsItem): Boolean =
            oldItem == newItem

    }

    companion object {
        /**
         * These values only need to be distinct.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ROW = 1
    }
}
