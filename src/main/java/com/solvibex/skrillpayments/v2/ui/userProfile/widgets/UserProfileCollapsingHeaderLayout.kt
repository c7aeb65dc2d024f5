/*
 * Supplies the collapsing header base layout with a text-based user-profile header.
 */
package com.solvibex.skrillpayments.v2.ui.userProfile.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.solvibex.skrillpayments.v2.ui.common.widget.CollapsingHeaderBaseLayout

/**
 * Header layout for user profile.
 * Wraps CollapsingHeaderBaseLayout with UserProfileTextualHeaderView
 */
class UserProfileCollapsingHeaderLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CollapsingHeaderBaseLayout<UserProfileHeaderView>(context, attrs, defStyleAttr),
        AppBarLayout.OnOffsetChangedListener {

    /**
     * The base layout calls this to get its header view; each call builds a new
     * UserProfileTextualHeaderView on this layout's context.
     */
    override fun getBasicCollapsingHeaderView(): UserProfileHeaderView = UserProfileTextualHeaderView(context)

}
