/*
 * A collapsing header layout typed to a points header view, which shows a points value and
 * supplies a basic collapsing header view built from its own context.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.solvibex.skrillpayments.v2.ui.common.widget.CollapsingHeaderBaseLayout

class SelectAmountCollapsingHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CollapsingHeaderBaseLayout<PointsHeaderView>(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun getBasicCollapsingHeaderView(): BasicCollapsingHeaderView = BasicCollapsingHeaderView(context)

    /**
     * The text goes straight to the headerView held by the base class, with no formatting here.
     */
    fun setPoints(points: CharSequence) {
        headerView.setPoints(points)
    }
}
