/*
 * Shows a row of two title/content text pairs with an optional bottom divider, inflated from
 * view_titled_information_row. XML attributes are read once at construction and passed through the
 * same public setters that callers use afterwards, so both paths produce the same result.
 */
package com.fenretia.wallet.gui.components.snowflakes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewTitledInformationRowBinding
import com.fenretia.wallet.gui.utils.Version

@Version(
    version = "1"
)
class TitledInformationRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewTitledInformationRowBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_titled_information_row,
        this,
        true
    )

    init {
        applyAttributes(context, attrs)
    }

    /**
     * An absent string attribute comes back as null and is passed straight to its setter. The
     * separator defaults to hidden.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TitledInformationRowView,
            0,
            0
        ).run {
            try {
                setLeftTitle(getString(R.styleable.TitledInformationRowView_leftTitle))
                setLeftContent(getString(R.styleable.TitledInformationRowView_leftContent))
                setRightTitle(getString(R.styleable.TitledInformationRowView_rightTitle))
                setRightContent(getString(R.styleable.TitledInformationRowView_rightContent))
                setBottomGreySeparator(getBoolean(R.styleable.TitledInformationRowView_bottomSeparator, false))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the divider still takes up its space in the
     * layout.
     */
    fun setBottomGreySeparator(show: Boolean) = binding.dividerView.setVisibility(if (show) VISIBLE else INVISIBLE)

    /**
     * Each text setter overwrites its TextView directly, and a null value leaves it empty.
     */
    fun setLeftContent(text: String?) = binding.tvLeftContent.setText(text)

    fun setLeftTitle(text: String?) = binding.tvLeftTitle.setText(text)

    fun setRightContent(text: String?) = binding.tvRightContent.setText(text)

    fun setRightTitle(text: String?) = binding.tvRightTitle.setText(text)
}
