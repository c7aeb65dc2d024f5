/*
 * Inflates the inputPanel layout's views into a required parent, and bind then finds the InputView
 * beneath that parent, throwing with the resource name if it is absent.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.gui.components.input.InputView;
public final class InputPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputView input;

  private InputPanelBinding(@NonNull View rootView, @NonNull InputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding root is the caller's parent, so getRoot returns that container rather than a view
   * created here.
   */
  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a named exception, since the @NonNull annotation alone does not stop a null
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.inputPanel, parent);
    // Searches parent because the two-argument inflate attached the panel's views to it.
    return bind(parent);
  }

  @NonNull
  public static InputPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.inputPanelInput;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new InputPanelBinding(rootView, input);
    }
    // With one lookup, id here is always inputPanelInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
