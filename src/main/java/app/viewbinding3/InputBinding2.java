/*
 * Inflates a layout whose root is the input view itself and returns a binding whose root and
 * inputView fields refer to that same object. No child lookup happens, so bind succeeds for any
 * InputView and fails only on null or a view of another class.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources3.LayoutIds;
import com.fenretia.wallet.gui.components.input.InputView;
public final class InputBinding2 implements ViewBinding {
  @NonNull
  private final InputView root;

  @NonNull
  public final InputView inputView;

  private InputBinding2(@NonNull InputView root, @NonNull InputView inputView) {
    this.root = root;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public InputView getRoot() {
    return root;
  }

  @NonNull
  public static InputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent may not be null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding2 bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    InputView inputView = (InputView) rootView;

    return new InputBinding2((InputView) rootView, inputView);
  }
}
