/*
 * Models each form entry as a parcelable UI item that pairs one or more FormElement inputs with
 * display text and a position. A sealed hierarchy splits entries into visible items that carry an
 * isVisible flag, image items and button items, so an exhaustive when over FormItem has to cover
 * every leaf. Each leaf is a data class marked Parcelize, which generates Parcelable code from its
 * constructor properties. fields is computed on access rather than stored, except in Group, where
 * it is a constructor value. The generic bases InputItem, OptionItem, ImageItem and ButtonItem
 * each narrow field to one element subtype and derive fields from it.
 */
package app.form2

import android.os.Parcelable
import app.attestation.FormElement
import kotlinx.parcelize.Parcelize

sealed class FormItem : Parcelable {
    /**
     * Nothing in this hierarchy checks the position for range or uniqueness; it is whatever the
     * creator passed in.
     */
    abstract val position: Int
    /**
     * Lists the form elements this item covers. Most leaves return a single-element list built
     * from their field on every read. Phone returns two, and Group returns whatever list it was
     * given, which may be empty.
     */
    abstract val fields: List<FormElement>

    /**
     * Groups the items that carry an isVisible flag. Every leaf beneath it narrows fields to
     * List<InputField<*>>, which the covariant List type allows, while the declared type on this
     * class stays List<FormElement>.
     */
    sealed class VisibleFormItem : FormItem() {
        abstract val isVisible: Boolean

        @Parcelize
        data class Toggle(
            override val position: Int,
            override val isVisible: Boolean,
            val field: FormElement.InputField.Toggle,
            val title: String,
            val description: String,
            val clickableTexts: List<ClickableTextUiModel>,
        ) : VisibleFormItem() {
            /**
             * This is a getter, so the list is rebuilt on each read. It is not part of the
             * parceled state, nor of equals and hashCode, which come only from the constructor
             * properties.
             */
            override val fields: List<FormElement.InputField<*>> get() = listOf(this.field)
        }

        @Parcelize
        data class TextArea(
            override val position: Int,
            override val isVisible: Boolean,
            val field: FormElement.InputField.TextArea,
            val label: String,
            val clickableTexts: List<ClickableTextUiModel>,
        ) : VisibleFormItem() {
            override val fields: List<FormElement.InputField<*>> get() = listOf(this.field)
        }

        @Parcelize
        data class Checkbox(
            override val position: Int,
            override val isVisible: Boolean,
            val field: FormElement.InputField.Checkbox,
            val label: String,
            val clickableTexts: List<ClickableTextUiModel>,
        ) : VisibleFormItem() {
            override val fields: List<FormElement.InputField<*>> get() = listOf(this.field)
        }

        // Shares the hint and helper text across the four text-field variants. T ties each
        // variant's field to its own TextField subtype, so reading field from a concrete variant
        // needs no cast.
        sealed class InputItem<T : FormElement.InputField.TextField> : VisibleFormItem() {
            abstract val field: T
            abstract val displayHint: String
            abstract val helperText: String
            override val fields: List<FormElement.InputField<*>> get() = listOf(this.field)

            @Parcelize
            data class Standard(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.TextField.Standard,
                override val displayHint: String,
                override val helperText: String,
            ) : InputItem<FormElement.InputField.TextField.Standard>()

            @Parcelize
            data class Email(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.TextField.Email,
                override val displayHint: String,
                override val helperText: String,
            ) : InputItem<FormElement.InputField.TextField.Email>()

            @Parcelize
            data class Otp(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.TextField.Otp,
                override val displayHint: String,
                override val helperText: String,
            ) : InputItem<FormElement.InputField.TextField.Otp>()

            @Parcelize
            data class Password(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.TextField.Password,
                override val displayHint: String,
                override val helperText: String,
            ) : InputItem<FormElement.InputField.TextField.Password>()
        }

        @Parcelize
        data class Date(
            override val position: Int,
            override val isVisible: Boolean,
            val field: FormElement.InputField.Date,
            val displayHint: String,
            val helperText: String,
        ) : VisibleFormItem() {
            override val fields: List<FormElement.InputField<*>> get() = listOf(this.field)
        }

        @Parcelize
        data class Phone(
            override val position: Int,
            override val isVisible: Boolean,
            val fieldCountryCode: FormElement.InputField.SelectField.Standard,
            val fieldPhone: FormElement.InputField.TextField.Phone,
            val displayHintCountryCode: String,
            val displayHintPhoneNumber: String,
        ) : VisibleFormItem() {
            /**
             * Returns the country code select before the phone text field, so any code that reads
             * fields by index sees that order.
             */
            override val fields: List<FormElement.InputField<*>> get() = listOf(fieldCountryCode, fieldPhone)
        }

        // Works like InputItem but for select fields, carrying a hint and no helper text.
        sealed class OptionItem<T : FormElement.InputField.SelectField> : VisibleFormItem() {

            abstract val field: T
            abstract val displayHint: String
            override val fields: List<FormElement.InputField<*>> get() = listOf(this.field)

            @Parcelize
            data class Standard(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.SelectField.Standard,
                override val displayHint: String,
            ) : OptionItem<FormElement.InputField.SelectField.Standard>()

            @Parcelize
            data class Country(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.SelectField.Country,
                override val displayHint: String,
            ) : OptionItem<FormElement.InputField.SelectField.Country>()

            @Parcelize
            data class Currency(
                override val position: Int,
                override val isVisible: Boolean,
                override val field: FormElement.InputField.SelectField.Currency,
                override val displayHint: String,
            ) : OptionItem<FormElement.InputField.SelectField.Currency>()
        }

        // Holds several input fields behind one button and screen title. Unlike the other leaves,
        // fields is a constructor property here, so it is parceled and takes part in equals and
        // hashCode.
        @Parcelize
        data class Group(
            override val position: Int,
            override val isVisible: Boolean,
            val groupKey: String,
            val buttonTitle: String,
            val screenTitle: String,
            override val fields: List<FormElement.InputField<*>>
        ) : VisibleFormItem()
    }

    /**
     * ImageItem has no isVisible flag, so only VisibleFormItem leaves expose visibility. Its
     * fields wraps the single image section in a fresh list on each read.
     */
    sealed class ImageItem<T : FormElement.ImageSection> : FormItem() {
        abstract val field: T

        override val fields: List<FormElement> get() = listOf(this.field)

        @Parcelize
        data class ImageWithDescription(
            override val position: Int,
            override val field: FormElement.ImageSection.ImageWithDescription,
        ) : ImageItem<FormElement.ImageSection.ImageWithDescription>()

    }

    /**
     * Like ImageItem, ButtonItem carries no isVisible flag and wraps its single button element as
     * fields.
     */
    sealed class ButtonItem<T : FormElement.ButtonElement> : FormItem() {

        abstract val field: T

        override val fields: List<FormElement> get() = listOf(this.field)

        @Parcelize
        data class ResendButton(
            override val position: Int,
            override val field: FormElement.ButtonElement.ResendButton,
        ) : ButtonItem<FormElement.ButtonElement.ResendButton>()

    }
}
