/*
 * Describes one contact option as a string resource, a drawable icon and the support channel it
 * opens.
 */
package contactus

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import support.SupportChannel

data class ContactUsItem(
    @StringRes val text: Int,
    @DrawableRes val icon: Int,
    val contactUsOption: SupportChannel
) {
    /**
     * The string labels the instance ContactUsItemUiModel rather than the class name.
     */
    override fun toString(): String {
        return "ContactUsItemUiModel(text=$text, icon=$icon, contactUsOption=$contactUsOption)"
    }
}
