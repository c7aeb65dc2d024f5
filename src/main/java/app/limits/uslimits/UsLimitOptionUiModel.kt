/*
 * A displayable limit option holding string and drawable resource ids for its title and picture, a
 * progress status, valid types and two identifying strings.
 */
package app.limits.uslimits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.enums2.ProgressStatus
import com.fenretia.wallet.risk.ui.uslimits.data.ValidTypesUiModel

data class UsLimitOptionUiModel(
    @StringRes val titleResId: Int,
    @DrawableRes val pictureResId: Int,
    val status: ProgressStatus,
    val validTypes: List<ValidTypesUiModel>,
    val primaryIdValue: String,
    val optionName: String
)
