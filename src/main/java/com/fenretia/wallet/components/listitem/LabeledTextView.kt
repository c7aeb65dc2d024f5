/*
 * Renders a row with an optional label, a main text, an optional sub text and an optional icon,
 * filled from XML attributes at construction or through the public setters later. The inflated
 * binding is the only state, and each setter changes text, visibility or padding on its views.
 * setText and setSubText read the label's current visibility to choose padding, so the label has
 * to be set first for the spacing to come out right.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.AmountRowBinding
import app.image.setTintedDrawableRes
import app.res.ids.DimenIds
import app.res.ids.DrawableIds
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources

class LabeledTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * The two-argument view binding inflate adds the layout's views directly as children of this
     * ConstraintLayout.
     */
    private val binding = AmountRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        loadAttributes(attributes)
    }

    fun hideLabel() {
        binding.label.visibility = View.GONE
    }

    fun getText(): String = binding.tvText.text as String

    /**
     * A null id hides the icon; otherwise the icon is shown and tinted with the shared icon tint
     * color unless shouldTint is false.
     */
    fun setIcon(@DrawableRes iconResId: Int?, shouldTint: Boolean = true) {
        if (iconResId != null) {
            binding.icon.apply {
                visibility = View.VISIBLE
                if (shouldTint) {
                    setTintedDrawableRes(iconResId, ColorResources.iconTint)
                } else {
                    setImageResource(iconResId)
                }
            }
        } else {
            binding.icon.apply {
                visibility = View.GONE
            }
        }
    }

    fun setActionIconClickListener(clickListener: ClickListener?) {
        binding.icon.setOnClickListener { clickListener?.onClick() }
    }

    fun setBackgroundState(backgroundState: BackgroundState) {
        when (backgroundState) {
            BackgroundState.NORMAL -> setBackgroundResource(DrawableIds.backgroundNormal)
            BackgroundState.ATTENTION -> setBackgroundResource(DrawableIds.backgroundAttention)
        }
    }

    fun setLabel(label: String) {
        // A blank label, such as one made only of spaces, hides the label instead of showing empty
        // text.
        if (label.isNotBlank()) {
            binding.label.apply {
                text = label
                visibility = View.VISIBLE
            }
        } else {
            hideLabel()
        }
    }

    fun setSubText(content: String) {
        binding.tvSubText.apply {
            visibility = View.VISIBLE
            text = content
        }
        // Spacing moves from the text to the sub text below it
        binding.tvText.clearPadding()
        // Without a label above, the main text gets top spacing instead. Example with label, text
        // and sub text all set: setText gave the text bottom padding, this clears it, the label
        // check skips top padding, and the sub text takes the bottom spacing.
        if (binding.label.visibility != VISIBLE) {
            binding.tvText.setTopPadding()
        }
        binding.tvSubText.setBottomPadding()
    }

    fun setText(content: String) {
        binding.tvText.apply {
            visibility = View.VISIBLE
            text = content
        }
        // Bottom spacing is added only when a label is already shown; calling setLabel afterwards
        // does not revisit this padding.
        if (binding.label.visibility == VISIBLE) {
            binding.tvText.setBottomPadding()
        }
    }

    fun setTextViewTruncation(enableTruncation: Boolean) {
        setTruncationMode(enableTruncation)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.labeledTextViewAttributes,
            0,
            0
        )
        // Label is loaded before text and sub text because their padding depends on label
        // visibility. The finally block recycles the TypedArray even if a loader throws.
        try {
            loadLabel(typedArray)
            loadText(typedArray)
            loadSubText(typedArray)
            loadIconResource(typedArray)
            loadBackgroundState(typedArray)
            loadTruncation(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun loadLabel(typedArray: TypedArray) {
        typedArray.getString(StyleableIdHolder.LabeledTextView_ltv1LabelText)?.let(::setLabel)
    }

    private fun loadText(typedArray: TypedArray) {
        typedArray.getString(StyleableIdHolder.LabeledTextView_ltv1Text)?.let(::setText)
    }

    private fun loadSubText(typedArray: TypedArray) {
        typedArray.getString(StyleableIdHolder.LabeledTextView_ltv1SubText)?.let(::setSubText)
    }

    private fun loadIconResource(typedArray: TypedArray) {
        // An absent icon attribute yields 0, which nonZeroOrNull turns into null so setIcon hides
        // the icon; icons set from XML are always tinted.
        val iconRes = typedArray.getResourceId(StyleableIdHolder.LabeledTextView_ltv1IconRes, 0)
        setIcon(iconRes.nonZeroOrNull())
    }

    private fun loadBackgroundState(typedArray: TypedArray) {
        val state =
            typedArray.getInt(StyleableIdHolder.LabeledTextView_ltv1BackgroundState, BackgroundState.NORMAL.id)
                .let { BackgroundState.getById(it) }
        setBackgroundState(state)
    }

    private fun loadTruncation(typedArray: TypedArray) {
        val textTruncation = typedArray.getBoolean(StyleableIdHolder.LabeledTextView_ltv1Truncation,false)
        setTruncationMode(textTruncation)
    }

    private fun setTruncationMode(truncate: Boolean) {
        binding.tvText.apply {
            // Truncating caps the main text at two lines ending in an ellipsis; otherwise lines
            // are unlimited and ellipsizing is removed.
            if (truncate) {
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            } else {
                maxLines = Int.MAX_VALUE
                ellipsize = null
            }
        }
    }

    private fun View.setTopPadding() {
        // setPadding replaces all four sides, so each of these helpers also zeroes any other
        // padding the view had.
        setPadding(
            0,
            resources.getDimensionPixelSize(DimenIds.textSpacing), 0, 0
        )
    }

    private fun View.setBottomPadding() {
        setPadding(
            0,
            0, 0, resources.getDimensionPixelSize(DimenIds.textSpacing)
        )
    }

    private fun View.clearPadding() {
        setPadding(0, 0, 0, 0)
    }

    private fun Int.nonZeroOrNull() = if (this != 0) this else null

    interface ClickListener {
        fun onClick()
    }

    enum class BackgroundState(val id: Int) {
        NORMAL(0), ATTENTION(1);

        companion object {
            fun getById(id: Int): BackgroundState {
                return values().first { it.id == id }
            }
        }
    }

    companion object
}
