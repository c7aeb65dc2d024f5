package picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the sign-up search screen shows: the options to search in and its toolbar title.
 */
@Parcelize
data class PickerUiModel(
    val options: List<PickerOptionUiModel> = emptyList(),
    val title: String = "",
) : Parcelable
