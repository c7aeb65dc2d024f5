/*
 * Shows a list of personal-information form fields in a RecyclerView, one row per
 * PrepaidCardFieldState, with one of five row layouts chosen by the state's subtype. Callers push
 * a new list through submitItems, and AsyncListDiffer compares it with the current list by
 * fieldName and by content to drive the change notifications. getItemViewType maps each state to
 * an ItemType index, onCreateViewHolder inflates the matching binding for that index, and
 * onBindViewHolder casts the state back to the subtype its holder expects. Holders write user
 * edits into the state's selected value or position and report them through the three callbacks
 * passed in, keyed by the field's view id.
 */
package com.fenretia.wallet.prepaid.ui.personalinfo.adapter

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding6.GuidelineInputsBinding
import app.ui.binding6.InputBinding
import app.ui.binding6.RadioGroupBinding
import app.ui.binding6.RedirectionSelectBinding
import app.ui.binding6.SelectBinding
import app.cards3.KycField
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.radiobutton.RadioGroupView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState
import app.prepaid.mapper.fieldLabelRes
import app.prepaid.mapper.optionsForField
import app.prepaid.mapper.validateFieldState
import app.payment2.MaskedInputWatcher
import res.ResourceIds
import res.ViewIds
import session.CountryResolver
import app.ui.spinner.StringSpinnerAdapter
import app.ui.util.ViewClickHelper

/**
 * The three callbacks are handed down to the holders. onItemClickListener gets the tapped row's
 * state and its adapter position at bind time. onRadioGroupChangeListener gets a group's view id
 * and true only for the positive button. onTextFieldChangeListener gets a field's view id with its
 * text or chosen range entry.
 */
