/*
 * Builds a list row for a loyalty redeem entry, inflated into this ConstraintLayout. The row holds
 * an icon, a title, two subtitles, a tag container and a progress bar with start and end captions.
 * At construction the layout is inflated first. XML attributes are then read and pushed through
 * the same public setters callers use, and vertical padding is applied last. Text setters come in
 * String? and string-resource pairs: the String? versions hide empty fields, while the resource
 * versions always show them. setIsEnabled changes only the children's look and forwards the state
 * to the progress bar.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewLoyaltyRedeemListItemBinding
import com.fenretia.wallet.components.tag.TagUiModel
import com.fenretia.wallet.gui.utils.ImageDrawable
import com.fenretia.wallet.gui.utils.ImageLoaderAndroidHelper
import app.image.ImageResource
import com.fenretia.wallet.gui.utils.TargetView
import com.fenretia.wallet.gui.utils.Version

@Version(
    date = "24 Mar 2022",
    version = "1"
)
class LoyaltyRedeemListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the binding already exists when applyAttributes calls the setters;
     * attachToRoot true makes this view the parent of the inflated layout.
     */
    private val binding = DataBindingUtil.inflate<ViewLoyaltyRedeemListItemBinding>(
        LayoutInflater.from(context),
        R.layout.view_loyalty_redeem_list_item, this, true
    )

    init {
        applyAttributes(context, attrs)
        // Runs after construction, so it replaces any padding given in XML: horizontal padding
        // becomes 0, and top and bottom become 16dp, for example 32px at density 2.0.
        super.setPadding(0, dpToPx(16), 0, dpToPx(16))
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LoyaltyRedeemListItemView, 0, 0
        )
        try {
            with(typedArray) {
                // Each attribute goes through its public setter, so a missing or blank string
                // hides its text view exactly as a runtime call would.
                setTitle(getString(R.styleable.LoyaltyRedeemListItemView_title))
                setFirstSubtitle(getString(R.styleable.LoyaltyRedeemListItemView_subtitle1))
                setSecondSubtitle(getString(R.styleable.LoyaltyRedeemListItemView_subtitle2))
                setStartProgressBarText(getString(R.styleable.LoyaltyRedeemListItemView_progressBarStartText))
                setEndProgressBarText(getString(R.styleable.LoyaltyRedeemListItemView_progressBarEndText))
                // A missing isEnabled attribute defaults to true, giving the enabled look.
                setIsEnabled(getBoolean(R.styleable.LoyaltyRedeemListItemView_isEnabled, true))
                // Called even when imageUrl is absent; that case sets the placeholder drawable,
                // and an icon attribute read next can replace it.
                setImageFromUrl(getString(R.styleable.LoyaltyRedeemListItemView_imageUrl))
                // getResourceId returns NO_RESOURCE when the attribute is unset, so the
                // placeholder or URL image set above is left alone.
                val iconResId = getResourceId(R.styleable.LoyaltyRedeemListItemView_icon, NO_RESOURCE)
                if (iconResId != NO_RESOURCE) {
                    setImageResource(iconResId)
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * Scales by the current display density and truncates toward zero: 16dp at density 1.33 gives
     * 21.28, which becomes 21px.
     */
    private fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()

    fun setTitle(title: String?) {
        binding.tvTitle.apply {
            text = title
            // Blank means empty or whitespace only; GONE, not INVISIBLE, lets the surrounding
            // constraints close the gap.
            visibility = if (title.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    /**
     * Same hide-on-null-or-blank rule as setTitle, applied to the first subtitle.
     */
    fun setFirstSubtitle(subtitle: String?) {
        binding.tvSubtitle1.apply {
            text = subtitle
            visibility = if (subtitle.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    fun setSecondSubtitle(subtitle: String?) {
        binding.tvSubtitle2.apply {
            text = subtitle
            visibility = if (subtitle.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    /**
     * Forwarded unchanged, including null; how null is shown is decided by the progress bar.
     */
    fun setStartProgressBarText(progressBarText: String?) {
        binding.tpbProgress.setStartBottomText(progressBarText)
    }

    fun setEndProgressBarText(progressBarText: String?) {
        binding.tpbProgress.setEndBottomText(progressBarText)
    }

    /**
     * Changes appearance only. True gives full opacity and the primary text colour. False gives
     * 38% opacity on the icon and tags and the tertiary text colour. The progress bar receives the
     * matching enable or disable call.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        with(binding) {
            if (isEnabled) {
                ivIcon.alpha = 1f
                icvTagContainer.alpha = 1f
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_primary_on_surface
                    )
                )
                tvSubtitle1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_primary_on_surface
                    )
                )
                tvSubtitle2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_primary_on_surface
                    )
                )
                tpbProgress.setEnabled()
            } else {
                ivIcon.alpha = 0.38f
                icvTagContainer.alpha = 0.38f
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_tertiary_on_surface
                    )
                )
                tvSubtitle1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_tertiary_on_surface
                    )
                )
                tvSubtitle2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_tertiary_on_surface
                    )
                )
                tpbProgress.setDisabled()
            }
        }
    }

    /**
     * Passed straight to the progress bar's percentage setter; no clamping happens here.
     */
    fun setProgress(value: Int) {
        binding.tpbProgress.setProgressPercentage(value)
    }

    fun setImageBitmap(bm: Bitmap?) {
        binding.ivIcon.setImageBitmap(bm)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }

    /**
     * Takes a URL string in resId. Null or blank shows the placeholder at once. Anything else goes
     * to the shared image loader, targeting ivIcon with the same placeholder.
     */
    fun setImageFromUrl(resId: String?) {
        if (resId.isNullOrBlank()) {
            binding.ivIcon.setImageResource(R.drawable.ic_loyalty_placeholder)
        } else {
            ImageLoaderAndroidHelper.get()
                .load(
                    resource = ImageResource.Url(resId),
                    target = TargetView.ImageView(binding.ivIcon),
                    placeholder = ImageDrawable.FromResource(R.drawable.ic_loyalty_placeholder)
                )
        }
    }

    fun setTags(tagList: List<TagUiModel>) {
        binding.icvTagContainer.setListTags(tagList)
    }

    /**
     * The resource overloads always make the view VISIBLE, even for an empty string resource,
     * unlike the String? overloads; Kotlin picks them for Int arguments.
     */
    fun setTitle(@StringRes textRes: Int) {
        with(binding.tvTitle) {
            setText(textRes)
            visibility = VISIBLE
        }
    }

    fun setFirstSubtitle(@StringRes textRes: Int) {
        with(binding.tvSubtitle1) {
            setText(textRes)
            visibility = VISIBLE
        }
    }

    fun setSecondSubtitle(@StringRes textRes: Int) {
        with(binding.tvSubtitle2) {
            setText(textRes)
            visibility = VISIBLE
        }
    }

    /**
     * Resolves the string immediately with resources.getString, which throws
     * Resources.NotFoundException for an unknown id.
     */
    fun setStartProgressBarText(@StringRes textRes: Int) {
        binding.tpbProgress.setStartBottomText(resources.getString(textRes))
    }

    fun setEndProgressBarText(@StringRes textRes: Int) {
        binding.tpbProgress.setEndBottomText(resources.getString(textRes))
    }

    companion object {
        /**
         * Sentinel passed as getResourceId's default; -1 is never a valid resource id.
         */
        private const val NO_RESOURCE = -1
    }
}
