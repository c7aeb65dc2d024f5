package imagetarget

import android.view.View

/** A [DrawableCallbacks] that manages loading images into a [View]. */
interface ViewTarget<T : View> : DrawableCallbacks {

    /** Return the [View] for this [ViewTarget]. */
    fun getView(): T
}
