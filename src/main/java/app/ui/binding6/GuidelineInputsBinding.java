/*
 * Holds typed references to a constraint-layout form with one guideline and two input views.
 * inflate builds the layout, adds it to the parent only when asked, and passes it to bind. bind
 * finds the guideline, then the primary input, then the secondary input, and builds the binding
 * only when all three exist.
 */
package app.ui.binding6;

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
import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_guideline_horizontal_inputs.
 */
public final class GuidelineInputsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView primaryInput;

  @NonNull
  public final InputView secondaryInput;

  private GuidelineInputsBinding(
      @NonNull ConstraintLayout root,
      @NonNull Guideline guideline,
      @NonNull InputView primaryInput,
      @NonNull InputView secondaryInput) {
    this.root = root;
    this.guideline = guideline;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineInputsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Because lookups stop at the first gap, each call reports only one missing id: if both inputs
    // are absent, the message names primaryInput, since it is checked before secondaryInput.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.primaryInput;
      InputView primaryInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryInput == null) {
        break missingId;
      }

      id = R.id.secondaryInput;
      InputView secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after all three
      // children were found.
      return new GuidelineInputsBinding((ConstraintLayout) rootView, guideline, primaryInput,
          secondaryInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached even when attachToParent is true, so the caller's parent is
    // changed only by the addView call below.
    View root = inflater.inflate(R.layout.layout_guideline_horizontal_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
