/*
 * Shows billing address form fields in a RecyclerView, with one holder type for free-text rows and
 * another for rows that open a region picker. Lists passed to setItems are diffed by
 * AsyncListDiffer, which matches rows by fieldName. Each holder writes typed or picked text
 * straight into its bound model's value field. It then reports that text with the row id through
 * onInputChanged. A region row also reports a tap, with its region list and its current position,
 * through onRegionItemClicked.
 */
package com.fenretia.wallet.prepaid.ui.address.adapter

import app.cards3.AddressField
import app.cards3.FormFieldType
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.R
import app.ui.binding6.InputBinding
import app.payment2.MaskedInputWatcher
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import com.fenretia.wallet.gui.utils.TextWatcherAdapter as SimpleTextWatcher

@Suppress("MagicNumber")
internal class PrepaidCardAddressFieldAdapter(
    private val onInputChanged: (Int, String?) -> Unit,
    private val onRegionItemClicked: (List<String>, position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows count as the same field when fieldName matches, and they are redrawn only when the
     * models differ by equals. A model edited in place compares equal to itself, so it causes no
     * redraw.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<PrepaidCardAddressFieldUiModel>() {

        override fun areItemsTheSame(
            oldItem: PrepaidCardAddressFieldUiModel,
            newItem: PrepaidCardAddressFieldUiModel,
        ): Boolean = oldItem.fieldName == newItem.fieldName

        override fun areContentsTheSame(
            oldItem: PrepaidCardAddressFieldUiModel,
            newItem: PrepaidCardAddressFieldUiModel,
        ): Boolean = oldItem == newItem
    }

    /**
     * getItemCount and both bind paths read currentList, which changes only when a submitted diff
     * result is dispatched.
     */
    private var differ = AsyncListDiffer(this, ItemDiffCallback)

    fun setItems(data: List<PrepaidCardAddressFieldUiModel>) {
        // AsyncListDiffer ignores a second submit of the same list instance, so a list edited in
        // place needs an explicit notify call to redraw.
        differ.submitList(data)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // TEXT maps to 0 and REDIRECT_DROPDOWN maps to 1. Any other field type throws
        // IllegalStateException, so the list may hold only these two kinds.
        return when (val fieldType = differ.currentList[position].fieldType) {
            FormFieldType.TEXT -> VIEW_TYPE_TEXT
            FormFieldType.REDIRECT_DROPDOWN -> VIEW_TYPE_REGION
            else -> error("Unexpected fieldType $fieldType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder types other than these two are left unbound.
        when (holder) {
            is TextFieldViewHolder -> holder.bind(differ.currentList[position])
            is RegionFieldViewHolder -> holder.bind(differ.currentList[position], position)
        }
    }

    /**
     * Both view types inflate the same input layout without attaching it, because RecyclerView
     * attaches the row itself. The holders differ only in how they set that layout up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT -> TextFieldViewHolder(
                InputBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onInputChanged
            )
            VIEW_TYPE_REGION -> RegionFieldViewHolder(
                InputBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onInputChanged,
                onRegionItemClicked
            )
            else -> error("Unexpected viewType $viewType")
        }
    }

    inner class TextFieldViewHolder(
        private val binding: InputBinding,
        private val onInputChanged: (Int, String?) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the watcher attached for the current item so that the next bind can detach it
         * before the view is reused.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: PrepaidCardAddressFieldUiModel): Unit = with(binding.input) {
            id = item.id
            setEnabledState(item.isEnabled)
            setContainerHint(item.hint)
            setInputType(inputTypeFor(item.fieldName))
            // The previous item's watcher is detached first, so clearing or refilling the field
            // for the new item cannot write into the old item or report under its id.
            etInputText.removeTextChangedListener(textWatcher)
            val watcher: TextWatcher = when (item.fieldName) {
                // A postcode gets a mask of five characters, a hyphen and three more characters.
                // The text the mask callback gives, not the raw Editable, is what gets stored and
                // reported.
                AddressField.POST_CODE -> MaskedInputWatcher("XXXXX-XXX") { zipCode ->
                    item.value = zipCode
                    onInputChanged(item.id, zipCode)
                }
                else -> object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        // Writing to item.value changes the shared model object, so any holder of
                        // the same list sees the typed text without a new submit.
                        item.value = s?.toString()
                        onInputChanged(item.id, item.value)
                    }
                }
            }
            // A field with no value is cleared before the new watcher is handed over, so the
            // clearing is not reported as an edit.
            if (item.value == null) setText("")
            afterTextChanged(watcher)
            textWatcher = watcher
            // The stored text is restored after the new watcher is in place. The cursor then moves
            // to its end, for example to index 9 for a nine-character value.
            item.value?.let { value ->
                setText(value)
                etInputText.setSelection(value.length)
            }
        }

        private fun inputTypeFor(fieldName: AddressField): Int =
            when (fieldName) {
                // A postcode uses the phone keypad input class, while every other field gets a
                // plain text keyboard.
                AddressField.POST_CODE -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }
    }

    inner class RegionFieldViewHolder(
        private val binding: InputBinding,
        private val onInputChanged: (Int, String?) -> Unit,
        private val onRegionItemClicked: (List<String>, position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the model that the view currently writes to. It is null while bind clears the
         * field, so the listener registered once in init ignores that change.
         */
        private var currentItem: PrepaidCardAddressFieldUiModel? = null

        init {
            with(binding.input) {
                setInputFocusableInTouchMode(false)
                setEndIconMode(-1)
                setImageEnd(R.drawable.ic_ui_arrow_down_indicative)
                tintEndIcon(true)
                // This listener is registered once per holder. It writes the text into whichever
                // item is bound at that moment and reports it under the view's id, which bind sets
                // from that item.
                afterTextChanged { text ->
                    currentItem?.let { current ->
                        current.value = text
                        onInputChanged(id, text)
                    }
                }
            }
        }

        fun bind(item: PrepaidCardAddressFieldUiModel, position: Int): Unit = with(binding.input) {
            // The order matters here. currentItem is nulled before clearing and set before
            // restoring, so an empty reset reaches no model, while the restored value is written
            // back into the new item.
            currentItem = null
            if (item.value == null) setText("")
            currentItem = item
            id = item.id
            setEnabledState(item.isEnabled)
            setContainerHint(item.hint)
            item.value?.let {
                setText(it)
                etInputText.setSelection(it.length)
            }
            setInputFieldClickListener {
                // A row whose range is null does nothing on a tap, and a tap that comes while the
                // row has no adapter position is dropped.
                item.range?.let { regions ->
                    // The row's current position is read at click time and sent back so the
                    // activity can refresh this row once a region is picked.
                    val current = bindingAdapterPosition
                    if (current != RecyclerView.NO_POSITION) onRegionItemClicked(regions, current)
                }
            }
        }
    }

    companion object {
        /**
         * These view type codes are returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_REGION = 1
    }
}
