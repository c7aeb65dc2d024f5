/*
 * Shows an in-app message as a non-modal banner dialog that holds a web view and a close button,
 * pinned to the top or bottom of the screen. The message action comes from the "messageAction"
 * argument read in onAttach. onCreateDialog builds the view, then onStart positions the window by
 * view type and loads either the action's URL or its HTML content. Back press, the close button, a
 * link click in the web view, a load error and missing content all go through finish, which
 * dismisses the dialog and reports a tag built from the class name and view type to the single
 * registered interaction listener.
 */
package com.evdenor.manager.iam.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.n_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.appdynamics.eumagent.runtime.c_2;
import com.evdenor.manager.PIOCommonUtils;
import com.evdenor.manager.PIOInAppMessageManager;
import com.evdenor.manager.PIOLogger;
import com.evdenor.manager.iam.EvdeNorMessageAction;
import com.evdenor.manager.iam.EvdeNorMessageViewType;

import java.net.URL;

/**
 * Banner fragment
 *
 * @exclude
 */
public final class PIOMessageBannerFragment extends DialogFragment implements View.OnClickListener, EvdeNorWebView.EvdeNorWebViewEventListener {

    /**
     * Callback the banner uses to report that it closed; only one listener is held at a time.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public interface OnFragmentInteractionListener {
        void onFragmentClosed(String tag);
    }

    /**
     * Host context captured in onAttach and used to build views and read banner settings; it is
     * null before then.
     */
    private Context mContext;
    /**
     * Holds the view type and the URL or HTML to show; getCustomView, onStart and finish all read
     * it, so it must be set before the dialog is built.
     */
    private EvdeNorMessageAction mMessageAction;
    private OnFragmentInteractionListener mFragmentInteractionListener;
    /**
     * Created in getCustomView, which runs from onCreateDialog, so it already exists when onStart
     * loads content into it.
     */
    private EvdeNorWebView mWebView;

