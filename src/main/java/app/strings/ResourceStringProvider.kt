/*
 * Supplies the label text by looking up one fixed string resource through the given Resources.
 */
package app.strings

import android.content.res.Resources
import app.merchants.shared.LabelProvider
import resources.ids.ResourceIds

class ResourceStringProvider(private val resources: Resources) : LabelProvider {

    override fun getLabel(): String {
        return resources.getString(ResourceIds.label)
    }
}
