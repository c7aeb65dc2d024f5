/*
 * Builds a button from a label and an image inside a data-bound ConstraintLayout. At construction
 * it reads the text, icon and alignment from XML. Alignment sets the image's end margin and its
 * gone-start margin, and some alignments pick these from whether the label is visible. Because of
 * this, the label's visibility has to be settled before an alignment is applied.
 */
package com.fenretia.wallet.gui.components.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewButtonWithImageBinding
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.convertDpToPx

@Version(date = "7 Sep 2022", version = "3")
class ButtonWithImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this view, so ivImage and tvLabel are children here and no
     * addView call is needed.
     */
    private val binding = DataBindingUtil.inflate<ViewButtonWithImageBinding>(
        LayoutInflater.from(context),
        R.layout.view_button_with_image,
        this,
        true
    )

    init {
        applyAttributes(attrs)
    }

    /**
     * Text is set first, then the icon, then alignment. This order matters because the START and
     * CENTER alignments read tvLabel.isVisible, which only setText decides.
     */
    private fun applyAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ButtonWithImageView,
            0,
            0
        )

        typedArray.apply {
            try {
                setText(getString(R.styleable.ButtonWithImageView_text))
                // A missing icon attribute passes resource id 0 to the image.
                setImageResource(getResourceId(R.styleable.ButtonWithImageView_icon, 0))
                // A missing alignment attribute falls back to END's id (1). An id other than 0, 1
                // or 2 makes valueOf throw NoSuchElementException.
                setAlignment(
                    Alignment.valueOf(
                        getInt(
                            R.styleable.ButtonWithImageView_alignment,
                            Alignment.END.id
                        )
                    )
                )
            } finally {
                // Recycling in finally returns the TypedArray even when a setter throws.
                recycle()
            }
        }
    }

    /**
     * goneStartMargin only takes effect while the view the image's start is constrained to is
     * GONE. With no label, marginEnd becomes 16dp, so the lone icon gets 16dp on both sides.
     */
    private fun setCenterAlignment() {
        binding.ivImage.updateLayoutParams<LayoutParams> {
            goneStartMargin = convertDpToPx(16f, resources)
            marginEnd =
                if (binding.tvLabel.isVisible) {
                    convertDpToPx(8f, resources)
                } else {
                    convertDpToPx(16f, resources)
                }
        }
    }

    /**
     * END uses the same values whether or not the label is visible: 16dp gone-start margin and 8dp
     * end margin.
     */
    private fun setEndAlignment() {
        binding.ivImage.updateLayoutParams<LayoutParams> {
            goneStartMargin = convertDpToPx(16f, resources)
            marginEnd = convertDpToPx(8f, resources)
        }
    }

    /**
     * With a hidden label this gives 8dp gone-start margin and 16dp end margin.
     */
    private fun setStartAlignment() {
        binding.ivImage.updateLayoutParams<LayoutParams> {
            goneStartMargin = convertDpToPx(8f, resources)
            marginEnd =
                if (binding.tvLabel.isVisible) {
                    convertDpToPx(8f, resources)
                } else {
                    convertDpToPx(16f, resources)
                }
        }
    }

    fun setAlignment(alignment: Alignment) {
        when (alignment) {
            Alignment.START -> {
                setStartAlignment()
            }
            Alignment.END -> {
                setEndAlignment()
            }
            Alignment.CENTER -> {
                setCenterAlignment()
            }
        }
    }

    /**
     * The label is hidden when the text is null or empty, as in the XML path with no text
     * attribute. A hidden label leaves the margins unchanged, while a visible one resets marginEnd
     * to 8dp and overrides whatever the alignment chose.
     */
    fun setText(text: CharSequence?) {
        binding.apply {
            tvLabel.text = text
            if (text.isNullOrEmpty()) {
                tvLabel.isVisible = false
            } else {
                tvLabel.isVisible = true
                ivImage.updateLayoutParams<LayoutParams> {
                    marginEnd = convertDpToPx(8f, resources)
                }
            }
        }
    }

    /**
     * The label is always shown here, even if the resource holds an empty string.
     */
    fun setText(@StringRes textId: Int) {
        binding.apply {
            tvLabel.setText(textId)
            tvLabel.isVisible = true
            ivImage.updateLayoutParams<LayoutParams> {
                marginEnd = convertDpToPx(8f, resources)
            }
        }
    }

    fun setImageResource(@DrawableRes iconId: Int) {
        binding.ivImage.setImageResource(iconId)
    }

    // The id is the value used by the "alignment" XML attribute.
    enum class Alignment(internal val id: Int) {
        START(0), END(1), CENTER(2);

        companion object {
            internal fun valueOf(id: Int) = values().first { it.id == id }
        }
    }
}
