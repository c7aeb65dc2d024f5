package app.card

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class ActionLabelFactory(private val resources: Resources) {

    /**
     * The text is used as both title and actionId, so two labels with the same text share an
     * action id.
     */
    fun create(text: String, @StringRes labelId: Int, @DrawableRes actionIcon: Int? = null) = GarteTorUiModel(
        text = text,
        label = resources.getString(labelId),
        id = text,
        actionIcon = actionIcon
    )

    // The row with an action icon, as the card details screen builds its edit row.
    fun createWithIcon(text: String, @StringRes labelId: Int, @DrawableRes actionIcon: Int) = create(text, labelId, actionIcon)
}
