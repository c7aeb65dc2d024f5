/*
 * Describes one additional-support entry with its icon, texts, support channel and whether a case
 * is open, all Parcelable so it can travel in a Bundle.
 */
package support.additional

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalSupportItem(
    val iconConfig: IconConfig,
    val title: String,
    val description: String,
    val type: SupportType,
    val hasActiveSupportCase: Boolean = false,
) : Parcelable {

    @Parcelize
    data class IconConfig(
        @DrawableRes val iconResId: Int,
        val hasIconTint: Boolean = true
    ) : Parcelable

    @Parcelize
    enum class SupportType : Parcelable {
        CHATBOT,
        CALL_US,
        MY_CASES;
    }
}
