/*
 * Wraps a layout whose only view is a DisclaimerView, so getRoot and the public field return the
 * same object. inflate builds LayoutIds2.disclaimer, adds it to parent only when asked, and passes
 * it to bind, which does a null check and a cast with no child lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;

public final class DisclaimerBinding implements ViewBinding {
    @NonNull
    private final DisclaimerView rootDisclaimerView;
    @NonNull
    public final DisclaimerView disclaimerView;

    private DisclaimerBinding(@NonNull DisclaimerView rootView, @NonNull DisclaimerView disclaimerView) {
        this.rootDisclaimerView = rootView;
        this.disclaimerView = disclaimerView;
    }

    @Override
    @NonNull
    public DisclaimerView getRoot() {
        return rootDisclaimerView;
    }

    @NonNull
    public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.disclaimer, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisclaimerBinding bind(@NonNull View rootView) {
        // Gives Java callers that pass null despite the annotation a NullPointerException that
        // names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is not a DisclaimerView.
        DisclaimerView disclaimerView = (DisclaimerView) rootView;
        return new DisclaimerBinding((DisclaimerView) rootView, disclaimerView);
    }
}
