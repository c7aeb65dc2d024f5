/*
 * Exposes a layout whose root is itself a TitledProgressBarView, so the binding needs no child
 * lookups. inflate inflates that layout, adds it to the parent only on request, and passes it to
 * bind, which only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    private final TitledProgressBarView rootView;

    @NonNull
    public final TitledProgressBarView progressBar;

    private ProgressBarBinding(@NonNull TitledProgressBarView rootView,
            @NonNull TitledProgressBarView progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public TitledProgressBarView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Guards the one input explicitly, because there are no lookups that would otherwise fail
        // on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and progressBar fields end up as the same object; a root of any other type
        // throws ClassCastException here.
        TitledProgressBarView progressBar = (TitledProgressBarView) rootView;

        return new ProgressBarBinding((TitledProgressBarView) rootView, progressBar);
    }
}
