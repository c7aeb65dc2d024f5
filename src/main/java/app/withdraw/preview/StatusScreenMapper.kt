/*
 * Turns a dialog id into the status screen model shown after a withdrawal attempt. Every title and
 * button label is resolved through the injected Resources at build time. Ids it does not recognise
 * yield null, so callers must treat null as meaning there is no status screen.
 */
package app.withdraw.preview

import android.content.res.Resources
import app.fxrate.StringIds
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.crypto.ui.withdraw.preview.model.StatusScreenUiModel
import com.fenretia.wallet.gui.components.R

class StatusScreenMapper(
    private val resources: Resources,
) {

    /**
     * Each branch builds a fresh model from strings read on this call, so a locale change is
     * picked up the next time it runs. The failure and something-went-wrong branches use imageType
     * MASCOT, and the pending branch uses ILLUSTRATION.
     */
    fun buildStatusScreen(dialogId: Int): StatusScreenUiModel? {
        return when (dialogId) {
            // Both ids map to the same failed screen, with retry as the primary action and close
            // as the secondary one. The model keeps whichever of the two ids was passed in.
            24, 46 -> {
                StatusScreenUiModel(
                    dialogId = dialogId,
                    title = resources.getString(StringIds.withdrawFailedTitle),
                    image = R.drawable.ic_mascot_trn_failure,
                    imageType = ImageWithDescriptionView.ImageType.MASCOT,
                    primaryButtonText = resources.getString(StringIds.retryButton),
                    secondaryButtonString = resources.getString(StringIds.closeButton)
                )
            }

            48 -> {
                StatusScreenUiModel(
                    dialogId = dialogId,
                    title = resources.getString(StringIds.withdrawDeclinedTitle),
                    image = R.drawable.ic_mascot_trn_failure,
                    imageType = ImageWithDescriptionView.ImageType.MASCOT,
                    primaryButtonText = resources.getString(StringIds.retryButton),
                    secondaryButtonString = resources.getString(StringIds.closeButton)
                )
            }

            // Unlike the failed and declined cases, this screen adds a description and offers only
            // a close button.
            49 -> {
                StatusScreenUiModel(
                    dialogId = dialogId,
                    title = resources.getString(StringIds.somethingWentWrongTitle),
                    description = resources.getString(StringIds.somethingWentWrongDescription),
                    image = R.drawable.ic_mascot_smth_went_wrong,
                    imageType = ImageWithDescriptionView.ImageType.MASCOT,
                    primaryButtonText = resources.getString(StringIds.closeButton),
                )
            }

            44 -> {
                StatusScreenUiModel(
                    dialogId = dialogId,
                    title = resources.getString(StringIds.withdrawPendingTitle),
                    description = resources.getString(StringIds.withdrawPendingDescription),
                    image = R.drawable.ic_il_pending,
                    imageType = ImageWithDescriptionView.ImageType.ILLUSTRATION,
                    primaryButtonText = resources.getString(StringIds.closeButton)
                )
            }

            else -> {
                // Any other id, including zero or a negative value, ends here.
                null
            }
        }
    }
}
