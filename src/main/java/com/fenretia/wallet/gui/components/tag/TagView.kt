/*
 * Shows one chip labelled with text and styled from a Status entry. Construction inflates the
 * layout, finds the chip, then reads two XML attributes: an integer type mapped to a Status by its
 * id, and the label text. setStatus and the setText overloads can be called later and replace what
 * the attributes set. The first four entries give a stroke color and an icon, while the last four
 * use complete_transparency for the stroke, set a background color and have no icon.
 */
package com.fenretia.wallet.gui.components.tag

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.chip.Chip
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.Version

@Version(version = "2", date = "15 Mar 2022")
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val chip: Chip

    /**
     * Inflation must come first so findViewById finds the chip, and chip must be assigned before
     * loadAttributes uses it.
     */
    init {
        inflate(context, R.layout.view_tag_status, this)
        chip = findViewById(R.id.ch_item)
        loadAttributes(attrs)
    }

    /**
     * id is the integer the XML type attribute holds; the companion valueOf maps it back to an
     * entry.
     */
    enum class Status(
        val id: Int,
        @ColorRes val strokeColor: Int,
        @StyleRes val textAppearanceStyle: Int,
        @ColorRes val backgroundColor: Int,
        @DrawableRes val icon: Int?,
        @DimenRes val textPaddingStart: Int
    ) {

        // Regular (stroked)
        STATUS_SUCCESS(
            0,
            R.color.foreground_special_positive,
            R.style.TextAppearance_Caption1_LabelPrimaryOnSurface,
            R.color.complete_transparency,
            R.drawable.ic_tag_status_success,
            R.dimen.tag_status_text_padding_start,
        ),
        STATUS_PENDING(
            1,
            R.color.foreground_special_attention,
            R.style.TextAppearance_Caption1_LabelPrimaryOnSurface,
            R.color.complete_transparency,
            R.drawable.ic_tag_status_pending,
            R.dimen.tag_status_text_padding_start,
        ),
        STATUS_ERROR(
            2,
            R.color.foreground_special_negative,
            R.style.TextAppearance_Caption1_LabelPrimaryOnSurface,
            R.color.complete_transparency,
            R.drawable.ic_tag_status_failed,
            R.dimen.tag_status_text_padding_start,
        ),
        STATUS_NEUTRAL(
            3,
            R.color.background_element_strong,
            R.style.TextAppearance_Caption1_LabelPrimaryOnSurface,
            R.color.complete_transparency,
            R.drawable.ic_tag_status_disabled,
            R.dimen.tag_status_text_padding_start,
        ),

        // Filled
        FILLED_PRIMARY(
            4,
            R.color.complete_transparency,
            R.style.TextAppearance_Caption1_LabelPrimaryOnAlwaysDark,
            R.color.background_special_primary,
            null,
            R.dimen.tag_fill_text_padding_start
        ),
        FILLED_SECONDARY(
            5,
            R.color.complete_transparency,
            R.style.TextAppearance_Caption1_LabelPrimaryOnSurface,
            R.color.background_special_info,
            null,
            R.dimen.tag_fill_text_padding_start
        ),
        FILLED_NEUTRAL(
            6,
            R.color.complete_transparency,
            R.style.TextAppearance_Caption1_LabelPrimaryOnSurface,
            R.color.background_element_light,
            null,
            R.dimen.tag_fill_text_padding_start
        ),
        FILLED_ERROR(
            7,
            R.color.complete_transparency,
            R.style.TextAppearance_Caption1_LabelPrimaryOnAlwaysDark,
            R.color.foreground_special_negative,
            null,
            R.dimen.tag_fill_text_padding_start
        ),

        ;

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the id, for example an
             * attribute value of 9.
             */
            fun valueOf(id: Int): Status {
                return values().first { it.id == id }
            }
        }
    }

    /**
     * No default style is applied. recycle sits in finally so the array is released even if a
     * setup step throws, and type is applied before text.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TagView,
                0,
                0
            )

        try {
            setupType(typedArray)
            setupText(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setupText(typedArray: TypedArray) {
        // An absent attribute yields null, which becomes an empty label.
        setText(typedArray.getString(R.styleable.TagView_tagStatusViewText).orEmpty())
    }

    private fun setupType(typedArray: TypedArray) {
        // -1 matches no entry id, which run from 0 to 7, so it marks an absent attribute.
        val statusValue =
            typedArray.getInt(R.styleable.TagView_tagStatusViewType, UNKNOWN_STATUS)
        if (statusValue == UNKNOWN_STATUS) return // just use default predefined in inflated layout

        setStatus(Status.valueOf(statusValue))
    }

    /**
     * Icon, stroke, text style, background and start padding are all set on each call from the
     * given entry.
     */
    fun setStatus(status: Status) {
        with(chip) {

            // For a null icon the chip icon is cleared and the checked icon is hidden.
            if (status.icon != null) {
                setChipIconResource(status.icon)
            } else {
                chipIcon = null
                isCheckedIconVisible = false
            }

            setChipStrokeColorResource(status.strokeColor)
            TextViewCompat.setTextAppearance(this, status.textAppearanceStyle)
            chipBackgroundColor = ContextCompat.getColorStateList(context, status.backgroundColor)

            // getDimension gives the dimen in pixels as a float, the type textStartPadding takes.
            val pixelSize = context.resources.getDimension(status.textPaddingStart)
            textStartPadding = pixelSize
        }
    }

    fun setText(text: String?) {
        chip.text = text
    }

    /**
     * Resource variant; the chip resolves the string itself.
     */
    fun setText(@StringRes textResId: Int){
        chip.setText(textResId)
    }

    /**
     * Gives an empty string for null; used by setupText.
     */
    private fun String?.orEmpty(): String = this ?: ""

    /**
     * Long text keeps its start and end, with the middle replaced by an ellipsis.
     */
    fun setEllipsizeMiddle(){
        chip.ellipsize = TextUtils.TruncateAt.MIDDLE
    }

    companion object {
        private const val UNKNOWN_STATUS = -1
    }
}
