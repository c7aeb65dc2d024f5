/*
 * Binds the animatable target to one ImageView, reading and writing that view's image as the
 * drawable, and treats two targets wrapping the same view as equal, hashing by that view.
 */
package imagetarget

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** A base class for managing loading images into an [ImageView]. */
internal open class ImageViewTarget(
    private val view: ImageView
) : AnimatableViewTarget<ImageView>() {

    override var drawable: Drawable?
        get() = getView().drawable
        set(value) = getView().setImageDrawable(value)

    override fun getView(): ImageView = view

    override fun equals(other: Any?) = this === other || other is ImageViewTarget && getView() == other.getView()

    override fun hashCode() = getView().hashCode()
}
