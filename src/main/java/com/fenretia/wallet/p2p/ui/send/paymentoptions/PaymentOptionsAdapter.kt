/*
 * Shows payment options as a RecyclerView list with a balances section and a cards section, each
 * preceded by a header when it has entries. Callers push each section separately through
 * submitBalances and submitCards; both rebuild one flat item list from the stored ListData and
 * hand it to AsyncListDiffer, which computes the diff off the main thread and then updates the
 * list. getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the item at the same position for that holder.
 * Selection clicks and balance amount formatting are passed to the PaymentOptionListener.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.binding2.PaymentOptionBinding
import app.viewbinding.SectionHeaderBinding
import com.fenretia.wallet.p2p.data.network.model.RequiredAction
import com.fenretia.wallet.p2p.utils.SendMoneyIconDrawableProvider
import app.disclaimer.DisclaimerDetailsData
import activityresult.CurrencyFormatter
import java.math.BigDecimal
import app.resource.ResourceIdsSecondary

class PaymentOptionsAdapter(

    private val listener: PaymentOptionListener,
    private val iconDrawableProvider: SendMoneyIconDrawableProvider,

    ) : RecyclerView.Adapter<PaymentOptionsAdapter.BaseViewHolder<*>>() {

    /**
     * Holds the latest list for both sections, so submitting one section keeps the other. For
     * example, if cards holds one item and submitBalances gets two, toItems yields five entries:
     * header, balance, balance, header, card.
     */
    private var listData = ListData()
    /**
     * All reads of the displayed list go through differ.currentList rather than listData, so
     * counts and binding match the last diff actually applied, not a list still being diffed.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback)

    data class ListData(
        val balances: List<PaymentOptionItem.BalancePaymentOptionItem> = emptyList(),
        val cards: List<PaymentOptionItem.CardPaymentOptionItem> = emptyList()
    ) {
        // Each non-empty section is preceded by its header.
        fun toItems(): List<Any> = mutableListOf<Any>().apply {
            // An empty section adds neither its header nor items, so with no balances and no cards
            // the adapter shows nothing.
            if (balances.isNotEmpty()) {
                add(Header(ResourceIdsSecondary.balancesTitle))
                addAll(balances)
            }
            if (cards.isNotEmpty()) {
                add(Header(ResourceIdsSecondary.cardsTitle))
                addAll(cards)
            }
        }
    }

    /**
     * Data class equality compares only resId, so the two section headers are told apart by their
     * title resource.
     */
    data class Header(@StringRes val resId: Int)

    /**
     * Each subclass fixes the binding type, so bind code reaches its views without casts.
     */
    sealed class BaseViewHolder<T : ViewBinding>(val binding: T) :
        RecyclerView.ViewHolder(binding.root) {
        class HeaderViewHolder(binding: SectionHeaderBinding) :
            BaseViewHolder<SectionHeaderBinding>(binding) {
            fun bind(@StringRes resId: Int) {
                binding.sectionHeader.setTitle(resId)
            }
        }

        class BalanceViewHolder(
            private val iconDrawableProvider: SendMoneyIconDrawableProvider,
            binding: PaymentOptionBinding
        ) : BaseViewHolder<PaymentOptionBinding>(binding) {

            /**
             * Receives the holder explicitly because it is called from the formatting callback in
             * bind, which passes this.
             */
            private fun showFormattedBalance(holder: BalanceViewHolder, formattedBalance: String) {
                holder.binding.paymentOptionView.showTitle(formattedBalance)
            }

            private fun onCardClick(
                listener: PaymentOptionListener,
                item: PaymentOptionItem.BalancePaymentOptionItem,
                view: View
            ) {
                listener.onPaymentOptionSelected(item.paymentOptionId, item.paymentInstrumentId)
            }

            /**
             * With detail data, the disclaimer string is used as a format pattern and gets the
             * included amount first and the excluded amount second. Each amount is formatted with
             * the detail currency; if the amount or the currency is null, that argument is null.
             */
            private fun formatDisclaimerWithAmounts(
                disclaimer: DisclaimerDetailsData,
                context: Context
            ): String {
                val details = disclaimer.disclaimerTextDetailsData

                return if (details != null) {
                    val currency = details.currency
                    val excludedFormatted = details.excludedAmount?.let { excluded ->
                        currency?.let { CurrencyFormatter.formatCurrency(excluded, it) }
                    }
                    val includedFormatted = details.includedAmount?.let { included ->
                        currency?.let { CurrencyFormatter.formatCurrency(included, it) }
                    }
                    context.getString(disclaimer.text).format(includedFormatted, excludedFormatted)
                } else {
                    // Without detail data the resource string is returned unformatted.
                    context.getString(disclaimer.text)
                }
            }

            fun getDisclaimerText(disclaimer: DisclaimerDetailsData, context: Context): String {
                // Two ineligible-balance actions get currency-formatted amounts; the no-gambling
                // action gets the raw excluded amount and the currency as separate arguments;
                // every other action uses the plain string.
                return when (disclaimer.requiredActionType) {
                    RequiredAction.ActionType.DISABLE_INELIGIBLE_BALANCE,
                    RequiredAction.ActionType.CONTINUE_INELIGIBLE_BALANCE -> {
                        formatDisclaimerWithAmounts(disclaimer, context)
                    }

                    RequiredAction.ActionType.CONTINUE_BALANCE_NO_GAMBLING -> {
                        disclaimer.disclaimerTextDetailsData?.let {
                            // Unlike the ineligible cases, the amount is passed unformatted and
                            // the currency comes second, so the string resource must expect that
                            // order.
                            context.getString(disclaimer.text).format(it.excludedAmount, it.currency)
                        } ?: context.getString(disclaimer.text)
                    }

                    else -> {
                        context.getString(disclaimer.text)
                    }
                }
            }

            fun bind(
                item: PaymentOptionItem.BalancePaymentOptionItem,
                listener: PaymentOptionListener
            ) {
                // The balance title is not set here; it appears only when the listener calls back
                // with the formatted text.
                listener.onAmountFormatRequested(item.balance, item.currencyId) {
                    showFormattedBalance(this, it)
                }
                binding.paymentOptionView.apply {
                    setIcon(iconDrawableProvider.getCurrencyIconRes(item.currencyId))

                    // The click listener is replaced on every bind, so a recycled holder reports
                    // the item it currently shows.
                    setOnCardClickedListener { view -> onCardClick(listener, item, view) }

                    setEnabled(item.isEnabled)

                    // The else branch hides the disclaimer so a recycled view does not keep one
                    // from the item it showed before.
                    if (item.disclaimer != null) {
                        showDisclaimer()
                        disclaimer.apply {
                            // The text is resolved through getDisclaimerText so amounts are filled
                            // in according to the action type.
                            setText(getDisclaimerText(item.disclaimer, context))
                            setType(item.disclaimer.type)
                        }
                    } else {
                        hideDisclaimer()
                    }
                }
            }
        }

        class CardViewHolder(
            private val iconDrawableProvider: SendMoneyIconDrawableProvider,
            binding: PaymentOptionBinding
        ) : BaseViewHolder<PaymentOptionBinding>(binding) {

            private fun onCardClick(
                listener: PaymentOptionListener,
                item: PaymentOptionItem.CardPaymentOptionItem,
                view: View
            ) {
                listener.onPaymentOptionSelected(item.paymentOptionId, item.paymentInstrumentId)
            }

            fun bind(
                item: PaymentOptionItem.CardPaymentOptionItem,
                listener: PaymentOptionListener
            ) {
                // Card rows set their title directly from the item, with no formatting callback.
                binding.paymentOptionView.apply {

                    showTitle(item.cardTitle)

                    setOnCardClickedListener { view -> onCardClick(listener, item, view) }

                    setEnabled(item.isEnabled)

                    if (item.disclaimer != null) {
                        showDisclaimer()
                        disclaimer.apply {
                            // The card disclaimer text is set as stored, with no amount formatting
                            // as balances get.
                            setText(item.disclaimer.text)
                            setType(item.disclaimer.type)
                        }
                    } else {
                        hideDisclaimer()
                    }

                    setIcon(iconDrawableProvider.getCardTypeIconRes(item.cardType))
                }
            }
        }
    }

    /**
     * viewType is the value getItemViewType returned; any other value throws, so new item kinds
     * need a constant here and a case there.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DEFAULT_ITEM_TYPE -> {
                val binding = SectionHeaderBinding.inflate(layoutInflater, parent, false)
                BaseViewHolder.HeaderViewHolder(binding)
            }

            BALANCE_ITEM_TYPE -> {
                val binding = PaymentOptionBinding.inflate(layoutInflater, parent, false)
                BaseViewHolder.BalanceViewHolder(iconDrawableProvider, binding)
            }

            CARD_ITEM_TYPE -> {
                val binding = PaymentOptionBinding.inflate(layoutInflater, parent, false)
                BaseViewHolder.CardViewHolder(iconDrawableProvider, binding)
            }

            else -> error("Unknown view type: $viewType")
        }
    }

    /**
     * The casts hold because getItemViewType picked the holder type from the same currentList
     * position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is BaseViewHolder.HeaderViewHolder -> {
                val item = differ.currentList[position] as Header
                holder.bind(item.resId)
            }

            is BaseViewHolder.BalanceViewHolder -> {
                val item = differ.currentList[position] as PaymentOptionItem.BalancePaymentOptionItem
                holder.bind(item, listener)
            }

            is BaseViewHolder.CardViewHolder -> {
                val item = differ.currentList[position] as PaymentOptionItem.CardPaymentOptionItem
                holder.bind(item, listener)
            }
        }
    }

    /**
     * Reads the differ's list, so the count changes only once a submitted list has been applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is Header -> DEFAULT_ITEM_TYPE
            is PaymentOptionItem.BalancePaymentOptionItem -> BALANCE_ITEM_TYPE
            is PaymentOptionItem.CardPaymentOptionItem -> CARD_ITEM_TYPE
            else -> error("Unknown view type at position $position")
        }
    }

    /**
     * Replaces only the balances and resubmits the whole rebuilt list, including the current
     * cards.
     */
    fun submitBalances(value: List<PaymentOptionItem.BalancePaymentOptionItem>) {
        listData = listData.copy(balances = value)
        differ.submitList(listData.toItems())
    }

    /**
     * Mirrors submitBalances for cards, leaving the stored balances unchanged.
     */
    fun submitCards(value: List<PaymentOptionItem.CardPaymentOptionItem>) {
        listData = listData.copy(cards = value)
        differ.submitList(listData.toItems())
    }

    /**
     * Items match only when they are of the same kind and fully equal, so any changed field makes
     * the diff treat the row as removed and reinserted. Because matching items are already equal,
     * areContentsTheSame has nothing further to compare and returns true.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is Header && newItem is Header ->
                    oldItem == newItem

                oldItem is PaymentOptionItem.BalancePaymentOptionItem &&
                        newItem is PaymentOptionItem.BalancePaymentOptionItem ->
                    oldItem == newItem

                oldItem is PaymentOptionItem.CardPaymentOptionItem &&
                        newItem is PaymentOptionItem.CardPaymentOptionItem ->
                    oldItem == newItem

                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return true
        }
    }

    /**
     * Implemented by the screen: it receives selection ids and formats balance amounts, returning
     * the text through onFormatted.
     */
    interface PaymentOptionListener {
        fun onPaymentOptionSelected(paymentOption: String, paymentInstrument: String)
        fun onAmountFormatRequested(
            amount: BigDecimal,
            currencyId: String,
            onFormatted: (String) -> Unit,
        )
    }

    companion object {
        /**
         * Each row kind needs a distinct value; getItemViewType and onCreateViewHolder must use
         * the same three.
         */
        private const val DEFAULT_ITEM_TYPE = 1
        private const val BALANCE_ITEM_TYPE = 2
        private const val CARD_ITEM_TYPE = 3
    }
}
