/*
 * Converts the VIP levels limits network response into the LevelsVipLimits domain model. Progress,
 * days left, currency and progress type are copied as given, each tier target defaults to zero
 * when absent, and both date strings are parsed with parseLocalIsoCalendar.
 */
package levels2

import activityresult.parseLocalIsoCalendar
import app.vip.levels.LevelsVipLimits
import com.fenretia.wallet.levels.data.network.model.TargetAmountResponse
import com.fenretia.wallet.levels.data.network.model.VipLevelsLimitsResponse
import java.math.BigDecimal

class VipLevelsLimitsMapper {

    /**
     * A null target response becomes BigDecimal.ZERO, so a tier without a target reads as a zero
     * amount.
     */
    private fun amountOrZero(targetAmountResponse: TargetAmountResponse?): BigDecimal {
        return targetAmountResponse?.targetAmount ?: BigDecimal.ZERO
    }

    fun toVipLevelsLimits(
        vipLevelsLimitsResponse: VipLevelsLimitsResponse,
    ): LevelsVipLimits {
        return vipLevelsLimitsResponse.let {
            LevelsVipLimits(
                progressAmount = it.progressAmount,
                daysLeft = it.daysLeft,
                silverTarget = amountOrZero(it.targets.silver),
                goldTarget = amountOrZero(it.targets.gold),
                diamondTarget = amountOrZero(it.targets.diamond),
                exclusiveTarget = amountOrZero(it.targets.exclusive),
                currency = it.currency,
                progressType = it.progressType,
                reachedLevelEndDate = it.reachedLevelEndDate.parseLocalIsoCalendar(),
                nextQuarterStartDate = it.nextQuarterStartDate.parseLocalIsoCalendar(),
            )
        }
    }
}
