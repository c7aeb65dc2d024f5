/*
 * Composite view that combines an icon with an optional badge, both inflated from
 * view_avatar_image. The constructor inflates the layout, finds both child views, then applies
 * iconSrc and badgeSrc from XML through the same public setters callers use, so XML and code take
 * the same path. Icon loading goes through ImageViewUtils in circular or plain form, while the
 * badge is set directly on its ImageView.
 */
package com.fenretia.wallet.gui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.utils.ImageViewUtils
import com.wallet.paysafe.gui.components.R

class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val badgeView: ImageView
    private val iconView: ImageView

    init {
        inflate(context, R.layout.view_avatar_image, this)
        iconView = findViewById(R.id.iv_icon)
        badgeView = findViewById(R.id.iv_badge)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AvatarImageView,
            defStyleAttr,
            0
        )
        try {
            // -1 marks an absent attribute, so only a real resource id reaches the setter and an
            // unset attribute leaves the layout's own image in place.
            typedArray.getResourceId(
                R.styleable.AvatarImageView_iconSrc,
                -1
            ).takeIf { iconId -> -1 != iconId }?.let { iconId -> setIconResource(iconId) }
            typedArray.getResourceId(
                R.styleable.AvatarImageView_badgeSrc,
                -1
            ).takeIf { badgeId -> -1 != badgeId }?.let { badgeId -> setBadgeResource(badgeId) }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Returns the badge ImageView so callers can adjust it further. An id of 0 hides the badge
     * with GONE, so it takes no layout space, and clears its image. The id is kept in the badge's
     * own tag.
     */
    fun setBadgeResource(@DrawableRes badgeResId: Int): ImageView {
        return badgeView.apply {
            visibility = if (0 == badgeResId) View.GONE else View.VISIBLE
            setImageResource(badgeResId)
            tag = badgeResId
        }
    }

    fun setIconBitmap(bitmap: Bitmap) {
        ImageViewUtils.loadCircularBitmap(iconView, bitmap)
    }

    fun setIconDrawable(drawable: Drawable) {
        ImageViewUtils.loadCircularDrawable(iconView, drawable)
    }

    fun setIconResource(@DrawableRes iconResId: Int) {
        ImageViewUtils.loadCircularResource(iconView, iconResId)
        // The tag is set on this container, not on iconView. The bitmap and drawable setters leave
        // it unchanged, so it holds the last resource id passed to a resource setter.
        tag = iconResId
    }

    fun setNonCircularIconBitmap(bitmap: Bitmap) {
        ImageViewUtils.loadBitmap(iconView, bitmap, false)
    }

    fun setNonCircularIconDrawable(drawable: Drawable) {
        ImageViewUtils.loadDrawable(iconView, drawable, false)
    }

    fun setNonCircularIconResource(@DrawableRes iconResId: Int) {
        ImageViewUtils.loadResource(iconView, iconResId, false)
        tag = iconResId
    }
}
