/*
 * Shows a three-line text row (title, subtitle, text) beside either a static image or an
 * animation, with all three texts colored by one Type. XML attributes set the type, image and
 * animation once at construction; the public setters change them later. Image and animation share
 * one slot: showing one makes the other INVISIBLE, so it keeps its layout space.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.AnimatedRowBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class ListItem3RowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AnimatedRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.description3RowsAttributes, 0, 0)
        try {
            // A missing type attribute falls back to NORMAL; an unknown id makes the Int-based
            // valueOf throw NoSuchElementException.
            val type = Type.valueOf(typedArray.getInt(StyleableIdHolder.ListItem3RowView_l3rvtType, Type.NORMAL.id))
            setType(type)
            // -1 marks a missing resource. If both image and animation are given, the animation is
            // applied last and stays visible.
            val imageResource = typedArray.getResourceId(StyleableIdHolder.ListItem3RowView_l3rvtImage, -1)
            if (imageResource != -1) {
                setImageResource(imageResource)
            }
            val lottieResource = typedArray.getResourceId(StyleableIdHolder.ListItem3RowView_l3rvtAnimation ,-1)
            if (lottieResource != -1) {
                setLottieAnimation(lottieResource)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Subtitle goes into the label view, text into value and title into caption; the color helpers
     * style these same three views.
     */
    fun setSubtitle(text: String?) {
        binding.label.text = text
    }

    fun setText(text: String?) {
        binding.value.text = text
    }

    fun setTitle(text: String?) {
        binding.caption.text = text
    }

    fun setType(type: Type) {
        when (type) {
            Type.NORMAL -> applyNormalColors()
            Type.BRAND -> applyBrandColors()
        }
    }

    fun setImageResource(@DrawableRes drawableResId: Int) {
        with(binding) {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            animation.visibility = View.INVISIBLE
            icon.apply {
                visibility = View.VISIBLE
                setImageResource(drawableResId)
            }
        }
    }

    fun setLottieAnimation(@RawRes lottieAnimationResId: Int) {
        with(binding) {
            icon.visibility = View.INVISIBLE
            animation.apply {
                visibility = View.VISIBLE
                setAnimation(lottieAnimationResId)
            }
        }
    }


    private fun applyBrandColors() {
        // Each text view gets the same color resolved from the context's theme; applyNormalColors
        // mirrors this with the normal color.
        with(binding) {
            caption.setTextColor(getThemeColor(context, ColorResources.brandTextColor))
            label.setTextColor(getThemeColor(context, ColorResources.brandTextColor))
            value.setTextColor(getThemeColor(context, ColorResources.brandTextColor))
        }
    }

    private fun applyNormalColors() {
        with(binding) {
            caption.setTextColor(getThemeColor(context, ColorResources.normalTextColor))
            label.setTextColor(getThemeColor(context, ColorResources.normalTextColor))
            value.setTextColor(getThemeColor(context, ColorResources.normalTextColor))
        }
    }

    enum class Type(val id: Int) {
        NORMAL(0),
        BRAND(1);

        companion object {
            /**
             * Named valueOf but takes the numeric id from XML, unlike the generated
             * valueOf(String).
             */
            fun valueOf(id: Int): Type {
                return Type.values().first { it.id == id }
            }
        }
    }

    companion object
}
