/*
 * Recolours a whole Lottie animation with a theme colour that is resolved once, when this is
 * called.
 */
package app.image

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.AttrRes
import app.ui.util.getThemeColor
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

fun LottieAnimationView.applyAttrColorFilter(@AttrRes attrRes: Int) {
    val color = context.getThemeColor(attrRes)
    val filterCreator: ((LottieFrameInfo<ColorFilter>) -> ColorFilter?) = {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    // KeyPath "**" matches every layer and shape, and SRC_IN keeps each pixel's alpha while
    // replacing its colour.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, filterCreator)
}
