/*
 * RecyclerView adapter for the rounded list: it keeps its own copy of the row models, picks a view
 * type per position and binds each row with the current click listener. Positions given no type by
 * the optional mapping policy use the standard row holder, and the policy creates holders for
 * every other type. Callers must notify the adapter after updateItems.
 */
package com.fenretia.wallet.gui.components.listitem.withbackground

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.databinding.ItemRoundedListBinding
import com.fenretia.wallet.gui.components.listitem.LabeledTextView

abstract class RoundedListBaseAdapter : RecyclerView.Adapter<RoundedListBaseAdapter.BindableViewHolder>() {
    private val uiModels = mutableListOf<RoundedListViewUiModel>()

    abstract class BindableViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(model: RoundedListViewUiModel, listener: OnRoundedListItemClickListener?)
    }

    interface AlternativeItemMappingPolicy {
        fun getViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder
        fun getItemViewType(position: Int): Byte?
    }

    class ViewHolder(private val binding: ItemRoundedListBinding) : BindableViewHolder(binding.root) {
        /**
         * Sets every field on each call because recycled holders still show the previous row's
         * state.
         */
        override fun bind(model: RoundedListViewUiModel, listener: OnRoundedListItemClickListener?) {
            setupLabel(model)
            binding.ltvItem.text = model.text
            setupSubText(model.subText)
            setupActionIcon(model, listener)
            setupBackgroundState(model.backgroundState)
        }

        private fun setupBackgroundState(backgroundState: LabeledTextView.BackgroundState) {
            binding.ltvItem.backgroundState = backgroundState
        }

        private fun setupActionIcon(model: RoundedListViewUiModel, listener: OnRoundedListItemClickListener?) {
            // A click listener is attached only when an icon is set; otherwise both are cleared so
            // a recycled row does not keep the last row's icon or click.
            model.actionIcon?.let {
                binding.ltvItem.setActionIcon(model.actionIcon)
                binding.ltvItem.setOnClickListener {
                    listener?.onItemClicked(model)
                }
            } ?: binding.ltvItem.run {
                setActionIcon(null)
                setOnClickListener(null)
            }
        }

        private fun setupSubText(subText: String?) {
            binding.ltvItem.subText = subText.orEmpty()
        }

        private fun setupLabel(model: RoundedListViewUiModel) {
            model.label?.let {
                binding.ltvItem.label = model.label
            } ?: binding.ltvItem.hideLabel()
        }
    }

    companion object {
        /**
         * Policy types are Bytes (-128 to 127), so they can never equal this value.
         */
        private const val ITEM_VIEW_TYPE_STANDARD = Int.MAX_VALUE
    }

    private var onItemClickListener: OnRoundedListItemClickListener? = null

    fun setOnItemClickListener(listener: OnRoundedListItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Copies the models into the adapter's own list without notifying, so the caller must trigger
     * the redraw.
     */
    fun updateItems(models: Collection<RoundedListViewUiModel>) {
        uiModels.apply {
            clear()
            addAll(models)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_STANDARD) {
            val binding = ItemRoundedListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            // Throws IllegalStateException when the policy is absent or returns null for a
            // non-standard type.
            checkNotNull(
                alternativeItemsMappingPolicy?.getViewHolder(
                    parent,
                    viewType
                )
            ) { "Unexpected item view type" }
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // The listener is captured at bind time, so one set later reaches only rows bound
        // afterwards.
        holder.bind(uiModels[position], onItemClickListener)
    }

    override fun getItemCount(): Int = uiModels.size

    abstract val alternativeItemsMappingPolicy: AlternativeItemMappingPolicy?

    override fun getItemViewType(position: Int): Int {
        // A policy returning 3 gives view type 3, while a null policy or a null result gives the
        // standard type.
        return alternativeItemsMappingPolicy?.getItemViewType(position)?.toInt() ?: ITEM_VIEW_TYPE_STANDARD
    }
}
