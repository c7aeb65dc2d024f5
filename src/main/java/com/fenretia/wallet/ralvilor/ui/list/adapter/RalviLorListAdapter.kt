/*
 * Shows rate alerts in a RecyclerView as up to two sections, target alerts and then daily alerts,
 * each led by a header row, all kept in one flat items list whose entries carry their section
 * type. setRalviLor rebuilds that list, while updateRateAlert, refreshRateAlert and
 * removeRateAlert find a row by alert id and notify only that position. Switch toggles and left
 * swipes are reported to the InteractionListener and change nothing here; a row leaves the list
 * only when removeRateAlert is called. Removing the last alert of a section also drops its header,
 * and emptying the list calls onAlertsEmpty.
 */
package com.fenretia.wallet.ralvilor.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.CurrencyPairSwitchBinding
import app.databinding4.TextViewBinding
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.gui.utils.swipeable.RecyclerItemTouchAndroidHelper
import com.fenretia.wallet.gui.utils.swipeable.SwipeableViewHolder
import ratealert.RateAlertUiModel

class RalviLorListAdapter(
    private val interactionListener: InteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerItemTouchAndroidHelper.RecyclerItemTouchHelperListener {

    /**
     * Callbacks through which the adapter reports user actions and an emptied list; none of them
     * changes the adapter's rows by itself.
     */
    interface InteractionListener {

        fun onEnabledChanged(rateAlert: RateAlertUiModel, isEnabled: Boolean)

        fun onAlertsEmpty()

        fun onRateAlertDeleted(rateAlert: RateAlertUiModel)

    }

    /**
     * Flat row list mixing headers and alerts; addSection puts each header directly before the
     * alerts of its section, so a section's header always comes before its alerts.
     */
    private var items = mutableListOf<ListItem>()

    /**
     * The view type is derived from the item class at that position, so it follows items as rows
     * are removed.
     */
    override fun getItemViewType(position: Int) =
        if (isSectionHeader(position)) TYPE_SECTION_HEADER else TYPE_RATE_ALERT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_RATE_ALERT) {
            RateAlertViewHolder(
                CurrencyPairSwitchBinding.inflate(inflater, parent, false)
            )
        } else {
            SectionHeaderViewHolder(
                TextViewBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type and the item class must agree; a mismatch means items changed
        // without a matching notify call, and it throws instead of binding the wrong data.
        if (TYPE_SECTION_HEADER == holder.itemViewType) {
            val item = items[position] as? SectionHeaderItem ?: throw IllegalStateException(
                "No item of type ${SectionHeaderItem::class.java} found at position $position."
            )
            (holder as SectionHeaderViewHolder).bind(item.type)
        } else {
            val item = items[position] as? RateAlertItem ?: throw IllegalStateException(
                "No item of type ${RateAlertItem::class.java} found at position $position."
            )
            val rateAlert = item.rateAlert
            // A new listener is built on every bind so it captures this row's alert; a toggle
            // reports that alert together with the new checked state.
            val onStateChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                interactionListener.onEnabledChanged(rateAlert, isChecked)
            }

            (holder as RateAlertViewHolder).bind(
                rateAlert = rateAlert,
                onStateChangedListener = onStateChangedListener
            )
        }
    }

    override fun getItemCount() = items.size

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Only rate alerts swiped to the left are deleted
        if (viewHolder is RateAlertViewHolder && direction == ItemTouchHelper.LEFT) {
            // The position is used directly against items, so it must still match the list when
            // the swipe arrives; a non-alert row there throws.
            val item = items[position] as? RateAlertItem ?: throw IllegalStateException(
                "No item of type ${RateAlertItem::class.java} found at position $position."
            )
            interactionListener.onRateAlertDeleted(item.rateAlert)
        }
    }

    private fun isSectionHeader(position: Int) = items[position] is SectionHeaderItem

    /**
     * Notifies the removal at itemPosition, then drops the item by equality. Because ListItem
     * equality compares only the section type, a header equals the alert rows of its section, but
     * the header comes first in items, so remove finds the header itself.
     */
    private fun removeItemAt(itemPosition: Int) {
        val item = items[itemPosition]
        notifyItemRemoved(itemPosition)
        items.remove(item)
    }

    /**
     * Returns the position of the first alert row with this id; a missing id throws instead of
     * giving -1, so callers can index items directly.
     */
    private fun indexOfRateAlert(id: String) = items.indexOfFirst {
        it is RateAlertItem && it.rateAlert.id == id
    }.takeUnless {
        it == -1
    } ?: throw IllegalStateException("Rate alert with id = $id not present.")

    /**
     * Replaces all rows, target section first and then daily, skipping empty lists. Example: one
     * target and two daily alerts give five rows (header, alert, header, alert, alert), and
     * positions 0 to 4 are notified as changed.
     */
    fun setRalviLor(
        targetAlerts: List<RateAlertUiModel>,
        dailyAlerts: List<RateAlertUiModel>
    ) {
        items.clear()
        addSection(SectionType.TARGET, targetAlerts)
        addSection(SectionType.DAILY, dailyAlerts)
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Rebinds the row from the alert already stored, leaving items unchanged.
     */
    fun refreshRateAlert(rateAlertId: String) {
        val position = indexOfRateAlert(rateAlertId)
        notifyItemChanged(position)
    }

    /**
     * The section is copied from the old item, so only the alert is replaced and the row stays in
     * its section.
     */
    fun updateRateAlert(rateAlert: RateAlertUiModel) {
        val position = indexOfRateAlert(rateAlert.id)
        items[position] = RateAlertItem(rateAlert, items[position].type)
        notifyItemChanged(position)
    }

    /**
     * The section type is read before removal because the item is gone afterwards. Example:
     * removing the only daily alert from header, alert, header, alert leaves header, alert,
     * header; the daily header is then dropped, leaving two rows, and onAlertsEmpty fires only
     * when no rows remain.
     */
    fun removeRateAlert(rateAlertId: String) {
        val position = indexOfRateAlert(rateAlertId)
        val sectionType = items[position].type
        removeItemAt(position)
        removeEmptySection(sectionType)
        if (items.isEmpty()) {
            interactionListener.onAlertsEmpty()
        }
    }

    private fun addSection(
        type: SectionType,
        ralviLor: List<RateAlertUiModel>
    ) {
        // An empty list adds no header at all, so empty sections never show.
        if (ralviLor.isNotEmpty()) {
            items.add(SectionHeaderItem(type))
            items.addAll(ralviLor.map { rateAlert -> RateAlertItem(rateAlert, type) })
        }
    }

    /**
     * Runs after an alert is removed; the header goes once no alert of that type is left, and
     * indexOfSection throws if the header is already missing.
     */
    private fun removeEmptySection(type: SectionType) {
        if (hasAlertsOfType(type).not()) {
            removeItemAt(indexOfSection(type))
        }
    }

    /**
     * False when there are no alert rows at all; otherwise true if any alert row belongs to the
     * given section.
     */
    private fun hasAlertsOfType(type: SectionType) =
        items.mapNotNull { it as? RateAlertItem }
            .takeIf { it.isNotEmpty() }
            ?.any { it.type == type } ?: false

    private fun indexOfSection(type: SectionType) = items.indexOfFirst {
        it is SectionHeaderItem && it.type == type
    }.takeUnless { it == -1 }
        ?: throw IllegalStateException("Section item of type = $type not present.")

    /**
     * Equality is by section type only, so two headers of the same section are equal.
     */
    private abstract class ListItem(val type: SectionType) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListItem) return false

            return type == other.type
        }

        override fun hashCode() = type.hashCode()
    }

    /**
     * Equal only to another alert row with the same section and an equal alert.
     */
    private class RateAlertItem(
        val rateAlert: RateAlertUiModel,
        type: SectionType
    ) : ListItem(type) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RateAlertItem) return false
            if (!super.equals(other)) return false

            return rateAlert == other.rateAlert
        }

        override fun hashCode() = 31 * super.hashCode() + rateAlert.hashCode()
    }

    private class SectionHeaderItem(type: SectionType) : ListItem(type)

    /**
     * Gives SwipeableViewHolder the content view as the foreground and the swipe background view
     * as the background.
     */
    private class RateAlertViewHolder(
        private val binding: CurrencyPairSwitchBinding
    ) : SwipeableViewHolder(binding.root) {

        override fun getForegroundView(): View = binding.content

        override fun getBackgroundView(): View = binding.swipeBackground.viewBackground

        fun bind(
            rateAlert: RateAlertUiModel,
            onStateChangedListener: CompoundButton.OnCheckedChangeListener
        ) {
            binding.currencyPair.setBaseCurrency(rateAlert.baseCurrencyResId)
            binding.currencyPair.setQuoteCurrency(rateAlert.quoteCurrencyResId)
            // The listener is cleared before isChecked is set, so the bind itself fires neither a
            // recycled row's old listener nor the new one; it is attached again afterwards.
            binding.switchView.setOnCheckedChangeListener(null)
            binding.switchView.isChecked = rateAlert.isChecked
            binding.switchView.setOnCheckedChangeListener(onStateChangedListener)
            binding.firstText.text = rateAlert.title
            binding.secondText.text = rateAlert.description
        }
    }

    private class SectionHeaderViewHolder(
        private val binding: TextViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Maps each section to its title string; the when has no else branch, so every SectionType
         * needs its own branch.
         */
        fun bind(headerType: SectionType) = binding.text.setText(
            when (headerType) {
                SectionType.TARGET -> RalviLorStrings.targetRalviLorTitle
                SectionType.DAILY -> RalviLorStrings.dailyRalviLorTitle
            }
        )
    }

    private enum class SectionType { TARGET, DAILY }

    companion object {

        private const val TYPE_RATE_ALERT = 0

        private const val TYPE_SECTION_HEADER = 1

    }
}
