/*
 * Binds the progressMessage layout, a ConstraintLayout root with a button, a group, a progress bar
 * and a message text. bind looks the four children up in turn and throws naming the first missing
 * one; inflate creates the layout and passes its root to bind.
 */
package app.elsato.databinding;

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

import resources2.LayoutIds;
import resources2.ViewIds;

public final class ProgressMessageBinding implements ViewBinding {
    @NonNull
    public final Button button;
    /**
     * Taken from the view with id progressGroup.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout rootView;

    private ProgressMessageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Group group, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.button = button;
        this.group = group;
        this.progressBar = progressBar;
        this.messageText = textView;
    }

    @NonNull
    public static ProgressMessageBinding bind(@NonNull View view) {
        // The four lookups are chained so each runs only if the previous child was found; id is
        // reassigned each time to track the one in progress.
        int id = ViewIds.button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.progressGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = ViewIds.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = ViewIds.messageText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout only here, after all four children
                        // were found.
                        return new ProgressMessageBinding((ConstraintLayout) view, button, group, progressBar, textView);
                    }
                }
            }
        }
        // Example: button and progressGroup found, progressBar absent: id equals
        // ViewIds.progressBar, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProgressMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so the returned view is this layout's root; addView attaches it
        // afterwards when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.progressMessage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
