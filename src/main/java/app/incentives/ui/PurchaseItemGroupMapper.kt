/*
 * Turns a PurchaseItemGroup, the member's point balance and the known currencies into a
 * RewardUiModel for a reward card, with a nested SelectAmountUiModel for choosing one item.
 * mapGroup fills the card from the group's first or last item and the cheapest cost. mapSection
 * and mapItems then build one option per item, in list order. Affordability is always memberPoints
 * >= pointsCost, and amounts use the decimal places looked up in currencies.
 */
package app.incentives.ui

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.format.formatInt
import app.format.formatLong
import app.points.PurchaseItem
import app.points.PurchaseItemGroup
import app.resources7.ResourceIds
import app.rewards.model.LabeledProgressBarUiModel
import app.rewards.model.PurchaseOptionUiModel
import app.rewards.model.PurchaseOptionUiModel.Reward as PurchaseOptionReward
import app.rewards.model.RewardUiModel
import app.rewards.model.SelectAmountUiModel
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

class PurchaseItemGroupMapper(
    private val res: Resources,
    private val progressBarMapper: ProgressBarMapper
) {

    fun mapGroup(
        purchaseItemGroup: PurchaseItemGroup,
        currentPoints: Long,
        currencies: List<Currency>
    ): RewardUiModel {
        val items = purchaseItemGroup.items
        return RewardUiModel(
            firstPurchaseOptionId = items.lastOrNull()?.id.orEmpty(),
            type = purchaseItemGroup.groupId,
            title = purchaseItemGroup.title,
            reward = buildDescription(items, currencies),
            price = buildGroupTitle(items),
            imageUrl = purchaseItemGroup.image,
            progressBar = getProgressBar(items, currentPoints),
            tags = emptyList(),
            selectAmountUiModel = mapSection(purchaseItemGroup, currentPoints, currencies)
        )
    }

    private fun mapSection(
        itemGroup: PurchaseItemGroup,
        memberPoints: Long,
        currencies: List<Currency>
    ): SelectAmountUiModel {
        val items = itemGroup.items
        val purchaseOptions = mapItems(items, memberPoints, currencies)
        // redeemable is true when at least one item costs no more than the balance; an empty group
        // gives false.
        val canPurchase = items.any { memberPoints >= it.pointsCost }
        return SelectAmountUiModel(
            headerImageUrl = itemGroup.image,
            headerTitle = itemGroup.title,
            headerTemplateResId = ResourceIds.W0,
            headerPoints = memberPoints.formatLong(),
            headerSubtitle = res.getString(ResourceIds.V0),
            redeemable = canPurchase,
            purchaseOptions = purchaseOptions
        )
    }

    private fun mapItems(
        items: List<PurchaseItem>,
        memberPoints: Long,
        currencies: List<Currency>
    ): List<PurchaseOptionUiModel> = items.map { item ->
        PurchaseOptionUiModel(
            id = item.id,
            reward = buildItemLabel(item, currencies),
            progressBar = progressBarMapper.toProgress(item.pointsCost, memberPoints),
            isChecked = isBestAffordable(items, item, memberPoints),
            isSelectable = memberPoints >= item.pointsCost
        )
    }

    private fun buildItemLabel(
        item: PurchaseItem,
        currencies: List<Currency>
    ): PurchaseOptionReward {
        val faceValue = CurrencyFormatter.formatCurrency(
            item.amount,
            item.currency,
            getCurrencyDigits(item.currency, currencies)
        )
        val pointsPrice = CurrencyFormatter.formatCurrency(
            item.memberAmount,
            item.memberCurrency,
            getCurrencyDigits(item.memberCurrency, currencies)
        )
        val pointsCost = res.getString(ResourceIds.X0, item.pointsCost.formatInt())
        // When both amounts share a currency, only the T0 text is shown. Otherwise the U0 text
        // follows it after a space and is also exposed alone as memberCurrencyAmount.
        if (item.currency == item.memberCurrency) {
            return PurchaseOptionReward(
                reward = res.getString(ResourceIds.T0, pointsCost, faceValue)
            )
        }

        val collapsed = res.getString(ResourceIds.T0, pointsCost, faceValue)
        val expanded = res.getString(ResourceIds.U0, pointsPrice)
        return PurchaseOptionReward(
            reward = "$collapsed $expanded",
            memberCurrencyAmount = expanded
        )
    }

    /**
     * Compares this item's cost with the highest affordable cost, so every item sharing that cost
     * is checked, and none is when nothing is affordable.
     */
    private fun isBestAffordable(
        items: List<PurchaseItem>,
        item: PurchaseItem,
        memberPoints: Long
    ): Boolean {
        return items
            .filter { it.pointsCost <= memberPoints }
            .maxByOrNull { it.pointsCost }
            ?.let { it.pointsCost == item.pointsCost }
            ?: false
    }

    /**
     * The shown price is the first item's cost, with k1 for several items and j1 for one, so list
     * order decides which cost appears.
     */
    private fun buildGroupTitle(items: List<PurchaseItem>): String {
        if (items.isEmpty()) return ""

        val price = items.first().pointsCost.formatInt()
        return if (items.size > 1) {
            res.getString(ResourceIds.k1, price)
        } else {
            res.getString(ResourceIds.j1, price)
        }
    }

    private fun buildDescription(
        items: List<PurchaseItem>,
        currencies: List<Currency>
    ): String {
        // The empty check must stay before isFreeGroup, which reads items.first(). A group whose
        // first item has a zero amount gets no description.
        if (items.isEmpty() || isFreeGroup(items)) return ""

        val item = items.first()
        val price = CurrencyFormatter.formatCurrency(
            item.amount,
            item.currency,
            getCurrencyDigits(item.currency, currencies)
        )

        return if (items.size > 1) {
            res.getString(ResourceIds.n1, price)
        } else {
            res.getString(ResourceIds.m1, price)
        }
    }

    private fun getCurrencyDigits(
        currencyId: String,
        currencies: List<Currency>
    ): Int {
        // Falls back to 2 decimal places when the currency id is not in the list.
        return currencies.find { it.id == currencyId }?.decimalPlaces ?: 2
    }

    private fun getProgressBar(
        items: List<PurchaseItem>?,
        memberPoints: Long
    ): LabeledProgressBarUiModel {
        // A null list, or a null result from toProgress, gives an empty bar with zero progress; an
        // empty list passes a cost of 0 to toProgress.
        items?.let {
            val itemToRedeem = it.minByOrNull { itemAtIndex -> itemAtIndex.pointsCost }
            return progressBarMapper.toProgress(itemToRedeem?.pointsCost ?: 0, memberPoints)
                ?: return LabeledProgressBarUiModel("", "", 0)
        } ?: return LabeledProgressBarUiModel("", "", 0)
    }

    private fun isFreeGroup(items: List<PurchaseItem>): Boolean {
        // compareTo is used because BigDecimal equals also compares scale, so 0.00 would not equal
        // ZERO.
        return items.first().amount.compareTo(BigDecimal.ZERO) == 0
    }
}