class PrepaidCardPersonalInfoAdapter(
    private val countryNameRepository: CountryResolver,
    private val onItemClickListener: (item: PrepaidCardFieldState, position: Int) -> Unit,
    private val onRadioGroupChangeListener: (id: Int, checked: Boolean) -> Unit,
    private val onTextFieldChangeListener: (id: Int, text: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list that is shown. getItemCount and every bind read differ.currentList, so rows
     * follow the last list the differ has applied, which can lag behind the latest submitItems
     * call while the diff runs off the main thread.
     */
    private var differ = AsyncListDiffer(this, ItemDiffCallback)

    fun submitItems(list: List<PrepaidCardFieldState>) {
        differ.submitList(list)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The when has no else branch, so it compiles only while it covers every subtype. A new
     * subtype needs an ItemType entry, a holder, and a branch here, in onCreateViewHolder and in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is PrepaidCardFieldState.Input -> ItemType.INPUT_VIEW.index
            is PrepaidCardFieldState.RedirectDropDown -> ItemType.REDIRECT_DROPDOWN.index
            is PrepaidCardFieldState.DropDown -> ItemType.DROPDOWN.index
            is PrepaidCardFieldState.RadioGroup -> ItemType.RADIO_GROUP.index
            is PrepaidCardFieldState.PhoneNumberInput -> ItemType.PHONE_NUMBER_INPUT.index
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder is created for the view type derived from the same
        // item's subtype. If the two mappings disagree, a cast fails here, and a holder of an
        // unlisted class reaches error(), which throws IllegalStateException.
        when (holder) {
            is InputViewHolder -> holder.bind(differ.currentList[position] as PrepaidCardFieldState.Input)
            is RedirectDropDownViewHolder -> holder.bind(
                differ.currentList[position] as PrepaidCardFieldState.RedirectDropDown,
                position
            )

            is DropDownViewHolder -> holder.bind(differ.currentList[position] as PrepaidCardFieldState.DropDown)
            is RadioGroupViewHolder -> holder.bind(
                differ.currentList[position] as PrepaidCardFieldState.RadioGroup,
                position
            )

            is PhoneNumberViewHolder -> holder.bind(
                differ.currentList[position] as PrepaidCardFieldState.PhoneNumberInput,
                position
            )

            else -> error("View type not bound")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ItemType.of turns the index from getItemViewType back into an entry. Each branch
        // inflates without attaching to parent, since RecyclerView attaches rows itself, and gives
        // the holder only the callbacks that row kind uses.
        return when (ItemType.of(viewType)) {
            ItemType.INPUT_VIEW -> {
                val binding = InputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InputViewHolder(binding, onTextFieldChangeListener)
            }

            ItemType.REDIRECT_DROPDOWN -> {
                val binding = RedirectionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RedirectDropDownViewHolder(
                    binding,
                    countryNameRepository,
                    onItemClickListener,
                    onTextFieldChangeListener
                )
            }

            ItemType.DROPDOWN -> {
                val binding = SelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DropDownViewHolder(binding, onTextFieldChangeListener)
            }

            ItemType.RADIO_GROUP -> {
                val binding = RadioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RadioGroupViewHolder(binding, onRadioGroupChangeListener, onItemClickListener)
            }

            ItemType.PHONE_NUMBER_INPUT -> {
                val binding = GuidelineInputsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PhoneNumberViewHolder(binding, onItemClickListener, onTextFieldChangeListener)
            }
        }
    }

    companion object {

        private object ItemDiffCallback : DiffUtil.ItemCallback<PrepaidCardFieldState>() {

            /**
             * Rows are paired by fieldName alone and the subtype is not compared, so fieldName
             * must be unique within a submitted list for the diff to match rows correctly.
             */
            override fun areItemsTheSame(oldItem: PrepaidCardFieldState, newItem: PrepaidCardFieldState): Boolean {
                return oldItem.fieldName == newItem.fieldName
            }

            override fun areContentsTheSame(oldItem: PrepaidCardFieldState, newItem: PrepaidCardFieldState): Boolean {
                // A difference found by equals, such as a new selectedValue, makes the differ
                // rebind that row. Equal contents leave the bound row untouched.
                return oldItem == newItem
            }
        }

        /**
         * These indexes are what getItemViewType returns and onCreateViewHolder receives, so each
         * entry needs a distinct one.
         */
        enum class ItemType(val index: Int) {
            INPUT_VIEW(0),
            DROPDOWN(1),
            REDIRECT_DROPDOWN(2),
            RADIO_GROUP(3),
            PHONE_NUMBER_INPUT(4);

            companion object {
                /**
                 * Searches the entries one by one. An index with no matching entry makes first
                 * throw NoSuchElementException.
                 */
                fun of(index: Int): ItemType = entries.first { it.index == index }
            }
        }
    }

    class InputViewHolder(
        private val binding: InputBinding,
        private val onTextFieldChangeListener: (id: Int, text: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the configured InputView, or null when fieldLabelRes has no label for the field.
         * In that case the view is not touched and keeps whatever its previous binding set.
         */
        fun bind(item: PrepaidCardFieldState.Input): InputView? = with(binding.input) {
            fieldLabelRes(item.fieldName)?.let { labelRes ->
                id = item.id
                setContainerHint(context.getString(labelRes))

                // CPF, phone and DNI fields get the phone keypad. Every other field is set to
                // plain text, which also resets a recycled view.
                when (item.fieldName) {
                    KycField.CPF,
                    KycField.PHONE_NUMBER,
                    KycField.DNI -> setInputType(InputType.TYPE_CLASS_PHONE)

                    else -> setInputType(InputType.TYPE_CLASS_TEXT)
                }

                // validateFieldState yields a maximum length for fields that have one. When it
                // returns null, no length filter is added.
                validateFieldState(item)?.let { maxLength ->
                    addInputFilter(InputFilter.LengthFilter(maxLength))
                }

                // Non-DNI rows set an empty helper text so that a DNI hint does not stay on a
                // recycled view.
                when (item.fieldName) {
                    KycField.DNI -> setHelperText(binding.root.context.getString(ResourceIds.dniHelperText))
                    else -> setHelperText("")
                }

                // CPF input goes through MaskedInputWatcher with a mask of eleven X slots and
                // separators. The value the watcher passes back is stored on the item and
                // reported.
                if (item.fieldName == KycField.CPF) {
                    afterTextChanged(
                        MaskedInputWatcher("XXX.XXX.XXX-XX") {
                            item.selectedValue = it
                            onTextFieldChangeListener(id, it)
                        }
                    )
                } else {
                    // Other fields store and report the raw text after each change. id is the view
                    // id assigned above, which equals item.id.
                    afterTextChanged {
                        item.selectedValue = it
                        onTextFieldChangeListener(id, it)
                    }
                }

                // A null value clears any text left over from a previously bound field; an empty
                // row is left as it is, so an untouched field reports no value (and no error).
                val value = item.selectedValue
                if (value != null || getText().isNotEmpty()) setText(value.orEmpty())
                this
            }
        }
    }

    class DropDownViewHolder(
        private val binding: SelectBinding,
        private val onTextFieldChangeListener: (id: Int, text: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One spinner adapter per holder, reused across binds. Its data is replaced only when
         * optionsForField returns options.
         */
        private val adapter = StringSpinnerAdapter()

        fun bind(dropdownItem: PrepaidCardFieldState.DropDown) {
            fieldLabelRes(dropdownItem.fieldName)?.let { labelRes ->
                with(binding.select) {
                    id = dropdownItem.id
                    hint = context.getString(labelRes)
                    adapter = this@DropDownViewHolder.adapter
                    preselected = false
                    // A new listener is created on each bind and tied to the state being bound
                    // now. Selections therefore write into this row's state, not into the state of
                    // a row the holder showed before.
                    onItemSelectedListener = DropDownItemSelectedListener(this, dropdownItem, this@DropDownViewHolder)
                }

                // Options are built from the field name, its range and the app resources. When
                // null comes back, the adapter keeps the options from the previous binding.
                val options = optionsForField(
                    dropdownItem.fieldName,
                    dropdownItem.range,
                    binding.root.resources
                )

                if (options != null) {
                    adapter.setData(options)
                }

                // A stored 0 is never written to the view. For example, a stored 2 selects the
                // third option, while 0 leaves the view's current selection as it is.
                if (dropdownItem.selectedPosition != 0) {
                    binding.select.selectedItemPosition =
                        dropdownItem.selectedPosition
                }
            }
        }

        class DropDownItemSelectedListener(
            private val view: SelectView,
            private val dropdownItem: PrepaidCardFieldState.DropDown,
            private val holder: DropDownViewHolder
        ) : SelectView.OnItemSelectedListener<PrepaidCardFieldState> {
            override fun <T> onItemSelected(item: T) {
                // The selected item argument is ignored and the view's selected position is used
                // instead; a null position sends nothing. Otherwise the index is saved and the
                // range entry at that index is reported, so range must line up index for index
                // with the options shown. With range ["A", "B"], picking index 1 reports "B".
                view.selectedItemPosition?.let {
                    dropdownItem.selectedPosition = it
                    holder.onTextFieldChangeListener(view.id, dropdownItem.range[it])
                }
            }
        }
    }

    class PhoneNumberViewHolder(
        private val binding: GuidelineInputsBinding,
        private val onItemClickListener: (item: PrepaidCardFieldState, position: Int) -> Unit,
        private val onTextFieldChangeListener: (id: Int, text: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills two inputs. The primary input holds the number and reports each edit. The
         * secondary input shows the country code without being editable and acts as a button that
         * passes the row to onItemClickListener.
         */
        fun bind(item: PrepaidCardFieldState.PhoneNumberInput, position: Int) {
            fieldLabelRes(item.fieldName)?.let { labelRes ->

                with(binding.primaryInput) {
                    id = item.id
                    setContainerHint(context.getString(labelRes))

                    // Unlike InputViewHolder, a DNI field falls to plain text here.
                    when (item.fieldName) {
                        KycField.CPF,
                        KycField.PHONE_NUMBER -> setInputType(InputType.TYPE_CLASS_PHONE)

                        else -> setInputType(InputType.TYPE_CLASS_TEXT)
                    }

                    validateFieldState(item)?.let { maxLength ->
                        addInputFilter(InputFilter.LengthFilter(maxLength))
                    }

                    afterTextChanged {
                        item.selectedValue = it
                        onTextFieldChangeListener(id, it)
                    }

                    // A null value leaves the current text in place instead of clearing it.
                    item.selectedValue?.let { setText(it) }
                }
                with(binding.secondaryInput) {
                    // With the view disabled, the code cannot be typed into. It is changed through
                    // the click callback, which receives the position captured at bind time.
                    setText(item.countryCode)
                    setEnabledState(false)

                    setContainerHint(hintFor(item.fieldName))
                    ViewClickHelper.setClickListener(this) {
                        onItemClick(this@PhoneNumberViewHolder, item, position, it)
                    }
                }
            }
        }

        /**
         * Only PHONE_NUMBER gets a hint. Any other field gets an empty one, which clears a hint
         * left on a recycled view.
         */
        private fun hintFor(fieldName: KycField): String {
            return when (fieldName) {
                KycField.PHONE_NUMBER -> binding.root.context.getString(ResourceIds.phoneCountryCodeHint)
                else -> ""
            }
        }

        /**
         * The view argument is not used; holder only supplies the callback.
         */
        private fun onItemClick(
            holder: PhoneNumberViewHolder,
            item: PrepaidCardFieldState.PhoneNumberInput,
            position: Int,
            view: View
        ) {
            holder.onItemClickListener(item, position)
        }
    }

    class RedirectDropDownViewHolder(
        private val binding: RedirectionSelectBinding,
        private val countryNameRepository: CountryResolver,
        private val onItemClickListener: (item: PrepaidCardFieldState, position: Int) -> Unit,
        private val onTextFieldChangeListener: (id: Int, text: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * When a value is stored, the row shows it as a country name from CountryResolver and
         * reports the code itself through onTextFieldChangeListener. This happens on every bind,
         * not only when the value changes. A null value sends nothing and leaves the previous
         * text.
         */
        fun bind(item: PrepaidCardFieldState.RedirectDropDown, position: Int) {
            fieldLabelRes(item.fieldName)?.let { labelRes ->

                with(binding.redirectionSelect) {
                    id = item.id
                    hint = context.getString(labelRes)

                    if (item.selectedValue != null) {
                        text = countryNameRepository.getCountryName(item.selectedValue!!)
                        onTextFieldChangeListener(id, item.selectedValue!!)
                    }

                    // click listener registered through the AppDynamics runtime
                    c_2.C(this) {
                        onItemClick(this@RedirectDropDownViewHolder, item, position, it)
                    }
                }
            }
        }

        private fun onItemClick(
            holder: RedirectDropDownViewHolder,
            item: PrepaidCardFieldState.RedirectDropDown,
            position: Int,
            view: View
        ) {
            holder.onItemClickListener(item, position)
        }
    }

    class RadioGroupViewHolder(
        private val binding: RadioGroupBinding,
        private val onRadioGroupChangeListener: (id: Int, checked: Boolean) -> Unit,
        private val onItemClickListener: (item: PrepaidCardFieldState, position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The option labels are the same resources for every group; only the header title comes
         * from the field.
         */
        fun bind(item: PrepaidCardFieldState.RadioGroup, position: Int) {
            fieldLabelRes(item.fieldName)?.let { labelRes ->

                binding.firstRadioLabel.setText(ResourceIds.radioFirstOptionLabel)
                binding.secondRadioLabel.setText(ResourceIds.radioSecondOptionLabel)

                binding.sectionHeader.setTitle(labelRes)
                binding.sectionHeader.setIconClickListener {
                    onGroupItemClick(this, item, position, it)
                }

                with(binding.radioGroup) {
                    id = item.id
                    setOnCheckedChangeListener {
                        onCheckedChanged(item, this@RadioGroupViewHolder, this, it)
                    }

                    val value = item.selectedValue

                    // A null value checks neither button and reports nothing. A stored value is
                    // reported again on every bind, as in the redirect row.
                    if (value != null) {
                        if (value) {
                            checkRadioButton(ViewIds.positiveRadioButton)
                        } else {
                            checkRadioButton(ViewIds.negativeRadioButton)
                        }

                        // Reported with item.id, which has just been set as the group's view id,
                        // so it matches the id that onCheckedChanged sends.
                        onRadioGroupChangeListener(item.id, value)
                    }
                }
            }
        }

        private fun onGroupItemClick(
            holder: RadioGroupViewHolder,
            item: PrepaidCardFieldState.RadioGroup,
            position: Int,
            view: View
        ) {
            holder.onItemClickListener(item, position)
        }

        private fun onCheckedChanged(
            item: PrepaidCardFieldState.RadioGroup,
            holder: RadioGroupViewHolder,
            view: RadioGroupView,
            radioId: Int
        ) {
            // Only the positive button counts as true. Any other radio id, the negative button
            // included, stores and reports false.
            val isCheckBoxChecked = radioId == ViewIds.positiveRadioButton
            item.selectedValue = isCheckBoxChecked
            holder.onRadioGroupChangeListener(view.id, isCheckBoxChecked)
        }
    }
}
