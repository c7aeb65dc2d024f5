/*
 * Pairs an FAQ link URL with the string resource for its label.
 */
package contactus

import androidx.annotation.StringRes

data class FaqItem(val url: String,@StringRes val text: Int) {
    override fun toString(): String {
        return "FaqItem(url=$url, text=$text)"
    }
}
