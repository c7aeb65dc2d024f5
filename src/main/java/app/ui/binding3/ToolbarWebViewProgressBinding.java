/*
 * Typed binding for a ConstraintLayout with a progress bar, an included toolbar layout and a web
 * view. The inflate overloads build the layout and hand it to bind. bind finds each child by id in
 * the order progress bar, toolbar, web view, binds the toolbar as a ToolbarLayoutBinding, and
 * throws with the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.threeds.Ids;
import app.threeds.Layouts;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ToolbarWebViewProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final WebView webView;

    private ToolbarWebViewProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull ToolbarLayoutBinding toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWebViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root's XML layout
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWebViewProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.toolbarWebViewProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWebViewProgressBinding bind(@NonNull View rootView) {
        // id holds the first missing view's id for the error message.
        int id;
        // Leaving this block by break means one lookup failed, and id then holds that view's id.
        // For example, with the progress bar present and the toolbar absent, id is Ids.toolbar
        // when the throw runs and the web view is never looked up.
        missingId: {
            id = Ids.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = Ids.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarLayoutBinding.bind runs before the web view lookup, so any error it raises
            // comes before a missing web view is reported.
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            id = Ids.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ToolbarWebViewProgressBinding((ConstraintLayout) rootView, progressBar,
                    binding_toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
