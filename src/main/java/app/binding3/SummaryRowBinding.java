/*
 * Exposes the list container and label of the summary row layout, whose root is a
 * ConstraintLayout. inflate creates the layout from LayoutIds.summaryRow and calls bind. bind
 * finds the list and then the label, throwing on the first missing ID, and casts the root last.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class SummaryRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Held as a LinearLayout, so the view with the summaryList ID must be that type or the cast in
     * bind fails.
     */
    @NonNull
    public final LinearLayout list;

    @NonNull
    public final TextView label;

    private SummaryRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull LinearLayout list,
        @NonNull TextView label
    ) {
        this.root = root;
        this.list = list;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryRowBinding bind(@NonNull View rootView) {
        int viewId = ViewResourceIds.summaryList;
        LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (list == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.summaryLabel;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (label == null) {
            throw createMissingException(rootView, viewId);
        }
        return new SummaryRowBinding((ConstraintLayout) rootView, list, label);
    }

    @NonNull
    public static SummaryRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached and added only when attachToParent is true, which then needs a
        // non-null parent.
        View rootView = inflater.inflate(LayoutIds.summaryRow, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        // Throws Resources.NotFoundException rather than returning if the ID does not resolve in
        // these resources.
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
