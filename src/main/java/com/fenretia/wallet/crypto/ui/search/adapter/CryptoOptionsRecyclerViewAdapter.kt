/*
 * Shows withdraw option items in a RecyclerView as two row kinds, maintenance disclaimers and
 * crypto options. getItemViewType picks a constant per item, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the holder back to that class, so all three must
 * stay in step. Clicks on enabled crypto rows go to the listener passed to the constructor, and
 * submitted lists are diffed by equality.
 */
package com.fenretia.wallet.crypto.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cryptobinding.DisclaimerBinding
import app.binding2.TradeListItemBinding
import app.crypto.option.WithdrawOptionItem
import res.Strings

internal class CryptoOptionsRecyclerViewAdapter(
    private val onItemClickListener: OnOptionClickListener
) : ListAdapter<WithdrawOptionItem, ViewHolder>(CryptoOptionDiffCallback) {

    /**
     * Both checks use equality, so an item whose rate or change label differs is not matched to
     * its old row and is treated as a removal plus an insertion rather than an in-place change.
     */
    private object CryptoOptionDiffCallback : DiffUtil.ItemCallback<WithdrawOptionItem>() {

        override fun areItemsTheSame(
            oldItem: WithdrawOptionItem,
            newItem: WithdrawOptionItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: WithdrawOptionItem,
            newItem: WithdrawOptionItem
        ) = oldItem == newItem
    }

    interface OnOptionClickListener {
        fun onOptionClicked(item: WithdrawOptionItem.CryptoOption)
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so a new item subtype needs a branch here, in
        // onBindViewHolder and in onCreateViewHolder.
        return when (getItem(position)) {
            is WithdrawOptionItem.MaintenanceDisclaimer -> VIEW_TYPE_DISCLAIMER
            is WithdrawOptionItem.CryptoOption -> VIEW_TYPE_CRYPTO_OPTION
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts rely on getItemViewType having picked the holder class for this position; a
        // mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is WithdrawOptionItem.MaintenanceDisclaimer -> (holder as DisclaimerViewHolder).bind(item)
            is WithdrawOptionItem.CryptoOption -> (holder as CryptoOptionViewHolder).bind(
                item
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two companion constants throws.
        return when (viewType) {
            VIEW_TYPE_DISCLAIMER -> {
                val binding = DisclaimerBinding.inflate(inflater, parent, false)
                DisclaimerViewHolder(binding)
            }

            VIEW_TYPE_CRYPTO_OPTION -> {
                val binding = TradeListItemBinding.inflate(inflater, parent, false)
                CryptoOptionViewHolder(binding, onItemClickListener)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    inner class DisclaimerViewHolder(
        private val binding: DisclaimerBinding
    ) : ViewHolder(binding.root) {
        fun bind(item: WithdrawOptionItem.MaintenanceDisclaimer) {
            binding.disclaimer.apply {
                setText(item.text)
                // Visibility is set on every bind, so a disclaimer row is shown whatever the
                // inflated view started with.
                visibility = View.VISIBLE
            }
        }
    }

    inner class CryptoOptionViewHolder(
        private val binding: TradeListItemBinding,
        private val onItemClickListener: OnOptionClickListener
    ) : ViewHolder(binding.root) {

        fun bind(cryptoOption: WithdrawOptionItem.CryptoOption) {
            // Only options explicitly known to be outside maintenance are enabled
            val isActive = cryptoOption.isInMaintenance == false
            // Holders are recycled between rows, so the disabled branch resets the arrow, value
            // text, click listener and bold title the enabled branch sets; otherwise a reused row
            // would keep a stale click target.
            binding.item.apply {
                setImageResource(cryptoOption.drawableId)
                setLeftTitle(cryptoOption.name)
                setLeftValueText(cryptoOption.shortName)
                setLeftNeutral()
                setComponentEnabled(isActive)
                if (isActive) {
                    setRightTitle(cryptoOption.rate)
                    setRightValueArrowVisible(true)
                    setRightValueChangeState(cryptoOption.dailyChangeState)
                    setRightValueText(cryptoOption.dailyChangeLabel)
                    setOnClickListener {
                        onItemClickListener.onOptionClicked(cryptoOption)
                    }
                    setRightTitleBold(true)
                } else {
                    // Disabled rows show this string in place of the rate.
                    setRightTitle(Strings.kyc_cta_verify)
                    setRightValueArrowVisible(false)
                    setRightValueText(null)
                    setOnClickListener(null)
                    setRightTitleBold(false)
                }
            }
        }
    }

    companion object {
        /**
         * These values only need to be distinct and to match between getItemViewType and
         * onCreateViewHolder.
         */
        const val VIEW_TYPE_DISCLAIMER = 0
        const val VIEW_TYPE_CRYPTO_OPTION = 1
    }
}
