/*
 * A ConstraintLayout row that shows a rate text next to an icon and changes the colors of both
 * depending on whether a click listener is set. The constructor inflates the layout into itself,
 * fixes the vertical padding and then applies the XML attributes. Those attributes go through the
 * same public setters that callers use later. Because the horizontal-padding setter keeps the
 * current top and bottom padding, the 24dp vertical padding set first survives it.
 */
package com.fenretia.wallet.gui.components.calculator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewLiveRateBinding
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.convertDpToPx

/**
 * LiveRateView based on design version 4 from 10 Mar 2023
 */
@Version(version = "4", date = "10 Mar 2023")
class LiveRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLiveRateBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_live_rate, this, true)
        // The vertical padding is set before applyAttributes, because setHasHorizontalPadding
        // copies paddingTop and paddingBottom as they are at that moment.
        val padding = convertDpToPx(24f, resources)
        setPadding(paddingLeft, padding, paddingRight, padding)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LiveRateView, 0, 0)
        try {
            setText(a.getString(R.styleable.LiveRateView_text))
            setImageResource(a.getResourceId(R.styleable.LiveRateView_icon, 0))
            // When the attribute is absent the default is true, so a view declared in XML without
            // it gets 16dp on the left and right.
            setHasHorizontalPadding(a.getBoolean(R.styleable.LiveRateView_hasHorizontalPadding, true))
        } finally {
            a.recycle()
        }
    }

    /**
     * Passing a listener switches the text and icon tint to the action color. Passing null
     * switches them back to label colors, with a primary text color and a secondary icon color.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        if (l != null) {
            binding.tvRate.setTextColor(ContextCompat.getColor(context, R.color.action_secondary_normal))
            binding.ivRate.setColorFilter(ContextCompat.getColor(context, R.color.action_secondary_normal))
        } else {
            binding.tvRate.setTextColor(ContextCompat.getColor(context, R.color.label_primary_on_base))
            binding.ivRate.setColorFilter(ContextCompat.getColor(context, R.color.label_secondary_on_base))
        }
    }

    fun setText(value: String?) {
        binding.tvRate.text = value
    }

    fun setText(@StringRes textRes: Int) {
        binding.tvRate.setText(textRes)
    }

    /**
     * A resource id of 0, which is also what applyAttributes passes when no icon attribute is
     * given, clears the image through setImageDrawable.
     */
    fun setImageResource(@DrawableRes drawableRes: Int) {
        when (drawableRes) {
            0 -> setImageDrawable(null)
            else -> {
                binding.ivRate.setImageResource(drawableRes)
                binding.ivRate.visibility = View.VISIBLE
            }
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivRate.setImageDrawable(drawable)
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the text does not
        // shift when the icon is cleared.
        binding.ivRate.visibility = if (drawable != null) View.VISIBLE else View.INVISIBLE
    }

    fun setHasHorizontalPadding(hasPadding: Boolean) {
        // For example, true gives 16dp converted to pixels on both sides and false gives 0dp; the
        // existing top and bottom padding are passed back unchanged.
        val horizontalPadding = convertDpToPx(if (hasPadding) 16f else 0f, resources)
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }
}
