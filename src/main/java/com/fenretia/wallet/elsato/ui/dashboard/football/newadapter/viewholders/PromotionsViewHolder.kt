/*
 * Binds a promotions list item into a horizontal pager of banner offers with a page indicator.
 * Each bind builds a new offer adapter around the given listener, then wires up the pager and sets
 * the indicator count before submitting the offers.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football.newadapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselPageChangeCallback
import app.binding3.CarouselPagerBinding
import app.ui.util.DimensionUtils.dpToPx
import app.matches.actions.ListItem.PromotionsItem
import app.altavex.BannerOfferAdapter
import app.altavex.AltaVexListener

class PromotionsViewHolder(
    private val binding: CarouselPagerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PromotionsItem, callback: AltaVexListener) {
        val pagerAdapter = BannerOfferAdapter(callback)
        with(binding.pager) {
            adapter = pagerAdapter
            registerOnPageChangeCallback(
                CarouselPageChangeCallback(binding.carousel),
            )
            // Keeping two pages laid out on each side of the current one lets the translated
            // neighbours appear beside it rather than being created only once they scroll in.
            offscreenPageLimit = 2

            setPageTransformer { page, position ->
                transformPage(page, position)
            }
        }
        binding.carousel.count = item.offers.size
        pagerAdapter.submitList(item.offers)
    }

    companion object {
        private fun transformPage(page: View, position: Float) {
            // The offset is three times dpToPx(16). Each page is shifted against its position, so
            // a page at position 1 moves left by one offset and a page at -1 moves right, which
            // draws the neighbouring pages toward the current one.
            val itemOffset = 2 * dpToPx(16) + dpToPx(16)
            val translationX = -itemOffset * position
            page.translationX = translationX
        }
    }
}
