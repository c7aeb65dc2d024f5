/*
 * A square button with a label below it. On creation it inflates a layout and reads XML attributes
 * for type, size, icon tint, enabled state, label and icon source. `configure` sets the view sizes
 * from the size and then the background and tint from the type. The icon setters switch between a
 * static image or small Lottie icon inside a square container and a full-size Lottie animation
 * that replaces the container. Each setter rewrites the shared visibility flags, so the order of
 * calls decides what shows. `setLoading` and `setEnabled` both act on the enabled state and
 * recolor the icons.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.ui.binding4.LoadingBinding
import app.image.applyAttrColorFilter
import app.image.tintCurrentDrawable
import app.res.ids.DrawableIds
import app.res.ids.ResValueHolder
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.consent2.dpToPx
import app.ui.util.getThemeStyleResId
public class SquareLabelButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Assigned once in `init` before `applyAttributes`, because every setter called from there
     * reads it.
     */
    private val binding: LoadingBinding

    /** The type of the label button. */
    public enum class SquareButtonType(internal val id: Int) {
        PRIMARY(0),
        SECONDARY(1),
        PRIMARY_SUPPORTIVE(2),
        ;

        public companion object {
            /**
             * `first` throws `NoSuchElementException` for an id with no entry. For example, an XML
             * value of 3 fails here instead of falling back to a default.
             */
            internal fun valueOf(id: Int): SquareButtonType =
                SquareButtonType.values().first { it.id == id }
        }
    }

    /** The size of the label button. */
    public enum class SquareButtonSize(internal val id: Int) {
        SMALL(0),
        BIG(1),
        ;

        public companion object {
            internal fun valueOf(id: Int): SquareButtonSize =
                SquareButtonSize.values().first { it.id == id }
        }
    }

    init {
        // Passing `this` as parent attaches the inflated views directly to this layout.
        binding = LoadingBinding.inflate(LayoutInflater.from(context), this)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.squareLabelButtonView,
            0,
            0
        )

        try {
            // With no attributes set, this resolves to PRIMARY (id 0), SMALL (id 0) and tinted
            // icons.
            configure(
                type = SquareButtonType.valueOf(
                    attributes.getInt(
                        StyleableIdHolder.squareLabelButtonType,
                        SquareButtonType.PRIMARY.id
                    )
                ),
                size = SquareButtonSize.valueOf(
                    attributes.getInt(
                        StyleableIdHolder.squareLabelButtonSize,
                        SquareButtonSize.SMALL.id
                    )
                ),
                shouldTintIcon = attributes.getBoolean(StyleableIdHolder.squareLabelButtonTintIcon, true),
            )
            // Goes through the `setEnabled` override below, so a false value also recolors the
            // icons.
            isEnabled = attributes.getBoolean(StyleableIdHolder.squareLabelButtonEnabled, true)

            setLabel(text = attributes.getString(StyleableIdHolder.squareLabelButtonLabel))

            // -1 marks an absent attribute, and the icon is set only when a resource is given.
            attributes.getResourceId(
                StyleableIdHolder.squareLabelButtonIcon,
                -1
            ).also { icon -> if (icon != -1) setImageResource(icon) }

            // Showing the full animation hides the icon container set just above.
            attributes.getResourceId(
                StyleableIdHolder.squareLabelButtonLottieAnimation,
                -1
            ).also { icon ->
                if (icon != -1) {
                    setLottieAnimation(animId = icon)
                }
            }
            // Runs last, so if both Lottie attributes are given, this one wins: it shows the
            // container again and hides the full animation.
            attributes.getResourceId(
                StyleableIdHolder.squareLabelButtonLottieAnimationFile,
                -1
            ).also { icon ->
                if (icon != -1) {
                    setLottieAnimationIcon(animId = icon)
                }
            }

            // Ignore touches while another window obscures the view.
            filterTouchesWhenObscured = true
        } finally {
            attributes.recycle()
        }
    }

    /** Applies the type and size of the label button. */
    public fun configure(
        type: SquareButtonType,
        size: SquareButtonSize,
        shouldTintIcon: Boolean = true,
    ) {
        // Sizes are in dp. SMALL gives a 48 container, a 24 icon and a 4 label margin. BIG gives
        // 72, 32 and 8.
        when (size) {
            SquareButtonSize.SMALL -> applyLayoutSizes(
                buttonContainerSize = 48f,
                iconSize = 24f,
                labelMarginTop = 4f,
                labelStyle = context.getThemeStyleResId(ColorResources.smallLabelStyle)
            )
            SquareButtonSize.BIG -> applyLayoutSizes(
                buttonContainerSize = 72f,
                iconSize = 32f,
                labelMarginTop = 8f,
                labelStyle = context.getThemeStyleResId(ColorResources.bigLabelStyle)
            )
        }

        // PRIMARY and PRIMARY_SUPPORTIVE share the primary icon tint and differ only in background
        // drawable.
        when (type) {
            SquareButtonType.PRIMARY -> applyPrimaryStyle(size, shouldTintIcon)
            SquareButtonType.SECONDARY -> applySecondaryStyle(size, shouldTintIcon)
            SquareButtonType.PRIMARY_SUPPORTIVE -> applyPrimarySupportiveStyle(size, shouldTintIcon)
        }
    }

    /**
     * Plays only the small Lottie icon inside the container, not the full-size `lvAnimation`.
     */
    public fun playIconAnimation() {
        binding.lvIcon.playAnimation()
    }

    private fun applyPrimaryStyle(
        buttonSize: SquareButtonSize,
        tintIcon: Boolean,
    ) {
        val background = when (buttonSize) {
            SquareButtonSize.SMALL -> DrawableIds.smallPrimaryBackground
            SquareButtonSize.BIG -> DrawableIds.bigPrimaryBackground
        }
        applyButtonStyle(
            backgroundResId = background,
            colorResId = ResValueHolder.primaryIconTint,
            tintIcon = tintIcon
        )
    }

    private fun applyPrimarySupportiveStyle(
        buttonSize: SquareButtonSize,
        tintIcon: Boolean,
    ) {
        val background = when (buttonSize) {
            SquareButtonSize.SMALL -> DrawableIds.smallPrimarySupportiveBackground
            SquareButtonSize.BIG -> DrawableIds.bigPrimarySupportiveBackground
        }
        applyButtonStyle(
            backgroundResId = background,
            colorResId = ResValueHolder.primaryIconTint,
            tintIcon = tintIcon
        )
    }

    private fun applySecondaryStyle(
        buttonSize: SquareButtonSize,
        tintIcon: Boolean,
    ) {
        val background = when (buttonSize) {
            SquareButtonSize.SMALL -> DrawableIds.smallSecondaryBackground
            SquareButtonSize.BIG -> DrawableIds.bigSecondaryBackground
        }
        applyButtonStyle(
            backgroundResId = background,
            colorResId = ResValueHolder.secondaryIconTint,
            tintIcon = tintIcon
        )
    }

    private fun applyButtonStyle(
        @DrawableRes backgroundResId: Int,
        @ColorRes colorResId: Int,
        tintIcon: Boolean,
    ) {
        // The background goes on the square container, so it takes the container size set in
        // `applyLayoutSizes`.
        binding.flIcon.background = ContextCompat.getDrawable(context, backgroundResId)

        // Assigning null when tinting is off clears any tint left from an earlier `configure`
        // call.
        binding.lvIcon.imageTintList =
            if (tintIcon) ContextCompat.getColorStateList(context, colorResId) else null
        binding.ivIcon.imageTintList =
            if (tintIcon) ContextCompat.getColorStateList(context, colorResId) else null
    }

    private fun applyLayoutSizes(
        buttonContainerSize: Float,
        iconSize: Float,
        labelMarginTop: Float,
        @StyleRes labelStyle: Int,
    ) {
        // One pixel value is used for both width and height, which keeps the container and icon
        // square.
        val buttonContainerSizePx = app.ui.util.DimensionUtils.dpToPx(buttonContainerSize)
        val iconSizePx = app.ui.util.DimensionUtils.dpToPx(iconSize)

        // The generic type must match the child's actual parent, or `updateLayoutParams` fails its
        // cast. `flIcon` and `lvAnimation` sit in this ConstraintLayout, while `ivIcon` and
        // `pbLoading` sit inside a FrameLayout.
        binding.flIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = buttonContainerSizePx
            width = buttonContainerSizePx
        }

        binding.ivIcon.updateLayoutParams<FrameLayout.LayoutParams> {
            height = iconSizePx
            width = iconSizePx
        }

        // The progress indicator gets the icon size so it takes the icon's place while loading.
        binding.pbLoading.updateLayoutParams<FrameLayout.LayoutParams> {
            height = iconSizePx
            width = iconSizePx
        }
        // The full animation matches the container size, so swapping between them keeps the layout
        // stable.
        binding.lvAnimation.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = buttonContainerSizePx
            width = buttonContainerSizePx
        }
        binding.tvText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = app.ui.util.DimensionUtils.dpToPx(labelMarginTop)
        }
        // Applied after the margin. It sets the text style from the theme-resolved style for this
        // size.
        binding.tvText.setTextAppearance(labelStyle)
    }

    public fun setLabel(text: String?) {
        binding.tvText.text = text
    }

    public fun setLabel(@StringRes resId: Int) {
        binding.tvText.setText(resId)
    }

    /**
     * Disabling goes through the `setEnabled` override. The progress indicator is shown in place
     * of both icon views.
     */
    public fun setLoading(loading: Boolean) {
        isEnabled = !loading
        binding.ivIcon.isVisible = !loading
        binding.lvIcon.isVisible = !loading
        binding.pbLoading.isVisible = loading
    }

    /**
     * Each image setter shows the container and hides both Lottie views. It does not set `ivIcon`
     * visibility, so an earlier `setLottieAnimationIcon` leaves `ivIcon` hidden.
     */
    public fun setImageDrawable(drawable: Drawable?) {
        binding.apply {
            ivIcon.setImageDrawable(drawable)
            flIcon.isVisible = true
            lvAnimation.isVisible = false
            lvIcon.isVisible = false
        }
    }

    public fun setImageBitmap(bitmap: Bitmap?) {
        binding.apply {
            ivIcon.setImageBitmap(bitmap)
            flIcon.isVisible = true
            lvAnimation.isVisible = false
            lvIcon.isVisible = false
        }
    }

    public fun setImageResource(@DrawableRes resId: Int) {
        binding.apply {
            ivIcon.setImageResource(resId)
            flIcon.isVisible = true
            lvAnimation.isVisible = false
            lvIcon.isVisible = false
        }
    }

    /**
     * Hides the whole container, so the static image, the small Lottie icon and the background all
     * disappear.
     */
    public fun setLottieAnimation(@RawRes animId: Int) {
        binding.apply {
            lvAnimation.setAnimation(animId)
            lvAnimation.isVisible = true
            flIcon.isVisible = false
        }
    }

    /**
     * Unlike `setLottieAnimation`, this plays inside the container and keeps its background.
     */
    public fun setLottieAnimationIcon(@RawRes animId: Int) {
        binding.apply {
            lvIcon.setAnimation(animId)
            ivIcon.isVisible = false
            lvAnimation.isVisible = false
            lvIcon.isVisible = true
            flIcon.isVisible = true
        }
    }

    /**
     * Only disabling changes the icon colors; enabling passes straight to the superclass without
     * changing the tint.
     */
    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            binding.ivIcon.tintCurrentDrawable(ColorResources.disabledIconColor)
            binding.lvIcon.applyAttrColorFilter(ColorResources.disabledIconColor)
        }
        super.setEnabled(enabled)
    }
}
