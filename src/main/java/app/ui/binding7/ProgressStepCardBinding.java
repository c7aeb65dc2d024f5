/*
 * Binds the progress_step_card layout: a CardView root wrapping one ProgressStepView located by
 * id. inflate creates the views and bind returns the binding, or throws naming the id if the step
 * view is absent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.ProgressStepView;

import rk.LayoutIds;
import rk.ViewIds;

public final class ProgressStepCardBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ProgressStepView progressStep;

    private ProgressStepCardBinding(@NonNull CardView root, @NonNull ProgressStepView progressStep) {
        this.root = root;
        this.progressStep = progressStep;
    }

    @NonNull
    public static ProgressStepCardBinding bind(@NonNull View view) {
        int i = ViewIds.progress_step;
        // Null here means the progress_step child is not under this root, and control goes to the
        // throw below.
        ProgressStepView progressStep = ViewBindings.findChildViewById(view, i);
        if (progressStep != null) {
            // The root cast requires a CardView at the top of the layout, otherwise it throws
            // ClassCastException.
            return new ProgressStepCardBinding((CardView) view, progressStep);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static ProgressStepCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated without attaching. The add below throws if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(LayoutIds.progress_step_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
