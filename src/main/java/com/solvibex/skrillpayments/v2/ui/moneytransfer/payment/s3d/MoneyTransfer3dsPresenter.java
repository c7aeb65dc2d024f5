/*
 * Turns a SendDirectResponse carrying a 3-D Secure redirection into a form post for the WebView
 * screen, then watches for the return. processDirectResponse stores the response and builds the
 * url-encoded PaReq/TermUrl/MD body and a cookie string. It then queues a view action that sets
 * the cookie on the term URL and posts the body to the redirect link, or shows an error when the
 * redirection or its link is absent. onPageLoaded compares each started URL with the term URL and
 * reports success on a match, so processDirectResponse must run first.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.s3d;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.SendDirectResponse;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.CookieFormatter;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferPresenter;
import com.fenretia.wallet.mvp.MvpPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class MoneyTransfer3dsPresenter extends MoneyTransferPresenter<MoneyTransfer3dsView> implements MoneyTransfer3dsPresenterContract {

    private final TokenProvider accessTokenProvider;
    private final CookieFormatter cookieFormatter;

    /**
     * Set by processDirectResponse and read later by onPageLoaded and notifyRedirectComplete.
     */
    private SendDirectResponse sendDirectResponse;

    MoneyTransfer3dsPresenter(@NonNull final AnalyticsHub tracker,
                              @NonNull final TokenProvider accessTokenProvider,
                              @NonNull final CookieFormatter cookieFormatter) {
        super(tracker);
        this.accessTokenProvider = accessTokenProvider;
        this.cookieFormatter = cookieFormatter;
    }

    private void sendRedirectForm(@NonNull final String termUrl,
                                  @NonNull final String cookies,
                                  @NonNull final String link,
                                  @NonNull final String encoded,
                                  @NonNull final MoneyTransfer3dsView view) {
        // Example: token "abc" and formatter output "k=v" give "accessToken=abc; Secure; HttpOnly;
        // k=v". The cookie is bound to termUrl, not to the link that receives the post.
        String cookie = String.format("accessToken=%s; Secure; HttpOnly; %s", accessTokenProvider.getAccessToken(), cookies);
        view.setCookie2(termUrl, cookie);
        // Encoded as UTF-8 bytes, the same charset used for URLEncoder below.
        view.postData(link, encoded.getBytes(StandardCharsets.UTF_8));
    }

    private void notifyRedirectComplete(@NonNull final MoneyTransfer3dsView view) {
        view.onSendSuccess(sendDirectResponse);
    }

    @Override
    public void processDirectResponse(@NonNull final SendDirectResponse sendDirectResponse,
                                      @NonNull final String userAgent) {
        this.sendDirectResponse = sendDirectResponse;
        MvpPresenter.ViewAction<MoneyTransfer3dsView> action;

        // Both the redirection and its link must be present. Either one missing falls through to
        // the error action.
        if (sendDirectResponse.getRedirection() != null && this.sendDirectResponse.getRedirection().getLink() != null) {
            String encoded;
            final String paReq = this.sendDirectResponse.getRedirection().getPaReq();
            final String md = this.sendDirectResponse.getRedirection().getMd();
            final String termUrl = this.sendDirectResponse.getRedirection().getTermUrl();
            final String link = this.sendDirectResponse.getRedirection().getLink().getHref();
            try {
                // Each value is percent-encoded so reserved characters cannot split the form
                // fields. For example, a TermUrl of "x/y?z=1" becomes "x%2Fy%3Fz%3D1", and spaces
                // become "+".
                encoded = String.format("PaReq=%s&TermUrl=%s&MD=%s",
                    URLEncoder.encode(paReq, "UTF-8"),
                    URLEncoder.encode(termUrl, "UTF-8"),
                    URLEncoder.encode(md, "UTF-8")
                );
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this branch is not expected to run. The return
                // keeps a second action from being applied.
                applyOnView(MoneyTransfer3dsView::showError);
                return;
            }
            final String cookies = cookieFormatter.format(userAgent);
            // The values are captured now, and the cookie and post happen only when the queued
            // action reaches the view.
            action = view -> sendRedirectForm(termUrl, cookies, link, encoded, view);
        } else {
            action = MoneyTransfer3dsView::showError;
        }

        applyOnView(action);
    }

    @Override
    public void onPageLoaded(@NonNull final String url) {
        // Exact string equality: a URL that differs only by a trailing slash, query or fragment
        // does not count as the return.
        if (url.equals(sendDirectResponse.getRedirection().getTermUrl())) {
            applyOnView(this::notifyRedirectComplete);
        }
    }

}
