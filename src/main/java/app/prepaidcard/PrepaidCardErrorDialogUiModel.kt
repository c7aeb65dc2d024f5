/*
 * Holds the id, title, description, description text alignment and button string resource of a
 * prepaid card error dialog, as immutable data with a hand-written toString.
 */
package app.prepaidcard

import androidx.annotation.StringRes
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView

data class PrepaidCardErrorDialogUiModel (
    val id: Int,
    val title: String,
    val description: String,
    val descriptionGravity: ImageWithDescriptionView.TextGravity,
    @StringRes val buttonName: Int
) {
    override fun toString(): String {
        return "PrepaidCardErrorDialogUiModel(" +
                "id=$id, " +
                "title=$title, " +
                "description=$description, " +
                "descriptionGravity=$descriptionGravity, " +
                "buttonName=$buttonName)"
    }
}
