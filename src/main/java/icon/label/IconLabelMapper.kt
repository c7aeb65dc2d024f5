/*
 * Builds a UI model from a text value, a drawable id and a string resource id, and resolves the
 * label text through Resources.
 */
package icon.label

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R
import labels.LabelStrings
import app.balance3.GarteTorUiModel
class IconLabelMapper(
    private val resources: Resources
) {

    fun map(
        text: String,
        @DrawableRes
        iconId: Int = R.drawable.ic_ui_edit,
        @StringRes
        labelId: Int = LabelStrings.defaultLabel
    ): GarteTorUiModel {
        // Resources.getString throws NotFoundException when labelId does not match a string
        // resource.
        val label = resources.getString(labelId)
        // The same text fills both id and identification, so two models built from equal text
        // share an id.
        return GarteTorUiModel(
            id = text,
            label = label,
            identification = text,
            image = iconId,
        )
    }
}
