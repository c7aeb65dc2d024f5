/*
 * Says where an optional image comes from: nothing, a drawable resource ID or a ready Drawable.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed interface DrawableSource {

    data object None : DrawableSource

    data class FromResource(@DrawableRes val resId: Int) : DrawableSource

    data class FromDrawable(val drawable: Drawable) : DrawableSource
}
