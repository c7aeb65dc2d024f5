/*
 * A trade row with an image at the start, a left and a right title, and two ValueChangeView
 * values, firstValue and secondValue, each showing text, an optional arrow and a neutral, positive
 * or negative state. The constructor inflates ValueChangeBinding2 and passes the TradeListItemView
 * XML attributes through the public setters, so XML and code reach the same state. The icon
 * variation sets the image size and the vertical margins of image, topLayout and bottomLayout
 * together. setComponentEnabled fades or recolours each part and switches clicks, focus and the
 * enabled flag on the row.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import components.R
import app.ui.binding4.ValueChangeBinding2
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class TradeListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ValueChangeBinding2 =
        ValueChangeBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Declared after binding so that binding is already initialised when applyAttributes calls the
     * setters.
     */
    init {
        applyAttributes(context, attrs)
    }

    /**
     * Puts one margin on each vertical edge. topLayout gets it as goneBottomMargin, which
     * ConstraintLayout uses only while the view its bottom is constrained to is GONE. A value of
     * 0, as for the small size, clears all of these margins.
     */
    private fun applyMargins(
        binding: ValueChangeBinding2,
        marginTopBottomDp: Int
    ) {
        (binding.image.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = dpToPx(marginTopBottomDp)
            bottomMargin = dpToPx(marginTopBottomDp)
        }
        (binding.topLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = dpToPx(marginTopBottomDp)
            goneBottomMargin = dpToPx(marginTopBottomDp)
        }
        (binding.bottomLayout.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            dpToPx(marginTopBottomDp)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TradeListItemView, 0, 0).apply {
            try {
                // A missing attribute gives 0, a 32 dp image with no vertical margins; values
                // other than 0 and 1 skip sizing and keep the layout's own sizes and margins.
                when (getInt(R.styleable.TradeListItemView_tradeItemVariation, 0)) {
                    0 -> setIconSizeSmall()
                    1 -> setIconSizeLarge()
                }
                val imageResource =
                    getResourceId(R.styleable.TradeListItemView_tradeItemImageResource, -1)
                if (imageResource != -1) {
                    this@TradeListItemView.setImageResource(imageResource)
                }
                // A missing text attribute arrives as null; the value setters then hide their
                // view, while the title setters just set null text.
                setLeftTitle(getString(R.styleable.TradeListItemView_tradeItemLeftTitleText))
                setRightTitle(getString(R.styleable.TradeListItemView_tradeItemRightTitleText))
                setLeftValueText(getString(R.styleable.TradeListItemView_tradeItemLeftValueText))
                setRightValueText(getString(R.styleable.TradeListItemView_tradeItemRightValueText))
                setLeftValueArrowVisible(
                    isVisible = getBoolean(
                        R.styleable.TradeListItemView_tradeItemLeftValueArrowVisible,
                        false
                    )
                )

                setRightValueArrowVisible(
                    isVisible = getBoolean(
                        R.styleable.TradeListItemView_tradeItemRightValueArrowVisible,
                        false
                    )
                )
                // The stored int is mapped back to a state by ValueChangeState.valueOf, with
                // NEUTRAL's id as the default when the attribute is absent.
                setLeftValueChangeState(
                    ValueChangeView.ValueChangeState.valueOf(
                        getInt(
                            R.styleable.TradeListItemView_tradeItemLeftValueState,
                            ValueChangeView.ValueChangeState.NEUTRAL.id
                        )
                    )
                )
                setRightValueChangeState(
                    ValueChangeView.ValueChangeState.valueOf(
                        getInt(
                            R.styleable.TradeListItemView_tradeItemRightValueState,
                            ValueChangeView.ValueChangeState.NEUTRAL.id
                        )
                    )
                )
            } finally {
                // In finally, so the TypedArray is recycled even when a setter throws.
                recycle()
            }
        }
    }

    /**
     * Scales by display density, then truncates: 16 dp at density 2.75 gives 44.0, so 44 px, and 5
     * dp at 1.5 gives 7.5, so 7 px.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

    /**
     * Width and height take the same dp value, so the image is square.
     */
    private fun ImageView.setIconLayoutSize(sizeDp: Int) {
        layoutParams.apply {
            width = this@TradeListItemView.dpToPx(sizeDp)
            height = this@TradeListItemView.dpToPx(sizeDp)
        }
    }

    /**
     * These six methods each forward to one ValueChangeView; setLeftValueChangeState and
     * setRightValueChangeState pick among them.
     */
    fun setLeftNegative(): Unit = with(binding) {
        firstValue.setNegativeState()
    }

    fun setLeftNeutral(): Unit = with(binding) {
        firstValue.setNeutralState()
    }

    fun setLeftPositive(): Unit = with(binding) {
        firstValue.setPositiveState()
    }

    fun setRightNegative(): Unit = with(binding) {
        secondValue.setNegativeState()
    }

    fun setRightNeutral(): Unit = with(binding) {
        secondValue.setNeutralState()
    }

    fun setRightPositive(): Unit = with(binding) {
        secondValue.setPositiveState()
    }

    fun setIconSizeSmall() = with(binding) {
        image.setIconLayoutSize(32)
        applyMargins(
            binding = this,
            marginTopBottomDp = 0
        )
    }

    /**
     * The large size also gives 16 dp vertical margins, which is 32 px each on a density 2.0
     * screen.
     */
    fun setIconSizeLarge() = with(binding) {
        image.setIconLayoutSize(40)
        applyMargins(
            binding = this,
            marginTopBottomDp = 16
        )
    }

    /**
     * Despite its name, subtitleColor is applied to both titles. The image drops to half alpha and
     * both values receive the same enabled flag.
     */
    fun setComponentEnabled(enabled: Boolean) = with(binding) {
        val subtitleColor = if (enabled) {
            ColorResources.textColorPrimary
        } else {
            ColorResources.textColorDisabled
        }
        image.alpha = if (enabled) 1.0f else 0.5f
        titleText.setTextColor(context.getThemeColor(subtitleColor))
        subtitleText.setTextColor(context.getThemeColor(subtitleColor))
        firstValue.setComponentEnabled(enabled)
        secondValue.setComponentEnabled(enabled)
        // These set the row's own click, focus and enabled flags, so a disabled row takes neither
        // clicks nor focus.
        isClickable = enabled
        isFocusable = enabled
        isEnabled = enabled
    }

    /**
     * Unlike the other image setters, this one takes a non-null Bitmap.
     */
    fun setImageBitmap(bitmap: Bitmap) = with(binding) {
        image.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) = with(binding) {
        image.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) = with(binding) {
        image.setImageResource(resId)
    }

    fun setLeftTitle(text: String?) = with(binding) {
        titleText.text = text
    }

    fun setLeftTitle(@StringRes resId: Int) = with(binding) {
        titleText.setText(resId)
    }

    fun setRightTitle(text: String?) = with(binding) {
        subtitleText.text = text
    }

    fun setRightTitle(@StringRes resId: Int) = with(binding) {
        subtitleText.setText(resId)
    }

    /**
     * Resolves the bold or regular text appearance from the theme and applies it only to the right
     * title. If that appearance defines a text colour, it replaces the colour set by
     * setComponentEnabled.
     */
    fun setRightTitleBold(isBold: Boolean) = with(binding) {
        val typeFaceStyle = if (isBold) {
            ColorResources.textAppearanceBold
        } else {
            ColorResources.textAppearanceRegular
        }
        subtitleText.setTextAppearance(context.getThemeStyleResId(typeFaceStyle))
    }

    fun setLeftValueText(text: String?): Unit = with(binding) {
        firstValue.apply {
            setText(text)
            // Uses isNullOrEmpty, so whitespace-only text keeps the value visible.
            isVisible = text.isNullOrEmpty().not()
        }
    }

    fun setLeftValueArrowVisible(isVisible: Boolean): Unit = with(binding) {
        firstValue.apply {
            if (isVisible) {
                showArrow()
            } else {
                hideArrow()
            }
        }
    }

    /**
     * The resource-id overload shows the value without checking the id.
     */
    fun setLeftValueText(@StringRes resId: Int): Unit = with(binding) {
        firstValue.apply {
            setText(resId)
            visibility = VISIBLE
        }
    }

    fun setRightValueText(text: String?): Unit = with(binding) {
        secondValue.apply {
            setText(text)
            isVisible = text.isNullOrEmpty().not()
        }
    }

    fun setRightValueText(@StringRes resId: Int): Unit = with(binding) {
        secondValue.apply {
            setText(resId)
            visibility = VISIBLE
        }
    }

    /**
     * Maps each state to its matching left setter; setRightValueChangeState below does the same
     * for secondValue.
     */
    fun setLeftValueChangeState(state: ValueChangeView.ValueChangeState) {
        when (state) {
            ValueChangeView.ValueChangeState.NEUTRAL -> setLeftNeutral()
            ValueChangeView.ValueChangeState.POSITIVE -> setLeftPositive()
            ValueChangeView.ValueChangeState.NEGATIVE -> setLeftNegative()
        }
    }

    fun setRightValueChangeState(state: ValueChangeView.ValueChangeState) {
        when (state) {
            ValueChangeView.ValueChangeState.NEUTRAL -> setRightNeutral()
            ValueChangeView.ValueChangeState.POSITIVE -> setRightPositive()
            ValueChangeView.ValueChangeState.NEGATIVE -> setRightNegative()
        }
    }

    fun setRightValueArrowVisible(isVisible: Boolean): Unit = with(binding) {
        secondValue.apply {
            if (isVisible) {
                showArrow()
            } else {
                hideArrow()
            }
        }
    }

    companion object
}
