/*
 * Shows a short toast with the text of a string resource.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToast(
    @StringRes strResId: Int,
) {
    Toast.makeText(this, getString(strResId), Toast.LENGTH_SHORT).show()
}
