/*
 * Shows a radio button with a two-part styled title and a progress bar, and acts as a Checkable
 * whose checked state is the inner button's. The title strings are kept in fields so the title can
 * be rebuilt whenever the enabled state changes. Those strings are also written into
 * TitleSavedState along with the checked and enabled flags. Construction reads styled attributes
 * in a fixed order, title first, so that the enabled setter, which re-renders the title from the
 * fields, finds them already filled.
 */
package com.fenretia.wallet.components.radiobutton

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.StyledTextBuilder
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.binding4.RadioProgressBinding
import app.ui.util.getThemeColor
class RadioTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Holds the last title pair passed to setTitle. setEnabled and the saved state read these
     * fields rather than the text view.
     */
    private var title: String? = null
    private var titleSmallPart: String? = null

    private val binding: RadioProgressBinding

    init {
        binding = RadioProgressBinding.inflate(LayoutInflater.from(context), this)
        isSaveEnabled = true
        binding.radioButton.isSaveEnabled = false
        applyAttributes(context, attrs)
    }

    override fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }

    override fun isChecked(): Boolean {
        return binding.radioButton.isChecked
    }

    override fun toggle() {
        binding.radioButton.toggle()
    }

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()?.let {
            return TitleSavedState(
                it,
                title,
                titleSmallPart,
                isChecked,
                isEnabled
            )
        }
        return null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is TitleSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Only the fields are set here. The visible title is rebuilt from them when a saved
            // enabled flag is applied below, because setEnabled calls setTitle.
            title = state.title
            titleSmallPart = state.titleSmallPart
            state.checked?.let { isChecked = it }
            state.enabled?.let { isEnabled = it }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        with(binding) {
            radioButton.isEnabled = enabled
            progressBar.isEnabled = enabled

            // The colour comes from the theme, so enabled and disabled titles follow whichever
            // theme the context carries.
            val titleColor = if (enabled) {
                context.getThemeColor(ColorResources.textColorEnabled)
            } else {
                context.getThemeColor(ColorResources.textColorDisabled)
            }

            tvTitle.setTextColor(titleColor)

            // Rebuilds the styled title from the stored fields after the colour change. The
            // qualified this reads the view's title field explicitly inside the with(binding)
            // block.
            setTitle(this@RadioTitleView.title, titleSmallPart)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs, StyleableIdHolder.radioTitleViewAttrs, 0, 0
        )
        try {
            // Must run before isEnabled is set below, because setEnabled re-renders the title from
            // the fields this call fills.
            setTitle(
                title = ta.getString(StyleableIdHolder.radioTitleViewTitle),
                titleSmallPart = ta.getString(StyleableIdHolder.radioTitleViewTitleSmallPart)
            )
            isChecked =
                ta.getBoolean(StyleableIdHolder.radioTitleViewChecked, false)
            isEnabled =
                ta.getBoolean(StyleableIdHolder.radioTitleViewEnabled, true)
            // Defaults to 0 when the attribute is absent.
            setProgressPercentage(ta.getInt(StyleableIdHolder.radioTitleViewProgressPercentage, 0))
            setEndBottomText(ta.getString(StyleableIdHolder.radioTitleViewEndBottomText))
        } finally {
            ta.recycle()
        }
    }

    fun setTitle(title: String?, titleSmallPart: String?) {
        StyledTextBuilder(title)
            .apply {
                // With no small part, the builder gets only the main title. Otherwise the small
                // part is added with the small-part colour.
                if (titleSmallPart != null) {
                    addPart(titleSmallPart, ColorResources.textColorSmallPart)
                }
            }
            .applyTo(binding.tvTitle)

        // Stored after rendering so later rebuilds and the saved state use the same pair.
        this.title = title
        this.titleSmallPart = titleSmallPart
    }

    fun setProgressPercentage(progressPercentage: Int) {
        binding.progressBar.setProgressPercentage(progressPercentage)
    }

    fun setEndBottomText(endBottomText: CharSequence?) {
        binding.progressBar.setEndBottomText(endBottomText)
    }

    fun setEndBottomText(@StringRes resId: Int) {
        // Resolves the string resource and delegates to the CharSequence overload.
        setEndBottomText(resources.getString(resId))
    }

    /**
     * Extends RadioButtonView.SavedState, so the parcel holds the super state, checked and
     * enabled, then title and small part. The Parcel constructor below must read in exactly this
     * order.
     */
    private class TitleSavedState : RadioButtonView.SavedState {
        val title: String?
        val titleSmallPart: String?

        constructor(
            superState: Parcelable,
            title: String?,
            titleSmallPart: String?,
            checked: Boolean,
            enabled: Boolean,
        ) : super(superState, checked, enabled) {
            this.title = title
            this.titleSmallPart = titleSmallPart
        }

        constructor(source: Parcel?) : super(source) {
            // Reads only after the parent constructor has consumed the checked and enabled values.
            title = source?.readString()
            titleSmallPart = source?.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(title)
            out.writeString(titleSmallPart)
        }

        class TitleSavedStateCreator : Parcelable.Creator<TitleSavedState> {

            override fun createFromParcel(source: Parcel?): TitleSavedState {
                return TitleSavedState(source)
            }

            override fun newArray(size: Int): Array<TitleSavedState?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            /**
             * Exposes the creator as a static field, which Parcelable unmarshalling looks up by
             * name.
             */
            @JvmField
            val CREATOR: TitleSavedStateCreator = TitleSavedStateCreator()
        }
    }
}
