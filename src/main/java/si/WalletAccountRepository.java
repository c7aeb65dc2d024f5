/*
 * A view binding for a layout rooted at a LinearLayout that holds a toolbar and a WebView. inflate
 * loads LayoutIds.webViewScreen, optionally adds it to the parent, and passes the root to bind.
 * bind wraps the toolbar child in a ToolbarLayoutBinding, exposes the root itself as container,
 * and requires the WebView. The first missing child ends the lookup with a NullPointerException
 * naming its resource.
 */
package si;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import ni.ViewIds;
import ni.LayoutIds;

public final class WalletAccountRepository implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    /**
     * This is the same object as rootView, because bind assigns both from the one root view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final WebView webView;

    private WalletAccountRepository(@NonNull LinearLayout rootView,
            @NonNull ToolbarLayoutBinding toolbar, @NonNull LinearLayout container,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletAccountRepository inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletAccountRepository inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.webViewScreen, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletAccountRepository bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in `id` for the exception below.
        int id;
        missingId: {
            // The toolbar is looked up first, so with both children missing the message names
            // webViewToolbar.
            id = ViewIds.webViewToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // This cast sits between the two lookups. A root that is not a LinearLayout but has
            // the toolbar child fails here with ClassCastException before the WebView is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Normal return is reached only after both the toolbar and the WebView were found.
            return new WalletAccountRepository((LinearLayout) rootView, binding_toolbar, container,
                    webView);
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
