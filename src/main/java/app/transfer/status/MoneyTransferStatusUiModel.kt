/*
 * Groups what a money-transfer status screen needs: a TransferFlowState, an image, an optional
 * background, a status-bar colour attribute, a title resource, description text and two button
 * configs.
 */
package app.transfer.status

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.kyc.verification.TransferFlowState

data class MoneyTransferStatusUiModel(
    val status: TransferFlowState,
    @DrawableRes val image: Int,
    @DrawableRes val background: Int?,
    @AttrRes val statusBarColor: Int?,
    @StringRes val title: Int,
    val description: String,
    val primaryButtonConfig: ButtonConfig,
    val secondaryButtonConfig: ButtonConfig,
) {
    data class ButtonConfig(
        val isVisible: Boolean,
        @StringRes val text: Int,
    )
}
