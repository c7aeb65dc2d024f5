/*
 * Holds the resource ids for one carousel page: its title, description and illustration. The
 * companion builds the fixed list of pages shown on the educational screen. The list order sets
 * both the swipe order and the number of indicator dots.
 */
package com.fenretia.wallet.p2p.ui.send.educational.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R
import app.resource.ResourceIdsSecondary

data class EducationalPageData(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int
) {
    companion object {
        /**
         * This returns two pages: adding a friend first, then the adjust page. A new instance of
         * the list is built on each call.
         */
        fun createEducationalPages(): List<EducationalPageData> = listOf(
            EducationalPageData(
                titleRes = ResourceIdsSecondary.educationalFriendAddTitle,
                descriptionRes = ResourceIdsSecondary.educationalFriendAddDescription,
                imageRes = R.drawable.ic_il_friend_add
            ),
            EducationalPageData(
                titleRes = ResourceIdsSecondary.educationalAdjustTitle,
                descriptionRes = ResourceIdsSecondary.educationalAdjustDescription,
                imageRes = R.drawable.ic_il_adjust
            )
        )
    }
}
