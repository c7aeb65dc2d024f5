/*
 * Fills a message row from a ViewState.Message. The image-with-description view gets the image,
 * the title and either a description or none. The button group either shows a single button whose
 * click reports that message button to the listener, or is removed from layout.
 */
package jalratra.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ButtonImageBinding
import app.ui.state.ViewState
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.adapter.JalraTraStaticAdapter

/**
 * A message (empty or error state): image, title, optional description and optional button.
 */
internal class MessageButtonsViewHolder(
    private val binding: ButtonImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewState.Message, listener: JalraTraStaticAdapter.ItemListener) {
        with(binding.imageWithDescription) {
            setImage(item.imageRes)
            setTitle(item.titleRes)
            // Read into a local so the null check covers the value passed to setDescription.
            val descriptionRes = item.descriptionRes
            if (descriptionRes != null) {
                setDescription(descriptionRes)
            } else {
                // Hidden explicitly because holders are recycled; a row without a description
                // would otherwise keep the previous row's text.
                hideDescription()
            }
        }
        with(binding.buttonGroup) {
            val messageButton = item.messageButton
            // Both branches set visibility, so a recycled row never keeps a button from the
            // message it showed before.
            if (messageButton != null) {
                visibility = View.VISIBLE
                // The click lambda captures this row's messageButton, so the listener receives the
                // button the row was bound with.
                setButtonGroupType(
                    ButtonConfig.SingleButtonConfig(
                        buttonText = context.getString(messageButton.textResId),
                        listener = { listener.onMessageButtonClick(messageButton) }
                    )
                )
            } else {
                visibility = View.GONE
            }
        }
    }
}
