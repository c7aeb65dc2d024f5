/*
 * Holds everything needed to draw one square labelled button: a raw Lottie resource, a title
 * string resource, its type and size, its action tag and whether it is enabled.
 */
package squarebutton

import androidx.annotation.RawRes
import androidx.annotation.StringRes

import com.fenretia.wallet.components.button.SquareLabelButtonView

/**
 * The tag lets a click handler tell which action the button stands for.
 */
data class SquareButtonConfig(@RawRes val lottieResId: Int, @StringRes val title: Int, val type: SquareLabelButtonView.SquareButtonType, val size: SquareLabelButtonView.SquareButtonSize, val tag:ButtonAction, val isEnabled: Boolean) {

    override fun toString(): String {
        return "SquareButtonConfig(lottieResId=$lottieResId, title=$title, type=$type, size=$size, tag=$tag, isEnabled=$isEnabled)"
    }
}
