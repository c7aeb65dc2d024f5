/*
 * Fetches loyalty data from two network services and runs each raw response through a dedicated
 * mapper, so callers get app models rather than network types. Every read goes through
 * loyaltyService, and only redeeming points uses loyaltyRedeemService. Promotion, purchase-item
 * and preview requests also send the message and subtitle values from StringLabels. Points history
 * comes back as a paged flow instead of a single call.
 */
package com.fenretia.wallet.loyalty.domain.repository

import androidx.annotation.VisibleForTesting
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.loyalty2.PromotionListMapper
import app.loyalty2.PurchaseItemGroupMapper
import app.loyalty2.RedeemPointsMapper
import app.loyalty2.RedeemPointsPreviewMapper
import app.loyalty2.RewardsResponseMapper
import app.points.Promotion
import app.points2.PointsHistoryItem
import com.fenretia.wallet.loyalty.data.network.LoyaltyRedeemService
import com.fenretia.wallet.loyalty.data.network.LoyaltyService
import com.fenretia.wallet.loyalty.data.network.mapper.LoyaltyInfoResponseMapper
import com.fenretia.wallet.loyalty.data.network.mapper.pointshistory.PointsHistoryResponseMapper
import com.fenretia.wallet.loyalty.data.network.model.RedeemPointsRequest
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import session.StringLabels

class LoyaltyRepository(
    private val loyaltyService: LoyaltyService,
    private val loyaltyRedeemService: LoyaltyRedeemService,
    private val redeemPointsPreviewMapper: RedeemPointsPreviewMapper,
    private val redeemPointsMapper: RedeemPointsMapper,
    private val purchaseItemGroupMapper: PurchaseItemGroupMapper,
    private val promotionsResponseMapper: PromotionListMapper,
    private val rewardsResponseMapper: RewardsResponseMapper,
    private val loyaltyInfoResponseMapper: LoyaltyInfoResponseMapper,
    private val pointsHistoryResponseMapper: PointsHistoryResponseMapper,
    private val appLanguageProvider: StringLabels,
) {

    /**
     * Returns whatever enrollMember returns, unmapped, unlike the other calls.
     */
    suspend fun refreshLoyaltyData() = loyaltyService.enrollMember()

    /**
     * The reward type is always INCENTIVE_TYPE_DEPOSIT. Amount, currency and payment option are
     * forwarded unchanged.
     */
    suspend fun getDepositIncentiveRewards(amount: BigDecimal, currency: String, paymentOption: String) =
        rewardsResponseMapper.map(
            loyaltyService.getRequestRewards(
                type = INCENTIVE_TYPE_DEPOSIT,
                amount = amount,
                currency = currency,
                paymentOption = paymentOption,
            )
        )

    suspend fun getLoyaltyInfo() =
        loyaltyInfoResponseMapper.map(
            loyaltyService.getLoyaltyInfo(),
        )

    fun getPointsHistory(): Flow<PagingData<PointsHistoryItem>> {
        // The factory builds a new paging source whenever Paging asks for one, because an
        // invalidated source cannot be reused. The config and the source get the same PAGE_SIZE so
        // both agree on page length, 20 items per load. With placeholders off, the list grows only
        // as pages arrive.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                LoyaltyPointsHistoryPagingSource(
                    loyaltyService,
                    pointsHistoryResponseMapper,
                    PAGE_SIZE
                )
            },
        ).flow
    }

    suspend fun getPromotions(): List<Promotion> {
        // Both labels are read on each call, so a change in StringLabels applies from the next
        // request.
        val response = loyaltyService.getPromotions(
            appLanguageProvider.getMessage(),
            appLanguageProvider.getSubtitle(),
        )
        return promotionsResponseMapper.toPromotions(response)
    }

    suspend fun getPurchaseItems() =
        purchaseItemGroupMapper.toPurchaseItemGroups(
            loyaltyService.getPurchaseItems(appLanguageProvider.getMessage(), appLanguageProvider.getSubtitle()),
        )

    suspend fun getRedeemPointsPreview(purchaseItemId: String) =
        redeemPointsPreviewMapper.toRedeemPointsPreview(
            loyaltyService.getRedeemPointsPreview(
                purchaseItemId,
                appLanguageProvider.getMessage(),
                appLanguageProvider.getSubtitle(),
            ),
        )

    /**
     * The request is passed through as given and only the response is mapped.
     */
    suspend fun redeemPoints(redeemPointsRequest: RedeemPointsRequest) = redeemPointsMapper.toRedeemPoints(
        loyaltyRedeemService.redeemPoints(redeemPointsRequest),
    )

    companion object {

        // Sent as the reward type by getDepositIncentiveRewards.
        @VisibleForTesting
        const val INCENTIVE_TYPE_DEPOSIT = "deposit"

        // Shared by PagingConfig and the paging source.
        @VisibleForTesting
        const val PAGE_SIZE = 20
    }
}
