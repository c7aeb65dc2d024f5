package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal class that handles Rsys hyperlinks. Provides functionality to open a custom url,
 * resolve deeplink and weblink from pub-web url etc.
 *
 * @exclude
 */
public class PIORsysHyperlinkHandler implements PIOCompletionListener {

    /**
     * Single shared instance, created on the first getInstance call. Later calls ignore their
     * context argument, and the static field keeps the first context alive for the life of the
     * process.
     */
    private static PIORsysHyperlinkHandler INSTANCE;

    private List<PIORsysIAMHyperlinkListener> mHyperlinkListeners;

    private String mRequestUrl;
    private String mDeeplinkUrl;
    private String mWeblinkUrl;
    private String mErrorReason;

    private Context mContext;
    private EvdeNorPersistenceManager mPersistenceManager;

    private PIORsysHyperlinkHandler(Context context) {
        mContext = context;
        mPersistenceManager = new EvdeNorPersistenceManager(mContext);

        if (mHyperlinkListeners == null) {
            // A CopyOnWriteArrayList lets notifyListeners iterate while other code registers
            // listeners, without a ConcurrentModificationException.
            mHyperlinkListeners = new CopyOnWriteArrayList<>();
        }
    }

    public static PIORsysHyperlinkHandler getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIORsysHyperlinkHandler(context);
        }

        return INSTANCE;
    }

    /**
     * Fetch deeplink url from pub-web url.
     * @param url web url (pub-web) for which deeplink has to be resolved.
     */
    private void fetchDeeplinkForUrl(String url) {

        if (isPubWebUrl(url)) {
            PIOLogger.v("PIORHH fDFWU Resolving pub-web url: " + url);

            // Registers itself before starting the request so this fetch's result reaches
            // onSuccess or onFailure. Both callbacks unregister it again.
            PIORsysLinkRequestManager.getInstance(mContext).registerCompletionListener(this);
            PIORsysLinkRequestManager.getInstance(mContext).fetchMobilelinkForWebUrl(url);

        } else {
            PIOLogger.v("PIORHH fDFWU " + url + " is not a Responsys pub-web Url");

            // A non-pub-web url has nothing to resolve. With the flag set, listeners get a
            // failure; otherwise the url is opened as is.
            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            } else {
                openUrl(url);
            }
        }
    }

    /**
     * Check if specified url has custom uri scheme or not.
     * @param url url for which custom uri scheme check has to be done.
     * @return true if url has custom uri scheme otherwise false.
     */
    private boolean isCustomUri(String url) {
        boolean isCustomUrl = false;

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        PIOLogger.v("PIORHH iCU uri: " + uri + ", scheme: " + scheme);

        if (!TextUtils.isEmpty(scheme)) {
            if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                isCustomUrl = true;
            }
        }

        return isCustomUrl;
    }

    /**
     * Verify if specified url is of pub-web scheme
     * @param url web url that needs to be checked
     * @return true if specified url is of pub-web scheme, false otherwise.
     */
    private boolean isPubWebUrl(String url) {
        PIOLogger.v("PIORHH iPWU url: " + url);

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        String path = uri.getPath();
        PIOLogger.v("PIORHH iPWU url path: " + path);

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // Only these exact paths match, ignoring case. "/pub/pcc/" or "/pub/pcc/extra" return
        // false.
        if ("/pub/pacc".equalsIgnoreCase(path) || "/pub/pcc".equalsIgnoreCase(path)) {
            return true;
        }

        return false;
    }

    /**
     * Notify IAM hyperlink listeners about success/failure of deeplink request
     * @param success if request was successful then true otherwise false
     */
    private void notifyListeners(boolean success) {
        PIOLogger.v("PIORHH nL success: " + success);

        if (mHyperlinkListeners == null) {
            PIOLogger.v("PIORHH nL call init first");
            return;
        }

        PIOLogger.v("PIORHH nL listener count: " + mHyperlinkListeners.size());
        // Every listener reads the shared fields set by the most recent request, not a
        // per-listener copy.
        for (PIORsysIAMHyperlinkListener listener : mHyperlinkListeners) {
            PIOLogger.v("PIORHH nL listener: " + listener);
            if (success) {
                listener.onSuccess(mRequestUrl, mDeeplinkUrl, mWeblinkUrl);
            } else {
                listener.onFailure(mRequestUrl, mErrorReason);
            }
        }
    }

    /**
     * Register native IAM Hyperlink Listener
     * @param listener to register
     */
    void registerIAMHyperlinkListener(PIORsysIAMHyperlinkListener listener) {
        if (listener == null || mHyperlinkListeners == null) {
            PIOLogger.v("PIORHH rIAMHL listener not added");
            return;
        }

        if (!mHyperlinkListeners.contains(listener)) {
            mHyperlinkListeners.add(listener);
        } else {
            PIOLogger.v("PIORHH rIAMHL " + listener + " is already registered");
        }
    }

    /**
     * Set the flag for executing Rsys web url or mobile deeplink
     * @param execute flag to execute web url or deeplink
     */
    void setExecuteRsysWebUrl(boolean execute) {
        mPersistenceManager.putBoolean("executeRsysWebUrl", execute);
    }

    /**
     * Get the flag for executing Rsys web url or mobile deeplink
     * @return true if the flag is set to execute web url or deeplink
     */
    boolean getExecuteRsysWebUrl() {
        return mPersistenceManager.getBoolean("executeRsysWebUrl");
    }

    /**
     * Method to fetch deeplink url from specified web url.
     * <p>
     * A url with a custom uri-scheme is used as is; otherwise, if it is a Responsys pub-web url,
     * the deeplink and weblink urls are resolved through {@link PIORsysLinkRequestManager}.
     * Registered listeners are notified only when the execute Rsys web url flag is set,
     * otherwise the url is opened.
     *
     * @param url web url for which deeplink has to be resolved
     */
    public void fetchDeeplinkUrlForWebUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            PIOLogger.v("PIORHH fDFWU Url is empty");
            return;
        }

        // Stored before branching so listeners can report it. An empty url returns earlier and
        // leaves the previous request's fields in place.
        mRequestUrl = url;

        // Check if the url has a custom uri
        if (isCustomUri(url)) {
            PIOLogger.v("PIORHH fDUFW custom uri: " + url);

            if (getExecuteRsysWebUrl()) {
                mDeeplinkUrl = url;
                mWeblinkUrl = null;
                notifyListeners(true);
            } else {
                openUrl(url);
            }
        } else {
            PIOLogger.v("PIORHH fDUFW non-custom uri: " + url);
            fetchDeeplinkForUrl(url);
        }
    }

    @Override
    @PIOGenerated
    public void onSuccess(String response) {
        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);

        // An empty body is treated as a failure. When the flag is off, nothing is opened and no
        // one is told.
        if (TextUtils.isEmpty(response)) {
            PIOLogger.v("PIORHH oS empty response received");
            mErrorReason = "Empty Response Payload";

            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            }

            return;
        }

        try {
            JSONObject object = new JSONObject(response);
            mDeeplinkUrl = PIOCommonUtils.optString(object, "mobileDeepLinkUrl");
            mWeblinkUrl = PIOCommonUtils.optString(object, "webLinkUrl");
            PIOLogger.v("PIORHH oS Deeplink: " + mDeeplinkUrl + ", Weblink: " + mWeblinkUrl);

            if (getExecuteRsysWebUrl()) {
                notifyListeners(true);
            } else {
                // The deeplink is preferred over the weblink. If both are empty, nothing is
                // opened.
                if (!TextUtils.isEmpty(mDeeplinkUrl)) {
                    openUrl(mDeeplinkUrl);
                } else if (!TextUtils.isEmpty(mWeblinkUrl)) {
                    openUrl(mWeblinkUrl);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            mErrorReason = e.getMessage();

            if (getExecuteRsysWebUrl()) {
                notifyListeners(false);
            }
        }
    }

    @Override
    @PIOGenerated
    public void onFailure(String errorReason) {
        PIOLogger.v("PIORHH oF reason: " + errorReason);

        PIORsysLinkRequestManager.getInstance(mContext).unregisterCompletionListener(this);
        mErrorReason = errorReason;

        if (getExecuteRsysWebUrl()) {
            notifyListeners(false);
        }
    }

    /**
     * Open deeplink url in user's default browser or app if available
     */
    @PIOGenerated
    public void openUrl(String url) {
        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets startActivity work when the stored context is not an Activity.
        linkIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK |
                          Intent.FLAG_ACTIVITY_CLEAR_TOP);
        linkIntent.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);

        try {
            mContext.startActivity(linkIntent);
        }
        catch (ActivityNotFoundException e) {
            // With no app to handle the url, the failure is only logged; listeners are not
            // notified.
            PIOLogger.v("Incorrect Custom URI link: " + url);
            PIOLogger.v("PIORHH oU No application found to handle " + url);
            PIOLogger.v("PIORHH oU " + e.getMessage());
        }
    }
}
