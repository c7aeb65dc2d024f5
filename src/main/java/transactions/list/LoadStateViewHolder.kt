/*
 * Maps a paging LoadState onto footer visibility: an error shows the message-and-button group,
 * loading shows only the progress bar, and a settled state hides both.
 */
package transactions.list

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.elsato.databinding.ProgressMessageBinding

class LoadStateViewHolder(private val binding: ProgressMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun showNotLoading() {
        // INVISIBLE rather than GONE keeps the group's space in the layout, so the footer keeps
        // its height across states.
        binding.group.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun showError() {
        binding.group.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private fun showLoading() {
        binding.group.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun bind(loadState: LoadState) {
        // Exhaustive over the three LoadState subclasses, so each state sets both views and no
        // earlier visibility leaks through.
        when (loadState) {
            is LoadState.Error -> showError()
            is LoadState.Loading -> showLoading()
            is LoadState.NotLoading -> showNotLoading()
        }
    }
}
