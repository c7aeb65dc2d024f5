/*
 * Adapts an ImageView for image loading: the lifecycle base class reads and replaces the shown
 * drawable through the two overrides here, and equality depends only on the wrapped view.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A target to handle [ImageView]s with both bitmap and animatable drawables.
 */
open class ImageViewTarget(
    override val view: ImageView

) : LifecycleImageTarget<ImageView>() {

    override val drawable: Drawable?
        get() = view.drawable

    override fun setDrawable(drawable: Drawable?) = view.setImageDrawable(drawable)

    /**
     * Any two ImageViewTarget instances, subclasses included, are equal when their views are
     * equal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ImageViewTarget -> false
        view != other.view -> false
        else -> true
    }

    /**
     * Hashes only the view, matching equals.
     */
    override fun hashCode() = view.hashCode()

    override fun toString() = "ImageViewTarget(view=$view)"
}
