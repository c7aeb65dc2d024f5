package picker

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One option row of the sign-up search screen (built by SearchScreenUiModelMapper). value is what
 * a pick returns; the search matches title and subtitle.
 */
@Parcelize
data class PickerOptionUiModel(
    @DrawableRes val icon: Int?,
    val title: String,
    val subtitle: String?,
    val secondTitle: String?,
    val value: String,
) : Parcelable
