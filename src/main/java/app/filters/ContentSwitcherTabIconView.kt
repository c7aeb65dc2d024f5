package app.filters

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * Icon-only tab view: ContentSwitcherImageView sets one as the custom view of each of its two tabs.
 */
class ContentSwitcherTabIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setIcon(@DrawableRes icon: Int) {
        setImageResource(icon)
    }
}
