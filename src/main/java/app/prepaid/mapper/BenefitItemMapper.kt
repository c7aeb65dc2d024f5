/*
 * Turns a list of card features into the icon-and-text rows shown as card benefits, resolving each
 * text through the injected Android Resources. buildBenefits walks the features in order and hands
 * each one to its own private helper, which pairs a drawable id with a string. A fee row built
 * from the caller's flags is always appended at the end. The helpers keep no state, so one mapper
 * can serve any number of calls.
 */
package app.prepaid.mapper

import android.content.res.Resources
import app.cards3.CardFeature
import benefit.BenefitItem
import com.fenretia.wallet.gui.components.ComponentResources
import prepaid.resources.ResourceIds

class BenefitItemMapper(
    private val resources: Resources
) {
    /**
     * Output order follows input order, and a feature that appears twice in the input gives two
     * rows. WALLET and UNKNOWN add nothing. Because the fee row is added unconditionally, the
     * result has at least one item even for an empty list. Example: [WALLET, LOCK, BALANCE] with
     * isZeroFee = false and fee "5" yields the lock row, then the balance row, then a fee row
     * formatted with "5".
     */
    fun buildBenefits(benefits: List<CardFeature>,
                      isZeroFee: Boolean,
                      fee: String) : List<BenefitItem> {
        val benefitItems = mutableListOf<BenefitItem>()
        benefits.forEach {
            when(it){
                CardFeature.WALLET -> {}
                CardFeature.INSTANT_ACCESS -> benefitItems.add(instantAccessBenefit())
                CardFeature.PAY_TODAY -> benefitItems.add(payTodayBenefit())
                CardFeature.WITHDRAW -> benefitItems.add(withdrawBenefit())
                CardFeature.SECURITY -> benefitItems.add(securityBenefit())
                CardFeature.SPENDING -> benefitItems.add(spendingBenefit())
                CardFeature.LOYALTY -> benefitItems.add(loyaltyBenefit())
                CardFeature.LOCK -> benefitItems.add(lockBenefit())
                CardFeature.OVERSPENDING -> benefitItems.add(overspendingBenefit())
                CardFeature.BALANCE -> benefitItems.add(balanceBenefit())
                CardFeature.CANCEL -> benefitItems.add(cancelBenefit())
                CardFeature.CREDIT_CHECKS -> benefitItems.add(creditChecksBenefit())
                CardFeature.UNKNOWN -> {}
            }
        }
        // Added after the loop, so the fee row is always last, whatever order the features came
        // in.
        benefitItems.add(feeBenefit(isZeroFee, fee))
        return benefitItems
    }

    /**
     * When isZeroFee is true the fee argument is ignored and a fixed string is used. Otherwise fee
     * is passed as given as the format argument of the benefitFee string, with no formatting or
     * checking here. Both branches use the dollar icon.
     */
    private fun feeBenefit(isZeroFee: Boolean, fee: String): BenefitItem {
        return if (isZeroFee) {
            BenefitItem(
                imageResId = ComponentResources.drawable.ic_ui_dollar,
                description = resources.getString(ResourceIds.benefitZeroFee)
            )
        } else {
            BenefitItem(
                imageResId = ComponentResources.drawable.ic_ui_dollar,
                description = resources.getString(ResourceIds.benefitFee, fee)
            )
        }
    }

    /**
     * This helper and every single-feature helper below read their string at call time, so the
     * text matches the locale of the Resources' current configuration. Some features share an
     * icon: the card icon serves cancel, instant access and pay today, and the dollar icon serves
     * spending and the fee row.
     */
    private fun creditChecksBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_file,
            description = resources.getString(ResourceIds.benefitCreditChecks)
        )
    }

    private fun cancelBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_card,
            description = resources.getString(ResourceIds.benefitCancel)
        )
    }

    private fun balanceBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_cash,
            description = resources.getString(ResourceIds.benefitBalance)
        )
    }

    private fun instantAccessBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_card,
            description = resources.getString(ResourceIds.benefitInstantAccess),
        )
    }

    private fun payTodayBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_card,
            description = resources.getString(ResourceIds.benefitPayToday),
        )
    }

    private fun withdrawBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_planet,
            description = resources.getString(ResourceIds.benefitWithdraw),
        )
    }

    private fun securityBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_secure,
            description = resources.getString(ResourceIds.benefitSecurity),
        )
    }

    private fun spendingBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_dollar,
            description = resources.getString(ResourceIds.benefitSpending),
        )
    }

    private fun overspendingBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_limit,
            description = resources.getString(ResourceIds.benefitOverspending),
        )
    }

    private fun loyaltyBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_rewards,
            description = resources.getString(ResourceIds.benefitLoyalty),
        )
    }

    private fun lockBenefit(): BenefitItem {
        return BenefitItem(
            imageResId = ComponentResources.drawable.ic_ui_lock,
            description = resources.getString(ResourceIds.benefitLock),
        )
    }
}
