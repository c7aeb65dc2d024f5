/*
 * Builds the mascot-style message dialog for a Trn failure. The title, primary button label and
 * fallback description come from string resources looked up through the calling activity, while
 * the secondary button label and the optional error text come from the caller. The same activity
 * is registered for both button callbacks, so it must implement both the cancel and the confirm
 * listener interfaces.
 */
package app.dialogs

import android.app.Activity
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import resources.ResourceIds

internal object TrnFailureDialogFactory {

    @JvmStatic
    fun <T> create(
        from: T,
        dialogId: Int,
        localizedErrorMessage: String?,
        secondaryButtonText: String
    ): MessageDialogFragment where T : Activity, T : DialogCancelListener, T : DialogConfirmListener =
        MessageDialogFragment.Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_trn_failure)
            .withTitle(from.getString(ResourceIds.trnFailureTitle))
            .withPrimaryButtonText(from.getString(ResourceIds.trnFailureButton))
            .withDescription(localizedErrorMessage ?: from.getString(ResourceIds.trnFailureDefaultMessage))
            .withSecondaryButtonText(secondaryButtonText)
            .withPrimaryListenerActivity(from)
            .withSecondaryListenerActivity(from)
            .build()
}
