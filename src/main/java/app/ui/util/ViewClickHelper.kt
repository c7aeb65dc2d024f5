package app.ui.util

import android.view.View

/**
 * Static click helpers the views and screens call: each sets [listener] as the view's click
 * listener; setDebouncedClickListener drops rapidly repeated taps (see [ThrottledClickListener]).
 */
object ViewClickHelper {

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun bindClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(ThrottledClickListener(listener))
    }
}

/**
 * Plain click listener under the short name some views use.
 */
fun View.click(listener: View.OnClickListener) {
    setOnClickListener(listener)
}
