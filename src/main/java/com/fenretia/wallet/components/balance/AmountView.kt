/*
 * Shows a formatted amount in one label. The part from the decimal separator onward gets a themed
 * text appearance, and the whole string is shrunk to fit the label width. If the label has no
 * settled layout yet, setAmount hands the same SpannableString to a one-shot LayoutChangeListener,
 * which applies the shrink once a width exists.
 */
package com.fenretia.wallet.components.balance

import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding4.LabelBinding
import app.res.ids.ArrowDrawables
import app.ui.util.getThemeStyleResId
class AmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LabelBinding.inflate(LayoutInflater.from(context), this)

    fun setAmount(text: CharSequence, decimalSeparator: String) {
        // Only the first occurrence counts; with no separator the whole text keeps the base style.
        val decimalSeparatorPosition = text.indexOf(decimalSeparator)

        val string = SpannableString(text)

        if (decimalSeparatorPosition != -1) {
            // Covers the separator and every character after it, so "12.50" with "." styles ".50".
            string.setSpan(
                TextAppearanceSpan(
                    context,
                    getThemeStyleResId(context, ArrowDrawables.decimalTextAppearance)
                ),
                decimalSeparatorPosition,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        binding.tvText.text = string

        // Shrinks the text to the label width, but not below 60% of its size.
        if (binding.tvText.isLaidOut && !binding.tvText.isLayoutRequested) {
            val textWidth = Layout.getDesiredWidth(string as CharSequence, binding.tvText.paint)
            // A 300 px label with 400 px of text gives 0.75 - 0.01 = 0.74. Text more than about
            // 1.64 times the label width clamps to 0.6. Empty text measures 0 and gives infinity,
            // which is clamped to 1.
            val percentage = (binding.tvText.width / textWidth - 0.01f).coerceAtLeast(0.6f)
                .coerceAtMost(1f)

            string.setSpan(
                RelativeSizeSpan(percentage),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            binding.tvText.text = string
        } else {
            binding.tvText.addOnLayoutChangeListener(LayoutChangeListener(string, this, text))
        }
    }

    private class LayoutChangeListener(
        private val string: SpannableString,
        private val amountView: AmountView,
        private val text: CharSequence
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before doing any work, so this listener runs at most once.
            view.removeOnLayoutChangeListener(this)

            val textWidth = Layout.getDesiredWidth(string as CharSequence, amountView.binding.tvText.paint)
            // Same formula as in setAmount, now using the width the label got from this layout
            // pass.
            val percentage = (amountView.binding.tvText.width / textWidth - 0.01f).coerceAtLeast(0.6f)
                .coerceAtMost(1f)

            string.setSpan(
                RelativeSizeSpan(percentage),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            amountView.binding.tvText.text = string
        }
    }

}
