/*
 * Draws a two-part status bar. updateStatus loads a layer-list drawable, tints its first layer
 * with the main status colour and its second with the secondary colour (or the main one again),
 * then sets it as the divider's background. Colours come from the theme attributes held by
 * StandingsStatus and are resolved against this view's context on each call.
 */
package com.fenretia.wallet.components.standingsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import app.resources2.ColorResources
import app.ui.binding4.DividerBinding
import app.res.ids.DrawableIds
import app.ui.util.getThemeColor
class StandingsIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is created with this view as its parent, and its divider is the view whose
     * background updateStatus replaces.
     */
    private val binding = DividerBinding.inflate(LayoutInflater.from(context), this)

    fun updateStatus(mainStatus: StandingsStatus,
                     secondaryStatus: StandingsStatus?) {
        // A drawable is fetched on every call, and the cast throws if the resource is not a
        // LayerDrawable.
        val dividerLayerListDrawable =
            AppCompatResources.getDrawable(context, DrawableIds.standingsIndicatorLayers) as LayerDrawable

        applyLayerColor(
            layerListDrawable = dividerLayerListDrawable,
            layerIndex = 0,
            themeAttr = mainStatus.colorThemeAttr
        )

        // The second layer falls back to the main status colour when no secondary status is given
        applyLayerColor(
            layerListDrawable = dividerLayerListDrawable,
            layerIndex = 1,
            themeAttr = secondaryStatus?.colorThemeAttr ?: mainStatus.colorThemeAttr
        )

        // This replaces whatever background the divider had before.
        binding.divider.background = dividerLayerListDrawable
    }


    private fun applyLayerColor(
        layerListDrawable: LayerDrawable,
        layerIndex: Int,
        @AttrRes themeAttr: Int
    ) {
        // A layer that is not a GradientDrawable is skipped silently, unlike the hard cast in
        // updateStatus.
        val gradientDrawable = layerListDrawable.getDrawable(layerIndex) as? GradientDrawable ?: return
        // The attribute is looked up in this view's theme, so a themed context changes the colour.
        val color = this@StandingsIndicatorView.context.getThemeColor(themeAttr)
        gradientDrawable.setColor(color)
    }

    /**
     * Each status maps to a theme colour attribute, not a fixed colour.
     */
    enum class StandingsStatus(@AttrRes val colorThemeAttr: Int) {
        POSITIVE(ColorResources.colorPositive),
        SECONDARY(ColorResources.colorSecondary),
        NORMAL(ColorResources.colorNormal),
        PRESSED(ColorResources.colorPressed),
        ATTENTION(ColorResources.colorAttention),
        NEGATIVE(ColorResources.colorNegative)
    }
}
