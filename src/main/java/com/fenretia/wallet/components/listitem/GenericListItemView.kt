/*
 * Builds a list row on ConstraintLayout from an inflated DetailRowBinding holding a plain icon, a
 * status icon and four text views. The row is set up once from XML attributes when it is
 * constructed, and later through public setters. In the constructor, a type code picks one of five
 * icon layouts, an optional flag switches endLabel to a secondary text style, and then the texts
 * and an image are applied. The layout methods set icon visibility, icon size and shared margins,
 * and the text setters switch visibility and adjust constraints. The image setters write to both
 * icon views, and remote images arrive through an ImageLoadTarget that calls back into this view.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.tintCurrentDrawable
import app.res.ids.IdResources
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.binding4.DetailRowBinding
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import app.prepaidcard2.setOnClickListenerWithHapticFeedback
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper

class GenericListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as its parent. Every setter reaches its child views through this
     * binding.
     */
    private val binding = DetailRowBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One target per row, reused by every loadImage call; it forwards load results to
     * setImageDrawable or setImageBitmap.
     */
    private val imageTarget = ImageLoadTarget(this, resources)

    /**
     * Must stay below the binding property, because initializers run in declaration order and
     * applyAttributes reads binding.
     */
    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.listItemAttrs, 0, 0)
        try {
            // 0, which is also the default when the attribute is absent, hides both icons; 1, 2
            // and 3 show the plain icon at 24, 40 and 48 dp; 4 shows the status icon. Any other
            // value matches no branch and leaves the inflated layout unchanged.
            when (typedArray.getInt(StyleableIdHolder.listItemType, 0)) {
                2 -> setMediumLayout()
                1 -> setSmallLayout()
                3 -> setLargeLayout()
                0 -> setNoIcon()
                4 -> setStatusIconLayout()
            }

            // Runs after the icon layout so its changes apply on top. setSecondTitle below can
            // make titleText visible again if a second title is set, but subtitleText stays hidden
            // because setTitle never changes visibility.
            if (typedArray.getBoolean(StyleableIdHolder.listItemSecondaryText, false)) setSecondaryTextLayout()

            setTitle(typedArray.getString(StyleableIdHolder.listItemTitle))
            setSubtitle(typedArray.getString(StyleableIdHolder.listItemSubtitle))
            setSecondTitle(typedArray.getString(StyleableIdHolder.listItemSecondTitle))
            setSecondSubtitle(typedArray.getString(StyleableIdHolder.listItemSecondSubtitle))

            // -1 marks an absent image attribute, so no drawable is loaded and the icon views keep
            // what the layout inflated.
            val imageResId = typedArray.getResourceId(StyleableIdHolder.listItemImage, -1)
            if (imageResId != -1) {
                setImageResource(imageResId)
            }

        } finally {
            // Recycled in finally so the TypedArray is released even if one of the setters throws.
            typedArray.recycle()
        }
    }

    /**
     * Changes the existing layout params in place; for example, 40 dp on a 3.0 density screen
     * gives 120 px for both width and height.
     */
    private fun setIconSize(icon: ImageView, sizeDp: Int) {
        icon.layoutParams.apply {
            width = dpToPx(sizeDp)
            height = dpToPx(sizeDp)
        }
    }

    /**
     * Changes only endLabel's style and top margin and hides the two title views. Icon visibility
     * and all other margins stay as the last layout method set them.
     */
    fun setSecondaryTextLayout() {
        binding.endLabel.run {
            setTextAppearance(context.getThemeStyleResId(ColorResources.secondaryTextAppearance))
            setTextColor(ColorStateList.valueOf(context.getThemeColor(ColorResources.enabledTextColor)))
        }
        binding.subtitleText.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        (binding.endLabel.layoutParams as LayoutParams).apply {
            topMargin = dpToPx(12)
        }
    }

    fun setSmallLayout() {
        binding.icon.apply {
            setIconSize(this, 24)
            visibility = View.VISIBLE
        }
        binding.statusIcon.visibility = View.GONE
        // Small row: 12 dp above and below the icons and titles, and an 8 dp start margin on
        // subtitleText and endLabel.
        applyMargins(binding, 12, 8)
    }

    fun setMediumLayout() {
        binding.icon.apply {
            setIconSize(this, 40)
            visibility = View.VISIBLE
        }
        binding.statusIcon.visibility = View.GONE
        // Medium and large use the same margins and differ only in icon size.
        applyMargins(binding, 16, 12)
    }

    fun setLargeLayout() {
        binding.icon.apply {
            setIconSize(this, 48)
            visibility = View.VISIBLE
        }
        binding.statusIcon.visibility = View.GONE
        applyMargins(binding, 16, 12)
    }

    fun setNoIcon() {
        binding.icon.visibility = View.GONE
        binding.statusIcon.visibility = View.GONE
        // A horizontal value of 0 removes the start margin of subtitleText and endLabel.
        applyMargins(binding, 12, 0)
    }

    fun setStatusIconLayout() {
        binding.statusIcon.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE
        applyMargins(binding, 16, 12)
    }

    /** Shows the plain icon (set with setImageResource) instead of the status icon. */
    fun showImage() {
        binding.icon.visibility = View.VISIBLE
        binding.statusIcon.visibility = View.GONE
    }

    /** Hides the plain icon again, e.g. for a recycled row whose item has no image. */
    fun hideImage() {
        binding.icon.visibility = View.GONE
    }

    /**
     * The vertical value goes to the top and bottom of both icons, the top of both title views and
     * the bottom of both labels. The horizontal value is used only as the start margin of
     * subtitleText and endLabel. Calling another layout method later overwrites every one of these
     * margins.
     */
    private fun applyMargins(binding: DetailRowBinding, verticalDp: Int, horizontalDp: Int) {
        (binding.icon.layoutParams as LayoutParams).apply {
            topMargin = dpToPx(verticalDp)
            bottomMargin = dpToPx(verticalDp)
        }
        (binding.statusIcon.layoutParams as LayoutParams).apply {
            topMargin = dpToPx(verticalDp)
            bottomMargin = dpToPx(verticalDp)
        }
        (binding.subtitleText.layoutParams as LayoutParams).apply {
            topMargin = dpToPx(verticalDp)
            marginStart = dpToPx(horizontalDp)
            // ConstraintLayout uses this instead of the normal bottom margin when the view this
            // one is bottom-constrained to is GONE.
            goneBottomMargin = dpToPx(verticalDp)
        }
        (binding.titleText.layoutParams as LayoutParams).apply {
            topMargin = dpToPx(verticalDp)
            goneBottomMargin = dpToPx(verticalDp)
        }
        (binding.endLabel.layoutParams as LayoutParams).apply {
            bottomMargin = dpToPx(verticalDp)
            marginStart = dpToPx(horizontalDp)
        }
        (binding.startLabel.layoutParams as LayoutParams).apply {
            bottomMargin = dpToPx(verticalDp)
        }
    }

    fun setEnabledState(enabled: Boolean, statusImageBackgroundColor: Int? = null) {
        val textColorAttr = if (enabled) ColorResources.enabledTextColor else ColorResources.disabledTextColor
        // A disabled row dims only the plain icon, to half opacity; the status icon instead
        // receives the enabled flag and the optional background color.
        val alpha = if (enabled) 1.0f else 0.5f
        val binding = binding

        binding.subtitleText.setTextColor(context.getThemeColor(textColorAttr))
        binding.titleText.setTextColor(context.getThemeColor(textColorAttr))
        // endLabel gets only its enabled flag, unlike the two title views, which get a theme
        // color.
        binding.endLabel.isEnabled = enabled
        binding.statusIcon.setEnabledState(enabled, statusImageBackgroundColor)
        binding.icon.alpha = alpha

        // Setting all three on the row stops a disabled row from taking clicks or focus.
        isClickable = enabled
        isFocusable = enabled
        isEnabled = enabled
    }

    /**
     * Title text goes into subtitleText, and neither overload changes that view's visibility.
     */
    fun setTitle(@StringRes resId: Int) = binding.subtitleText.setText(resId)
    fun setTitle(text: String?) = binding.subtitleText.setText(text)
    /**
     * The resource overload always shows titleText, while the String overload hides it for null or
     * blank text.
     */
    fun setSecondTitle(@StringRes resId: Int) = binding.titleText.run {
        setText(resId)
        visibility = View.VISIBLE
    }

    fun setSecondTitle(text: String?) = binding.titleText.run {
        setText(text)
        visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setSecondSubtitle(@StringRes resId: Int) = binding.startLabel.run {
        setText(resId)
        visibility = View.VISIBLE
        // Runs on every call, whether the label ends up shown or hidden.
        resetBaselineConstraint()
    }

    fun setSecondSubtitle(text: String?) = binding.startLabel.run {
        setText(text)
        visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        resetBaselineConstraint()
    }

    /**
     * Hides the optional second title and second subtitle, so a recycled row does not keep the
     * previous item's texts.
     */
    fun reset() {
        // Uses the String overloads so both views end up GONE and the baseline constraint is
        // cleared. The title, subtitle and images are left as they are.
        setSecondTitle(null as String?)
        setSecondSubtitle(null as String?)
    }

    fun setSubtitle(@StringRes resId: Int) = binding.endLabel.run {
        setText(resId)
        visibility = View.VISIBLE
        updateSubtitleConstraint()
    }

    /**
     * Null text changes nothing, so a previous subtitle stays visible; blank but non-null text is
     * still shown.
     */
    fun setSubtitle(text: String?) {
        text?.let {
            binding.endLabel.apply {
                setText(it)
                visibility = View.VISIBLE
            }
            updateSubtitleConstraint()
        }
    }

    fun setEllipsizedLines() = binding.endLabel.setEllipsizedLines(2)

    /**
     * Wraps the single clickable part in a one-entry map and colors it with the theme's
     * highlighted text color. endLabel is shown whatever its previous visibility.
     */
    fun setClickableText(
        text: String, clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.ClickablePartAction,
    ) {
        binding.endLabel.run {
            setTextWithParts(
                text = text,
                clickableParts = mapOf(
                    clickableText to onLinkClickedListener,
                ),
                color = context.getThemeColor(ColorResources.highlightedTextColor),
            )
            visibility = View.VISIBLE
        }
    }

    fun setTextWithParts(
        text: CharSequence,
        clickableParts: Map<String, ClickablePartsAndroidHelper.ClickablePartAction>,
    ) {
        binding.endLabel.setTextWithParts(
            text = text,
            clickableParts = clickableParts,
        )
        binding.endLabel.visibility = View.VISIBLE
    }

    fun setIconColor(@AttrRes colorAttr: Int) {
        binding.icon.tintCurrentDrawable(colorAttr)
    }

    fun setIconClickListener(listener: OnClickListener) {
        // The listener is attached to the icon only, so taps elsewhere in the row do not trigger
        // it.
        setOnClickListenerWithHapticFeedback(binding.icon, listener)
    }

    fun setInitials(initials: String) {
        binding.statusIcon.setInitials(initials)
    }

    fun setStatusImageSize(size: StatusImageView.Size) {
        binding.statusIcon.setSize(size)
    }

    fun setStatusImageType(type: StatusImageView.Type) {
        binding.statusIcon.setType(type)
    }

    fun setStatusImageBadgeType(badgeType: StatusImageView.BadgeType) {
        binding.statusIcon.setBadgeType(badgeType)
    }

    fun setStatusImageBadgeLocation(location: StatusImageView.BadgeLocation) {
        binding.statusIcon.setBadgeLocation(location)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        // The same drawable goes to both icon views, so the image shows in whichever one the
        // current layout makes visible.
        val drawable = ContextCompat.getDrawable(context, resId)
        binding.icon.setImageDrawable(drawable)
        binding.statusIcon.setImageDrawable(drawable)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
        binding.statusIcon.setImageDrawable(drawable)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.icon.setImageBitmap(bitmap)
        binding.statusIcon.setImageBitmap(bitmap)
    }

    fun loadImage(url: String?, @DrawableRes optionalImage: Int) {
        // A null or blank URL falls back to the resource at once. Otherwise ImageLoader runs with
        // optionalImage as its drawable source, and the result arrives later through imageTarget.
        if (url.isNullOrBlank()) {
            setImageResource(optionalImage)
        } else {
            ImageLoader.load(
                context,
                ImageResource.Url(url),
                imageTarget,
                DrawableSource.FromResource(optionalImage),
            )
        }
    }

    fun setStatusImageBackgroundColor(color: Int) {
        binding.statusIcon.setBackgroundTint(color)
    }

    fun setStatusImageIconTintColor(color: Int) {
        binding.statusIcon.setIconTint(color)
    }

    // Clears the baseline alignment of the subtitle view
    private fun resetBaselineConstraint() {
        (findViewById<TextView>(IdResources.subtitle_text).layoutParams as LayoutParams).baselineToBaseline = -1
    }

    private fun updateSubtitleConstraint() {
        // Pins titleText's bottom to endLabel's top. Assigning layoutParams back, rather than only
        // mutating them, makes the view request a new layout.
        binding.titleText.layoutParams = (binding.titleText.layoutParams as LayoutParams).apply {
            bottomToTop = binding.endLabel.id
        }
    }

    /**
     * The result is truncated toward zero: 12 dp at 2.625 density is 31.5, which becomes 31 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics,
        ).toInt()
    }

    companion object
}
