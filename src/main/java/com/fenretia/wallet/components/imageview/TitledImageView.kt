/*
 * Combines a StatusImageView with a description text and a title text inside a container whose
 * width is either fixed or wraps its content. Most public methods forward to the inner status
 * view, while the size setters also resize the outer container. XML attributes are read once at
 * construction: an optional image URL, a code that joins size and width mode, and a badge side.
 * Text setters restyle their view first, then set or hide the text, so a view emptied by null
 * stays gone until it gets text.
 */
package com.fenretia.wallet.components.imageview

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.ui.binding4.StatusBinding
import app.res.ids.ArrowDrawables
import app.res.ids.DimenIds
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
import app.ui.util.getThemeStyleResId
class TitledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * binding.status is the inner StatusImageView; its own layout attributes are applied when it
     * is inflated here, before this view's attributes run.
     */
    private val binding = StatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.titledImageView, 0, 0).apply {
            try {
                // Only a non-null URL starts a load, with the theme's placeholder as fallback; a
                // blank string still reaches loadImageFromUrl, which then shows the placeholder.
                getString(StyleableIdHolder.titledImageViewImageUrl)?.let {
                    loadImageFromUrl(it, context.getThemeResourceId(ArrowDrawables.placeholderImage))
                }
                // 0 is medium with fixed width, 1 large fixed, 2 medium wrapping, 3 large
                // wrapping; other values leave the inner view's size unchanged.
                when (getInt(StyleableIdHolder.titledImageViewSize, 0)) {
                    0 -> setupForMedium(true)
                    1 -> setupForLarge(true)
                    2 -> setupForMedium(false)
                    3 -> setupForLarge(false)
                }

                // 0, the default, hides the badge, 1 puts it on top and 2 at the bottom; top and
                // bottom only move it, and other values change nothing.
                when (getInt(StyleableIdHolder.titledImageViewBadgeLocation, 0)) {
                    0 -> hideBadge()
                    1 -> setBadgeTop()
                    2 -> setBadgeBottom()
                }
            } finally {
                recycle()
            }
        }
    }

    private fun setTextOrHide(
        textView: TextView,
        text: String?
    ) {
        // Text and visibility both follow TextUtils.isEmpty, so null and "" hide the view while "
        // " stays visible.
        textView.text = if (TextUtils.isEmpty(text)) {
            null
        } else {
            text
        }
        textView.visibility = if (TextUtils.isEmpty(text)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setBadgeBottom() {
        binding.status.alignBadgeBottom()
    }

    fun setBadgeTop() {
        binding.status.alignBadgeTop()
    }

    fun showBrandBadge() {
        binding.status.showBrandBadge()
    }

    fun loadImageFromUri(
        uri: Uri?,
        @DrawableRes optionalImage: Int
    ) {
        binding.status.loadImageFromUri(uri, optionalImage)
    }

    fun setImageType() {
        binding.status.setType(StatusImageView.Type.IMAGE)
    }

    fun setInitialsType() {
        binding.status.setType(StatusImageView.Type.INITIALS)
    }

    fun hideBadge() {
        binding.status.hideBadge()
    }

    fun showPromotionBadge() {
        binding.status.showPromotionBadge()
    }

    fun loadImageFromUrl(
        url: String?,
        @DrawableRes optional: Int
    ) {
        binding.status.loadImageFromUrl(url, optional)
    }

    fun setDescription(description: String?) {
        binding.firstText.apply {
            // The colour is set after the appearance so it takes effect even if the style carries
            // its own colour.
            setTextAppearance(context.getThemeStyleResId(ColorResources.descriptionTextAppearance))
            setTextColor(context.getThemeColor(ColorResources.descriptionTextColor))
            setTextOrHide(this, description)
        }
    }

    fun setInitials(initials: String?) {
        binding.status.setInitials(initials)
    }

    fun setTitle(title: String?) {
        binding.secondText.apply {
            setTextAppearance(context.getThemeStyleResId(ColorResources.titleTextAppearance))
            setTextColor(context.getThemeColor(ColorResources.primaryTextColor))
            setTextOrHide(this, title)
        }
    }

    /**
     * staticWidth only picks the outer width, either the dimension resource or wrap; the height
     * always wraps.
     */
    fun setupForLarge(staticWidth: Boolean) {
        binding.status.setupLargeSize()
        val width = if (staticWidth) {
            resources.getDimensionPixelSize(DimenIds.largeTitledImageWidth)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.container.apply {
            with(layoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.width = width
            }
            // Assigning the params back makes the container apply the new size and request a
            // layout.
            layoutParams = layoutParams
        }
    }

    fun setupForMedium(staticWidth: Boolean) {
        binding.status.setupMediumSize()
        val width = if (staticWidth) {
            resources.getDimensionPixelSize(DimenIds.mediumTitledImageWidth)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.container.apply {
            with(layoutParams) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.width = width
            }
            layoutParams = layoutParams
        }
    }

    companion object
}
