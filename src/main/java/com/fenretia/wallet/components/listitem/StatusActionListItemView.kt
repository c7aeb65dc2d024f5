/*
 * A list row with an optional icon, a title, a subtitle held in the `links` view, a status tag and
 * a clickable action text, all inside one inflated TagBinding2. The constructor inflates the
 * layout into this view and then reads the StatusActionListItemView XML attributes. It passes each
 * one through the same public setters that callers use later, so XML and code reach the same
 * state. The icon variation sets the icon size and the spacing together: the vertical padding of
 * this view and the start margin of the title. The text setters hide their view for null or blank
 * text, while the resource-id setters make it visible.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenretia.wallet.components.tag.TagView
import components.R
import app.ui.binding4.TagBinding2
import app.resources2.ColorResources
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.image.tintCurrentDrawable
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
class StatusActionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this
     * ConstraintLayout before any setter runs.
     */
    private val binding = TagBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        // Must stay below binding, because property initialisers and init blocks run in
        // declaration order and every setter called from here reads binding.
        applyAttributes(context, attrs)
    }

    private fun applyMargins(
        binding: TagBinding2,
        marginTopBottomDp: Int,
        beforeTextHorizontalMarginDp: Int
    ) {
        // The vertical spacing is applied as padding of this view, not as margins of the root
        (binding.root.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Top and bottom padding are equal; with marginTopBottomDp 12 on a density 2.0 screen,
            // each side gets 24 px. Horizontal padding is set to 0 here, replacing any horizontal
            // padding this view had before.
            this@StatusActionListItemView.setPadding(
                0,
                this@StatusActionListItemView.dpToPx(marginTopBottomDp),
                0,
                this@StatusActionListItemView.dpToPx(marginTopBottomDp)
            )
        }
        (binding.title.layoutParams as ConstraintLayout.LayoutParams).marginStart =
            this@StatusActionListItemView.dpToPx(beforeTextHorizontalMarginDp)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.StatusActionListItemView, 0, 0).apply {
            try {
                // A missing attribute gives 0, which hides the icon and uses 12 dp padding with no
                // gap before the title; values outside 0 to 3 skip sizing entirely.
                when (getInt(R.styleable.StatusActionListItemView_variation, 0)) {
                    0 -> this@StatusActionListItemView.hideIcon()
                    1 -> this@StatusActionListItemView.setIconSizeSmall()
                    2 -> this@StatusActionListItemView.setIconSizeMedium()
                    3 -> this@StatusActionListItemView.setIconSizeLarge()
                }
                this@StatusActionListItemView.setTitle(getString(R.styleable.StatusActionListItemView_itemTitleText))
                this@StatusActionListItemView.setSubtitle(getString(R.styleable.StatusActionListItemView_itemSubtitleText))
                this@StatusActionListItemView.setActionText(getString(R.styleable.StatusActionListItemView_itemActionText))
                // A missing tagStatus falls back to the neutral status id before fromId converts
                // it.
                this@StatusActionListItemView.setTagStatus(
                    TagView.Status.fromId(
                        getInt(
                            R.styleable.StatusActionListItemView_tagStatus,
                            TagView.Status.STATUS_NEUTRAL.id
                        )
                    )
                )
                // orEmpty turns a missing attribute into empty text, which setTagText then hides.
                this@StatusActionListItemView.setTagText(getString(R.styleable.StatusActionListItemView_tagText).orEmpty())
                this@StatusActionListItemView.loadIconUrl(getString(R.styleable.StatusActionListItemView_iconUrl))
                // -1 marks an absent imageResource. When one is given it is set after loadIconUrl,
                // so for a missing or blank URL it replaces the placeholder that call has just
                // shown.
                val imageResource = getResourceId(R.styleable.StatusActionListItemView_imageResource, -1)
                if (imageResource != -1) {
                    this@StatusActionListItemView.setImageResource(imageResource)
                }
                // Runs last, after the title is set; setDisabled recolours the title and fades the
                // icon and tag.
                this@StatusActionListItemView.setDisabled(getBoolean(R.styleable.StatusActionListItemView_disabled, false))
            } finally {
                // In finally, so the TypedArray is recycled even if a setter throws.
                recycle()
            }
        }
    }

    /**
     * Scales by the current display density and truncates: 8 dp at density 2.625 gives 21.0, so 21
     * px, and 13 dp at 1.5 gives 19.5, so 19 px.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

    /**
     * Writes into ivIcon's existing layout params, so they must exist from inflation; width and
     * height get the same value, which makes the icon square.
     */
    private fun ImageView.setIconLayoutSize(sizeDp: Int) {
        layoutParams.apply {
            width = this@StatusActionListItemView.dpToPx(sizeDp)
            height = this@StatusActionListItemView.dpToPx(sizeDp)
        }
    }

    /**
     * A non-blank URL goes to ImageLoader with the fallback as the error drawable, while a null or
     * blank URL shows the fallback at once. The default fallback is looked up from the theme's
     * iconPlaceholder attribute on every call.
     */
    fun loadIconUrl(
        url: String?,
        @DrawableRes fallbackImageResId: Int = context.getThemeResourceId(R.attr.iconPlaceholder)
    ) {
        if (!url.isNullOrBlank()) {
            ImageLoader.load(
                context,
                imageResource = ImageResource.Url(url),
                targetView = ImageTarget.ImageViewTarget(binding.ivIcon),
                errorDrawable = DrawableSource.FromResource(fallbackImageResId),
            )
        } else {
            binding.ivIcon.setImageResource(fallbackImageResId)
        }
    }

    fun setIconSizeSmall() = with(binding) {
        ivIcon.setIconLayoutSize(24)
        ivIcon.isVisible = true
        applyMargins(
            binding = this,
            marginTopBottomDp = 12,
            beforeTextHorizontalMarginDp = 8
        )
    }

    fun setIconSizeMedium() = with(binding) {
        ivIcon.setIconLayoutSize(40)
        ivIcon.isVisible = true
        applyMargins(
            binding = this,
            marginTopBottomDp = 16,
            beforeTextHorizontalMarginDp = 12
        )
    }

    /**
     * Same spacing as the medium size; only the icon grows from 40 to 48 dp.
     */
    fun setIconSizeLarge() = with(binding) {
        ivIcon.setIconLayoutSize(48)
        ivIcon.isVisible = true
        applyMargins(
            binding = this,
            marginTopBottomDp = 16,
            beforeTextHorizontalMarginDp = 12
        )
    }

    /**
     * Keeps the small size's 12 dp vertical padding but sets the title's start margin to 0, since
     * no icon sits before it.
     */
    fun hideIcon() = with(binding) {
        ivIcon.isVisible = false
        applyMargins(
            binding = this,
            marginTopBottomDp = 12,
            beforeTextHorizontalMarginDp = 0
        )
    }

    fun setActionText(text: String?): Unit = with(binding) {
        actionText.apply {
            setText(text)
            // Whitespace-only text is still set on the view but hidden.
            isVisible = text.isNullOrBlank().not()
        }
    }

    fun setActionText(@StringRes resId: Int) = with(binding) {
        // An id of -1 is ignored and leaves the current text and visibility as they were; any
        // other id shows the view.
        if (resId != -1) {
            actionText.apply {
                setText(resId)
                visibility = VISIBLE
            }
        }
    }

    fun setActionTextClickListener(listener: View.OnClickListener) = with(binding) {
        actionText.setOnClickListener(listener)
    }

    /**
     * Only the subtitle view `links` changes its enabled state; the action text and its click
     * listener are left as they are. The 0.38 alpha fades the icon and tag, and 1.0 restores them.
     */
    fun setDisabled(isDisabled: Boolean) = with(binding) {
        if (isDisabled) {
            links.isEnabled = false
            ivIcon.alpha = 0.38f
            tag.alpha = 0.38f
            title.setTextColor(context.getThemeColor(ColorResources.textColorDisabled))
        } else {
            links.isEnabled = true
            ivIcon.alpha = 1.0f
            tag.alpha = 1.0f
            title.setTextColor(context.getThemeColor(ColorResources.textColorPrimary))
        }
    }

    fun setIconTint(@AttrRes colorResId: Int): Unit = with(binding) {
        ivIcon.tintCurrentDrawable(colorResId)
    }

    fun setImageBitmap(bitmap: Bitmap?) = with(binding) {
        ivIcon.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) = with(binding) {
        ivIcon.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) = with(binding) {
        ivIcon.setImageResource(resId)
    }

    fun setSubtitle(text: String?): Unit = with(binding) {
        links.apply {
            setText(text)
            isVisible = text.isNullOrBlank().not()
        }
    }

    /**
     * Unlike the String overload, this shows the subtitle without checking the id.
     */
    fun setSubtitle(@StringRes resId: Int): Unit = with(binding) {
        links.apply {
            setText(resId)
            visibility = VISIBLE
        }
    }

    fun setTagStatus(status: TagView.Status): Unit = with(binding) {
        tag.setStatus(status)
    }

    /**
     * The tag never gets null text, because null becomes empty; it is visible only for non-blank
     * text.
     */
    fun setTagText(text: String?) = with(binding) {
        tag.setText(text.orEmpty())
        tag.isVisible = text.isNullOrBlank().not()
    }

    fun setTitle(text: String?) = with(binding) {
        title.text = text
    }

    fun setTitle(@StringRes resId: Int) = with(binding) {
        title.setText(resId)
    }

    companion object
}
