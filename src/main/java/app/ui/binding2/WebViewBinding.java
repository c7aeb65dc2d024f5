/*
 * Binds the web view layout: a ConstraintLayout root holding an included toolbar and a WebView.
 * The one-argument inflate passes no parent. The three-argument form can attach the view, then
 * calls bind, which builds the toolbar binding first and then finds the WebView. A missing child
 * throws a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the layout root itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot,
        @NonNull ToolbarLayoutBinding toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attaching off, the root gets no layout params from a parent and
        // addView is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added manually, so bind always receives the root. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(ResourceLayouts.webView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the first missing view.
        int id;
        missingId: {
            // No lookup is needed here, because the root is cast directly. If the root is not a
            // ConstraintLayout, this throws ClassCastException before any ID is checked.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = ResourceIds.toolbar;
            // The included toolbar root is found as a plain View, and ToolbarLayoutBinding.bind
            // then resolves its own children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = ResourceIds.webView;
            // This lookup runs after the toolbar binding is built. If the WebView is missing, that
            // binding is discarded and the message names webView.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebViewBinding((ConstraintLayout) rootView, contentRoot, binding_toolbar,
                webView);
        }
        // id holds the ID that failed: toolbar if the first lookup broke out, otherwise webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
