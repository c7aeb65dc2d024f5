package payment.confirmation

import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.payment.confirmation.RetryOption
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import kotlinx.parcelize.Parcelize

/**
 * What the checkout's status screen shows: the picture, the message and its description, whether
 * it offers a retry, and the merchant the customer may enrol as trusted (null when not offered).
 */
@Parcelize
data class TransactionStatusUiModel(
    val imageType: ImageWithDescriptionView.ImageType,
    @DrawableRes val drawableRes: Int,
    val message: String,
    val description: String,
    val buttonConfiguration: RetryOption,
    val renneNixEnrollment: RenneNixEnrollmentUiModel?,
) : Parcelable
