/*
 * Shows a level header whose look comes from XML attributes and whose content comes from a
 * LevelHeaderConfiguration. The constructor inflates the layout and applies the styling once
 * through applyStyle. After that, bind may run any number of times, showing or hiding the chip and
 * the progress bar according to which configuration values are present.
 */
package com.fenretia.wallet.gui.components.levels.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.wallet.paysafe.gui.components.R
import com.wallet.paysafe.gui.components.databinding.ViewLevelHeaderBinding

class LevelHeaderView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this ConstraintLayout as root, so the layout's views become its children and are
     * reached through binding's fields.
     */
    private val binding = DataBindingUtil.inflate<ViewLevelHeaderBinding>(
        LayoutInflater.from(context),
        R.layout.view_level_header,
        this,
        true
    )

    init {
        applyStyle(attrs)
    }

    private fun updateChip(configuration: LevelHeaderConfiguration) = with(binding) {
        // A null or empty chip text hides the chip, so a blank chip takes no space; any other text
        // is shown.
        if (configuration.chipText.isNullOrEmpty()) {
            chipText.visibility = View.GONE
        } else {
            chipText.visibility = View.VISIBLE
            chipText.text = configuration.chipText
        }
    }

    private fun updateProgress(configuration: LevelHeaderConfiguration) = with(binding) {
        // A null percentage hides the whole progress bar and leaves its texts untouched; any
        // value, including 0, shows it.
        if (configuration.progressPercentage == null) {
            tpbProgress.visibility = View.GONE
        } else {
            tpbProgress.progressPercentage = configuration.progressPercentage ?: 0
            tpbProgress.startTopText = configuration.startTopText
            tpbProgress.endTopText = configuration.endTopText
            tpbProgress.startBottomText = configuration.startBottomText
            tpbProgress.endBottomText = configuration.endBottomText
            // Visibility is set after all five values, so the bar only appears once it holds the
            // new configuration.
            tpbProgress.visibility = View.VISIBLE
        }
    }

    private fun applyStyle(attrs: AttributeSet?) = with(binding) {
        // Each attribute below defaults to 0 when absent, and a colour of 0 is fully transparent.
        val typearray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LevelHeaderView,
            0, 0
        )
        try {
            val badgeDrawableRes =
                typearray.getResourceId(R.styleable.LevelHeaderView_badgeIcon, 0)
            ivBadge.setImageResource(badgeDrawableRes)

            val background =
                typearray.getResourceId(R.styleable.LevelHeaderView_headerBackgroundDrawable, 0)
            ivHeaderBackground.setImageResource(background)

            val chipTextColor =
                typearray.getColor(R.styleable.LevelHeaderView_chipTextColor, 0)
            chipText.setTextColor(chipTextColor)

            val chipTextAppearace =
                typearray.getResourceId(R.styleable.LevelHeaderView_chipTextAppearance, 0)
            chipText.setTextAppearanceResource(chipTextAppearace)

            val chipBackground =
                typearray.getResourceId(R.styleable.LevelHeaderView_chipBackground, 0)
            chipText.setChipBackgroundColorResource(chipBackground)

            val progressBackground =
                typearray.getResourceId(R.styleable.LevelHeaderView_progressBarBackground, 0)
            tpbProgress.setProgressBackground(progressBackground)
        } finally {
            // Recycled in finally so the array is released even when a setter throws.
            typearray.recycle()
        }
    }

    fun bind(configuration: LevelHeaderConfiguration) {
        updateChip(configuration)
        updateProgress(configuration)
    }
}
