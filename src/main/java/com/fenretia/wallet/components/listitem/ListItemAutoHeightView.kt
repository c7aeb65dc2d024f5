/*
 * Shows a list row with an image, a title with a suffix and a subtitle with its own suffix, all
 * inflated from SummaryBinding into this ConstraintLayout. Construction reads the styled
 * attributes once, applying the colour type first, then the image, then whichever texts are
 * declared. Each setType case recolours all four text views, and only the two disabled cases also
 * tint the icon, in a task posted to the image view rather than at once. Text setters come in
 * pairs, one for a string and one for a string resource, and the subtitle pair also makes its
 * target view visible.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.SummaryBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class ListItemAutoHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initialisers run before the init block below, so the bound views already exist when
     * applyAttributes writes to them.
     */
    private val binding = SummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableIdHolder.ListItemAutoHeightView,
                0,
                0
            )

        // The try/finally recycles the TypedArray even if a lookup throws, for example
        // Type.valueOf on an itemType with no matching entry.
        try {
            // A missing itemType falls back to NORMAL's id 0.
            setType(
                Type.valueOf(
                    attributes.getInt(StyleableIdHolder.ListItemAutoHeightView_itemType, Type.NORMAL.id)
                )
            )
            // A missing image attribute yields 0, which setImageResource turns into clearing the
            // drawable.
            setImageResource(attributes.getResourceId(StyleableIdHolder.ListItemAutoHeightView_image, 0))
            // Absent strings are skipped rather than passed as null, so the subtitle views keep
            // their inflated visibility unless a subtitle is declared.
            attributes.getString(StyleableIdHolder.ListItemAutoHeightView_title)?.let { setTitle(it) }
            attributes.getString(StyleableIdHolder.ListItemAutoHeightView_subtitle)?.let { setSubtitle(it) }
            attributes.getString(StyleableIdHolder.ListItemAutoHeightView_titleSuffix)?.let { setTitleSuffix(it) }
            attributes.getString(StyleableIdHolder.ListItemAutoHeightView_subtitleSuffix)
                ?.let { setSubtitleSuffix(it) }
        } finally {
            attributes.recycle()
        }
    }

    fun setTitle(value: String?) {
        binding.caption.text = value
    }

    fun setTitleSuffix(value: String?) {
        binding.badge.text = value
    }

    /**
     * Besides setting text, this forces the subtitle view visible; passing null still leaves it
     * visible with no text.
     */
    fun setSubtitle(value: String?) {
        binding.label.visibility = View.VISIBLE
        binding.label.text = value
    }

    fun setSubtitleSuffix(value: String?) {
        binding.value.visibility = View.VISIBLE
        binding.value.text = value
    }

    /**
     * 0 is treated as no image: the drawable is cleared instead of being looked up as a resource.
     */
    fun setImageResource(@DrawableRes imageRes: Int) {
        if (imageRes != 0) {
            binding.image.setImageResource(imageRes)
        } else {
            binding.image.setImageDrawable(null)
        }
    }

    /**
     * Takes a theme attribute, not a colour value; it is resolved through getThemeColor and
     * applied with SRC_IN, which recolours the drawable's pixels while keeping its alpha.
     */
    fun setIconColor(@AttrRes color: Int) {
        binding.image.setColorFilter(context.getThemeColor(color), PorterDuff.Mode.SRC_IN)
    }

    fun setTitle(@StringRes titleText: Int) {
        binding.caption.text = resources.getString(titleText)
    }

    fun setTitleSuffix(@StringRes suffixText: Int) {
        binding.badge.text = resources.getString(suffixText)
    }

    fun setSubtitle(@StringRes subtitleText: Int) {
        binding.label.visibility = View.VISIBLE
        binding.label.text = binding.label.resources.getString(subtitleText)
    }

    fun setSubtitleSuffix(@StringRes suffixText: Int) {
        binding.value.visibility = View.VISIBLE
        binding.value.text = binding.value.resources.getString(suffixText)
    }

    /**
     * Only the two disabled branches touch the icon tint; NORMAL and BRAND recolour text only.
     */
    fun setType(type: Type) {
        when (type) {
            Type.NORMAL -> applyNormalColors()
            Type.BRAND -> applyBrandColors()
            Type.NORMAL_DISABLED -> applyNormalDisabledColors()
            Type.BRAND_DISABLED -> applyBrandDisabledColors()
        }
    }

    /**
     * Title and its suffix get the primary text colour, subtitle and its suffix the secondary one.
     */
    private fun applyNormalColors() {
        with(binding) {
            caption.setTextColor(context.getThemeColor(ColorResources.primaryTextColor))
            label.setTextColor(context.getThemeColor(ColorResources.secondaryTextColor))
            badge.setTextColor(context.getThemeColor(ColorResources.primaryTextColor))
            value.setTextColor(context.getThemeColor(ColorResources.secondaryTextColor))

        }
    }

    private fun applyNormalDisabledColors() {
        with(binding) {
            caption.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            label.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            badge.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            value.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            // The tint runs later from the image's message queue, so a setIconColor call made
            // right after setType in the same pass is overwritten when it runs.
            image.post {
                tintIconNormalDisabled(this, this@ListItemAutoHeightView)
            }
        }
    }

    /**
     * All four texts share the brand colour, unlike NORMAL's primary and secondary split.
     */
    private fun applyBrandColors() {
        with(binding) {
            caption.setTextColor(context.getThemeColor(ColorResources.brandColor))
            label.setTextColor(context.getThemeColor(ColorResources.brandColor))
            badge.setTextColor(context.getThemeColor(ColorResources.brandColor))
            value.setTextColor(context.getThemeColor(ColorResources.brandColor))
        }
    }

    private fun applyBrandDisabledColors() {
        with(binding) {
            caption.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            label.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            badge.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            value.setTextColor(context.getThemeColor(ColorResources.disabledColor))
            // Same deferred tint as the normal disabled case, but with the brand disabled icon
            // colour.
            image.post {
                tintIconBrandDisabled(this, this@ListItemAutoHeightView)
            }
        }
    }

    enum class Type(val id: Int) {
        NORMAL(0),
        NORMAL_DISABLED(1),
        BRAND(2),
        BRAND_DISABLED(3);

        companion object {
            /**
             * Matches on the id stored in the attribute; an id with no entry makes first throw
             * NoSuchElementException.
             */
            fun valueOf(id: Int) = entries.first { it.id == id }
        }
    }

    private companion object {

        /**
         * Takes the binding and view as parameters because the companion has no instance; the
         * posted lambdas pass them in.
         */
        private fun tintIconNormalDisabled(
            binding: SummaryBinding,
            view: ListItemAutoHeightView
        ) {
            binding.image.setColorFilter(
                view.context.getThemeColor(ColorResources.disabledColor),
                PorterDuff.Mode.SRC_IN
            )
        }

        private fun tintIconBrandDisabled(
            binding: SummaryBinding,
            view: ListItemAutoHeightView
        ) {
            binding.image.setColorFilter(
                view.context.getThemeColor(ColorResources.brandDisabledIconColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
