/*
 * Sealed set of list entries: a column chart, a pie chart with three optional captions, or a
 * title-and-subtitle message.
 */
package com.fenretia.wallet.belvolio.ui

import app.chart.model.ColumnChartData
import app.chart.model.SegmentData

sealed class BelvoLioItem {

    /**
     * Title and subtitle default to null; whether their container shows is a separate flag,
     * shouldShowTitleContainer.
     */
    data class Column(
        val data: ColumnChartData,
        val shouldShowTitleContainer: Boolean,
        val title: String? = null,
        val subtitle: String? = null
    ) : BelvoLioItem()

    data class Pie(
        val segments: List<SegmentData>,
        val topText: String?,
        val centerText: String?,
        val bottomText: String?
    ) : BelvoLioItem()

    data class Message(
        val title: String,
        val subtitle: String
    ) : BelvoLioItem()
}
