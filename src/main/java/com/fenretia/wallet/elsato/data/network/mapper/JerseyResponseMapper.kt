/*
 * Turns a nullable jersey response into JerseyColors, converting each color string through
 * ColorMapper with 0 passed as the fallback argument. The primary, secondary and tertiary colors
 * are always converted. Each accent is converted only when its flag is true and its string is
 * non-empty. A null response yields a default whose primary is Color.TRANSPARENT.
 */
package com.fenretia.wallet.elsato.data.network.mapper

import android.graphics.Color
import com.fenretia.wallet.elsato.data.network.model.JerseyResponse
import l30.ColorMapper
import t30.JerseyColor
import t30.JerseyColors

class JerseyResponseMapper(
    private val colorMapper: ColorMapper
) {

    fun mapResponse(jerseyResponse: JerseyResponse?): JerseyColors =
        jerseyResponse?.run {
            JerseyColors(
                primary = primaryColor.toColor(),
                secondary = secondaryColor.toColor(),
                tertiary = tertiaryColor.toColor(),
                accent1 = toOptionalColor(hasAccent1, accent1Color),
                accent2 = toOptionalColor(hasAccent2, accent2Color),
                accent3 = toOptionalColor(hasAccent3, accent3Color),
                accent4 = toOptionalColor(hasAccent4, accent4Color)
            )
        } ?: defaultColors

    private fun String.toColor() = JerseyColor(colorMapper.toColorInt(this, 0))

    private fun toOptionalColor(hasElement: Boolean?, elementColor: String?): JerseyColor? {
        // A null flag counts as false, so an accent whose flag is null stays null even when its
        // color string is present.
        return if (hasElement == true && !elementColor.isNullOrEmpty()) elementColor.toColor() else null
    }

    private companion object {
        private val defaultColors = JerseyColors(primary = JerseyColor(Color.TRANSPARENT))
    }
}
