/*
 * Shows a progress bar with up to four labels, two above it and two below. XML attributes are read
 * once, in a fixed order: progress, enabled colours and drawable, optional custom drawable, texts,
 * then title style. Enabled state only drives the label colours and the progress drawable. It can
 * be set through View.setEnabled, or through setProgressBarEnabled, which restyles without
 * touching the view's own enabled flag.
 */
package com.fenretia.wallet.gui.components.progressbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewTitledProgressBarBinding
import com.fenretia.wallet.gui.utils.Version

@Version(date = "06 Jan 2023", version = "2")
class TitledProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ViewTitledProgressBarBinding>(
        LayoutInflater.from(context),
        R.layout.view_titled_progress_bar,
        this,
        true
    )

    init {
        // The bar neither saves nor restores its own state, so after recreation it shows only the
        // progress set through this view, not a restored value.
        binding.progressBar.isSaveEnabled = false
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TitledProgressBarView,
            0,
            0
        ).let {
            try {
                // A missing attribute gives 1, and setProgressPercentage also turns 0 into 1.
                setProgressPercentage(
                    it.getInt(
                        R.styleable.TitledProgressBarView_progressInPercentage,
                        DEFAULT_PROGRESS_VALUE
                    )
                )
                // Both branches set their own drawable through setProgressBackground, so a custom
                // progressBackground is applied after this to override it. The default is enabled.
                setProgressBarEnabled(
                    it.getBoolean(
                        R.styleable.TitledProgressBarView_progressBarEnabled,
                        true
                    )
                )
                // When the attribute is absent this returns EMPTY_RESOURCE_ID, which
                // setProgressBackground ignores, so the drawable just chosen by the enabled state
                // stays.
                setProgressBackground(
                    it.getResourceId(
                        R.styleable.TitledProgressBarView_progressBackground,
                        EMPTY_RESOURCE_ID
                    )
                )
                // Setters run only for attributes that are present, so a missing one leaves its
                // label as the layout defined it.
                it.getString(R.styleable.TitledProgressBarView_endTopText)?.let { text ->
                    setEndTopText(text)
                }
                it.getString(R.styleable.TitledProgressBarView_startTopText)?.let { text ->
                    setStartTopText(text)
                }
                it.getString(R.styleable.TitledProgressBarView_startBottomText)?.let { text ->
                    setStartBottomText(text)
                }
                it.getString(R.styleable.TitledProgressBarView_endBottomText)?.let { text ->
                    setEndBottomText(text)
                }
                // TITLE_BOLD, the default, matches no branch, so the layout's own text appearances
                // stay. This step runs after the enabled colours, so any text colour in the chosen
                // appearance replaces them on the top labels.
                val titleType =
                    it.getInt(R.styleable.TitledProgressBarView_titleTypes, TITLE_BOLD)
                when (titleType) {
                    SUBTITLE_BOLD -> setSubtitleBold()
                    REGULAR -> setRegular()
                    BOTH_BOLD -> setBothBold()
                }
            } finally {
                it.recycle()
            }
        }
    }

    /**
     * Forces one line with a middle ellipsis, so both the start and the end of long text stay
     * visible; this is never applied from XML, only when called.
     */
    fun setStartTopTextSingleLineFormat() {
        binding.tvStartTopText.apply {
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }

    /**
     * Gives both top labels the Subtitle2 appearance; setRegular uses Text1 for both, and
     * setSubtitleBold mixes them, with Text1 at the start and Subtitle2 at the end.
     */
    fun setBothBold() {
        binding.tvStartTopText.setTextAppearance(R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
        binding.tvEndTopText.setTextAppearance(R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
    }

    /**
     * Greys all four labels and swaps in the disabled drawable, which replaces any custom
     * progressBackground; View.isEnabled does not change here.
     */
    fun setDisabled() {
        val greyTextColor = R.color.label_tertiary_on_surface

        binding.tvEndTopText.setTextColor(ContextCompat.getColor(context, greyTextColor))
        binding.tvStartTopText.setTextColor(ContextCompat.getColor(context, greyTextColor))
        binding.tvEndBottomText.setTextColor(ContextCompat.getColor(context, greyTextColor))
        binding.tvStartBottomText.setTextColor(ContextCompat.getColor(context, greyTextColor))

        setProgressBackground(R.drawable.rounded_corners_progress_bar_disabled)
    }

    fun setEnabled() {
        val blackTextColor = R.color.label_primary_on_surface

        binding.tvEndTopText.setTextColor(ContextCompat.getColor(context, blackTextColor))
        binding.tvStartTopText.setTextColor(ContextCompat.getColor(context, blackTextColor))
        binding.tvEndBottomText.setTextColor(ContextCompat.getColor(context, blackTextColor))
        binding.tvStartBottomText.setTextColor(ContextCompat.getColor(context, blackTextColor))

        setProgressBackground(R.drawable.rounded_corners_progress_bar)
    }

    // Each text view is hidden while its text is null or blank
    fun setEndBottomText(endBottomText: CharSequence?) {
        binding.tvEndBottomText.text = endBottomText
        binding.tvEndBottomText.isVisible = !endBottomText.isNullOrBlank()
    }

    fun setEndTopText(endTopText: CharSequence?) {
        binding.tvEndTopText.text = endTopText
        binding.tvEndTopText.isVisible = !endTopText.isNullOrBlank()
    }

    fun setRegular() {
        binding.tvStartTopText.setTextAppearance(R.style.TextAppearance_Text1_LabelPrimaryOnSurface)
        binding.tvEndTopText.setTextAppearance(R.style.TextAppearance_Text1_LabelPrimaryOnSurface)
    }

    fun setStartBottomText(startBottomText: CharSequence?) {
        binding.tvStartBottomText.text = startBottomText
        binding.tvStartBottomText.isVisible = !startBottomText.isNullOrBlank()
    }

    fun setStartTopText(startTopText: CharSequence?) {
        binding.tvStartTopText.text = startTopText
        binding.tvStartTopText.isVisible = !startTopText.isNullOrBlank()
    }

    fun setSubtitleBold() {
        binding.tvStartTopText.setTextAppearance(R.style.TextAppearance_Text1_LabelPrimaryOnSurface)
        binding.tvEndTopText.setTextAppearance(R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
    }

    /**
     * Calls super first so that isEnabled holds the new value before the no-argument overloads
     * restyle the labels and the drawable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            setEnabled()
        } else {
            setDisabled()
        }
    }

    /**
     * 0 means no drawable; in that case the current drawable stays instead of being cleared.
     */
    fun setProgressBackground(@DrawableRes progressBackground: Int) {
        if (progressBackground != EMPTY_RESOURCE_ID) {
            binding.progressBar.apply {
                progressDrawable =
                    ContextCompat.getDrawable(this@TitledProgressBarView.context, progressBackground)
            }
        }
    }

    /**
     * Only restyles; unlike setEnabled(Boolean), it leaves View.isEnabled unchanged.
     */
    fun setProgressBarEnabled(enabled: Boolean) {
        if (enabled) setEnabled() else setDisabled()
    }

    /**
     * Only exactly 0 is remapped: 0 shows as 1, while 45 stays 45. Other values go straight to
     * ProgressBar, which clamps them to its range.
     */
    fun setProgressPercentage(progressPercentage: Int) {
        binding.progressBar.progress =
            if (progressPercentage == 0) DEFAULT_PROGRESS_VALUE else progressPercentage
    }

    companion object {
        /**
         * Values of the titleTypes attribute; 0 gets no handling in loadAttributes.
         */
        private const val SUBTITLE_BOLD = 1
        private const val REGULAR = 2
        private const val BOTH_BOLD = 3
        private const val TITLE_BOLD = 0

        /**
         * A resource id of 0 is never valid on Android, so it marks an absent progressBackground.
         */
        private const val EMPTY_RESOURCE_ID = 0
        private const val DEFAULT_PROGRESS_VALUE = 1
    }
}
