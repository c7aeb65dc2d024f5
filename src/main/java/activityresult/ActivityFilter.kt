/*
 * Decides, per context and resolved activity, whether to exclude that activity.
 */
package activityresult

import android.content.Context
import android.content.pm.ResolveInfo

interface ActivityFilter {
    fun shouldExclude(
        context: Context,
        resolveInfo: ResolveInfo,
    ): Boolean
}
