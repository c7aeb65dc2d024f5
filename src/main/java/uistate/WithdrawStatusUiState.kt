package uistate

import androidx.annotation.DrawableRes
import app.form.WithdrawAction
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView

/**
 * What the withdraw status screen shows: the picture and its kind, the headline and text, and one
 * to three buttons.
 */
data class WithdrawStatusUiState(
    val imageType: ImageWithDescriptionView.ImageType,
    @DrawableRes val image: Int,
    val title: String,
    val description: String,
    val actions: List<StatusAction>,
)

/** A button of the status screen: its text and the action its tap asks for. */
data class StatusAction(val label: String, val action: WithdrawAction)
