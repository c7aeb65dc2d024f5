/*
 * Shows a form, built from a list of form items, in a RecyclerView, with one custom view per item.
 * Setting items drops hidden visible items and hands the rest to an AsyncListDiffer. From then on,
 * its currentList alone drives the count, the view types and binding. getItemViewType maps each
 * item subtype to a constant, onCreateViewHolder builds a configured view and holder for that
 * constant, and onBindViewHolder casts the current item back to the type its holder expects. These
 * three mappings must stay in step. User actions reach DynamicFieldsListener through the holders.
 */
package com.fenretia.wallet.obrovia.ui.dynamicfields.adapter

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NULL
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.factory.createButtonParams
import app.factory.createCardParams
import app.factory.createFieldParams
import app.factory.createFullWidthParams
import app.factory.createMatchWidthParams
import app.factory.createSectionParams
import app.factory.createSpacedParams
import app.factory.createWrapContentParams
import app.form2.FormItem as DynamicFieldUiModel
import app.res.ids.ArrowDrawables
import app.resources2.ColorResources
import app.ui.style.ButtonStyle
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
import app.ui.util.getThemeStyleResId
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.listitem.GenericListItemView
import com.fenretia.wallet.components.listitem.ListItemContainerView
import com.fenretia.wallet.gui.components.toggle.SwitchView
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView
import com.fenretia.wallet.gui.components.input.InputView
import mivalio.BaseViewHolder
import mivalio.ButtonViewHolder
import mivalio.ButtonViewHolder2
import mivalio.CheckboxViewHolder
import mivalio.CountryPhoneViewHolder
import mivalio.ImageWithDescriptionViewHolder
import mivalio.InputFieldViewHolder
import mivalio.InputViewHolder
import mivalio.LinksLabelViewHolder
import mivalio.TextInputViewHolder
import mivalio.ToggleViewHolder
import databinding.InputGuidelineBinding
import resource.ids.IconResources

/**
 * Every holder gets the listener on bind except the image holder, which receives only its item.
 */
