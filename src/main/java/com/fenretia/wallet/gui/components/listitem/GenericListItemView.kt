/*
 * Builds a list row from an inflated data-binding layout that holds a plain icon, a status icon, a
 * titles block and a subtitle. At construction, XML attributes pick one of five image modes. Each
 * mode chooses which of the two icons is shown, may size the plain icon, and rewrites the margins
 * around the icons and text. A subtitle-only flag can then hide both titles. Image setters write
 * to both icon views, so the content shows whichever mode is active, and the string text setters
 * hide optional lines that are blank.
 */
package com.fenretia.wallet.gui.components.listitem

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
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewGenericListItemBinding
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.Version
import app.prepaidcard2.setOnDebounceClickListener as setOnSingleClickListener
import com.fenretia.wallet.gui.utils.setTint

/**
 * Description: Generic list item with an optional image or status image,
 * a title, a second title and a subtitle
 */

@Version(
    date = "02 March 2023",
    version = "5"
)
class GenericListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val NO_RESOURCE = -1

        /**
         * These codes match the imageType attribute values read in applyAttributes; a value
         * outside 0..4 matches no branch, so no mode is applied and the layout keeps its inflated
         * defaults.
         */
        private const val NO_IMAGE = 0
        private const val IMAGE_24 = 1
        private const val IMAGE_40 = 2
        private const val IMAGE_48 = 3
        private const val STATUS_IMAGE = 4

        /**
         * Line limit handed to the subtitle's truncateText.
         */
        private const val SUBTITLE_MAX_LINES = 2
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. It is declared before init because property initializers run in order, and
     * applyAttributes needs the binding.
     */
    private val binding = DataBindingUtil.inflate<ViewGenericListItemBinding>(
        LayoutInflater.from(
            context
        ), R.layout.view_generic_list_item, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Vertical sets the top and bottom margins of both icons, the titles' top and the subtitle's
     * bottom; horizontal sets the start margin of the titles and the subtitle. goneBottomMargin
     * takes effect only when the titles' bottom target is gone. For example, setUpForImage24 at
     * density 2 gives 24px vertical and 16px start.
     */
    private fun addMargins(binding: ViewGenericListItemBinding, vertical: Int, horizontal: Int) {
        with(binding) {
            (ivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = vertical.dpToPx()
                bottomMargin = vertical.dpToPx()
            }
            (sivIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = vertical.dpToPx()
                bottomMargin = vertical.dpToPx()
            }
            (clTitles.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = vertical.dpToPx()
                marginStart = horizontal.dpToPx()
                goneBottomMargin = vertical.dpToPx()
            }
            (llvSubtitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = vertical.dpToPx()
                marginStart = horizontal.dpToPx()
            }
        }
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Passing 0 for both defaults means the constructor's defStyleAttr is not used when
        // reading these attributes.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.GenericListItemView, 0, 0)
        try {
            when (typedArray.getInt(R.styleable.GenericListItemView_imageType, NO_IMAGE)) {

                NO_IMAGE -> setUpForNoImage()
                IMAGE_24 -> setUpForImage24()
                IMAGE_40 -> setUpForImage40()
                IMAGE_48 -> setUpForImage48()
                STATUS_IMAGE -> setUpForStatusImageView()
            }
            // Runs after the image mode is applied; it only touches text views, so it does not
            // undo the mode's margins.
            if (typedArray.getBoolean(R.styleable.GenericListItemView_subtitleOnly, false)) {
                setUpForSubtitleOnly()
            }
            // Titles are set even when null and keep their visibility, while a null or blank
            // subtitle or second title is hidden.
            setTitle(typedArray.getString(R.styleable.GenericListItemView_title))
            setSubtitle(typedArray.getString(R.styleable.GenericListItemView_subtitle))
            setSecondTitle(typedArray.getString(R.styleable.GenericListItemView_secondTitle))

            val iconId = typedArray.getResourceId(R.styleable.GenericListItemView_icon, NO_RESOURCE)
            if (iconId != NO_RESOURCE) {
                setImageResource(iconId)
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * Mutates the existing layout params in place, which relies on the inflated view already
     * having them.
     */
    private fun setSize(view: ImageView, dp: Int) {
        view.layoutParams.apply {
            width = dp.dpToPx()
            height = dp.dpToPx()
        }
    }

    fun setIconClickListener(listener: View.OnClickListener) {
        binding.ivIcon.setOnSingleClickListener(listener)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.ivIcon.setImageBitmap(bitmap)
        binding.sivIcon.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.setImageDrawable(drawable)
        binding.sivIcon.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.apply {
            ContextCompat.getDrawable(context, resId).let {
                ivIcon.setImageDrawable(it)
                sivIcon.setImageDrawable(it)
            }
        }
    }

    /**
     * Only the status icon receives initials; the plain icon is untouched.
     */
    fun setInitials(initials: String) {
        binding.sivIcon.setInitials(initials)
    }

    fun setSecondTitle(secondTitle: String?) {
        binding.tvSecondTitle.apply {
            text = secondTitle
            // Null, empty or whitespace-only text hides the second title; for example "  " hides
            // it.
            isVisible = !secondTitle.isNullOrBlank()
        }
    }

    fun setStatusImageBadgeLocation(location: StatusImageView.BadgeLocation) {
        binding.sivIcon.setBadgeLocation(location)
    }

    fun setStatusImageBadgeType(badgeType: StatusImageView.BadgeType) {
        binding.sivIcon.setBadgeType(badgeType)
    }

    fun setStatusImageType(type: StatusImageView.Type) {
        binding.sivIcon.setType(type)
    }

    fun setSubtitle(subtitle: String?) {
        binding.llvSubtitle.apply {
            setText(subtitle)
            isVisible = !subtitle.isNullOrBlank()
        }
    }

    /**
     * Wraps one clickable phrase in a single-entry map, passes an explicit secondary color, and
     * always shows the subtitle, even for blank text.
     */
    fun setTextWithClickablePart(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.ClickablePartAction
    ) {
        binding.llvSubtitle.apply {
            setTextWithClickableParts(
                text,
                mapOf(Pair(clickableText, onLinkClickedListener)),
                R.color.label_secondary_on_surface
            )
            isVisible = true
        }
    }

    /**
     * Leaves visibility alone, so a subtitle hidden by an earlier blank setSubtitle stays hidden.
     */
    fun setTextWithClickableParts(
        text: CharSequence,
        clickableParts: Map<String, ClickablePartsAndroidHelper.ClickablePartAction>
    ) {
        binding.llvSubtitle.apply {
            setTextWithClickableParts(text, clickableParts)
        }
    }

    fun setTitle(title: String?) {
        binding.apply {
            tvTitle.text = title
        }
    }

    /**
     * Size applies only to the plain icon, and the status icon is gone; modes 40 and 48 differ
     * only in icon size, with the same 16/12 margins.
     */
    fun setUpForImage24() = with(binding) {
        setSize(ivIcon, 24)
        ivIcon.isVisible = true
        sivIcon.isGone = true
        addMargins(binding, 12, 8)
    }


    fun setUpForImage40() = with(binding) {
        setSize(ivIcon, 40)
        ivIcon.isVisible = true
        sivIcon.isGone = true
        addMargins(binding, 16, 12)
    }

    fun setUpForImage48() = with(binding) {
        setSize(ivIcon, 48)
        ivIcon.isVisible = true
        sivIcon.isGone = true
        addMargins(binding, 16, 12)
    }

    /**
     * A start margin of 0 lets the text begin at the row's start edge when no icon is shown.
     */
    fun setUpForNoImage() = with(binding) {
        ivIcon.isGone = true
        sivIcon.isGone = true
        addMargins(binding, 12, 0)
    }

    /**
     * The status icon keeps its layout-defined size, because setSize is never applied to it.
     */
    fun setUpForStatusImageView() = with(binding) {
        sivIcon.isVisible = true
        ivIcon.isGone = true
        addMargins(binding, 16, 12)
    }

    /**
     * Nothing here or in the image modes shows the titles again, but a later setSecondTitle(resId)
     * makes the second title visible.
     */
    fun setUpForSubtitleOnly() = with(binding) {
        llvSubtitle.setTextAppearance(R.style.TextAppearance_Text1_LabelPrimaryOnBase)
        tvTitle.isGone = true
        tvSecondTitle.isGone = true
    }

    fun truncateSubtitle() {
        binding.llvSubtitle.truncateText(SUBTITLE_MAX_LINES)
    }

    fun setTitle(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

    /**
     * Unlike the string overload, this always shows the second title, whatever the resource text
     * is.
     */
    fun setSecondTitle(@StringRes resId: Int) {
        binding.tvSecondTitle.apply {
            setText(resId)
            isVisible = true
        }
    }

    /**
     * Always shows the subtitle, unlike setSubtitle(String?), which hides blank text.
     */
    fun setSubtitle(@StringRes resId: Int) {
        binding.llvSubtitle.apply {
            setText(resId)
            isVisible = true
        }
    }

    /**
     * The cast truncates: 24dp at density 1.5 gives 36px, and 12dp at density 1.33 gives 15.96,
     * stored as 15px.
     */
    private fun Int.dpToPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        resources.displayMetrics
    ).toInt()

    /**
     * Takes a theme attribute id, not a color value, and tints only the plain icon.
     */
    fun setIconColor(@AttrRes attrColor: Int) {
        binding.ivIcon.setTint(attrColor)
    }
}
