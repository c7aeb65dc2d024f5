/*
 * Launch arguments for PIN setup: an optional PIN regex, null by default, and a title string
 * resource.
 */
package app.cydefen

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import resources.ResourceIds

@Parcelize
data class PrepaidCardPinSetupInput(
    val pinRegex: String? = null,
    @StringRes val title: Int = ResourceIds.pinSetupTitle,
) : Parcelable
