/*
 * A composite card that inflates ProgressTagBinding into itself and fills an image, a title, a
 * description, a tag chip, a badge and a progress indicator. XML attributes are applied once at
 * construction, after the binding exists. loadImage shows the progress indicator and hands the
 * remote result to the BitmapTarget, which hides it again and sets either the bitmap or the error
 * drawable. setState is the single entry point for visual state: it drives text colors, tag status
 * and visibility, image alpha and the badge from one State value.
 */
package com.fenretia.wallet.components.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.image.CropShape
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget.BitmapTarget
import app.image.setCircularBitmap
import app.image.setCircularDrawable
import app.image.setCircularDrawableRes
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.binding4.ProgressTagBinding
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import com.fenretia.wallet.components.tag.TagView

class OffersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Receives the result of a remote image load
    private val target = object : BitmapTarget(resources) {
        // Progress is hidden on failure too, so the spinner never stays up after a load ends.
        override fun onError(errorDrawable: Drawable?) {
            hideProgress()
            setImageDrawable(errorDrawable)
        }

        override fun onSuccess(bitmap: Bitmap) {
            hideProgress()
            setImageBitmap(bitmap)
        }
    }
    /**
     * Property initializers and init blocks run in source order, so this must stay above the init
     * block because applyAttributes writes into the binding.
     */
    private val binding = ProgressTagBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Used only by State.Chip to pick the tag's TagView.Status.
     */
    enum class Behavior {
        ACTIVE,
        UPCOMING,
        PENDING
    }

    companion object {}

    sealed class State {
        object Selected : State()

        data class Default @JvmOverloads constructor(
            val isEnabled: Boolean = true,
        ) : State()

        data class Chip(
            val behavior: Behavior,
            val isEnabled: Boolean = true,
        ) : State()

        object Disabled : State()
    }

    init {
        applyAttributes(context, attrs)
    }

    /**
     * A null or blank url skips the loader and the progress indicator and sets the fallback
     * resource directly, which also stores it as the view tag. Otherwise the same resource serves
     * as the loader placeholder and the result arrives through target.
     */
    fun loadImage(url: String?, @DrawableRes optionalImage: Int) {
        if (url.isNullOrBlank()) {
            setImageResource(optionalImage)
            return
        }
        showProgress()
        ImageLoader.load(context, ImageResource.Url(url), target,
            placeholderDrawable = DrawableSource.FromResource(optionalImage), transformation = CropShape.SQUARE)
    }

    fun setDescription(description: String?) = binding.tvDescription.bindText(description)

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.ivImage.setCircularBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivImage.setCircularDrawable(drawable)
    }

    /**
     * Used to set the foreground image and save the icon id as the view's tag
     * @param resId - Int, indicating the foreground icon
     */
    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivImage.setCircularDrawableRes(resId)
        // The property assignment goes to View's own setTag(Object) with the boxed Int. It does
        // not go to the setTag(String) overload below, which changes the chip text.
        tag = resId
    }

    /**
     * Each helper handles one part, so every call restyles all parts from this state alone.
     */
    fun setState(state: State) {
        setTextStylesByState(state)
        setTagStatusByState(state)
        setTagVisibilityByState(state)
        setImageAlphaByState(state)
        // The badge shows only for Disabled. isInvisible keeps its layout space when hidden.
        setBadgeIconVisibility(isVisible = state is State.Disabled)
    }

    /**
     * This overload takes String, so it sets the tag chip's text rather than the View tag.
     */
    fun setTag(tag: String) {
        binding.tag.setText(tag)
    }

    fun setTitle(title: String?) = binding.tvTitle.bindText(title)

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Default style attr and res are 0, so only the XML attributes and theme supply values.
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.offersImageViewAttrs, 0, 0).apply {
            try {
                getString(StyleableIdHolder.offersImageViewTitle)?.let { title -> setTitle(title) }
                getString(StyleableIdHolder.offersImageViewDescription)?.let { description -> setDescription(description) }
                // -1 marks an absent image attribute, so setImageResource and its tag write are
                // skipped.
                getResourceId(StyleableIdHolder.offersImageViewImage, -1).let { imageRes ->
                    if (imageRes != -1) setImageResource(imageRes)
                }
            } finally {
                // Runs even if a setter throws, so the TypedArray is always returned.
                recycle()
            }
        }
    }

    private fun applyDescriptionStyle(@AttrRes textAppearance: Int, @AttrRes textColor: Int) {
        binding.tvDescription.applyTextStyle(
            textAppearance = textAppearance,
            textColor = textColor
        )
    }

    private fun TextView.applyTextStyle(
        @AttrRes textAppearance: Int,
        @AttrRes textColor: Int,
    ) {
        setTextAppearance(context.getThemeStyleResId(textAppearance))
        setTextColor(context.getThemeColor(textColor))
    }

    private fun applyTitleStyle(@AttrRes textAppearance: Int, @AttrRes textColor: Int) {
        binding.tvTitle.applyTextStyle(
            textAppearance = textAppearance,
            textColor = textColor
        )
    }

    /**
     * Null and "" both yield null text and a gone view. For example, bindText("") hides the
     * TextView, while bindText("A") shows it with "A".
     */
    private fun TextView.bindText(value: String?) {
        text = value?.takeUnless(TextUtils::isEmpty)
        isGone = TextUtils.isEmpty(value)
    }

    private fun hideProgress() {
        binding.progress.isGone = true
    }

    private fun setBadgeIconVisibility(isVisible: Boolean) {
        binding.badge.isInvisible = !isVisible
    }

    private fun setImageAlpha(alpha: Float) {
        binding.ivImage.alpha = alpha
    }

    /**
     * Selected is always fully opaque and Disabled always half transparent. Default and Chip go by
     * their isEnabled flag, for example Chip(ACTIVE, false) gives 0.5.
     */
    private fun setImageAlphaByState(state: State) {
        when (state) {
            is State.Default -> setImageEnabled(state.isEnabled)
            is State.Chip -> setImageEnabled(state.isEnabled)
            State.Selected -> setImageAlpha(1f)
            State.Disabled -> setImageAlpha(0.5f)
        }
    }

    private fun setImageEnabled(isEnabled: Boolean) {
        if (isEnabled) setImageAlpha(1f) else setImageAlpha(0.5f)
    }

    private fun setTagStatus(status: TagView.Status) {
        binding.tag.setStatus(status)
    }

    /**
     * ACTIVE maps to FILLED_SECONDARY, UPCOMING to FILLED_NEUTRAL and PENDING to STATUS_PENDING.
     */
    private fun setTagStatusByBehavior(behavior: Behavior) {
        when (behavior) {
            Behavior.ACTIVE -> setTagStatus(TagView.Status.FILLED_SECONDARY)
            Behavior.UPCOMING -> setTagStatus(TagView.Status.FILLED_NEUTRAL)
            Behavior.PENDING -> setTagStatus(TagView.Status.STATUS_PENDING)
        }
    }

    private fun setTagStatusByState(state: State) {
        // Non-Chip states leave the previous status in place. That is harmless only because
        // setTagVisibilityByState hides the tag for them.
        if (state is State.Chip) {
            setTagStatusByBehavior(state.behavior)
        }
    }

    private fun setTagVisibility(isVisible: Boolean) {
        binding.tag.isVisible = isVisible
    }

    private fun setTagVisibilityByState(state: State) {
        setTagVisibility(state is State.Chip)
    }

    /**
     * Every state uses the same text appearances. Only Selected switches title and description to
     * the selected colors.
     */
    private fun setTextStylesByState(state: State) {
        when (state) {
            is State.Default,
            is State.Chip,
            State.Disabled -> {
                applyTitleStyle(
                    textAppearance = ColorResources.titleTextAppearance,
                    textColor = ColorResources.titleTextColor
                )
                applyDescriptionStyle(
                    textAppearance = ColorResources.descriptionTextAppearance,
                    textColor = ColorResources.descriptionTextColor
                )
            }
            State.Selected -> {
                applyTitleStyle(
                    textAppearance = ColorResources.titleTextAppearance,
                    textColor = ColorResources.selectedTitleTextColor
                )
                applyDescriptionStyle(
                    textAppearance = ColorResources.descriptionTextAppearance,
                    textColor = ColorResources.selectedDescriptionTextColor
                )
            }
        }
    }

    private fun showProgress() {
        binding.progress.isVisible = true
    }
}
