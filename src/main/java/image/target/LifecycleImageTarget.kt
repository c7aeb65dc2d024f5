package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import R.ResultCallback
import image.DrawableConverter
import image.ImageResult

/**
 * A lifecycle-aware [ViewTarget] that manages starting and stopping loaded animatable drawables.
 *
 * @see ViewTarget
 */
abstract class LifecycleImageTarget<T : View> : ViewTarget<T>, ResultCallback, DefaultLifecycleObserver {

    /** Maintains the current started state of this [LifecycleImageTarget]. */
    private var started = false

    /**
     * Update the currently running animation. This function is called
     * whenever the image loading state changes or the [LifecycleImageTarget] starts and stops.
     *
     * If the current drawable is animatable, this function starts it when [started] is true
     * or stops it when [started] is false.
     */
    protected fun updateAnimation() {
        // Null or non-animatable drawables need no start or stop.
        val animatable = drawable as? Animatable ?: return
        if (started) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    protected fun showImage(image: ImageResult?) {
        // A null result clears the view instead of keeping the previous image.
        val drawable = image?.let { DrawableConverter.convert(it, view.resources) } 
        // Stop the outgoing animatable first, so it never keeps running after it leaves the view.
        val currentDrawable = this.drawable
        (currentDrawable as? Animatable)?.stop()
        setDrawable(drawable)
        // The new drawable starts only if the lifecycle is already started; otherwise it waits for
        // onStart.
        updateAnimation()
    }

    /** Marks this target as started and updates the animation. */
    override fun onStart(owner: LifecycleOwner) {
        // This onStart takes a LifecycleOwner; the overload taking a placeholder is the request
        // callback.
        started = true
        updateAnimation()
    }

    /** Marks this target as stopped and updates the animation. */
    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    /** The drawable currently shown by the [view], or null. */
    abstract val drawable: Drawable?

    /** Sets the drawable shown by the [view]. */
    abstract fun setDrawable(drawable: Drawable?)

    /** Called when the image request starts. Set the loading image if one is defined. */
    override fun onStart(placeholder: ImageResult?) {
        showImage(placeholder)
    }

    /** Called if the image request completes successfully. Set the result if one is defined. */
    override fun onSuccess(result: ImageResult) {
        showImage(result)
    }

    /** Called if the image request is cancelled or fails to complete. Set the error image if one is defined. */
    override fun onError(error: ImageResult?) {
        showImage(error)
    }
}
