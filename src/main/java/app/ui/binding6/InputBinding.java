/*
 * Binds a layout whose root view is the input itself, exposed as both root and input. bind checks
 * only for null and casts; inflate creates the view detached, adds it to the parent only when
 * asked, then binds it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_input.
 */
public final class InputBinding implements ViewBinding {

  @NonNull
  private final InputView root;

  @NonNull
  public final InputView input;

  private InputBinding(
      @NonNull InputView root,
      @NonNull InputView input) {
    this.root = root;
    this.input = input;
  }

  @Override
  @NonNull
  public InputView getRoot() {
    return root;
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No id lookup is done here, and a root of another type throws ClassCastException.
    InputView view = (InputView) rootView;
    return new InputBinding(view, view);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
