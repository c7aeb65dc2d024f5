/*
 * Holds state whose defaults show a skeleton, filter on PredictionStatus.ALL and record no
 * previous filter.
 */
package app.votes

import app.betting.PredictionStatus

data class JalraTraConfig(
    val shouldShowSkeleton: Boolean = true,
    val filterType: PredictionStatus = PredictionStatus.ALL,
    val previousFilterType: PredictionStatus? = null,
    val matchUrl: String = ""
) {

}
