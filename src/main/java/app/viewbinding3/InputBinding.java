/*
 * Binds a layout whose root is itself an InputView, so no child lookup takes place. inflate
 * creates the view and passes it to bind, which casts the root and stores it in both fields.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.gui.components.input.InputView;
public final class InputBinding implements ViewBinding {
    @NonNull
    private final InputView rootView;

    /**
     * Always the same object as rootView, set from the single cast in bind.
     */
    @NonNull
    public final InputView input;

    private InputBinding(@NonNull InputView rootView, @NonNull InputView input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public InputView getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final int layoutId = AppResources.LayoutIds.input;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        InputView input = (InputView) rootView;

        return new InputBinding((InputView) rootView, input);
    }
}
