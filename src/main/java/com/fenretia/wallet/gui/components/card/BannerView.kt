/*
 * A CardView banner that holds a title, subtitle, action text, action icon, foreground image and
 * background image, styled by one of five presets. Construction inflates the layout and applies
 * the XML attributes, which set the content first and the preset last. It then sets a press
 * animator, zero elevation and a transparent card background. The private type field is shared
 * state: each setupFor method records it, and setTitle reads it through setSubtitleMaxLines. The
 * subtitle's line limit therefore depends on which preset was applied before the title was set.
 * Remote images come through ImageLoaderAndroidHelper and land in the target callback object.
 */
package com.fenretia.wallet.gui.components.card

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewBannerBinding
import com.fenretia.wallet.gui.utils.ImageDrawable
import com.fenretia.wallet.gui.utils.ImageLoaderAndroidHelper
import app.image.ImageResource
import com.fenretia.wallet.gui.utils.TargetView
import com.fenretia.wallet.gui.utils.Version

/**
 * Banner view based on design version 3 from 16 Aug 2022
 */
@Version(version = "3", date = "16 Aug 2022")
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    internal val binding: ViewBannerBinding

    /**
     * Stays TYPE_ONBOARDING until a setupFor method runs, so a title set before any preset gets
     * the onboarding line limit.
     */
    private var type = TYPE_ONBOARDING

    /**
     * Receives the result of loadImage. A loaded bitmap makes the image visible. A failure goes
     * through setImageDrawable, which hides the image (INVISIBLE) when the error drawable is null.
     */
    private val target = object : TargetView.Custom() {
        override fun onSuccess(result: Bitmap) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageBitmap(result)
        }

        override fun onFailure(error: Drawable?) {
            setImageDrawable(error)
        }
    }

    init {
        // applyAttributes runs after inflation because every setter it calls writes into the
        // binding's views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_banner, this, true)
        applyAttributes(context, attrs)
        // The state list animator from R.anim.scale_in drives the pressed feedback; isClickable
        // below lets the card receive presses even before a listener is set.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.anim.scale_in)
        cardElevation = 0f
        useCompatPadding = false
        isFocusable = true
        isClickable = true
        // The card itself draws nothing. The visible banner color is the clContainer background
        // that each preset sets.
        setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.complete_transparency)))
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.BannerView, 0, 0)
        try {
            setIconResource(a.getResourceId(R.styleable.BannerView_icon, 0))
            // setTitle runs here before the preset below, so its subtitle line limit is computed
            // with the type held at this point, TYPE_ONBOARDING on a new view.
            setTitle(a.getString(R.styleable.BannerView_title))
            setSubtitle(a.getString(R.styleable.BannerView_subtitle))
            setImageResource(a.getResourceId(R.styleable.BannerView_image, 0))
            setActionText(a.getString(R.styleable.BannerView_actionText))
            // A value matching none of the five constants runs no preset, leaving the field at
            // TYPE_ONBOARDING and no preset colors applied.
            val type = a.getInt(R.styleable.BannerView_type, TYPE_ONBOARDING)
            when (type) {
                TYPE_ONBOARDING -> setupForOnboarding()
                TYPE_WARNING -> setupForWarning()
                TYPE_PROMO -> setupForPromo()
                TYPE_SMALL -> setupForSmall()
                TYPE_SMALL_WHITE -> setupForSmallWhite()
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Only the action icon view gets this listener; a tap on the rest of the card goes to the
     * listener set by setCardClickListener.
     */
    fun setIconClickListener(listener: OnClickListener) {
        binding.ivBannerActionIcon.setOnClickListener(listener)
    }

    fun setCardClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    fun setActionText(@StringRes textId: Int) {
        binding.tvAction.setText(textId)
    }

    fun setActionText(value: String?) {
        binding.tvAction.text = value
    }

    fun setSubtitle(@StringRes textId: Int) {
        binding.tvSubtitle.setText(textId)
    }

    fun setSubtitle(string: String?) {
        binding.tvSubtitle.text = string
    }

    /**
     * The placeholder is shown at once and stays if the URL is empty, because no load is started.
     * The same placeholder is passed to the loader and wrapped as an ImageDrawable. A placeholder
     * of 0 hides the image until the target receives a bitmap.
     */
    fun loadImage(imageUrl: String, @DrawableRes placeholder: Int) {
        setImageResource(placeholder)
        if (imageUrl.isNotEmpty()) {
            ImageLoaderAndroidHelper.get()
                .load(ImageResource.Url(imageUrl), target, ImageDrawable.FromResource(placeholder))
        }
    }

    fun setTitle(@StringRes titleId: Int) {
        binding.tvTitle.setText(titleId)
        // The subtitle limit is recalculated on each title change, because in the small preset it
        // depends on how many lines the title wraps to.
        setSubtitleMaxLines()
    }

    fun setTitle(string: String?) {
        binding.tvTitle.text = string
        setSubtitleMaxLines()
    }

    fun setIconResource(@DrawableRes drawableId: Int) {
        when (drawableId) {
            // A cleared icon becomes GONE and frees its space, unlike the foreground image, which
            // becomes INVISIBLE and keeps it.
            0 -> setIconDrawable(null)
            else -> {
                binding.ivBannerActionIcon.setImageResource(drawableId)
                binding.ivBannerActionIcon.visibility = View.VISIBLE
            }
        }
    }

    fun setImageResource(@DrawableRes drawableId: Int) {
        when (drawableId) {
            0 -> setImageDrawable(null)
            else -> {
                binding.ivImage.setImageResource(drawableId)
                binding.ivImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Presets also write this background image, so a value set here is replaced if a setupFor
     * method runs afterwards.
     */
    fun setBackgroundImageRes(@DrawableRes drawableId: Int) {
        binding.ivImageBackground.setImageResource(drawableId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivImage.setImageDrawable(drawable)
        binding.ivImage.visibility = if (drawable != null) View.VISIBLE else View.INVISIBLE
    }

    fun setIconDrawable(drawable: Drawable?) {
        binding.ivBannerActionIcon.setImageDrawable(drawable)
        binding.ivBannerActionIcon.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    /**
     * Each preset only writes the properties it lists. Switching from promo or small back to this
     * preset leaves their title and subtitle colors, container height and hidden views in place.
     */
    fun setupForOnboarding() {
        type = TYPE_ONBOARDING
        binding.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.background_brand_secondary))
        binding.ivImageBackground.setImageResource(R.drawable.ic_banner_onboarding)
        binding.ivBannerActionIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.label_secondary_on_surface),
            PorterDuff.Mode.SRC_IN
        )
        binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.action_secondary_normal))
    }

    fun setupForWarning() {
        type = TYPE_WARNING
        binding.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.background_brand_accent))
        binding.ivImageBackground.setImageResource(R.drawable.ic_banner_warning)
        binding.ivBannerActionIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.label_secondary_on_surface),
            PorterDuff.Mode.SRC_IN
        )
        binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.action_secondary_normal))
    }

    fun setupForPromo() {
        type = TYPE_PROMO
        binding.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.background_brand_primary))
        binding.ivImageBackground.setImageResource(R.drawable.ic_banner_promo)
        binding.ivBannerActionIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.label_secondary_on_always_dark),
            PorterDuff.Mode.SRC_IN
        )
        binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.action_accent_normal))
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.label_primary_on_always_dark))
        binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.label_secondary_on_always_dark))
    }

    /**
     * Fixes the container at the small banner height and hides the action icon and the image. A
     * later setIconResource or setImageResource with a nonzero id makes them visible again.
     */
    fun setupForSmall() {
        type = TYPE_SMALL
        binding.clContainer.run {
            val cardHeight = context.resources.getDimension(R.dimen.banner_view_height_small).toInt()
            layoutParams.height = cardHeight
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_brand_primary))
        }
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.label_primary_on_always_dark))
        binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.label_secondary_on_always_dark))
        binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.action_accent_normal))
        binding.ivBannerActionIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.label_secondary_on_always_dark),
            PorterDuff.Mode.SRC_IN
        )
        binding.ivImageBackground.setImageResource(R.drawable.ic_banner_background_promo_small)
        binding.ivBannerActionIcon.visibility = View.GONE
        binding.ivImage.visibility = View.INVISIBLE
    }

    /**
     * Narrows the background image to the small width and ends the title and subtitle at its start
     * edge with a margin, so the text does not run under the image.
     */
    fun setupForSmallWhite() {
        type = TYPE_SMALL_WHITE
        binding.clContainer.run {
            val cardHeight = context.resources.getDimension(R.dimen.banner_view_height_small).toInt()
            layoutParams.height = cardHeight
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_surface))
        }
        binding.ivImageBackground.run {
            setImageResource(R.drawable.ic_banner_background_promo_small)
            layoutParams.width = context.resources.getDimension(R.dimen.banner_view_width_small).toInt()
        }
        binding.tvTitle.run {
            // The params are cast to ConstraintLayout.LayoutParams, which assumes the title's
            // parent is a ConstraintLayout. They are assigned back so that the changed constraint
            // is applied.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = binding.ivImageBackground.id
            layoutParams.marginEnd = context.resources.getDimension(R.dimen.banner_view_title_margin_end).toInt()
            this.layoutParams = layoutParams
        }
        binding.tvSubtitle.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = binding.ivImageBackground.id
            layoutParams.marginEnd = context.resources.getDimension(R.dimen.banner_view_title_margin_end).toInt()
            this.layoutParams = layoutParams
        }
        binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.action_secondary_normal))
        binding.ivBannerActionIcon.visibility = View.GONE
        binding.ivImage.visibility = View.INVISIBLE
    }

    /**
     * Small white always allows two subtitle lines, and every other type except small allows
     * three. For small, the limit is chosen after the title is laid out: a title wrapping to 2 or
     * more lines gives the subtitle 2 lines, and a one-line title gives it 3.
     */
    private fun setSubtitleMaxLines() {
        when (type) {
            TYPE_SMALL_WHITE -> binding.tvSubtitle.maxLines = 2
            // doOnPreDraw is needed because lineCount is only correct after layout; read right
            // after setText, it may still reflect the old text.
            TYPE_SMALL -> binding.tvTitle.doOnPreDraw {
                if (binding.tvTitle.lineCount >= 2) {
                    binding.tvSubtitle.maxLines = 2
                } else binding.tvSubtitle.maxLines = 3
            }
            else -> binding.tvSubtitle.maxLines = 3
        }
    }

    /**
     * The integers read from the type XML attribute are compared against these values, so changing
     * one changes which preset an existing layout value selects.
     */
    companion object {
        private const val TYPE_ONBOARDING = 0
        private const val TYPE_PROMO = 1
        private const val TYPE_WARNING = 2
        private const val TYPE_SMALL = 3
        private const val TYPE_SMALL_WHITE = 4
    }
}
