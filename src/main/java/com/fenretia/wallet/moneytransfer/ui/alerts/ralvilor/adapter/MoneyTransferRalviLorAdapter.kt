/*
 * Shows rate alerts in a RecyclerView as up to two sections, target alerts first and daily alerts
 * second, each led by a header row that exists only while its section has alerts. setAlerts
 * rebuilds the flat items list from scratch. The update, refresh and remove calls find a row by
 * alert id and notify the adapter; removal also drops a header whose section became empty and
 * reports an empty list to the listener. Left swipes and switch toggles do not change items here;
 * they go to the InteractionListener, so the caller decides when to call removeRateAlert or
 * updateRateAlert.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import es.AppResourceIds
import et.SwipeActions
import et.SwipeViewHolder
import ms.ItemRateAlertBinding
import ms.ItemRateAlertHeaderBinding
import xs.RateAlertSummary

class MoneyTransferRalviLorAdapter(
    private val interactionListener: InteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeActions.SwipeListener {

    /**
     * Flat display order of headers and alerts; each alert row follows the header of its own type,
     * and positions here are the adapter positions.
     */
    private var items: MutableList<ListItem> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * The view type comes from the item class at the position, so onBindViewHolder can rely on the
     * holder type matching the item.
     */
    override fun getItemViewType(position: Int) = if (isSectionAt(position)) TYPE_SECTION_HEADER else TYPE_RATE_ALERT

    fun setAlerts(targetAlerts: List<RateAlertSummary>, dailyAlerts: List<RateAlertSummary>) {
        items.clear()
        addSection(AlertType.TARGET, targetAlerts)
        addSection(AlertType.DAILY, dailyAlerts)
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * An empty list adds nothing, not even a header; for example 2 target alerts and 0 daily
     * alerts give [Header(TARGET), alert, alert].
     */
    private fun addSection(type: AlertType, ralviLor: List<RateAlertSummary>) {
        if (ralviLor.isNotEmpty()) {
            items.add(HeaderItem(type))
            ralviLor.forEach { alert -> items.add(RateAlertItem(alert, type)) }
        }
    }

    /**
     * The row keeps its section type and only its summary is replaced; an unknown id throws
     * IllegalStateException through indexOfRateAlert.
     */
    fun updateRateAlert(rateAlert: RateAlertSummary) {
        val position = indexOfRateAlert(rateAlert.id)
        items[position] = RateAlertItem(rateAlert, items[position].type)
        notifyItemChanged(position)
    }

    /**
     * Rebinds the row from its stored summary without changing data, so the switch and texts show
     * the stored state again.
     */
    fun refreshRateAlert(rateAlertId: Long) {
        val position = indexOfRateAlert(rateAlertId)
        notifyItemChanged(position)
    }

    fun removeRateAlert(rateAlertId: Long) {
        val index = indexOfRateAlert(rateAlertId)
        // The type is read before removal because the item is gone afterwards. Example:
        // [H(TARGET), A1, H(DAILY), D1] minus D1 removes index 3, then the DAILY header at 2,
        // leaving [H(TARGET), A1], so onListEmpty is not called.
        val removedItemAlertType = items[index].type
        removeItemAt(index)
        removeSectionIfEmpty(removedItemAlertType)
        if (items.isEmpty()) interactionListener.onListEmpty()
    }

    private fun removeSectionIfEmpty(type: AlertType) {
        if (!hasItemsOfType(type)) {
            removeItemAt(indexOfSection(type))
        }
    }

    /**
     * Only alert rows are checked, since the header itself carries the same type.
     */
    private fun hasItemsOfType(type: AlertType): Boolean {
        return items.filterIsInstance<RateAlertItem>().any { rateAlertItem -> rateAlertItem.type == type }
    }

    private fun indexOfRateAlert(id: Long) =
        items.indexOfFirst { it is RateAlertItem && it.rateAlert.id == id }.ensureValid { "Rate alert with id = $id not present." }

    private fun indexOfSection(type: AlertType) =
        items.indexOfFirst { it is HeaderItem && it.type == type }.ensureValid { "Section item of type = $type not present." }

    // Throws IllegalStateException when the searched item was not found.
    private fun Int.ensureValid(message: () -> String): Int {
        // indexOfFirst returns -1 when nothing matches, which equals RecyclerView.NO_POSITION.
        return also { check(this != RecyclerView.NO_POSITION) { message() } }
    }

    private fun isSectionAt(position: Int) = items[position] is HeaderItem

    /**
     * items.remove deletes the first element equal to item; a header equals any item of its type,
     * but a header always precedes its alerts, so the first match is the header itself.
     */
    private fun removeItemAt(itemPosition: Int) {
        val item = items[itemPosition]
        notifyItemRemoved(itemPosition)
        items.remove(item)
    }

    /**
     * Only left swipes on alert rows act. The row stays in items; the listener gets the alert and
     * must call removeRateAlert to drop it.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is RateAlertViewHolder && direction == ItemTouchHelper.LEFT) {
            val item = items[position]
            check(item is RateAlertItem) { "No item of type ${RateAlertItem::class.java} found at position $position." }
            interactionListener.onRateAlertDeleted(item.rateAlert)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 0 inflates an alert row; any other value inflates a header.
        return if (viewType == TYPE_RATE_ALERT) {
            val alertItemView = ItemRateAlertBinding.inflate(layoutInflater, parent, false)
            RateAlertViewHolder(alertItemView)
        } else {
            val itemBinding = ItemRateAlertHeaderBinding.inflate(layoutInflater, parent, false)
            HeaderViewHolder(itemBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is read from the holder, which was created for the item's class at this
        // position.
        if (TYPE_SECTION_HEADER == holder.itemViewType) {
            val headerItem = items[position]
            check(headerItem is HeaderItem) { "No item of type ${HeaderItem::class.java} found at position $position." }
            (holder as HeaderViewHolder).bind(headerItem.type)
        } else {
            val item = items[position]
            check(item is RateAlertItem) { "No item of type ${RateAlertItem::class.java} found at position $position." }
            val alert = item.rateAlert
            (holder as RateAlertViewHolder).bind(alert) { _, isEnabled -> interactionListener.onRateAlertEnabledChanged(alert, isEnabled) }
        }
    }

    private enum class AlertType {
        TARGET, DAILY
    }

    /**
     * Items of the same section type are equal, so two headers of one type compare equal.
     */
    private abstract class ListItem(val type: AlertType) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListItem) return false
            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }
    }

    private class HeaderItem(type: AlertType) : ListItem(type)

    /**
     * Equal only to another alert row with the same type and an equal summary; for example a hash
     * is type hash times 31 plus the summary hash.
     */
    private class RateAlertItem(val rateAlert: RateAlertSummary, type: AlertType) : ListItem(type) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RateAlertItem) return false
            if (!super.equals(other)) return false
            return rateAlert == other.rateAlert
        }

        override fun hashCode(): Int {
            return super.hashCode() * 31 + rateAlert.hashCode()
        }
    }

    /**
     * Supplies the swipe background and foreground views that SwipeViewHolder works with.
     */
    private class RateAlertViewHolder(private val binding: ItemRateAlertBinding) : SwipeViewHolder(binding.root) {

        override val backgroundView: View
            get() = binding.layoutSwipeBackground.viewBackground

        override val foregroundView: View
            get() = binding.viewForeground

        fun bind(
            rateAlert: RateAlertSummary,
            onStateChangedListener: CompoundButton.OnCheckedChangeListener
        ) {
            binding.currencyPairView.setBaseCurrency(rateAlert.baseCurrencyFlagResId)
            binding.currencyPairView.setQuoteCurrency(rateAlert.quoteCurrencyFlagResId)
            // Detach the listener so that restoring the state does not notify it.
            binding.switchRateAlert.setOnCheckedChangeListener(null)
            binding.switchRateAlert.isChecked = rateAlert.isEnabled
            binding.switchRateAlert.setOnCheckedChangeListener(onStateChangedListener)
            binding.tvRate.text = rateAlert.rateText
            binding.tvDate.text = rateAlert.dateText
        }
    }

    private class HeaderViewHolder(private val binding: ItemRateAlertHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * TARGET uses the target header text; any other type uses the daily header text.
         */
        fun bind(headerType: AlertType) {
            @StringRes
            val textResId = if (headerType == AlertType.TARGET) {
                AppResourceIds.ralviLorTargetHeader
            } else {
                AppResourceIds.ralviLorDailyHeader
            }
            binding.tvTitle.setText(textResId)
        }
    }

    /**
     * Callbacks the adapter raises for a left swipe, a switch toggle and a removal that leaves no
     * rows.
     */
    interface InteractionListener {
        fun onRateAlertDeleted(rateAlert: RateAlertSummary)
        fun onRateAlertEnabledChanged(rateAlert: RateAlertSummary, isEnabled: Boolean)
        fun onListEmpty()
    }

    /**
     * View type values returned by getItemViewType; 0 marks an alert row.
     */
    companion object {
        private const val TYPE_SECTION_HEADER = 1
        private const val TYPE_RATE_ALERT = 0
    }
}