    public PIOMessageBannerFragment() {
        PIOLogger.v("PIOMBF init");
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    public void onAttach(Context context) {
        PIOLogger.v("PIOMBF onAttach");
        super.onAttach(context);

        // Stored first because getCustomView and setPosition build views and read settings through
        // this context.
        mContext = context;
        Bundle extras = getArguments();
        PIOLogger.v("PIOMBF extras: " + extras);

        if (extras != null) {
            mMessageAction = extras.getParcelable("messageAction");
        } else {
            // Without arguments there is no message to show, so the banner closes at once.
            finish();
        }
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title bar is removed before setContentView so the dialog holds only the banner
        // layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getCustomView());
        // Outside touches do not cancel the dialog; with FLAG_NOT_TOUCH_MODAL set in setPosition
        // they go to the windows behind instead.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel, e.g. a back press, goes through finish so the listener learns of this close the
        // same way as the other close paths.
        finish();
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    public void onStart() {
        c_2.q(this);
        super.onStart();

        // Positioning is done here, against the dialog window, before content is loaded.
        setPosition(mMessageAction.getViewType());

        String message = mMessageAction.getContent();
        URL url = mMessageAction.getUrl();
        PIOLogger.v("PIOMBF oS content: " + message);

        // A URL takes precedence over inline content; content is loaded as UTF-8 HTML with no base
        // URL.
        if (url != null) {
            c_2.d(mWebView);
            mWebView.loadUrl(url.toString());
        } else if (!TextUtils.isEmpty(message)) {
            c_2.d(mWebView);
            mWebView.loadDataWithBaseURL(null, message, "text/html", "utf-8", null);
        } else {
            // With neither a URL nor content there is nothing to display, so the banner closes.
            finish();
        }
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    public void onPause() {
        c_2.k(this);
        super.onPause();
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    public void onResume() {
        c_2.n(this);
        super.onResume();
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    public void onStop() {
        c_2.t(this);
        super.onStop();
    }

    /*
     * Methods related to fragment lifecycle
     */
    @Override
    public void onDestroy() {
        PIOLogger.v("PIOMBF oD");
        super.onDestroy();
    }

    /**
     * Replaces any earlier listener; finish notifies only this one.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void registerOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        PIOLogger.v("PIOMBF rOFIL");
        mFragmentInteractionListener = listener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void unregisterOnFragmentInteractionListener() {
        // Afterwards finish still dismisses the dialog but reports to no one.
        mFragmentInteractionListener = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View getCustomView() {
        PIOLogger.v("PIOMBF getCustomView");

        // Build the custom view
        RelativeLayout bannerLayout = new RelativeLayout(mContext);
        bannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebView = new EvdeNorWebView(mContext);
        // Returning true for ACTION_MOVE consumes drag gestures so the banner content cannot be
        // scrolled; taps and other events still reach the web view.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        RelativeLayout.LayoutParams webViewLayoutParam = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(webViewLayoutParam);
        mWebView.registerEvdeNorWebViewEventListener(this);
        // The close button comes from the manager for this view type; it is added after the web
        // view, so the RelativeLayout draws it on top.
        Button closeButton = PIOInAppMessageManager.getInstance(getActivity()).getCloseButton(getActivity(), mMessageAction.getViewType());
        c_2.C(closeButton, this);
        
        bannerLayout.addView(mWebView);
        bannerLayout.addView(closeButton);

        return bannerLayout;
    }

    private void setPosition(EvdeNorMessageViewType type) {

        Window window = getDialog().getWindow();
        if (window == null) {
            PIOLogger.v("PIOMBF sP window is null, closing fragment");
            finish();
            return;
        }

        // Banner height is configured in dp and converted to pixels for this device; the width
        // fills the screen.
        int heightInDp = PIOInAppMessageManager.getInstance(mContext).getBannerHeight();
        int heightInPx = PIOCommonUtils.dpToPx(mContext, heightInDp);
        WindowManager.LayoutParams windowParams = null;

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the banner reach the app beneath, and clearing
        // FLAG_DIM_BEHIND keeps that app undimmed, so the banner does not block the screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        if (type == EvdeNorMessageViewType.BANNER_HEADER) {
            window.setGravity(Gravity.TOP);

            boolean isStatusBarHidden = PIOInAppMessageManager.getInstance(mContext).isStatusBarHidden();

            // When the app hides its status bar, the banner window also goes fullscreen and lays
            // out past screen limits, and on Android P and later into the display cutout, so it
            // sits flush at the very top.
            if (isStatusBarHidden) {
                // Hide status bar
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    n_2.a(window.getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                }

                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                // Otherwise the window is shifted down by the system status bar height, looked up
                // by resource name; if the resource id is 0, no offset is applied.
                int heightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (heightId > 0) {
                    int heightX = getResources().getDimensionPixelSize(heightId);

                    windowParams = window.getAttributes();
                    windowParams.x = 0;
                    windowParams.y = heightX;
                    window.setAttributes(windowParams);
                }
            }
        } else if (type == EvdeNorMessageViewType.BANNER_FOOTER) {
            window.setGravity(Gravity.BOTTOM);

            // The footer is lifted by the navigation bar height only on Android R and later; with
            // bottom gravity a positive y moves the window up from the bottom edge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int heightId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (heightId > 0) {
                    int heightX = mContext.getResources().getDimensionPixelSize(heightId);

                    windowParams = window.getAttributes();
                    windowParams.x = 0;
                    windowParams.y = heightX;
                    window.setAttributes(windowParams);
                }
            }
        }
    }

    /*
     * Methods related to close the fragment
     */
    private void finish() {
        PIOLogger.v("PIOMBF finish");

        // Dismiss comes first; the tag appends the view type to the class name, so header and
        // footer banners report different tags.
        dismiss();
        if (mFragmentInteractionListener != null) {
            mFragmentInteractionListener.onFragmentClosed(PIOMessageBannerFragment.class.getSimpleName() + mMessageAction.getViewType());
        }
    }

    /**
     * EvdeNorWebViewEventListener implementations
     */
    @Override
    public void onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        PIOLogger.d("PIOMBF onApplyWindowInsets " + insets.toString());
    }

    @Override
    public void onItemClick(String url) {
        // Any link click closes the banner; the URL itself is only logged here.
        PIOLogger.d("PIOMBF onItemClick " + url);
        finish();
    }

    @Override
    public void onPageLoadFinished(WebView view, String url) {
        PIOLogger.d("PIOMBF onPageLoadFinished " + url);
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.d("PIOMBF onPageLoadProgressChanged " + progress);
    }

    @Override
    public void onPageLoadStarted(String url, Bitmap icon) {
        PIOLogger.d("PIOMBF onPageLoadStarted " + url);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // A failed load closes the banner rather than leaving a broken window on screen.
        PIOLogger.d("PIOMBF onReceivedError " + errorCode + ", " + description + ", " + failingUrl);

        finish();
    }

    /**
     * View.OnClickListener implementation
     */
    @Override
    public void onClick(View view) {
        // Every click delivered here closes the banner, whichever view sent it.
        finish();
    }
}
