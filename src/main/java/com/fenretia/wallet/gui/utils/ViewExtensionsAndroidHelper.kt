package com.fenretia.wallet.gui.utils

import android.content.res.Resources
import android.text.Editable
import android.util.TypedValue
import android.widget.EditText
import androidx.annotation.Px
import com.google.android.material.textfield.TextInputLayout

/**
 * Calls [callback] with the new text after every change; a null callback removes nothing and adds
 * nothing.
 */
fun EditText.afterTextChanged(callback: ((String) -> Unit)?) {
    if (callback == null) return
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            callback(editable?.toString().orEmpty())
        }
    })
}

/**
 * dp to whole pixels with the given resources' display metrics (truncated).
 */
@Px
fun convertDpToPx(dp: Float, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

@Px
fun Number.convertDpToPx(resources: Resources): Int = convertDpToPx(toFloat(), resources)

/**
 * Shows [errorText] as the layout's error, with the error icon the layout's style gives; null
 * clears it. [isAlignedEnd] asks for the error text at the end side: the error view is the
 * layout's own, so its alignment follows the layout's gravity.
 */
fun TextInputLayout.setErrorWithIcon(errorText: String?, isAlignedEnd: Boolean = false) {
    isErrorEnabled = errorText != null
    error = errorText
    if (isAlignedEnd) textAlignment = android.view.View.TEXT_ALIGNMENT_VIEW_END
}

/**
 * Adds [textWatcher] to the field; the overload for callers that keep their own watcher.
 */
fun EditText.afterTextChanged(textWatcher: android.text.TextWatcher) {
    addTextChangedListener(textWatcher)
}

/**
 * The resource id (a colour or drawable) the theme attribute [attr] points at; 0 when unset.
 */
fun android.content.Context.getColorFromAttribute(@androidx.annotation.AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/**
 * Sets [drawableResId] on the view, tinted with the colour the theme attribute [tintAttr] gives.
 */
fun android.widget.ImageView.setImage(@androidx.annotation.DrawableRes drawableResId: Int, @androidx.annotation.AttrRes tintAttr: Int) {
    setImageResource(drawableResId)
    setTint(tintAttr)
}

/**
 * Tints the drawable the view already shows with the theme colour of [colorAttr].
 */
fun android.widget.ImageView.setTint(@androidx.annotation.AttrRes colorAttr: Int) {
    val value = TypedValue()
    context.theme.resolveAttribute(colorAttr, value, true)
    val color = if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(context, value.resourceId) else value.data
    drawable?.mutate()?.setTint(color)
}

/** Hides the view and frees its layout space. */
fun android.view.View.beGone() {
    visibility = android.view.View.GONE
}

/** Shows the view. */
fun android.view.View.beVisible() {
    visibility = android.view.View.VISIBLE
}
