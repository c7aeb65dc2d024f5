/*
 * Binds a layout whose single InputView is inflated straight into a caller's parent. The parent
 * doubles as the binding root, and bind throws if the input id is not found beneath it.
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
public final class InputFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InputView input;

  private InputFrameBinding(@NonNull View rootView, @NonNull InputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation is not enforced, and inflating into parent is the
    // only way this binding gets its views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.inputFrame, parent);
    // The two-argument inflate has already attached the views to parent, so they are searched
    // there and parent becomes the root.
    return bind(parent);
  }

  @NonNull
  public static InputFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.inputFrameInput;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new InputFrameBinding(rootView, input);
    }
    // With a single lookup, id here is always inputFrameInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
