/*
 * Presenter for the refer-a-friend screen. Every attachView logs "refer_friend". onStart sends the
 * view a currency symbol and the fixed amount "100" for the description. The mail and share clicks
 * pass the stored referral id to the matching view method and each logs its own event.
 */
package com.solvibex.skrillpayments.v2.ui.referfriend.presenter;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.utils.AccountUtils;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

/**
 * Default implementation of {@link ReferFriendPresenterApi}.
 */
public class ReferFriendPresenter
        extends BasePresenter<ReferFriendView>
        implements ReferFriendPresenterApi {

    private final SessionStorage userProfile;

    ReferFriendPresenter(
            @NonNull AnalyticsHub tracker,
            @NonNull SessionStorage userProfile) {
        super(tracker);
        this.userProfile = userProfile;
    }

    private void showShareByEmail(ReferFriendView view) {
        view.shareByEmail(userProfile.getReferralId());
    }

    @Override
    public void onSendMailClicked() {
        // The event is logged after the view action is requested, independent of it.
        runOnView(this::showShareByEmail);
        trackSendMail();
    }

    private void showShareByLink(ReferFriendView view) {
        view.shareByLink(userProfile.getReferralId());
    }

    @Override
    public void attachView(@NonNull ReferFriendView view) {
        super.attachView(view);
        // This runs on every attach, so each re-attach logs the event again.
        trackReferFriend();
    }

    @Override
    public void onStart() {
        // Any currency that AccountUtils does not report as dollar gets "€". The amount is always
        // the literal "100".
        String currency = AccountUtils.isDollarCurrency(userProfile.getCurrency()) ? "$" : "€";
        runOnView(view -> view.showDescription(currency, "100"));
    }

    void trackReferFriend() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("refer_friend");
        tracker.logEvent(builder.build());
    }

    private void trackSendMail() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("refer_friend_send_mail");
        tracker.logEvent(builder.build());
    }

    private void trackShare() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("refer_friend_share");
        tracker.logEvent(builder.build());
    }

    @Override
    public void onShareClicked() {
        runOnView(this::showShareByLink);
        trackShare();
    }
}
