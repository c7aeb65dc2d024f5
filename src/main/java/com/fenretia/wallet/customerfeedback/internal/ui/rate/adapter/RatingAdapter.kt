/*
 * Shows a list of integer ratings as chips in a RecyclerView and reports the tapped rating to the
 * callback given in the constructor. setRatings replaces the backing list and redraws every row,
 * and each bind reads its rating by position and wires that chip's click to it.
 */
package com.fenretia.wallet.customerfeedback.internal.ui.rate.adapter

import databinding.RatingItemBinding
import app.ui.util.ViewClickHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class RatingAdapter(private val onItemClicked: (rating: Int) -> Unit) :
    RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    private val ratings = mutableListOf<Int>()

    /**
     * Clearing before adding makes each call a full replacement, so an empty list shows no chips.
     */
    fun setRatings(ratings: List<Int>) {
        this.ratings.clear()
        this.ratings.addAll(ratings)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val rating = ratings[position]
        val chip = holder.binding.chip
        chip.setText(rating.toString())
        // The listener is set again on every bind, so a recycled chip always reports its current
        // rating, and the chip's style changes before the callback runs.
        ViewClickHelper.setClickListener(chip) {
            chip.applyErrorStyle()
            onItemClicked(rating)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        return RatingViewHolder(RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class RatingViewHolder(val binding: RatingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return ratings.size
    }

    companion object
}
