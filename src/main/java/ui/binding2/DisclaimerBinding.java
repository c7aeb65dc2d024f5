/*
 * Wraps a layout from LayoutIds.disclaimer whose root ConstraintLayout holds one required
 * DisclaimerView. inflate creates and optionally attaches the tree, and bind resolves that view or
 * throws a NullPointerException naming its id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;

public final class DisclaimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final DisclaimerView disclaimer;

    private DisclaimerBinding(@NonNull ConstraintLayout root, @NonNull DisclaimerView disclaimer) {
        this.root = root;
        this.disclaimer = disclaimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is added before bind, so a
     * missing disclaimer throws with the view already attached.
     */
    @NonNull
    public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisclaimerBinding bind(@NonNull View rootView) {
        int id = ResourceIdsPrimary.disclaimer;
        // Searches below rootView only, so a root that is itself the disclaimer view does not
        // match. A null result falls through to the throw naming the disclaimer id.
        DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
        if (disclaimer != null) {
            return new DisclaimerBinding((ConstraintLayout) rootView, disclaimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
