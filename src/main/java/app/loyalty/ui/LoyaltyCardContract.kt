package app.loyalty.ui

import app.mvp.MvpPresenter

/**
 * [LoyaltyCardContract] is responsible for acting just as an interface
 * between Presenter and Activity/Fragments
 */
interface LoyaltyCardContract : MvpPresenter<LoyaltyCardActions> {
    fun loadLoyaltyInfo()
    fun onLearnMoreClicked()
    /**
     * Opens the loyalty config with these points and also records a card-tap tracking event.
     */
    fun onPointsEarned(points: Long)
}
