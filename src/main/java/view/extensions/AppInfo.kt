/*
 * Context helpers that read the app's display label and close the soft keyboard for a given
 * window.
 */
package view.extensions

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

fun Context.appName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

fun Context.hideKeyboard(windowToken: IBinder?) {
    val imm: InputMethodManager? = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // The safe cast and ?. make this a no-op when no input method manager is returned. Flags 0
    // sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
