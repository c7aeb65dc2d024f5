/*
 * A view showing a loyalty icon next to a label, inflated into itself through a data binding. Icon
 * and label come from XML attributes at construction and can be replaced later by the setters; the
 * image setters all target the same ImageView, so the most recent call wins.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewLoyaltyPointsBinding
import com.fenretia.wallet.gui.utils.StyleablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.Version

/**
 * Loyalty logo and points
 */
@Version(date = "31 May 2022", version = "2")
class LoyaltyPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Marks an absent icon attribute, so a missing attribute leaves the icon view as the
         * layout defines it.
         */
        private const val NO_RESOURCE = -1
    }

    private val binding = DataBindingUtil.inflate<ViewLoyaltyPointsBinding>(
        LayoutInflater.from(context),
        R.layout.view_loyalty_points,
        this,
        true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoyaltyPointsView,
            0, 0
        )
        try {
            // Runs even without a label attribute; getString then yields null and the label text
            // is cleared.
            setLabelText(attributes.getString(R.styleable.LoyaltyPointsView_label))
            val iconResId = attributes.getResourceId(R.styleable.LoyaltyPointsView_icon, NO_RESOURCE)
            if (iconResId != NO_RESOURCE) {
                setImageResource(iconResId)
            }
        } finally {
            attributes.recycle()
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.setImageDrawable(drawable)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.ivIcon.setImageBitmap(bitmap)
    }

    fun setLabelText(text: String?) {
        binding.tvLabel.text = text
    }

    fun setLabelText(@StringRes labelTextRes: Int) {
        // Takes a string resource id and lets the TextView resolve it.
        binding.tvLabel.setText(labelTextRes)
    }

    /**
     * Shows the text with each of the given parts styled in semibold.
     */
    fun setLabelTextWithBoldParts(text: String?, vararg parts: String) {
        // Each part is registered with the Subtitle2 appearance and semibold font; the label
        // itself is only changed by the final into call, so into must come last.
        val helper = StyleablePartsAndroidHelper(text)
        parts.forEach { part ->
            helper.addPart(
                part,
                R.style.TextAppearance_Subtitle2,
                R.font.semibold
            )
        }
        helper.into(binding.tvLabel)
    }
}
