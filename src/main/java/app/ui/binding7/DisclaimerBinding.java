/*
 * Binds the disclaimer layout, whose only view is a DisclaimerView that serves as both the root
 * and the disclaimer field; no children are looked up.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;

import rk.LayoutIds;

public final class DisclaimerBinding implements ViewBinding {
    @NonNull
    private final DisclaimerView root;

    @NonNull
    public final DisclaimerView disclaimer;

    private DisclaimerBinding(@NonNull DisclaimerView root, @NonNull DisclaimerView disclaimer) {
        this.root = root;
        this.disclaimer = disclaimer;
    }

    @NonNull
    public static DisclaimerBinding bind(@NonNull View view) {
        if (view != null) {
            // Both fields receive the same object, so getRoot() and disclaimer are
            // interchangeable. The cast fails if the inflated root is of another type.
            return new DisclaimerBinding((DisclaimerView) view, (DisclaimerView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated detached and then added by hand, which throws if attachToParent is true with a
        // null parent.
        View root = inflater.inflate(LayoutIds.disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public DisclaimerView getRoot() {
        return root;
    }
}
