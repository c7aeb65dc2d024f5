/*
 * Turns ContactUsItem data into full-width list rows appended to a LinearLayout. Each row passes
 * its item's SupportChannel to the caller's click callback.
 */
package app.contactus

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenretia.wallet.components.listitem.GenericListItemView
import contactus.ContactUsItem
import support.SupportChannel

/**
 * Rows are appended in list order after any existing children, and an empty list adds nothing.
 */
internal fun LinearLayout.addContactItems(
    contactUsItems: List<ContactUsItem>,
    onItemClick: (SupportChannel) -> Unit
) {
    contactUsItems.forEach { item ->
        addView(createContactItemView(item, context, onItemClick))
    }
}

private fun createContactItemView(
    contactUsItem: ContactUsItem,
    context: Context,
    onItemClick: (SupportChannel) -> Unit
): GenericListItemView {
    return GenericListItemView(context).apply {
        // Rows fill the parent's width, and their height wraps their content.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setMediumLayout()
        setTitle(contactUsItem.text)
        setImageResource(contactUsItem.icon)
        setOnClickListener {
            onItemClick.invokeItemAction(contactUsItem)
        }
    }
}

/**
 * Unwraps the item so the click callback receives only the channel, not the whole item.
 */
private fun ((SupportChannel) -> Unit).invokeItemAction(item: ContactUsItem) {
    this(item.contactUsOption)
}
