package mapper

import android.content.res.Resources
import strings.StringResources

/**
 * The message a dynamic form field shows when its value does not match the field's pattern.
 */
class DynamicViewsErrorMapper(private val resources: Resources) {

    fun map(errorKey: String?): String = resources.getString(StringResources.field_error)
}
