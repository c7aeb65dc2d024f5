package app.image

import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.fenretia.wallet.gui.utils.TextWatcherAdapter as SimpleTextWatcher
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId

fun View.setSelectableBackground() {
    // The theme attribute is resolved to a resource id, so the ripple follows the current theme.
    setBackgroundResource(context.getThemeResourceId(android.R.attr.selectableItemBackground))
}

fun View.setSelectableForeground() {
    // Foreground takes a Drawable rather than a resource id, so it is loaded here.
    foreground =
        ContextCompat.getDrawable(context, context.getThemeResourceId(android.R.attr.selectableItemBackground))
}

fun TextView.setOnTextChangedListener(listener: ((String?) -> Unit)?) {
    // Each call adds one more watcher, and earlier ones are never removed.
    addTextChangedListener(
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null listener is allowed, and the watcher then does nothing.
                listener?.invoke(s?.toString())
            }
        }
    )
}

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Extension method to set a tinted drawable to an [ImageView].
 */
fun ImageView.setTintedDrawableRes(@DrawableRes drawableResId: Int, @AttrRes colorAttr: Int) =
    setImageDrawable(ContextCompat.getDrawable(context, drawableResId)?.mutate()?.apply {
        // The tint is applied only when the resource loads; a null drawable clears the image.
        setTint(context.getThemeColor(colorAttr))
    })

/**
 * Extension method to set a tinted drawable to an [ImageView].
 */
fun ImageView.setTintedDrawable(drawable: Drawable, @AttrRes colorAttr: Int) = setImageDrawable(drawable.apply {
    // The passed drawable instance itself is tinted and then set.
    setTint(context.getThemeColor(colorAttr))
})

/**
 * Extension method to retint an already set drawable to an [ImageView].
 */
fun ImageView.tintCurrentDrawable(@AttrRes colorAttr: Int) {
    (drawable)?.let { setTintedDrawable(it, colorAttr) }
}

/**
 * Extension method for showing a simple message in a toast.
 */
fun View.showToast(msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
