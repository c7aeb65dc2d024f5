/*
 * A section header view that inflates its layout through data binding, reads title, subtitle,
 * button text, button icon and a state value from XML attributes, then switches among three
 * trailing controls. The trailing area holds an icon (ivIcon), a text button (btnAction) and a
 * button with an image (bwivAction). Each state method sets the visibility of all three, so at
 * most one is shown. Text setters can run at any time, while the state methods decide which
 * control appears. Click listeners are attached per control, so a caller must register the one
 * that matches the chosen state.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import app.ui.style.ButtonStyle as ButtonType
import com.fenretia.wallet.gui.components.databinding.ViewSectionHeaderBinding
import com.fenretia.wallet.gui.utils.Version

@Version(date = "12 Jun 2023", version = "4")
class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any setter runs; every public method writes through it.
     */
    private val binding: ViewSectionHeaderBinding

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_section_header,
                this,
                true
            )
        // Must follow inflation, because the attribute setters write straight into the views held
        // by binding.
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SectionHeaderView, 0, 0)
            .apply {
                try {
                    setTitle(getString(R.styleable.SectionHeaderView_title))
                    setSubtitle(getString(R.styleable.SectionHeaderView_subtitle))
                    // With no buttonIcon attribute, the resource id defaults to 0 and is passed on
                    // unchanged.
                    setButtonIcon(getResourceId(R.styleable.SectionHeaderView_buttonIcon, 0))
                    // The text goes to both buttons here, whatever state is chosen below.
                    getString(R.styleable.SectionHeaderView_buttonText)?.let {
                        setButtonText(it)
                    }
                    // The state defaults to NORMAL, and an unknown value matches no branch and
                    // leaves the layout's initial visibility. For WITH_BUTTON, a missing
                    // buttonText skips the state call entirely, so no control visibility is set.
                    when (getInt(R.styleable.SectionHeaderView_state, NORMAL)) {
                        NORMAL -> setNormalState()
                        WITH_INFO -> setWithInfoState()
                        WITH_ELLIPSIS -> setWithEllipsisState()
                        WITH_BUTTON -> {
                            getString(R.styleable.SectionHeaderView_buttonText)?.let {
                                setWithButtonState(it)
                            }
                        }
                        WITH_BUTTON_WITH_IMAGE -> setWithButtonWithImageState()
                    }
                } finally {
                    // The TypedArray is recycled even if a setter throws.
                    recycle()
                }
            }
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        binding.btnAction.setOnClickListener(listener)
    }

    /**
     * Writes to both action controls, so the text is ready whether WITH_BUTTON or
     * WITH_BUTTON_WITH_IMAGE is chosen later.
     */
    fun setButtonText(title: String) {
        binding.btnAction.setButtonTitle(title)
        binding.bwivAction.setText(title)
    }

    /**
     * Gives the same visibility as setWithButtonState but leaves the button type and text
     * untouched.
     */
    fun setButtonVisible() {
        binding.ivIcon.isVisible = false
        binding.btnAction.isVisible = true
        binding.bwivAction.isVisible = false
    }

    fun setButtonWithImageClickListener(listener: View.OnClickListener) {
        binding.bwivAction.setOnClickListener(listener)
    }

    fun setIconClickListener(listener: View.OnClickListener) {
        binding.ivIcon.setOnClickListener(listener)
    }

    fun setNormalState() {
        binding.ivIcon.isVisible = false
        binding.btnAction.isVisible = false
        binding.bwivAction.isVisible = false
    }

    fun setSubtitle(text: String?) {
        binding.tvSubtitle.apply {
            setText(text)
            // Null, empty or whitespace-only text hides the subtitle; for example "  " hides it
            // and "A" shows it.
            isVisible = text.isNullOrBlank()
                .not()
        }
    }

    fun setTitle(text: String?) {
        binding.tvTitle.setText(text)
    }

    fun setWithButtonState(text: String) {
        // Forces the TEXT style on btnAction, then sets the text on both buttons through
        // setButtonText.
        binding.btnAction.setButtonType(ButtonType.TEXT)
        setButtonText(text)
        binding.ivIcon.isVisible = false
        binding.btnAction.isVisible = true
        binding.bwivAction.isVisible = false
    }

    fun setWithButtonWithImageState() {
        binding.ivIcon.isVisible = false
        binding.btnAction.isVisible = false
        binding.bwivAction.isVisible = true
    }

    fun setWithEllipsisState() {
        setIcon(R.drawable.ic_more_ios_template)
        // The label colour tint is reapplied each time this state is entered.
        binding.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.label_primary_on_base))
        binding.ivIcon.isVisible = true
        binding.btnAction.isVisible = false
        binding.bwivAction.isVisible = false
    }

    fun setWithInfoState() {
        setIcon(R.drawable.ic_ui_info_template)
        binding.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.label_primary_on_base))
        binding.ivIcon.isVisible = true
        binding.btnAction.isVisible = false
        binding.bwivAction.isVisible = false
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.tvTitle.setText(titleRes)
    }

    /**
     * Unlike the String overload, this always shows the subtitle, even if the resource resolves to
     * blank text.
     */
    fun setSubtitle(@StringRes subtitleRes: Int) {
        binding.tvSubtitle.apply {
            setText(subtitleRes)
            isVisible = true
        }
    }

    private fun setIcon(@DrawableRes iconRes: Int) {
        binding.ivIcon.setImageResource(iconRes)
    }

    fun setButtonIcon(@DrawableRes iconRes: Int) {
        binding.bwivAction.setImageResource(iconRes)
    }

    /**
     * These must match the integers that the state attribute supplies, since applyAttributes
     * compares the raw int.
     */
    companion object {
        private const val NORMAL = 0
        private const val WITH_INFO = 1
        private const val WITH_ELLIPSIS = 2
        private const val WITH_BUTTON = 3
        private const val WITH_BUTTON_WITH_IMAGE = 4
    }
}
