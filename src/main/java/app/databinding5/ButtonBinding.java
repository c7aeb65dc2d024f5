/*
 * Wraps a layout whose root view is itself a Button. inflate loads the layout and hands it to
 * bind, which only checks the root for null and casts it.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.corecomponents.button.Button;

import res.LayoutIds;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    private final Button root;

    @NonNull
    public final Button button;

    private ButtonBinding(@NonNull Button root, @NonNull Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Passing the parent with false lets it supply layout parameters without attaching;
        // attachment happens below only on request, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view, so the same Button fills both fields; a root of another type
        // throws ClassCastException here.
        Button button = (Button) rootView;
        return new ButtonBinding(button, button);
    }
}
