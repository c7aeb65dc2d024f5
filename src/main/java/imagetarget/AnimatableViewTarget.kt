/*
 * Routes the success, placeholder and error drawables through replaceDrawable, which stops the
 * outgoing Animatable, stores the new drawable through the subclass's drawable property, then
 * starts or stops it to match the shared isStarted flag. onStart and onStop flip that flag and
 * re-sync, so animation runs only between those lifecycle callbacks.
 */
package imagetarget

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import drawabletarget.DrawableTarget

/**
 * Base class for [ViewTarget]s with [View]s that can also act as drawable [DrawableCallbacks].
 */
internal abstract class AnimatableViewTarget<T : View> :
    ViewTarget<T>,
    DrawableTarget,
    DefaultLifecycleObserver {

    abstract var drawable: Drawable?

    private var isStarted = false

    override fun onSuccess(result: Drawable) {
        replaceDrawable(result)
    }

    override fun onPlaceholder(placeholder: Drawable?) {
        replaceDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        replaceDrawable(error)
    }

    /**
     * Null and non-Animatable drawables are left untouched; isStarted begins false, so a drawable
     * set before onStart is stopped, not started.
     */
    protected fun updateAnimationState() {
        val drawable = drawable
        val isAnimatable = drawable is Animatable
        if (!isAnimatable) {
            return
        } else {
            if (isStarted) {
                (drawable as Animatable).start()
            } else {
                (drawable as Animatable).stop()
            }
        }
    }

    /**
     * The old drawable is stopped first because once replaced it is no longer reachable here to
     * stop later.
     */
    protected fun replaceDrawable(drawable: Drawable?) {
        val oldDrawable = this.drawable
        if (oldDrawable is Animatable) {
            oldDrawable.stop()
        }
        this.drawable = drawable
        updateAnimationState()
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimationState()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimationState()
    }
}
