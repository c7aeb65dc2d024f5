/*
 * Converts a redeem-points preview into the detail screen model. Point counts share one display
 * template, the member reward is formatted as currency, and the redeem progress comes from
 * ProgressBarMapper. The currency list only supplies the number of decimal places for the reward
 * amount.
 */
package app.incentives.ui

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.format.formatInt
import app.points.RedeemPointsPreview
import app.resources7.R
import app.rewards.model.RedeemDetailsUiModel
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

class RedeemPointsUiMapper(
  private val res: Resources,
  private val progressBarMapper: ProgressBarMapper
) {

  fun toUiModel(
    redeemPointsPreviewResponse: RedeemPointsPreview,
    imageUrl: String?,
    currencies: List<Currency>
  ): RedeemDetailsUiModel {

    // A null image URL or title becomes an empty string; headerPoints and priceInPoints hold the
    // same cost text with a leading minus sign.
    return RedeemDetailsUiModel(
      id = redeemPointsPreviewResponse.purchaseItemId,
      headerImageUrl = imageUrl ?: "",
      headerTitle = redeemPointsPreviewResponse.title ?: "",
      headerTemplateResId = R.string.redeem_reward_pointsCost,
      headerPoints = "-${res.getString(R.string.redeem_reward_pointsToDisplay, redeemPointsPreviewResponse.pointsCost.formatInt())}",
      title = redeemPointsPreviewResponse.title ?: "",
      reward = CurrencyFormatter.formatCurrency(
        amount = redeemPointsPreviewResponse.memberAmount,
        currency = redeemPointsPreviewResponse.memberCurrency,
        decimalPlaces = findCurrencyDecimals(redeemPointsPreviewResponse.memberCurrency, currencies)
      ),
      currentPoints = res.getString(
        R.string.redeem_reward_pointsToDisplay, redeemPointsPreviewResponse.points.formatInt()
      ),
      priceInPoints = "-${res.getString(R.string.redeem_reward_pointsToDisplay, redeemPointsPreviewResponse.pointsCost.formatInt())}",
      remainingPoints = res.getString(R.string.redeem_reward_pointsToDisplay, redeemPointsPreviewResponse.remainingPoints.formatInt()),
      redeemable = redeemPointsPreviewResponse.points >= redeemPointsPreviewResponse.pointsCost,
      progressBar = progressBarMapper.toProgress(
        redeemPointsPreviewResponse.pointsCost,
        redeemPointsPreviewResponse.points.toLong()
      ),
      fxTime = redeemPointsPreviewResponse.fxTime,
      rewardVisible = redeemPointsPreviewResponse.memberAmount.compareTo(BigDecimal.ZERO) != 0,
      type = redeemPointsPreviewResponse.groupId,
      descriptionVisible = redeemPointsPreviewResponse.description.isNotEmpty(),
      description = redeemPointsPreviewResponse.description,
      termsVisible = redeemPointsPreviewResponse.termsUrl.isNotEmpty(),
      termsUrl = redeemPointsPreviewResponse.termsUrl
    )
  }

  /**
   * Takes the first currency whose id matches and falls back to 2 decimal places when none does,
   * such as with an empty list.
   */
  private fun findCurrencyDecimals(currencyId: String, currencies: List<Currency>): Int {
    val currency = currencies.find { it.id == currencyId }
    return currency?.decimalPlaces ?: 2
  }
}
