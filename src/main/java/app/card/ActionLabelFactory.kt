package app.card

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.balance3.GarteTorUiModel
class ActionLabelFactory(private val resources: Resources) {

    /**
     * The text is used as both title and actionId, so two labels with the same text share an
     * action id.
     */
    fun create(text: String, @StringRes labelId: Int, @DrawableRes actionIcon: Int? = null) = GarteTorUiModel(
        title = text,
        description = resources.getString(labelId),
        actionId = text,
        iconResId = actionIcon
    )
}
