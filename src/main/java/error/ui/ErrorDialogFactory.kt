/*
 * Builds the prepaid card error dialog from its UI model: dialog ID, title, description and
 * gravity come from the model, while the close icon and blocked-card mascot are fixed.
 */
package error.ui

import android.app.Activity
import app.prepaidcard.PrepaidCardErrorDialogUiModel
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import dialog.listener.DialogCancelListener as MessageDialogListener

/**
 * from must be both an Activity, which resolves buttonName as a string resource, and the listener
 * for the primary button, which also dismisses the dialog.
 */
fun <T> createMessageDialog(
    from: T,
    dialogUiModel: PrepaidCardErrorDialogUiModel
): MessageDialogFragment where T : Activity, T : MessageDialogListener = MessageDialogFragment.Builder(dialogID = dialogUiModel.id)
        .withToolbarIcon(R.drawable.ic_ui_close)
        .withTitle(dialogUiModel.title)
        .withDescription(dialogUiModel.description)
        .withDescriptionGravity(dialogUiModel.descriptionGravity.value)
        .withPrimaryButtonText(text = from.getString(dialogUiModel.buttonName))
        .withPrimaryListenerActivity(listener = from)
        .withPrimaryButtonDismissal(true)
        .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
        .withImageId(R.drawable.ic_mascot_blocked_card)
        .build()
