/*
 * Binds the progress footer layout: a button, a ConstraintLayout Group, a progress bar and a text
 * view under a ConstraintLayout root. inflate creates the layout from LayoutIds.progressFooter and
 * passes the root to bind. bind looks the four children up in that order and throws on the first
 * one that is absent. The binding only holds references; it sets no visibility, progress or text.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ProgressFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button button;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view, but it is looked up like any
     * child, so its ID must be in the layout or binding fails.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    private ProgressFooterBinding(
        @NonNull ConstraintLayout root,
        @NonNull Button button,
        @NonNull Group group,
        @NonNull ProgressBar progressBar,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.button = button;
        this.group = group;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressFooterBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup so that the ID that actually failed is the one
        // passed to createMissingException.
        int viewId = ViewResourceIds.progressButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (button == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.progressGroup;
        Group group = (Group) ViewBindings.findChildViewById(rootView, viewId);
        if (group == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
        if (progressBar == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.progressText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (textView == null) {
            throw createMissingException(rootView, viewId);
        }
        // The root is cast only after all four children resolve.
        return new ProgressFooterBinding((ConstraintLayout) rootView, button, group, progressBar, textView);
    }

    @NonNull
    public static ProgressFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent supplies layout params only; the view stays detached unless attachToParent is
        // true, which then needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.progressFooter, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        // Resolving the name uses the root's Resources, so the message shows the ID's resource
        // name rather than its raw integer.
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
