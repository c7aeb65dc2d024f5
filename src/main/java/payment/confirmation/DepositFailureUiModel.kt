/*
 * Describes a deposit-failure screen: drawable and title as resource IDs, description and button
 * text as ready strings, and an illustration type.
 */
package payment.confirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView

/**
 * Unlike the confirmation models around it, this class is not Parcelable.
 */
data class DepositFailureUiModel(
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int,
    val description: String,
    val buttonTitle: String,
    val illustrationType: ImageWithDescriptionView.ImageType,
)
