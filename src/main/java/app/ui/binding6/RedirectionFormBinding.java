/*
 * Binds the edepot_redirection_form layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to an action button, a guideline, an input view and a redirection select view.
 * There is no toolbar here, so bind resolves only these four child views and passes them to the
 * constructor. It throws with the missing ID's name if any lookup returns null.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

import resources.LayoutIds;
import resources.ViewIds;

public final class RedirectionFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final RedirectionSelectView redirectionSelectView;

  private RedirectionFormBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull Guideline guideline, @NonNull InputView inputView,
      @NonNull RedirectionSelectView redirectionSelectView) {
    this.root = root;
    this.button = button;
    this.guideline = guideline;
    this.inputView = inputView;
    this.redirectionSelectView = redirectionSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type, which ViewBinding.getRoot's View return type allows
    // as a covariant override.
    return root;
  }

  @NonNull
  public static RedirectionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedirectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens below when requested,
    // so the returned View is the form's own root.
    View root = inflater.inflate(LayoutIds.edepot_redirection_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedirectionFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field is read from the actionButton ID.
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.inputView;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = ViewIds.redirectionSelectView;
      RedirectionSelectView redirectionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (redirectionSelectView == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
      // other root type throws ClassCastException here.
      return new RedirectionFormBinding((LinearLayout) rootView, button, guideline, inputView,
          redirectionSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
