/*
 * A settings row view that inflates its own layout into itself, then sets its title and its top
 * and bottom dividers from XML attributes. The constructor inflates the layout, then initViews
 * looks up the child views and reads the styled attributes. The title can also be changed later
 * through setTitleText, but divider visibility is set only from attributes.
 */
package com.solvibex.skrillpayments.v2.ui.templateviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvibex.skrillpayments.ItemSettingsStyles
import com.solvibex.skrillpayments.R

class ItemSettingsTemplateView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: TextView

    private lateinit var topDivider: View

    private lateinit var bottomDivider: View

    init {
        // Inflation must come before initViews, because findViewById finds the children only once
        // the layout is attached to this view.
        LayoutInflater.from(context)
                .inflate(R.layout.view_item_settings_template, this)
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {
        tvTitle = findViewById(R.id.tv_title)
        topDivider = findViewById(R.id.divider_top)
        bottomDivider = findViewById(R.id.divider_bottom)

        // attributes
        with(context.theme.obtainStyledAttributes(attrs, ItemSettingsStyles.styleable, 0, 0)) {
            try {
                // The indices are positions in the ItemSettingsStyles.styleable array: 0 is the
                // title, 2 the top divider and 1 the bottom divider.
                setTitleText(getString(0))

                setTopDividerVisible(getBoolean(2, true))// show top divider
                setBottomDividerVisible(getBoolean(1, false))// hide bottom divider
            } finally {
                recycle()
            }
        }
    }

    private fun setBottomDividerVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space, so the row's height is the same
        // whether or not it is shown.
        bottomDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun setTopDividerVisible(visible: Boolean) {
        topDivider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setTitleText(text: String?) {
        tvTitle.text = text
    }
}
