/*
 * Binds the progress_step_card_alt layout: a CardView root containing a ProgressStepView found by
 * id. bind returns the binding or throws a NullPointerException naming the missing id; inflate
 * builds the tree first.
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

public final class ProgressStepCardAltBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ProgressStepView progressStep;

    private ProgressStepCardAltBinding(@NonNull CardView root, @NonNull ProgressStepView progressStep) {
        this.root = root;
        this.progressStep = progressStep;
    }

    @NonNull
    public static ProgressStepCardAltBinding bind(@NonNull View view) {
        // It uses the same progress_step child id as the progress_step_card binding, so both
        // bindings expose the step view the same way.
        int i = ViewIds.progress_step;
        ProgressStepView progressStep = ViewBindings.findChildViewById(view, i);
        if (progressStep != null) {
            // The root is cast to CardView, so a layout with another top view fails with
            // ClassCastException.
            return new ProgressStepCardAltBinding((CardView) view, progressStep);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static ProgressStepCardAltBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent supplies layout params only; a true attachToParent with a null parent throws at
        // addView below.
        View root = inflater.inflate(LayoutIds.progress_step_card_alt, parent, false);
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
