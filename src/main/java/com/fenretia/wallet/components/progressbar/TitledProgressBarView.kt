/*
 * Shows a progress bar with up to four text labels around it, configured from XML attributes at
 * construction and through public setters afterwards. loadAttributes applies progress, the enabled
 * state, an optional background override, the four texts and one of three text styles in that
 * order, so later steps overwrite colors or drawables set by earlier ones. The enabled and
 * disabled styles recolor all four labels and swap the progress drawable. The default, secondary
 * and bold styles change only the appearance and color of text4 and text2, so a text style applied
 * after the state style decides those two labels' colors. setEnabled is overridden to reapply the
 * matching state style, which recolors all four labels again.
 */
package com.fenretia.wallet.components.progressbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.res.ids.ArrowDrawables
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.binding4.ProgressBinding
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
import app.ui.util.getThemeStyleResId

class TitledProgressBarView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // attachToRoot is true, so the inflated layout is added as a child of this ConstraintLayout.
    private val binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The bar does not save or restore its own progress, so after recreation the value comes
        // from XML or the caller again.
        binding.progress.isSaveEnabled = false
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.titledProgressBarView,
            0, 0
        ).apply {
            try {
                // A missing attribute defaults to 1, and an explicit 0 also becomes 1 inside
                // setProgressPercentage.
                setProgressPercentage(getInt(StyleableIdHolder.titledProgressBarViewProgressPercentage, 1))
                // Runs before the background line, so a custom progressBackground overrides the
                // enabled or disabled style's background.
                setProgressBarEnabled(getBoolean(StyleableIdHolder.titledProgressBarViewProgressBarEnabled, true))
                // A missing attribute yields 0, which setProgressBackground ignores, keeping the
                // state style's drawable.
                setProgressBackground(getResourceId(StyleableIdHolder.titledProgressBarViewProgressBackground, 0))
                // Only non-null strings are applied, so unset attributes keep the layout's own
                // text and visibility.
                getString(StyleableIdHolder.titledProgressBarViewEndTopText)?.let { setEndTopText(it) }
                getString(StyleableIdHolder.titledProgressBarViewStartTopText)?.let { setStartTopText(it) }
                getString(StyleableIdHolder.titledProgressBarViewStartBottomText)?.let { setStartBottomText(it) }
                getString(StyleableIdHolder.titledProgressBarViewEndBottomText)?.let { setEndBottomText(it) }
                // Any other value keeps the layout's own text styles
                when (getInt(StyleableIdHolder.titledProgressBarViewTextStyle, 0)) {
                    1 -> applyDefaultStyle()
                    2 -> applySecondaryStyle()
                    3 -> applyBoldStyle()
                }
            } finally {
                recycle()
            }
        }
    }

    // setTextAppearance can reset the text color, so the color is set explicitly afterwards; text1
    // and text3 are left untouched.
    fun applyBoldStyle() {
        binding.text4.setTextAppearance(
            getThemeStyleResId(context, ColorResources.textAppearanceBold)
        )
        binding.text4.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        binding.text2.setTextAppearance(
            getThemeStyleResId(context, ColorResources.textAppearanceBold)
        )
        binding.text2.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
    }

    // Recolors all four labels, then swaps in the theme's disabled progress drawable; a resolved
    // id of 0 leaves the drawable unchanged.
    fun applyDisabledStyle() {
        binding.text1.setTextColor(
            getThemeColor(context, ColorResources.colorDisabledText)
        )
        binding.text2.setTextColor(
            getThemeColor(context, ColorResources.colorDisabledText)
        )
        binding.text3.setTextColor(
            getThemeColor(context, ColorResources.colorDisabledText)
        )
        binding.text4.setTextColor(
            getThemeColor(context, ColorResources.colorDisabledText)
        )
        setProgressBackground(getThemeResourceId(context, ArrowDrawables.disabledProgressBackground))
    }

    // Differs from the bold style only in text4, the start-top label, which gets the regular
    // appearance while text2 stays bold.
    fun applyDefaultStyle() {
        binding.text4.setTextAppearance(
            getThemeStyleResId(context, ColorResources.textAppearanceRegular)
        )
        binding.text4.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        binding.text2.setTextAppearance(
            getThemeStyleResId(context, ColorResources.textAppearanceBold)
        )
        binding.text2.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
    }

    // Affects only text4, and none of the style methods undo it.
    fun setMiddleEllipsis() {
        binding.text4.isSingleLine = true
        binding.text4.ellipsize = TextUtils.TruncateAt.MIDDLE
    }

    // Both top labels get the regular appearance with the enabled color.
    fun applySecondaryStyle() {
        binding.text4.setTextAppearance(
            getThemeStyleResId(context, ColorResources.textAppearanceRegular)
        )
        binding.text4.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        binding.text2.setTextAppearance(
            getThemeStyleResId(context, ColorResources.textAppearanceRegular)
        )
        binding.text2.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
    }

    fun applyEnabledStyle() {
        binding.text1.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        binding.text2.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        binding.text3.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        binding.text4.setTextColor(
            getThemeColor(context, ColorResources.colorEnabledText)
        )
        // Mirrors applyDisabledStyle with the enabled color and the enabled progress drawable.
        setProgressBackground(getThemeResourceId(context, ArrowDrawables.enabledProgressBackground))
    }

    fun setStartTopText(text: CharSequence?) {
        binding.text4.text = text
        // text4 is the start-top label. Null, empty or whitespace-only text makes it GONE, freeing
        // its space; for example, "  " hides it and "5%" shows it.
        binding.text4.visibility = if (text?.isBlank() != false) GONE else View.VISIBLE
    }

    fun setEndTopText(text: CharSequence?) {
        // text2 is the end-top label, with the same blank-hides rule.
        binding.text2.text = text
        binding.text2.visibility = if (text?.isBlank() != false) GONE else View.VISIBLE
    }

    fun setStartBottomText(text: CharSequence?) {
        // text3 is the start-bottom label, with the same blank-hides rule.
        binding.text3.text = text
        binding.text3.visibility = if (text?.isBlank() != false) GONE else View.VISIBLE
    }

    fun setEndBottomText(text: CharSequence?) {
        // text1 is the end-bottom label, with the same blank-hides rule.
        binding.text1.text = text
        binding.text1.visibility = if (text?.isBlank() != false) GONE else View.VISIBLE
    }

    fun setProgressPercentage(progressPercentage: Int) {
        // Maps 0 to 1 and passes every other value, negatives included, through unchanged; for
        // example, 0 becomes 1 and 45 stays 45.
        binding.progress.progress = if (progressPercentage != 0) progressPercentage else 1
    }

    fun setProgressBackground(@DrawableRes backgroundRes: Int) {
        // 0 means no resource, so the current drawable is kept.
        if (backgroundRes != 0) {
            binding.progress.progressDrawable = ContextCompat.getDrawable(context, backgroundRes)
        }
    }

    // Applies only the style; unlike setEnabled, it leaves the view's enabled flag unchanged.
    fun setProgressBarEnabled(isEnabled: Boolean) =
        if (isEnabled)
            applyEnabledStyle()
        else
            applyDisabledStyle()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super has stored the new value, so it matches the argument.
        if (isEnabled) {
            applyEnabledStyle()
        } else {
            applyDisabledStyle()
        }
    }
}
