/*
 * Shows an in-app message full-screen as a plain fragment that holds a web view and a close
 * button, with content taken from the "content" and "url" arguments in onAttach. When the app's
 * status bar is hidden, onAttach makes the host activity's window fullscreen, and onDestroy clears
 * the no-limits flag it added. onStart loads the URL if present, otherwise the HTML content. Close
 * button clicks, link clicks, load errors and missing content all call finish, which does not
 * remove the fragment itself but only reports its class name to the registered listener.
 */
package com.evdenor.manager.iam.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.n_2;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.c_2;
import com.evdenor.manager.PIOInAppMessageManager;
import com.evdenor.manager.PIOLogger;
import com.evdenor.manager.iam.EvdeNorMessageViewType;

import java.net.URL;

/**
 * Interstitial fragment
 *
 * @exclude
 */
public final class PIOMessageInterstitialFragment extends Fragment implements View.OnClickListener, EvdeNorWebView.EvdeNorWebViewEventListener {

    /*package*/ interface OnFragmentInteractionListener {
        /**
         * Package-private callback; the tag passed is always this class's simple name.
         */
        void onFragmentClosed(String tag);
    }

    private Context mContext;
    /**
     * HTML shown when mUrl is null; read from the "content" argument.
     */
    private String mContent;
    /**
     * Read from the "url" argument as a serialized URL; takes precedence over mContent.
     */
    private URL mUrl;
    private OnFragmentInteractionListener mFragmentInteractionListener;
    private EvdeNorWebView mWebView;

    public PIOMessageInterstitialFragment() {
        PIOLogger.v("PIOMIF init");
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public void onAttach(Context context) {
        PIOLogger.v("PIOMIF onAttach");
        super.onAttach(context);

        Activity activity = getActivity();

        if (activity != null) {
            // Interstitial supports status bar visible/hidden property, hide and show status bar accordingly
            boolean isStatusBarHidden = PIOInAppMessageManager.getInstance(context).isStatusBarHidden();
            if (isStatusBarHidden) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    n_2.a(activity.getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                }
            }
        }

        mContext = context;
        Bundle extras = getArguments();
        PIOLogger.v("PIOMIF extras: " + extras);

        if (extras != null) {
            mContent = extras.getString("content");
            // The cast expects a java.net.URL under this key; a missing key yields null, which
            // leaves mContent as the fallback.
            mUrl = (URL) extras.getSerializable("url");
        } else {
            // With no arguments both fields stay null, so onStart will also call finish.
            finish();
        }
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PIOLogger.v("PIOMIF onCreateView");

        // Build the custom view
        RelativeLayout view = new RelativeLayout(mContext);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebView = new EvdeNorWebView(mContext);

        RelativeLayout.LayoutParams webViewLayoutParam = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(webViewLayoutParam);
        mWebView.registerEvdeNorWebViewEventListener(this);

        // Unlike the banner, the close button type is fixed to INTERSTITIAL; it is added after the
        // web view so it draws above it.
        Button closeButton = PIOInAppMessageManager.getInstance(getActivity()).getCloseButton(getActivity(), EvdeNorMessageViewType.INTERSTITIAL);
        c_2.C(closeButton, this);

        view.addView(mWebView);
        view.addView(closeButton);

        return view;
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public void onStart() {
        c_2.q(this);
        super.onStart();

        PIOLogger.v("PIOMIF oS content: " + mContent);

        // Same precedence as the banner: URL first, then inline HTML with no base URL, otherwise
        // close.
        if (mUrl != null) {
            c_2.d(mWebView);
            mWebView.loadUrl(mUrl.toString());
        } else if (!TextUtils.isEmpty(mContent)) {
            c_2.d(mWebView);
            mWebView.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);
        } else {
            finish();
        }
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public void onPause() {
        c_2.k(this);
        super.onPause();
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public void onResume() {
        c_2.n(this);
        super.onResume();
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public void onStop() {
        c_2.t(this);
        super.onStop();
    }

    /**
     * Methods related to fragment lifecycle
     */
    @Override
    public void onDestroy() {
        PIOLogger.v("PIOMIF oD");

        Activity activity = getActivity();

        if (activity != null) {
            // Clears only the flag added in onAttach, and clears it even if onAttach never set it.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    /**
     * Interstitial listener callbacks
     */
    protected void registerOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        PIOLogger.v("PIOMIF rOFIL");
        // Replaces any earlier listener; without one, finish does nothing beyond logging.
        mFragmentInteractionListener = listener;
    }

    protected void unregisterOnFragmentInteractionListener() {
        mFragmentInteractionListener = null;
    }

    /**
     * Methods to close the fragment viz. Close button
     */
    private void finish() {
        PIOLogger.v("PIOMIF finish");

        // Nothing here removes or hides the fragment, so closing depends on the listener acting on
        // this call.
        if (mFragmentInteractionListener != null) {
            mFragmentInteractionListener.onFragmentClosed(PIOMessageInterstitialFragment.class.getSimpleName());
        }
    }

    /**
     * EvdeNorWebViewEventListener implementations
     */
    @Override
    public void onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        PIOLogger.d("PIOMIF oAWI " + insets.toString());
    }

    @Override
    public void onItemClick(String url) {
        PIOLogger.d("PIOMIF onItemClick " + url);
        // Any link click closes the interstitial; the URL is only logged.
        finish();
    }

    @Override
    public void onPageLoadStarted(String url, Bitmap icon) {
        PIOLogger.d("PIOMIF onPageLoadStarted " + url);
    }

    @Override
    public void onPageLoadFinished(WebView view, String url) {
        PIOLogger.d("PIOMIF onPageLoadFinished " + url);
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.d("PIOMIF onPageLoadProgressChanged " + progress);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        PIOLogger.d("PIOMIF onReceivedError " + errorCode + ", " + description + ", " + failingUrl);

        // Load errors close the fragment rather than leave a blank full-screen page.
        finish();
    }

    /**
     * View.OnClickListener implementation
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
