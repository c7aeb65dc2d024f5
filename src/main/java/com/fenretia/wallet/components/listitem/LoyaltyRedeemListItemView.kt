/*
 * Builds a list row from an inflated layout that holds an icon, three text lines, a progress bar
 * with two bottom labels and a tag container. XML attributes fill the row once at construction
 * through the same public setters that callers use later, so both paths behave the same. String
 * text setters hide their line when the text is null or blank, while the string-resource overloads
 * always show it. setIsEnabled dims the icon and tags and swaps text colours and the progress bar
 * style. The icon can come from a resource, drawable, bitmap or URL, with a themed placeholder
 * when no URL is given.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.res.ids.ArrowDrawables
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.binding4.ItemsProgressBinding
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
import com.fenretia.wallet.components.tag.TagUiModel

class LoyaltyRedeemListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding must stay
     * above init, which reaches it through applyAttributes. Passing this as parent attaches the
     * inflated views to this layout.
     */
    private val binding = ItemsProgressBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
        // The View constructor has already applied any XML padding, so this replaces it with 16dp
        // top and bottom and zero start and end.
        setPadding(0, 16.dpToPx(), 0, 16.dpToPx())
    }

    /**
     * toInt() truncates, so 16dp is 42px at density 2.625 and 24px at density 1.5.
     */
    private fun Int.dpToPx(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics).toInt()

    /**
     * defStyleAttr and defStyleRes are passed as 0, so values come only from the XML attributes
     * and the theme. The constructor's defStyleAttr is not used here.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val numbers = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.LoyaltyRedeemListItemView,
            0,
            0
        )
        try {
            setTitle(numbers.getString(StyleableIdHolder.LoyaltyRedeemListItemView_title))
            setFirstSubtitle(numbers.getString(StyleableIdHolder.LoyaltyRedeemListItemView_firstSubtitle))
            setSecondSubtitle(numbers.getString(StyleableIdHolder.LoyaltyRedeemListItemView_secondSubtitle))
            setStartProgressBarText(numbers.getString(StyleableIdHolder.LoyaltyRedeemListItemView_startProgressBarText))
            setEndProgressBarText(numbers.getString(StyleableIdHolder.LoyaltyRedeemListItemView_endProgressBarText))
            // When the attribute is absent the row starts enabled.
            setIsEnabled(numbers.getBoolean(StyleableIdHolder.LoyaltyRedeemListItemView_isEnabled, true))
            // This always runs, so a missing imageUrl still sets the placeholder. A non-default
            // image attribute is then applied after it.
            setImageFromUrl(numbers.getString(StyleableIdHolder.LoyaltyRedeemListItemView_imageUrl))
            val resourceId = numbers.getResourceId(StyleableIdHolder.LoyaltyRedeemListItemView_image, -1)
            if (resourceId != -1) {
                setImageResource(resourceId)
            }
        } finally {
            // recycle() is in finally, so the TypedArray is returned even if a setter throws.
            numbers.recycle()
        }
    }

    /**
     * A null or blank string, such as "  ", hides the line with GONE rather than leaving empty
     * space.
     */
    fun setTitle(text: String?) {
        binding.amountText.run {
            setText(text)
            visibility = if (text.isNullOrBlank()) GONE else VISIBLE
        }
    }

    /**
     * This overload always shows the line, even if the resource string is empty.
     */
    fun setTitle(@StringRes resId: Int) {
        binding.amountText.setText(resId)
        binding.amountText.visibility = VISIBLE
    }

    fun setFirstSubtitle(text: String?) {
        binding.primaryText.run {
            setText(text)
            visibility = if (text.isNullOrBlank()) GONE else VISIBLE
        }
    }

    fun setFirstSubtitle(@StringRes resId: Int) {
        binding.primaryText.setText(resId)
        binding.primaryText.visibility = VISIBLE
    }

    fun setSecondSubtitle(text: String?) {
        binding.secondaryText.run {
            setText(text)
            visibility = if (text.isNullOrBlank()) GONE else VISIBLE
        }
    }

    fun setSecondSubtitle(@StringRes resId: Int) {
        binding.secondaryText.setText(resId)
        binding.secondaryText.visibility = VISIBLE
    }

    /**
     * The text goes straight to the progress bar, and nothing here changes visibility.
     */
    fun setStartProgressBarText(text: String?) {
        binding.progressBar.setStartBottomText(text)
    }

    /**
     * resources.getString throws Resources.NotFoundException for an unknown id.
     */
    fun setStartProgressBarText(@StringRes resId: Int) {
        binding.progressBar.setStartBottomText(resources.getString(resId))
    }

    fun setEndProgressBarText(text: String?) {
        binding.progressBar.setEndBottomText(text)
    }

    fun setEndProgressBarText(@StringRes resId: Int) {
        binding.progressBar.setEndBottomText(resources.getString(resId))
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.icon.setImageBitmap(bitmap)
    }

    /**
     * A null or blank URL sets the placeholder at once. Otherwise the same placeholder is passed
     * as the error drawable for the load.
     */
    fun setImageFromUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            ImageLoader.load(
                context = context,
                imageResource = ImageResource.Url(url),
                targetView = ImageTarget.ImageViewTarget(binding.icon),
                errorDrawable = DrawableSource.FromResource(getThemeResourceId(context, ArrowDrawables.listItemPlaceholder))
            )
        } else {
            binding.icon.setImageResource(getThemeResourceId(context, ArrowDrawables.listItemPlaceholder))
        }
    }

    /**
     * The value is forwarded as is, with no clamping here.
     */
    fun setProgress(percentage: Int) {
        binding.progressBar.setProgressPercentage(percentage)
    }

    fun setTags(tagList: List<TagUiModel>) {
        binding.itemsContainer.setListTags(tagList)
    }

    /**
     * This changes only appearance and does not call View.setEnabled. The icon and tags fade to
     * 0.38 alpha, while the three text views change colour instead of alpha.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        binding.apply {
            if (isEnabled) {
                icon.alpha = 1f
                itemsContainer.alpha = 1f
                amountText.setTextColor(getThemeColor(context, ColorResources.textColorEnabled))
                primaryText.setTextColor(getThemeColor(context, ColorResources.textColorEnabled))
                secondaryText.setTextColor(getThemeColor(context, ColorResources.textColorEnabled))
                progressBar.applyEnabledStyle()
            } else {
                icon.alpha = 0.38f
                itemsContainer.alpha = 0.38f
                amountText.setTextColor(getThemeColor(context, ColorResources.textColorDisabled))
                primaryText.setTextColor(getThemeColor(context, ColorResources.textColorDisabled))
                secondaryText.setTextColor(getThemeColor(context, ColorResources.textColorDisabled))
                progressBar.applyDisabledStyle()
            }
        }
    }

    companion object
}
