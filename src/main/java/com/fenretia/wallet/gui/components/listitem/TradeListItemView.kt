/*
 * Shows one trade row: an icon, left and right titles, and left and right value views, each with
 * an optional arrow and a neutral, positive or negative state. The constructor inflates the layout
 * into the view itself, then reads the XML attributes and applies each one through the same public
 * setters that callers use later, so XML setup and code setup follow the same rules. The icon-size
 * mode is applied first, because it resizes the icon and rewrites the margins of the icon, titles
 * and values blocks. The other setters change only content, visibility, arrows or state.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewTradeListItemBinding
import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView.ValueChangeState
import com.fenretia.wallet.gui.utils.ImageDrawable
import com.fenretia.wallet.gui.utils.ImageLoaderAndroidHelper
import app.image.ImageResource
import com.fenretia.wallet.gui.utils.TargetView
import com.fenretia.wallet.gui.utils.Version

@Version(version = "1", date = "10 June 2022")
class TradeListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated views become children of this ConstraintLayout
     * and carry ConstraintLayout params, which the casts in addMargins depend on.
     */
    private val binding: ViewTradeListItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_trade_list_item, this, true
    )

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so binding already
     * exists here; if this block moved above binding, it would touch an uninitialised binding.
     */
    init {
        applyAttributes(context, attrs)
    }

    /**
     * Missing attributes fall back to defaults: icon size 32, no icon change, null texts (which
     * clear the titles and hide both value views), hidden arrows and the NEUTRAL state.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TradeListItemView, 0, 0).apply {
            try {
                // 0 selects the 32 dp setup and 1 the 40 dp setup; any other value matches neither
                // branch and leaves the icon and margins as the layout defines them.
                when (getInt(R.styleable.TradeListItemView_tradeListItemIconSize, ICON_SIZE_32)) {
                    ICON_SIZE_32 -> setUpForImage32()
                    ICON_SIZE_40 -> setUpForImage40()
                }
                // -1 marks a missing icon attribute, and the icon then keeps what the layout gives
                // it.
                getResourceId(R.styleable.TradeListItemView_icon, NO_RESOURCE).let {
                    if (it != NO_RESOURCE) {
                        setImageResource(it)
                    }
                }

                setLeftTitle(getString(R.styleable.TradeListItemView_leftTitle))
                setRightTitle(getString(R.styleable.TradeListItemView_rightTitle))
                setLeftValueText(getString(R.styleable.TradeListItemView_leftValueText))
                setRightValueText(getString(R.styleable.TradeListItemView_rightValueText))
                setLeftValueArrowVisible(
                    getBoolean(
                        R.styleable.TradeListItemView_setLeftValueArrowVisible,
                        false
                    )
                )
                setRightValueArrowVisible(
                    getBoolean(
                        R.styleable.TradeListItemView_setRightValueArrowVisible,
                        false
                    )
                )
                setLeftValueChangeState(
                    ValueChangeState.valueOf(
                        getInt(
                            R.styleable.TradeListItemView_setLeftValueState,
                            ValueChangeState.NEUTRAL.id
                        )
                    )
                )
                setRightValueChangeState(
                    ValueChangeState.valueOf(
                        getInt(
                            R.styleable.TradeListItemView_setRightValueState,
                            ValueChangeState.NEUTRAL.id
                        )
                    )
                )
            } finally {
                // Because this is in finally, the TypedArray is recycled even when a setter or a
                // state lookup throws.
                recycle()
            }
        }
    }

    /**
     * Writes the same dp size, converted to pixels, into both width and height of the image view's
     * existing params, which keeps the icon square; neither caller uses the returned params.
     */
    private fun setSize(detailsRowTradeBinding: ImageView, size: Int): ViewGroup.LayoutParams =
        detailsRowTradeBinding.layoutParams.apply {
            width = dpToPx(size)
            height = dpToPx(size)
        }

    /**
     * Applies one dp value to the icon's top and bottom margins, to the titles block's top margin
     * and its gone-bottom margin (used when its bottom target is GONE), and to the values block's
     * bottom margin. Each cast throws ClassCastException unless the view's params are
     * ConstraintLayout params.
     */
    private fun addMargins(tradeListItem: TradeListItemView, value: Int) {
        with(tradeListItem.binding) {
            (ivIcon.layoutParams as LayoutParams).apply {
                topMargin = dpToPx(value)
                bottomMargin = dpToPx(value)
            }

            (clTitles.layoutParams as LayoutParams).apply {
                topMargin = dpToPx(value)
                goneBottomMargin = dpToPx(value)
            }

            (clValues.layoutParams as LayoutParams).apply {
                bottomMargin = dpToPx(value)
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density, then truncates toward zero: 16 dp at density
     * 2.0 gives 32 px, and 40 dp at density 1.33 gives 53.2, which is stored as 53.
     */
    private fun dpToPx(value: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            resources.displayMetrics
        ).toInt()

    fun setUpForImage32() {
        setSize(binding.ivIcon, 32)
        addMargins(this, 0)
    }

    /**
     * Example: at density 2.0 this gives an 80 px icon and 32 px vertical margins.
     */
    fun setUpForImage40() {
        setSize(binding.ivIcon, 40)
        addMargins(this, 16)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    /**
     * A null, empty or whitespace-only url shows the placeholder at once and starts no load;
     * otherwise the loader targets the icon and shows the same resource as its placeholder
     * drawable.
     */
    fun setImageFromUrl(url: String?, @DrawableRes placeholder: Int) {
        if (url.isNullOrBlank()) {
            setImageResource(placeholder)
        } else {
            ImageLoaderAndroidHelper.get().load(
                ImageResource.Url(url),
                TargetView.ImageView(binding.ivIcon),
                ImageDrawable.FromResource(placeholder)
            )
        }
    }

    fun setImageBitmap(bitmap: Bitmap) {
        binding.ivIcon.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.setImageDrawable(drawable)
    }

    fun setLeftTitle(title: String?) {
        binding.tvLeftTitle.text = title
    }

    fun setLeftTitle(@StringRes stringRes: Int) {
        binding.tvLeftTitle.setText(stringRes)
    }

    fun setRightTitle(title: String?) {
        binding.tvRightTitle.text = title
    }

    fun setRightTitle(@StringRes stringRes: Int) {
        binding.tvRightTitle.setText(stringRes)
    }

    /**
     * Null or empty text sets the view to GONE, so it takes no space; whitespace-only text still
     * shows it.
     */
    fun setLeftValueText(text: String?) {
        binding.vcvLeftValue.apply {
            setText(text)
            visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    /**
     * The resource overload always makes the view visible, whatever text the resource holds.
     */
    fun setLeftValueText(@StringRes stringRes: Int) {
        binding.vcvLeftValue.setText(stringRes)
        binding.vcvLeftValue.visibility = VISIBLE
    }

    fun setRightValueText(text: String?) {
        binding.vcvRightValue.apply {
            setText(text)
            visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    fun setRightValueText(@StringRes stringRes: Int) {
        binding.vcvRightValue.setText(stringRes)
        binding.vcvRightValue.visibility = VISIBLE
    }

    fun setLeftValueArrowVisible(isVisible: Boolean) {
        binding.vcvLeftValue.run {
            if (isVisible) {
                showArrow()
            } else {
                hideArrow()
            }
        }
    }

    fun setRightValueArrowVisible(isVisible: Boolean) {
        binding.vcvRightValue.run {
            if (isVisible) {
                showArrow()
            } else {
                hideArrow()
            }
        }
    }

    fun setLeftValueNeutral() {
        binding.vcvLeftValue.setNeutral()
    }

    fun setLeftValuePositive() {
        binding.vcvLeftValue.setPositive()
    }

    fun setLeftValueNegative() {
        binding.vcvLeftValue.setNegative()
    }

    fun setRightValueNeutral() {
        binding.vcvRightValue.setNeutral()
    }

    fun setRightValuePositive() {
        binding.vcvRightValue.setPositive()
    }

    fun setRightValueNegative() {
        binding.vcvRightValue.setNegative()
    }

    /**
     * Sends each of the three states to its matching left setter; applyAttributes uses this to
     * apply the state read from XML.
     */
    fun setLeftValueChangeState(state: ValueChangeState) {
        when (state) {
            ValueChangeState.NEUTRAL -> setLeftValueNeutral()
            ValueChangeState.POSITIVE -> setLeftValuePositive()
            ValueChangeState.NEGATIVE -> setLeftValueNegative()
        }
    }

    fun setRightValueChangeState(state: ValueChangeState) {
        when (state) {
            ValueChangeState.NEUTRAL -> setRightValueNeutral()
            ValueChangeState.POSITIVE -> setRightValuePositive()
            ValueChangeState.NEGATIVE -> setRightValueNegative()
        }
    }

    companion object {
        /**
         * Ids matched against the tradeListItemIconSize attribute; NO_RESOURCE is the default
         * returned when the icon reference is missing.
         */
        private const val ICON_SIZE_32 = 0
        private const val ICON_SIZE_40 = 1
        private const val NO_RESOURCE = -1
    }
}
