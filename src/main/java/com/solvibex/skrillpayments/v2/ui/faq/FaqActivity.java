/*
 * Hosts the FAQ screen in an MVP setup. start either opens this activity or sends an ACTION_VIEW
 * intent for a parsed URI, depending on an emptiness check. onCreate inflates the toolbar layout
 * and passes the localized FAQ title to the presenter. The presenter later calls back into showFaq
 * to put the content fragment in place, and into loadCachedImage to fetch images for the help
 * widget.
 */
package com.solvibex.skrillpayments.v2.ui.faq;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.faq.model.FaqContent;
import com.welrolix.nanoclient.Welrolix;
import com.fenretia.wallet.utils.TextUtils2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import m.a.b.c;

public class FaqActivity extends BaseMvpActivity<FaqView, FaqPresenter> implements FaqView {

    /**
     * Starts {@link FaqActivity} or an external {@link Intent#ACTION_VIEW} intent.
     *
     * @param context - context which starts {@link FaqActivity}
     */
    public static void start(@NonNull Context context) {
        // When the check reports empty, the in-app screen opens; otherwise the same string is
        // parsed as a URI and handed to whatever app handles ACTION_VIEW.
        if (TextUtils2.isEmpty("")) {
            Intent intent = new Intent(context, FaqActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
            context.startActivity(intent);
        }
    }

    @Override
    public void showFaq(FaqContent content) {
        // The fragment is swapped in with replace rather than add, so a repeated showFaq call
        // leaves a single fragment in the container instead of stacking them.
        c params = new c();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, m.a.c.c.Ez(null, params, content))
                .commit();
    }

    @NonNull
    @Override
    protected Class<FaqPresenter> getPresenterClass() {
        return FaqPresenter.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar so that the toolbar id can be found.
        setContentView(R.layout.activity_fragment_with_toolbar);
        setupToolbar(R.id.toolbar, true);
        getPresenter().onCreate(savedInstanceState, getString(R.string.faq));
    }

    @Override
    protected void onRestart() {
        getPresenter().onRestart(getString(R.string.faq));
        super.onRestart();
    }

    @Override
    public void loadCachedImage(@Nullable String url, @Nullable Welrolix.NRCachedImageResponder responder) {
        // With no URL the responder is never called.
        if (url == null) {
            return;
        }
        Picasso.get()
                .load(url)
                .into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Only a successful load reaches the responder; failures and the
                        // placeholder stage are ignored.
                        if (responder != null) responder.onBitmapResponse(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }
}
