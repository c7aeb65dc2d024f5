/*
 * Wraps a layout whose root view is itself the custom Button, so the root and the button field are
 * the same object. inflate builds the view from LayoutIds2.button and passes it to bind, which
 * checks it and casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;

import com.fenretia.wallet.corecomponents.button.Button;

public final class ButtonBinding2 implements ViewBinding {
    @NonNull
    private final Button rootView;

    @NonNull
    public final Button button;

    private ButtonBinding2(
        @NonNull Button rootView,
        @NonNull Button button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding2 bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with the message "rootView" rather than later
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Button throws ClassCastException here.
        Button button = (Button) rootView;

        return new ButtonBinding2((Button) rootView, button);
    }

    @NonNull
    public static ButtonBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater derive layout params from
        // it without adding the view, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds2.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
