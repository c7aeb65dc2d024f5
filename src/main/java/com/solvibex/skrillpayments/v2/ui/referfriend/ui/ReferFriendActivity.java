/*
 * Activity that shows the refer-a-friend screen and carries out the presenter's share requests.
 * onCreate binds the layout to the presenter, fills the info view's image and title, and only then
 * calls onStart, which calls back showDescription to set the text. The two share methods build the
 * same subject and body, ending in a signup link with the referral id and fixed campaign
 * parameters, and open a system chooser.
 */
package com.solvibex.skrillpayments.v2.ui.referfriend.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ReferFriendBinding;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.referfriend.presenter.ReferFriendPresenterApi;
import com.solvibex.skrillpayments.v2.ui.referfriend.presenter.ReferFriendView;

/**
 * Screen for referring friends.
 */
public class ReferFriendActivity extends BaseMvpActivity<ReferFriendView, ReferFriendPresenterApi> implements
        ReferFriendView {

    private ReferFriendBinding binding;

    /**
     * Start activity
     *
     * @param context for starting
     */
    public static void start(@NonNull Context context) {
        // No extras or flags are added; the presenter reads everything it needs from its own
        // dependencies.
        Intent intent = new Intent(context, ReferFriendActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    protected Class<ReferFriendPresenterApi> getPresenterClass() {
        return ReferFriendPresenterApi.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void shareByEmail(long referralIdentifier) {
        // ACTION_SENDTO with bare "mailto:" data limits the chooser to email apps and leaves the
        // recipient empty. For id 42, the body ends in "rid=42&utm_source=RAF&utm_campaign=AND".
        Intent sendMail = new Intent(Intent.ACTION_SENDTO);
        sendMail.setData(Uri.parse("mailto:"));
        sendMail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.refer_friend_link_subject));
        sendMail.putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_friend_link_body) + " https://" +
                "account.wallet.example/signup?" +
                "rid=" + referralIdentifier + "&utm_source=RAF&utm_campaign=AND");
        // The chooser is given an empty title.
        startActivity(Intent.createChooser(sendMail, ""));
    }

    @Override
    public void shareByLink(long referralIdentifier) {
        // Unlike shareByEmail, ACTION_SEND with type "text/plain" offers any app that accepts
        // shared text, using the same subject and body.
        Intent shareByIntent = new Intent(Intent.ACTION_SEND);
        shareByIntent.setType("text/plain");
        shareByIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.refer_friend_link_subject));
        shareByIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_friend_link_body) + " https://" +
                "account.wallet.example/signup?" +
                "rid=" + referralIdentifier + "&utm_source=RAF&utm_campaign=AND");
        startActivity(Intent.createChooser(shareByIntent, ""));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before getPresenter().onStart(), because that call leads to
        // showDescription, which writes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_friend);
        binding.setPresenter(getPresenter());
        binding.executePendingBindings();
        binding.infoView.setImageView(R.drawable.ic_refer_friend);
        binding.infoView.setTitleText((getString(R.string.refer_friend_title)));
        setupToolbar(R.id.toolbar, true);

        getPresenter().onStart();
    }

    @Override
    public void showDescription(@NonNull String currency, @NonNull String amount) {
        // The format string receives the currency symbol and the amount as its two arguments.
        binding.infoView.setDescText(getString(R.string.refer_friend_description, currency, amount));
    }
}
