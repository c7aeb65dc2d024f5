/*
 * Returns a DefaultViewSizeResolver, and padding is subtracted unless the caller passes false.
 */
package size

import android.view.View
import size.ViewSizeResolver

/**
 * Create a [ViewSizeResolver] for [view].
 */
public fun <T : View> ViewSizeResolver(
    view: T,
    subtractPadding: Boolean = true
): ViewSizeResolver<T> {
    return DefaultViewSizeResolver(view, subtractPadding)
}
