/*
 * Binds a ConstraintLayout-rooted layout whose only required child is a title TextView. inflate
 * inflates LayoutIds.textOnly and calls bind, which looks up the title by ID and either wraps it
 * with the root or throws an exception naming the missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    private TextOnlyBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The view is inflated detached and added to parent only on request, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.textOnly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search covers views below the root only; if the root itself carried viewIdZ0, it
            // would not be found.
            id = ViewResourceIds.viewIdZ0;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Casting to ConstraintLayout assumes the inflated root's type; any other root
                // type throws ClassCastException.
                return new TextOnlyBinding((ConstraintLayout) rootView, title);
            }
        }
        // The only ID this error can report is viewIdZ0, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
