/*
 * Extension helpers for activity setup: applying a theme, inflating a view binding as the content
 * view, and configuring the support action bar from a toolbar view.
 */
package app.ui.extensions

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.resources2.ColorResources
import app.ui.util.getThemeColor

/**
 * Applies [customThemeResId] as the activity theme unless it is 0.
 */
fun AppCompatActivity.applyCustomTheme(@StyleRes customThemeResId: Int) {
    // A resource id of 0 means no custom theme, so the activity keeps its current theme.
    if (customThemeResId != 0) {
        setTheme(customThemeResId)
    }
}

/**
 * Inflates the binding and sets its root as the content view.
 */
fun <T : ViewBinding> Activity.inflateBinding(inflate: (LayoutInflater) -> T): T {
    val viewBinding = inflate.invoke(layoutInflater)
    setContentView(viewBinding.root)
    return viewBinding
}

/**
 * The back icon is loaded and tinted first, then the action bar set from the toolbar gets its up
 * button, indicator and title.
 */
fun AppCompatActivity.setupToolbar(
    @IdRes toolbarLayoutId: Int,
    includeBackButton: Boolean,
    toolbarTitle: String,
    @DrawableRes backButtonIcon: Int
) = setSupportActionBar(findViewById(toolbarLayoutId)).apply {
    // This is null when the drawable cannot be loaded, and that null is passed to
    // setHomeAsUpIndicator unchanged.
    val tintedIcon = ContextCompat.getDrawable(this@setupToolbar, backButtonIcon)?.apply {
        setTint(getThemeColor(this@setupToolbar, ColorResources.toolbarIconColor))
    }
    supportActionBar?.let {
        it.setDisplayHomeAsUpEnabled(includeBackButton)
        it.setHomeAsUpIndicator(tintedIcon)
        it.title = toolbarTitle
    }
}
