/*
 * Binds input_guideline, a ConstraintLayout with two InputViews split by a Guideline. inflate
 * creates the views, and bind resolves the three children in order: first input, guideline, second
 * input.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.input.InputView;
import resource.ids.IdResources;
import resource.LayoutResources;

public final class InputGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView secondInput;

  private InputGuidelineBinding(@NonNull ConstraintLayout root, @NonNull InputView firstInput,
      @NonNull Guideline guideline, @NonNull InputView secondInput) {
    this.root = root;
    this.firstInput = firstInput;
    this.guideline = guideline;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.input_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGuidelineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If, say, the first input and the guideline are found but
    // the second input is not, the exception names second_input.
    missingId: {
      id = IdResources.first_input;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = IdResources.guideline;
      // The Guideline is required like the inputs, so a layout without it fails to bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdResources.second_input;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new InputGuidelineBinding((ConstraintLayout) rootView, firstInput, guideline,
          secondInput);
    }
    // Reached only via the break, so id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
