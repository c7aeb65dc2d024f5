package image.target

import android.view.View

/**
 * A target bound to a [View] that can receive callbacks related to image load lifecycle.
 *
 * @see ImageViewTarget
 */
interface ViewTarget<T : View> : TargetCallback {

    /** The view backing this target. */
    val view: T

}
