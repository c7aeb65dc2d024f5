/*
 * Builds the two-entry pre-match/live switcher for a selection, with ids "1" and "2" and localized
 * titles; the third argument is the negation of isLive for the first entry and isLive for the
 * second, so exactly one of them is true.
 */
package app.match

import android.content.res.Resources
import app.filters.ContentSwitcherItem
import app.matchlist.model.Selection2
import app.resources6.StringResources

class ChoiceOptionsMapper(private val resources: Resources) {

    fun createOptions(selection: Selection2): List<ContentSwitcherItem> {
        return listOf(
            ContentSwitcherItem(
                "1",
                resources.getString(StringResources.preMatch),
                !selection.isLive,
                false
            ),
            ContentSwitcherItem(
                "2",
                resources.getString(StringResources.live),
                selection.isLive,
                false
            )
        )
    }
}
