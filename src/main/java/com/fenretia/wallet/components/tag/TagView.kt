/*
 * Wraps a Material Chip, inflated from a layout into this FrameLayout, as a tag whose look comes
 * from a fixed set of statuses. Construction inflates the layout, finds the chip, then reads the
 * optional type and text XML attributes and applies them. The Status enum holds attribute,
 * drawable and dimension ids. setStatus resolves them against the theme and sets icon, stroke,
 * background, text color and padding on the chip.
 */
package com.fenretia.wallet.components.tag

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.chip.Chip
import com.fenretia.wallet.components.R
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.components.util.ComponentInfo

@ComponentInfo(date = "15 Mar 2022", version = "2")
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val chip: Chip

    init {
        // The layout must be inflated and the chip found before applyAttributes, since both setup
        // steps write to the chip.
        View.inflate(context, R.layout.view_tag, this)
        chip = findViewById(R.id.ch_item)

        applyAttributes(attrs)
    }

    private fun applyAttributes(set: AttributeSet?) {
        // Default style attribute and resource are 0, so values come only from the XML attributes
        // and the theme; recycle sits in finally so the TypedArray is released even when setupType
        // throws on an unknown type id.
        context.theme.obtainStyledAttributes(set, R.styleable.TagView, 0, 0).apply {
            try {
                setupType(this)
                setupText(this)
            } finally {
                recycle()
            }
        }
    }

    private fun setupText(array: TypedArray) {
        val text = array.getString(R.styleable.TagView_text)
        // A missing text attribute gives null, which becomes an empty string, so the chip then
        // shows empty text.
        setText(text.nullToEmpty())
    }

    private fun setupType(array: TypedArray) {
        // An absent type attribute reads as NO_STATUS and leaves the chip as the layout defined
        // it; any other value goes through Status.fromId, so for example 4 gives FILLED_PRIMARY,
        // while a value that matches no id throws.
        val typeId = array.getInt(R.styleable.TagView_type, NO_STATUS)
        when (typeId) {
            NO_STATUS -> Unit
            else -> Status.fromId(typeId).run(::setStatus)
        }
    }

    fun setStatus(status: Status) {
        // The chip icon is set only when the status has one; otherwise the chip icon is cleared
        // and the checked icon is hidden.
        status.icon?.also {
            chip.setChipIconResource(it)
        } ?: run {
            chip.chipIcon = null
            chip.isCheckedIconVisible = false
        }

        // A null attribute means no stroke or no fill: FILLED_PRIMARY has no stroke attribute, so
        // its stroke is transparent and its background is colorBrandPrimary from the theme; the
        // outlined statuses do the reverse.
        val strokeColor = status.strokeColor?.let { ColorUtils.getColorFromAttr(context, it) }
            ?: context.getColor(android.R.color.transparent)
        val backgroundColor = status.backgroundColor?.let { ColorUtils.getColorFromAttr(context, it) }
            ?: context.getColor(android.R.color.transparent)

        chip.apply {
            chipStrokeColor = ColorStateList.valueOf(strokeColor)
            chipBackgroundColor = ColorStateList.valueOf(backgroundColor)
            // Text color and padding are always set, since every Status has both; statuses with an
            // icon use the with-icon padding dimension.
            setTextColor(ColorUtils.getColorFromAttr(chip.context, status.textColor))
            setTextStartPadding(chip.context.resources.getDimension(status.textPaddingStart))
        }
    }

    /**
     * Enables or disables the tag and gives it [status].
     */
    fun setComponentEnabled(enabled: Boolean, status: Status) {
        isEnabled = enabled
        // The chip is set on its own because setEnabled on a parent view does not change its
        // children.
        chip.isEnabled = enabled
        setStatus(status)
    }

    /**
     * Lays the tag out again after its text or status changed.
     */
    fun refresh() {
        // The chip is asked first, then this view; invalidate redraws even when the size stays the
        // same.
        chip.requestLayout()
        requestLayout()
        invalidate()
    }

    fun setText(text: String?) {
        chip.text = text
    }

    fun setText(@StringRes textRes: Int) {
        chip.setText(textRes)
    }

    private fun String?.nullToEmpty() = this ?: ""

    fun ellipsizeMiddle() {
        chip.ellipsize = TextUtils.TruncateAt.MIDDLE
    }

    /**
     * Ids 0 to 3 are outlined, with a stroke, an icon and no fill; ids 4 to 8 are filled, with no
     * stroke and no icon. Color fields are theme attributes, resolved in setStatus.
     */
    enum class Status(
        val id: Int,
        @AttrRes val strokeColor: Int?,
        @AttrRes val textColor: Int,
        @AttrRes val backgroundColor: Int?,
        @DrawableRes val icon: Int?,
        @DimenRes val textPaddingStart: Int
    ) {
        STATUS_SUCCESS(
            id = 0,
            strokeColor = R.attr.colorSuccess,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = null,
            icon = R.drawable.ic_tag_success,
            textPaddingStart = R.dimen.tag_text_padding_start_with_icon
        ),
        STATUS_PENDING(
            id = 1,
            strokeColor = R.attr.colorWarning,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = null,
            icon = R.drawable.ic_tag_pending,
            textPaddingStart = R.dimen.tag_text_padding_start_with_icon
        ),
        STATUS_ERROR(
            id = 2,
            strokeColor = R.attr.colorError,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = null,
            icon = R.drawable.ic_tag_error,
            textPaddingStart = R.dimen.tag_text_padding_start_with_icon
        ),
        STATUS_NEUTRAL(
            id = 3,
            strokeColor = R.attr.colorNeutralStroke,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = null,
            icon = R.drawable.ic_tag_neutral,
            textPaddingStart = R.dimen.tag_text_padding_start_with_icon
        ),
        FILLED_PRIMARY(
            id = 4,
            strokeColor = null,
            textColor = R.attr.colorTextInverse,
            backgroundColor = R.attr.colorBrandPrimary,
            icon = null,
            textPaddingStart = R.dimen.tag_text_padding_start
        ),
        FILLED_SECONDARY(
            id = 5,
            strokeColor = null,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = R.attr.colorBrandSecondary,
            icon = null,
            textPaddingStart = R.dimen.tag_text_padding_start
        ),
        FILLED_NEUTRAL(
            id = 6,
            strokeColor = null,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = R.attr.colorNeutralFill,
            icon = null,
            textPaddingStart = R.dimen.tag_text_padding_start
        ),
        FILLED_ERROR(
            id = 7,
            strokeColor = null,
            textColor = R.attr.colorTextInverse,
            backgroundColor = R.attr.colorError,
            icon = null,
            textPaddingStart = R.dimen.tag_text_padding_start
        ),
        FILLED_PENDING(
            id = 8,
            strokeColor = null,
            textColor = R.attr.colorTextPrimary,
            backgroundColor = R.attr.colorWarning,
            icon = null,
            textPaddingStart = R.dimen.tag_text_padding_start
        );

        companion object {
            /**
             * Scans values for a matching id; ids run uniquely from 0 to 8, and any other id
             * throws NoSuchElementException.
             */
            fun fromId(id: Int) = values().first { it.id == id }

            /** Same as [fromId], the form the item views call with an attribute value. */
            fun valueOf(id: Int) = fromId(id)
        }
    }

    companion object {
        /**
         * -1 matches no Status id, so it marks that the type attribute was not given.
         */
        private const val NO_STATUS = -1
    }
}
