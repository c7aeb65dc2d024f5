/*
 * Binds a layout holding two InputView children, where inflate adds the layout's views straight
 * into the given parent and that parent then acts as the binding root. bind finds both inputs by
 * id and throws on the first one that is missing.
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
public final class DoubleInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  private DoubleInputBinding(@NonNull View rootView, @NonNull InputView firstInput,
      @NonNull InputView secondInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit test fails with a
    // clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, which
    // is why bind searches parent.
    inflater.inflate(LayoutIds.doubleInput, parent);
    return bind(parent);
  }

  @NonNull
  public static DoubleInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.doubleInputFirst;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.doubleInputSecond;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      return new DoubleInputBinding(rootView, firstInput, secondInput);
    }
    // id still holds whichever of the two lookups failed, so the message names that input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
