/*
 * Compound list row that shows an optional label above a main text, an optional sub-text and an
 * optional trailing action icon, on one of two background drawables. The constructor inflates the
 * layout, then reads the XML attributes once and passes each through the same public setters that
 * callers use later. Vertical padding is split between the text views according to which of them
 * are visible, so setters read the label's current visibility. The result therefore depends on
 * call order: label first, then text, then sub-text.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewLabeledTextBinding
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.setImage

//  .-------------.
//  | Label       |
//  |  content    |
//  '-------------'
@Version(date = "17 Mar 2022", version = "3")
class LabeledTextView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private companion object {

        /**
         * Resource id 0 never names a real resource, so it serves as the getResourceId default
         * when the icon attribute is absent; orNullIfMissing turns it back into null.
         */
        private const val NO_RES = 0
    }

    /**
     * Reads back whatever setText or the labeledTextViewText attribute last put into the main text
     * view.
     */
    val text: String get() = binding.tvText.text as String

    /**
     * Declared before the init block, so it is inflated before loadAttributes calls the setters
     * that touch these views; attachToRoot true makes the inflated views children of this layout.
     */
    private val binding = ViewLabeledTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        loadAttributes(attributes)
    }

    /**
     * A null id hides the icon with GONE so it takes no space; otherwise the icon is shown and, by
     * default, tinted through setImage with the label_secondary_on_surface theme attribute, while
     * shouldTint false keeps the drawable's own colors.
     */
    fun setActionIcon(@DrawableRes iconResId: Int?, shouldTint: Boolean = true) {
        if (iconResId != null) {
            with(binding.ivAction) {
                visibility = View.VISIBLE
                if (shouldTint) {
                    setImage(iconResId, R.attr.label_secondary_on_surface)
                } else {
                    setImageResource(iconResId)
                }
            }
        } else {
            binding.ivAction.visibility = View.GONE
        }
    }

    fun setActionIconClickListener(listener: ActionIconListener?) {
        // The handler is attached even when listener is null, and a tap then does nothing.
        binding.ivAction.setOnClickListener {
            listener?.onActionIconClick()
        }
    }

    fun setBackgroundState(backgroundState: BackgroundState) {
        when (backgroundState) {
            BackgroundState.NORMAL -> {
                setBackgroundResource(R.drawable.bg_labeled_text_view_normal)
            }
            BackgroundState.ATTENTION -> {
                setBackgroundResource(R.drawable.bg_labeled_text_view_attention)
            }
        }
    }

    fun setLabel(label: String) {
        // Blank strings, whitespace-only ones included, hide the label instead of showing an empty
        // line, which also changes how setText and setSubText pad the texts.
        if (label.isNotBlank()) {
            binding.tvLabel.apply {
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

        // setPadding overwrites all four sides, so this first clears any bottom padding that
        // setText put on the main text. The main text then gets top padding only when no label
        // sits above it, and the bottom gap moves to the sub-text. Example: with no label, setText
        // then setSubText leaves tvText with top padding and tvSubText with bottom padding.
        binding.tvText.removeAllPaddings()
        if (binding.tvLabel.visibility != View.VISIBLE) {
            binding.tvText.applyTopPadding()
        }
        binding.tvSubText.applyBottomPadding()
    }

    fun setText(content: String) {
        binding.tvText.apply {
            visibility = View.VISIBLE
            text = content
        }

        // A visible label already separates the text from the top edge, so only the bottom gap is
        // added; without a label this sets no padding.
        if (binding.tvLabel.visibility == View.VISIBLE) {
            binding.tvText.applyBottomPadding()
        }
    }

    fun hideLabel() {
        binding.tvLabel.visibility = View.GONE
    }

    private fun loadAttributes(attributes: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.LabeledTextView,
            0, 0
        ).apply {
            // The label must be applied before the text and sub-text because their padding reads
            // its visibility, and the sub-text after the text so that it can clear the text's
            // bottom padding; the finally block recycles the TypedArray even if a setter throws.
            try {
                parseAndSetupLabel(this)
                parseAndSetupText(this)
                parseAndSetupSubText(this)
                parseAndSetupActionIcon(this)
                parseAndSetupBackground(this)
            } finally {
                recycle()
            }
        }
    }

    private fun parseAndSetupActionIcon(typedArray: TypedArray) {
        setActionIcon(
            iconResId = typedArray.getResourceId(R.styleable.LabeledTextView_labeledTextViewActionIcon, NO_RES).orNullIfMissing(),
        )
    }

    private fun parseAndSetupBackground(typedArray: TypedArray) {
        // A missing attribute falls back to NORMAL's id 0; an id that matches no constant makes
        // getById throw NoSuchElementException.
        setBackgroundState(
            BackgroundState.getById(typedArray.getInt(R.styleable.LabeledTextView_backgroundState, BackgroundState.NORMAL.id))
        )
    }

    private fun Int.orNullIfMissing(): Int? = if (this == NO_RES) null else this

    private fun parseAndSetupLabel(typedArray: TypedArray) {
        typedArray.getString(R.styleable.LabeledTextView_labeledTextViewLabel)?.let {
            setLabel(it)
        }
    }

    private fun parseAndSetupText(typedArray: TypedArray) {
        typedArray.getString(R.styleable.LabeledTextView_labeledTextViewText)?.let {
            setText(it)
        }
    }

    private fun parseAndSetupSubText(typedArray: TypedArray) {
        typedArray.getString(R.styleable.LabeledTextView_labeledTextViewSubText)?.let {
            setSubText(it)
        }
    }

    /**
     * Each padding helper replaces every side, so applying top padding drops any bottom padding
     * and vice versa.
     */
    private fun View.removeAllPaddings() = setPadding(0, 0, 0, 0)

    private fun View.applyTopPadding() {
        setPadding(0, resources.getDimensionPixelSize(R.dimen.rounded_list_view_padding_vertical), 0, 0)
    }

    private fun View.applyBottomPadding() {
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.rounded_list_view_padding_vertical))
    }

    /**
     * The ids are the integer values that the backgroundState XML attribute carries.
     */
    enum class BackgroundState(val id: Int) {
        NORMAL(0),
        ATTENTION(1),
        ;

        companion object {

            fun getById(id: Int): BackgroundState {
                return values().first { it.id == id }
            }
        }
    }

    interface ActionIconListener {
        fun onActionIconClick()
    }
}
