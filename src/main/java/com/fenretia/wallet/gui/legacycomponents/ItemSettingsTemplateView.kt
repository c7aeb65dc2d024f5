/*
 * Renders one settings row: a title plus optional top and bottom dividers, configured from XML
 * attributes during construction. The three child views are found right after inflation and before
 * the attributes are applied, since the visibility and text setters depend on them.
 */
package com.fenretia.wallet.gui.legacycomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.corecomponents.divider.DividerView
import com.fenretia.wallet.gui.components.ComponentResources

/**
 * Custom component for a settings item with a title and optional top and bottom dividers
 */
class ItemSettingsTemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * lateinit: these are assigned in initViews, which init calls, so they are set before any
     * public call.
     */
    private lateinit var topDivider: DividerView
    private lateinit var bottomDivider: DividerView
    private lateinit var tvTitle: TextView

    init {
        LayoutInflater.from(context)
            .inflate(ComponentResources.layout.view_item_settings_template, this)
        initViews(attrs)
    }

    private fun initViews(attrs: AttributeSet?) {

        tvTitle = findViewById(ComponentResources.ViewIds.tv_title)
        topDivider = findViewById(ComponentResources.ViewIds.divider_top)
        bottomDivider = findViewById(ComponentResources.ViewIds.divider_bottom)

        val array = context.theme.obtainStyledAttributes(
            attrs, ComponentResources.styleable.ItemSettingsTemplateView, 0, 0
        )

        try {
            // getString returns null when the title attribute is absent, which leaves the title
            // empty.
            setTitleText(array.getString(ComponentResources.styleable.ItemSettingsTemplateView_title))
            // By default the top divider is shown and the bottom divider is hidden.
            isTopDividerVisible(array.getBoolean(ComponentResources.styleable.ItemSettingsTemplateView_withTopDivider, true))
            isBottomDividerVisible(array.getBoolean(ComponentResources.styleable.ItemSettingsTemplateView_withBottomDivider, false))
        } finally {
            // Returns the typed array even when reading an attribute throws.
            array.recycle()
        }

    }

    private fun isBottomDividerVisible(visible: Boolean) {
        // A hidden divider uses INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        bottomDivider.visibility = if (visible) VISIBLE else INVISIBLE
    }


    private fun isTopDividerVisible(visible: Boolean) {
        topDivider.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setTitleText(text: String?) {
        tvTitle.text = text
    }

}
