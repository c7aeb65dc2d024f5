/*
 * Assigns a WebNavigator to the webViewFlow field of a ChallengeBaseActivity, so the dependency
 * can be set from outside it.
 */
package com.fenretia.wallet.activation.ui.challenge;

import welsavik.WebNavigator;

public final class ChallengePresenterBinder<V extends ChallengeView, P extends ChallengePresenter<V>> {
    public static <V extends ChallengeView, P extends ChallengePresenter<V>> void bindPresenter(ChallengeBaseActivity<V, P> mvpActivity, WebNavigator webNavigator) {
        mvpActivity.webViewFlow = webNavigator;
    }
}
