/*
 * Parcelable success-screen model bundling image and title resources with the description and
 * button configs.
 */
package ui.model2

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvmeBexSuccessUiModel(
    @DrawableRes val imageRes: Int,
    @StringRes val title: Int,
    val descriptionWithUrl: DescriptionConfig,
    val buttonConfig: ButtonConfig
) : Parcelable
