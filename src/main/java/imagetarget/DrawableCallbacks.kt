package imagetarget

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * An interface for receiving the result, placeholder and error drawables of an image request.
 */
interface DrawableCallbacks {
    /** Called when the image request completes successfully. */
    @MainThread
    fun onSuccess(result: Drawable) {
    }

    /** Called when a placeholder drawable is set. */
    @MainThread
    fun onPlaceholder(placeholder: Drawable?) {
    }

    /** Called when the image request fails. */
    @MainThread
    fun onError(error: Drawable?) {
    }

}
