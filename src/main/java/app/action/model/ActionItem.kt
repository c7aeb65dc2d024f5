/*
 * Describes a registration step's buttons as a closed set of subtypes: each subtype fixes what a
 * click does, and text gives the label. writeToParcel and CREATOR must stay in step. The parcel
 * carries the subtype's simple name, then the label, then one extra string for Faq and
 * TermsAndConditions, and createFromParcel reads them back in that same order.
 */
package app.action.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A button of a registration step. text is the label shown on the button; each subtype says
 * what a click does. Parcelled as the subtype name followed by its fields.
 */
sealed class ActionItem : Parcelable {
    abstract val text: String

    data class Next(override val text: String) : ActionItem()

    data class Retry(override val text: String) : ActionItem()

    data class Continue(override val text: String) : ActionItem()

    data class RestartRegistration(val buttonText: String) : ActionItem() {
        override val text: String get() = buttonText
    }

    data class GoToLogin(val buttonText: String) : ActionItem() {
        override val text: String get() = buttonText
    }

    data class ContactUs(override val text: String) : ActionItem()

    data class LearnMore(override val text: String) : ActionItem()

    data class Faq(val label: String, val topicId: String) : ActionItem() {
        override val text: String get() = label
    }

    /**
     * target is the address of the terms page, opened as url.
     */
    data class TermsAndConditions(val label: String, val target: String) : ActionItem() {
        override val text: String get() = label
        val url: String get() = target
    }

    override fun describeContents(): Int = 0

    /**
     * Faq("Help", "42") writes "Faq", "Help", "42", while Next("Go") writes only "Next", "Go".
     * javaClass.simpleName gives the nested name without the outer class, so renaming a subtype
     * also means changing its string in createFromParcel, which throws IllegalArgumentException
     * for any name it does not list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        dest.writeString(text)
        when (this) {
            is Faq -> dest.writeString(topicId)
            is TermsAndConditions -> dest.writeString(target)
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionItem> {
            override fun createFromParcel(source: Parcel): ActionItem {
                val type = source.readString()
                // A null label throws here. For RestartRegistration and GoToLogin the label read
                // here becomes buttonText, which their text returns.
                val text = source.readString()!!
                return when (type) {
                    "Next" -> Next(text)
                    "Retry" -> Retry(text)
                    "Continue" -> Continue(text)
                    "RestartRegistration" -> RestartRegistration(text)
                    "GoToLogin" -> GoToLogin(text)
                    "ContactUs" -> ContactUs(text)
                    "LearnMore" -> LearnMore(text)
                    "Faq" -> Faq(text, source.readString()!!)
                    "TermsAndConditions" -> TermsAndConditions(text, source.readString()!!)
                    else -> throw IllegalArgumentException("Unknown action item $type")
                }
            }

            override fun newArray(size: Int): Array<ActionItem?> = arrayOfNulls(size)
        }
    }
}
