/*
 * Holds a view and a padding flag as a ViewSizeResolver with value equality: two instances are
 * equal when their views are equal and their flags match, and the hash combines the same two
 * fields.
 */
package size

import android.view.View
import size.ViewSizeResolver

/**
 * A [ViewSizeResolver] backed by the given [view].
 */
class DefaultViewSizeResolver<T : View>(
    override val view: T,

    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DefaultViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}
