/*
 * Drives a RecyclerView over an adapter-owned list of GarteTor UI models, choosing per row between
 * a built-in labeled-text holder and holders built by a subclass-supplied factory. getItemViewType
 * asks the factory for a byte-sized type and falls back to a reserved marker, and
 * onCreateViewHolder branches on that marker, so a factory must be able to build every type it
 * reports. setModels and setListener only store state that onBindViewHolder reads on each bind.
 * Neither calls a notify method, so a redraw after replacing models depends on the caller.
 */
package com.fenretia.wallet.components.listitem.withbackground

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding4.LabeledTextBinding
import com.fenretia.wallet.components.listitem.LabeledTextView
import gartetor.view.GarteTorItemClickListener
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
/**
 * Base for rounded list adapters. Each row shows a GarteTorUiModel and uses the built-in
 * LabeledText layout unless the subclass's factory supplies another view type.
 */
abstract class RoundedListBaseAdapter :
    RecyclerView.Adapter<RoundedListBaseAdapter.BaseItemViewHolder>() {

    companion object {
        /**
         * Factory types are Bytes (-128..127) widened to Int, so Int.MAX_VALUE can never collide
         * with a factory type.
         */
        private const val VIEW_TYPE_DEFAULT = Int.MAX_VALUE
    }

    /**
     * Filled by copying in setModels, so later changes to the caller's collection don't reach the
     * adapter.
     */
    private val models = mutableListOf<GarteTorUiModel>()
    private var listener: GarteTorItemClickListener? = null

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        // The listener is handed over at bind time, so one set after a row is bound only reaches
        // rows bound afterwards.
        holder.bind(models[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder =
        if (viewType == VIEW_TYPE_DEFAULT) {
            val binding = LabeledTextBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            BindingViewHolder(binding)
        } else {
            // createViewHolder returns a non-null holder, so the throw runs only when the factory
            // is null here, meaning it changed after getItemViewType reported a non-default type.
            getViewHolderFactory()?.createViewHolder(parent, viewType)
                ?: throw IllegalStateException("Unexpected item view type")
        }

    fun setListener(listener: GarteTorItemClickListener) {
        this.listener = listener
    }

    /**
     * Clear then copy: an empty collection empties the list, and duplicates are kept as separate
     * rows.
     */
    fun setModels(models: Collection<GarteTorUiModel>) {
        this.models.clear()
        this.models.addAll(models)
    }

    override fun getItemCount(): Int = models.size

    override fun getItemViewType(position: Int): Int =
        getViewHolderFactory()?.getItemViewType(position)?.toInt() ?: VIEW_TYPE_DEFAULT

    abstract fun getViewHolderFactory(): ViewHolderFactory?

    interface ViewHolderFactory {
        // Returning null keeps the built-in labeled-text layout for that position.
        fun getItemViewType(position: Int): Byte?
        fun createViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder
    }

    abstract class BaseItemViewHolder(rootView: View) : ViewHolder(rootView) {
        /**
         * Called on every rebind of a recycled holder, so implementations must set or reset every
         * piece of view state a model controls.
         */
        abstract fun bind(model: GarteTorUiModel, listener: GarteTorItemClickListener?)
    }

    class BindingViewHolder(private val binding: LabeledTextBinding) :
        BaseItemViewHolder(binding.root) {

        override fun bind(model: GarteTorUiModel, listener: GarteTorItemClickListener?) {
            bindLabel(model)
            bindTextAndTruncation(model)
            bindSubText(model.subText)
            bindValue(model, listener)
            bindBackground(model.backgroundState)
        }

        private fun bindLabel(model: GarteTorUiModel) {
            // A missing label is hidden explicitly, so a recycled row does not keep an earlier
            // model's label.
            model.label?.let {
                binding.content.setLabel(it)
            } ?: kotlin.run {
                binding.content.hideLabel()
            }
        }

        private fun bindTextAndTruncation(model: GarteTorUiModel) {
            binding.content.run {
                setText(model.text)
                setTextViewTruncation(enableTruncation = model.shouldTruncate)
            }
        }

        private fun bindSubText(subText: String?) {
            // A null subText makes no call on the content view, leaving whatever it currently
            // shows.
            subText?.let {
                binding.content.setSubText(it)
            }
        }

        private fun bindValue(model: GarteTorUiModel, listener: GarteTorItemClickListener?) {
            // Only rows with an action icon get a click handler; otherwise the icon and the
            // handler are both cleared, so a recycled row loses an earlier model's handler.
            model.actionIcon?.let {
                binding.content.run {
                    setIcon(iconResId = it)
                    setOnClickListener {
                        onItemClick(listener, model)
                    }
                }
            } ?: binding.content.run {
                setIcon(null)
                setOnClickListener(null)
            }
        }

        private fun bindBackground(backgroundState: LabeledTextView.BackgroundState) {
            binding.content.setBackgroundState(backgroundState)
        }

        /**
         * With a null listener the click does nothing; the listener used is the one captured at
         * the last bind.
         */
        private fun onItemClick(listener: GarteTorItemClickListener?, model: GarteTorUiModel) {
            listener?.onItemClick(model)
        }
    }
}
