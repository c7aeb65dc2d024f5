package app.factory

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import resource.ids.IconResources

/**
 * Sets up a toolbar with title and navigation icon.
 *
 * @param toolbarLayoutId The layout ID of the toolbar.
 * @param includeBackButton Whether to enable the back button in the toolbar.
 * @param toolbarTitle The title to display in the toolbar.
 * @param backButtonIcon The resource ID of the back button icon.
 */
fun AppCompatActivity.setupToolbar(
    @IdRes toolbarLayoutId: Int,
    includeBackButton: Boolean,
    toolbarTitle: String,
    @DrawableRes backButtonIcon: Int = IconResources.backButtonIcon,
) {
    // toolbarLayoutId must resolve to a toolbar in the current content view, so call this after
    // setContentView.
    setSupportActionBar(findViewById(toolbarLayoutId))
    val icon = ContextCompat.getDrawable(this, backButtonIcon)
    icon?.setTint(getThemeColor(this, ColorResources.toolbarIconTint))
    // If there is no action bar, this whole block is skipped and the title and back button stay
    // unset.
    supportActionBar?.let {
        // When false, the up arrow is hidden, but the indicator and title are still applied.
        it.setDisplayHomeAsUpEnabled(includeBackButton)
        it.setHomeAsUpIndicator(icon)
        it.title = toolbarTitle
    }
}
