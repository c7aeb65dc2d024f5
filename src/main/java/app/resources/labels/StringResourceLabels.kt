/*
 * Supplies DisplayLabel text from fixed Android string resources, reading each string on every
 * property access rather than caching it.
 */
package app.resources.labels

import android.content.res.Resources
import app.promotions.shared.DisplayLabel
import app.resources.StringResourceIds

class StringResourceLabels(
    private val resources: Resources
) : DisplayLabel {

    override val title: String
        get() = resources.getString(StringResourceIds.title)

    override val subtitle: String
        get() = resources.getString(StringResourceIds.subtitle)
}
