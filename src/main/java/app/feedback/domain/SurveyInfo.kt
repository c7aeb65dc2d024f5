/*
 * Holds a survey's id and type as a Parcelable value, so it can be passed through Android bundles
 * and intents.
 */
package app.feedback.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class SurveyInfo(
    val surveyId: BigDecimal,
    val surveyType: String
) : Parcelable