class DynamicFieldsAdapter(
    private val listener: DynamicFieldsListener
    ) : RecyclerView.Adapter<BaseViewHolder<out View>>() {

    /**
     * The backing field keeps the full unfiltered list, so reading items returns hidden entries
     * too, while the displayed list lives only in differ. The initializer sets the backing field
     * directly without running the setter, so differ, declared below, already exists when the
     * setter first runs.
     */
    var items : List<DynamicFieldUiModel> = emptyList()
        set(value) {
            // Items that are not VisibleFormItem always pass the filter, while a VisibleFormItem
            // passes only when isVisible is true; for example, a visible Group, a hidden Toggle
            // and an ImageWithDescription display as the Group and the image.
            field = value
            // Backend fields that are not visible are left out of the displayed list
            differ.submitList(value.filter { it !is DynamicFieldUiModel.VisibleFormItem || it.isVisible})
        }

    /**
     * AsyncListDiffer computes the diff off the main thread and then dispatches change events to
     * this adapter. Until that finishes, currentList still holds the previous list.
     */
    private val differ =
        AsyncListDiffer(
            this,
            DynamicFieldDiffCallback
        )

    /**
     * This when is an expression with no else, so it must cover every item subtype, and a new type
     * will not compile until it gets a constant here. Group maps to Single, Otp input maps to
     * Number and TextArea maps to Links.
     */
    override fun getItemViewType(position: Int): Int = when (val item = differ.currentList[position]) {
        is DynamicFieldUiModel.VisibleFormItem.Group -> Single
        is DynamicFieldUiModel.ImageItem.ImageWithDescription -> ImageWithDescription
        is DynamicFieldUiModel.VisibleFormItem.Phone -> Phone
        is DynamicFieldUiModel.VisibleFormItem.OptionItem.Currency -> CurrencyPicker
        is DynamicFieldUiModel.VisibleFormItem.OptionItem.Country -> CountryPicker
        is DynamicFieldUiModel.VisibleFormItem.OptionItem.Standard -> StandardPicker
        is DynamicFieldUiModel.VisibleFormItem.InputItem.Email -> Email
        is DynamicFieldUiModel.VisibleFormItem.InputItem.Password -> Password
        is DynamicFieldUiModel.VisibleFormItem.Date -> Date
        is DynamicFieldUiModel.VisibleFormItem.InputItem.Otp -> Number
        is DynamicFieldUiModel.VisibleFormItem.InputItem.Standard -> StandardInput
        is DynamicFieldUiModel.VisibleFormItem.Toggle -> Toggle
        is DynamicFieldUiModel.ButtonItem.ResendButton -> Resend
        is DynamicFieldUiModel.VisibleFormItem.Checkbox -> Checkbox
        is DynamicFieldUiModel.VisibleFormItem.TextArea -> Links
    }

    /**
     * Counts the filtered list, so hidden items take no position.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The cast is chosen by the holder class that onCreateViewHolder built for this position's
     * view type, so an item must always bind to the holder created for its own type. For example,
     * a Password item gets the Password type and a TextInputViewHolder, and it binds as
     * InputItem<*>. Every holder class built below has a branch here.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<out View>, position: Int) {
        when (holder) {
            is ButtonViewHolder2 -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.ButtonItem.ResendButton, listener)
            is ButtonViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.Group, listener)
            is TextInputViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.InputItem<*>, listener)
            is InputFieldViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.OptionItem<*>, listener)
            is CountryPhoneViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.Phone, listener)
            is InputViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.Date, listener)
            is ToggleViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.Toggle, listener)
            is CheckboxViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.Checkbox, listener)
            is LinksLabelViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.VisibleFormItem.TextArea, listener)
            is ImageWithDescriptionViewHolder -> holder.bind(differ.currentList[position] as DynamicFieldUiModel.ImageItem.ImageWithDescription)
        }
    }

    /**
     * The three picker types share one holder class but stay separate view types, so RecyclerView
     * pools and recycles their holders separately. Any constant not listed throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out View> = when (viewType) {
        Single -> createButtonViewHolder(parent)
        Email -> createEmailViewHolder(parent)
        Password -> createPasswordViewHolder(parent)
        Number -> createNumberViewHolder(parent)
        StandardInput -> createInputViewHolder(parent)
        CurrencyPicker, CountryPicker, StandardPicker -> createPickerViewHolder(parent)
        Phone -> createPhoneViewHolder(parent)
        Date -> createDateViewHolder(parent)
        Toggle -> createToggleViewHolder(parent)
        Checkbox -> createCheckboxViewHolder(parent)
        Links -> createLinksViewHolder(parent)
        ImageWithDescription -> createImageViewHolder(parent)
        Resend -> createResendButtonViewHolder(parent)
        else -> throw IllegalStateException("Unknown view type: $viewType")
    }

    /**
     * Configured like the Group button. Only the holder class differs, and that is what binds
     * Resend items as ResendButton.
     */
    private fun createResendButtonViewHolder(parent: ViewGroup): ButtonViewHolder2 {
        val button = Button(parent.context).apply {
            layoutParams = createSpacedParams(resources)
            setButtonType(ButtonStyle.TEXT)
        }

        return ButtonViewHolder2(button)
    }

    private fun createImageViewHolder(parent: ViewGroup): ImageWithDescriptionViewHolder {
        val imageView = ImageWithDescriptionView(parent.context).apply {

            layoutParams = createButtonParams(resources)
        }

        return ImageWithDescriptionViewHolder(imageView)
    }

    /**
     * The theme's link color is resolved twice: once as the label's text color and once passed to
     * the holder.
     */
    private fun createLinksViewHolder(parent: ViewGroup): LinksLabelViewHolder {

        val link  = LinksLabelView(parent.context, null).apply {
            layoutParams = createCardParams(resources)
            setTextAppearance(getThemeStyleResId(parent.context, ColorResources.Paragraph0))
            setTextColor(getThemeColor(parent.context, ColorResources.linkTextColor))
        }
        return LinksLabelViewHolder(link, getThemeColor(parent.context, ColorResources.linkTextColor))
    }

    private fun createCheckboxViewHolder(parent: ViewGroup) : CheckboxViewHolder {
        val checkbox = CheckboxLabelView(parent.context).apply {
            layoutParams = createFieldParams(resources)
        }
        return CheckboxViewHolder(checkbox)
    }

    /**
     * The row is built from a list item and a switch, added to a container in that order. The
     * holder gets the container as its root plus direct references to both children.
     */
    private fun createToggleViewHolder(parent: ViewGroup) : ToggleViewHolder {
        val toggle = GenericListItemView(parent.context).apply {
            layoutParams = createFullWidthParams()
        }
        val switch = SwitchView(parent.context).apply {
            layoutParams = createWrapContentParams()
        }
        val container = ListItemContainerView(parent.context).apply {
            layoutParams = createMatchWidthParams()
            addView(toggle)
            addView(switch)
        }
        return ToggleViewHolder(container, toggle, switch)
    }

    /**
     * The date field cannot take focus in touch mode and has TYPE_NULL as its input type, so its
     * value is not typed in.
     */
    private fun createDateViewHolder(parent: ViewGroup) : InputViewHolder {
        val inputView = InputView(parent.context).apply {
            layoutParams = createSectionParams(resources)
            setInputFocusableInTouchMode(false)
            setInputType(TYPE_NULL)
        }

        return InputViewHolder(inputView)
    }

    /**
     * This is the only holder view inflated from XML. attachToParent is false because RecyclerView
     * attaches holder views itself, while passing parent still lets the root's layout params be
     * resolved.
     */
    private fun createPhoneViewHolder(parent: ViewGroup) : CountryPhoneViewHolder {
        val binding = InputGuidelineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        return CountryPhoneViewHolder(binding.root, binding.firstInput, binding.secondInput)
    }

    /**
     * Pickers cannot take focus, so they are not typed into, and they show the theme's picker
     * arrow as their end image.
     */
    private fun createPickerViewHolder(parent: ViewGroup) : InputFieldViewHolder {
        val inputView = InputView(parent.context).apply {
            layoutParams = createSectionParams(resources)
            setInputFocusable(false)
            setEndIconMode(-1)
            setImageEnd(getThemeResourceId(parent.context, ArrowDrawables.pickerArrow))
        }

        return InputFieldViewHolder(inputView)
    }

    /**
     * Used for Standard input items and keeps InputView's own input type and IME options.
     */
    private fun createInputViewHolder(parent: ViewGroup) : TextInputViewHolder {
        val inputView = InputView(parent.context).apply {
            layoutParams = createSectionParams(resources)
        }

        return TextInputViewHolder(inputView)
    }

    /**
     * Used for Otp items; it gives number input with the Done IME action.
     */
    private fun createNumberViewHolder(parent: ViewGroup) : TextInputViewHolder {
        val inputView = InputView(parent.context).apply {
            layoutParams = createSectionParams(resources)
            setInputType(TYPE_CLASS_NUMBER)
            setImeOptions(IME_ACTION_DONE)
        }


        return TextInputViewHolder(inputView)
    }

    /**
     * OR-ing the text class with the password variation makes the field mask what is typed; the
     * end image is the password toggle icon.
     */
    private fun createPasswordViewHolder(parent: ViewGroup) : TextInputViewHolder {
        val inputView = InputView(parent.context).apply {
            layoutParams = createSectionParams(resources)
            setImeOptions(IME_ACTION_DONE)
            setEndIconMode(1)
            setInputType(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD)
            setImageEnd(IconResources.passwordToggleIcon)
        }


        return TextInputViewHolder(inputView)
    }

    /**
     * The email variation of the text class sets the field's input type for email addresses.
     */
    private fun createEmailViewHolder(parent: ViewGroup) : TextInputViewHolder {
        val inputView = InputView(parent.context).apply {
            layoutParams = createSectionParams(resources)
            setInputType(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }

        return TextInputViewHolder(inputView)
    }

    /**
     * Used for Group items; it builds the same text-style button as Resend.
     */
    private fun createButtonViewHolder(parent: ViewGroup) : ButtonViewHolder {
        val button = Button(parent.context).apply {
            layoutParams = createSpacedParams(resources)
            setButtonType(ButtonStyle.TEXT)
        }

        return ButtonViewHolder(button)
    }

    /**
     * Identity is the item's position property, not its list index, so two items with equal
     * position count as the same item. Their contents are then compared with ==, which calls
     * equals; for example, an item with position 5 whose value changed is rebound in place rather
     * than removed and reinserted.
     */
    private object DynamicFieldDiffCallback : DiffUtil.ItemCallback<DynamicFieldUiModel>() {
        override fun areItemsTheSame(oldItem: DynamicFieldUiModel, newItem: DynamicFieldUiModel): Boolean =
            oldItem.position == newItem.position
        override fun areContentsTheSame(oldItem: DynamicFieldUiModel, newItem: DynamicFieldUiModel): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * The view type constants must stay distinct, because onCreateViewHolder dispatches on the
         * value alone. Resend is 2 and the rest run from 3 to 16.
         */
        private const val Single = 3
        private const val Email = 4
        private const val Password = 5
        private const val Number = 6
        private const val StandardInput = 7
        private const val CurrencyPicker = 8
        private const val CountryPicker = 9
        private const val StandardPicker = 10
        private const val Phone = 11
        private const val Date = 12
        private const val Toggle = 13
        private const val Checkbox = 14
        private const val Links = 15
        private const val ImageWithDescription = 16
        private const val Resend = 2

    }

    /**
     * The adapter never calls these callbacks itself; it only passes the listener to holders on
     * bind. onLinkClicked and onResendClicked carry no form item.
     */
    interface DynamicFieldsListener {
        fun onPhoneChanged(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.Phone,
            value: String
        )

        fun onDateClicked(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.Date
        )

        fun onPhoneClicked(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.Phone
        )

        fun onPickerClicked(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.OptionItem<*>
        )

        fun onInputChanged(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.InputItem<*>,
            value: String
        )

        fun onCheckboxChanged(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.Checkbox,
            isChecked: Boolean
        )

        fun onToggleChanged(
            fieldUiModel: DynamicFieldUiModel.VisibleFormItem.Toggle,
            isChecked: Boolean
        )

        fun onLinkClicked(link: String)

        fun onResendClicked()

        fun onGroupClicked(fieldUiModel: DynamicFieldUiModel.VisibleFormItem.Group)
    }
}
