/*
 * Binds a redirection form under a ScrollView root: a button, a checkbox, four InputViews, an
 * ImageView and a RedirectionSelectView. bind resolves all eight children by id in a fixed order
 * and either returns a fully populated binding or throws NullPointerException with the resource
 * name of the first missing one. Only the three-argument inflate exists, so callers always choose
 * the parent and whether to attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class RedirectionFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final RedirectionSelectView redirectionSelect;

  /**
   * The parameter order places image between secondInput and thirdInput, unlike the field order,
   * and bind passes its arguments to match. Because the four InputView parameters share one type,
   * swapping any two of them still compiles but binds the fields to the wrong views.
   */
  private RedirectionFormBinding(@NonNull ScrollView root, @NonNull Button button,
      @NonNull CheckboxLabelView checkbox, @NonNull InputView firstInput,
      @NonNull InputView secondInput, @NonNull ImageView image, @NonNull InputView thirdInput,
      @NonNull InputView fourthInput, @NonNull RedirectionSelectView redirectionSelect) {
    this.root = root;
    this.button = button;
    this.checkbox = checkbox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.image = image;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.redirectionSelect = redirectionSelect;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static RedirectionFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If this button is absent, it is reported even when later views are also missing.
      id = app.res3.ViewIds.redirectionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.res3.ViewIds.checkbox;
      CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = app.res3.ViewIds.firstInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = app.res3.ViewIds.secondInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      // The image is looked up between the second and third inputs, matching the order in which
      // the constructor receives it.
      id = app.res3.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = app.res3.ViewIds.thirdInput;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = app.res3.ViewIds.fourthInput;
      InputView fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = app.res3.ViewIds.redirectionSelect;
      // The typed local limits this lookup to a RedirectionSelectView, and a null result stops
      // binding here.
      RedirectionSelectView redirectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (redirectionSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Only argument position keeps each
      // InputView paired with its own id.
      return new RedirectionFormBinding((ScrollView) rootView, button, checkbox, firstInput,
          secondInput, image, thirdInput, fourthInput, redirectionSelect);
    }
    // getResourceName converts the int id left by the break into a readable resource name, which
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RedirectionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Otherwise it is used only to build
    // layout params.
    View root = inflater.inflate(resources.LayoutIds.redirectionForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
