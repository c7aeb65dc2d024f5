/*
 * Tints a Snackbar's background from a color resource and sets its view's z to 0. Returns the same
 * Snackbar so calls can be chained.
 */
package view.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

fun Snackbar.applyBackgroundTint(@ColorRes colorId: Int) = apply {
    setBackgroundTint(ContextCompat.getColor(context, colorId))
    view.z = 0f
}
