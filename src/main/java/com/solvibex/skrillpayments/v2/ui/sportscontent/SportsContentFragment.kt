/*
 * Shows a sports content card that a presenter drives. The fragment sends clicks on the collapse
 * icon, the expand button, the action view and a released card to the presenter. The presenter
 * calls back the view methods to render the expanded or collapsed state, the content, an error or
 * empty state, or to open a web view. While the card is pressed, its main content is scaled down,
 * and it is restored on release, move or cancel.
 */
package com.solvibex.skrillpayments.v2.ui.sportscontent

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AnimatorRes
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentSportsContentBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import com.solvibex.skrillpayments.v2.ui.sportscontent.model.SportsContentState
import com.solvibex.skrillpayments.v2.ui.sportscontent.model.SportsContentUiModel

class SportsContentFragment : BaseMvpFragment<SportsContentView, SportsContentPresenterContract, FragmentSportsContentBinding>(), SportsContentView {

    override fun getLayoutId(): Int = R.layout.fragment_sports_content

    override val presenterClass: Class<SportsContentPresenterContract> = SportsContentPresenterContract::class.java

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The disclaimer string is formatted with an empty argument, so its placeholder renders as
        // nothing.
        dataBinding.tvDisclaimerMessage.text = getString(R.string.sports_content_card_disclaimer_message, "")
        // Collapsing passes false, which the presenter saves and re-renders. Expanding passes
        // true, which also starts a content load.
        dataBinding.contentCard.setCollapseIconOnClickListener(
                View.OnClickListener {
                    presenter.setContentExpanded(false)
                }
        )

        dataBinding.expandButton.setOnClickListener(
                View.OnClickListener {
                    presenter.setContentExpanded(true)
                }
        )
    }

    /**
     * Each call installs a listener that captures this model's eventId. A tap selects the event
     * that was shown most recently.
     */
    override fun showContent(sportsContent: SportsContentUiModel) {
        with(dataBinding.contentCard) {
            showContent(sportsContent)
            // Shrinks the card while pressed and restores it on release or move; a release opens the event
            setContentCardOnTouchListener(View.OnTouchListener { v, event ->

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        createCollapseAnimator()
                        return@OnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        createExpandAnimator()
                        // Selection fires on every release, including one that follows moves. The
                        // presenter turns the eventId into a call to openEventWebView.
                        presenter.onEventSelected(sportsContent.eventId)
                        return@OnTouchListener true
                    }
                    // Every move event starts a new scale-to-normal animator. Dragging therefore
                    // restores the size while the finger is still down.
                    MotionEvent.ACTION_MOVE -> {
                        createExpandAnimator()
                        return@OnTouchListener true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        createExpandAnimator()
                        return@OnTouchListener true
                    }
                }
                // Other actions are not consumed and start no animation.
                false
            }
            )
        }
    }

    override fun showError() {
        dataBinding.contentCard.showError()
    }

    override fun showEmptyState() {
        dataBinding.contentCard.showEmpty()
    }

    override fun openEventWebView(eventId: String) {
        // A null context, as when the fragment is detached, skips the launch without error.
        context?.let { SportsContentWebViewActivity.launchEventDetails(it, eventId) }
    }

    override fun openWebView() {
        context?.let { SportsContentWebViewActivity.launch(it) }
    }

    override fun renderState(state: SportsContentState) {
        // The state goes to the binding's variable, and the layout's expressions decide what
        // shows.
        dataBinding.setState(state)
    }

    override fun bindActionClick() {
        dataBinding.actionView.setActionClickListener(
                View.OnClickListener { presenter.onActionClick() }
        )
    }

    /**
     * The presenter calls this when a fetch starts, and it puts the card into its loading state
     * while the request runs.
     */
    override fun hideLoading() {
        dataBinding.contentCard.showLoading()
    }

    /**
     * Each call inflates a fresh Animator with the view's context, targets the view and starts it
     * at once. The callers discard the returned instance.
     */
    private fun startAnimation(view: View, @AnimatorRes anim: Int): Animator {
        val animator = AnimatorInflater.loadAnimator(view.context, anim)
        animator.setTarget(view)
        animator.start()
        return animator
    }

    private fun createCollapseAnimator() = startAnimation(dataBinding.clMainContent, R.animator.scale_to_smaller)

    private fun createExpandAnimator() = startAnimation(dataBinding.clMainContent, R.animator.scale_to_normal)


    companion object
}
