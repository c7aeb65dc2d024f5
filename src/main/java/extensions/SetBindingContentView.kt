package extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Inflates a view binding with the activity's layout inflater and makes its root the content view.
 */
fun <T : ViewBinding> Activity.setBindingContentView(inflate: (LayoutInflater) -> T): T =
    inflate(layoutInflater).also { setContentView(it.root) }
