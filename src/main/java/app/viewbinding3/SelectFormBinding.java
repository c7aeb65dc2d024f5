/*
 * Wraps a ConstraintLayout form with an icon, a SelectView selector, a label, a hint and a submit
 * button. inflate creates the tree and passes it to bind. bind resolves the five children in
 * sequence and builds the immutable binding once all are present. If a child is missing, bind
 * instead throws a NullPointerException that names the first absent id.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

public final class SelectFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as SelectView and found under the selector id. The other form bindings use a
     * RedirectionSelectView here.
     */
    @NonNull
    public final SelectView selector;

    /**
     * Resolved from formLabel, the same id RedirectionScrollBinding uses for its label.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView hint;

    @NonNull
    public final Button submitButton;

    private SelectFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull SelectView selector, @NonNull TextView label, @NonNull TextView hint,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.selector = selector;
        this.label = label;
        this.hint = hint;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false for the inflater. If attachToParent is true, parent must be
        // non-null for the addView call, which runs before bind checks the children.
        final int layoutId = AppResources.LayoutIds.selectForm;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static SelectFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppResources.ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.selector;
            SelectView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            id = AppResources.ViewIds.formLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = AppResources.ViewIds.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = AppResources.ViewIds.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new SelectFormBinding((ConstraintLayout) rootView, icon, selector, label, hint,
                    submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
