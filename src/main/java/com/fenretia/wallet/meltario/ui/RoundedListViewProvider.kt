/*
 * Builds three summary rows from a MeltaRioUiModel: total balance, excluded funds and available
 * balance. The labels of the first two come from string resources, and the third label is the
 * model's availableFor text. Each row's text is an amount taken from the model.
 */
package com.fenretia.wallet.meltario.ui

import android.content.res.Resources
import app.balance3.MeltaRioUiModel
import resources.ids2.StringResourceIds
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel

class RoundedListViewProvider(private val resources: Resources) {

    fun createRoundedListViews(
        meltaRioUiModel: MeltaRioUiModel,
    ): List<GarteTorUiModel> {

        // Each row has a fixed id string, and this list order is the order in which the rows reach
        // the view.
        val balanceItemsAvailability = listOf(
            GarteTorUiModel(
                id = "total_balance",
                label = resources.getString(StringResourceIds.balance_total_balance),
                text = meltaRioUiModel.totalBalanceAmount
            ),
            GarteTorUiModel(
                id = "excluded_funds",
                label = resources.getString(StringResourceIds.balance_restricted_funds_title),
                text = meltaRioUiModel.totalAmountExcluded
            ),
            GarteTorUiModel(
                id = "available_balance",
                label = meltaRioUiModel.availableFor,
                text = meltaRioUiModel.availableBalanceAmount
            )
        )
        return balanceItemsAvailability

    }

    companion object
}
