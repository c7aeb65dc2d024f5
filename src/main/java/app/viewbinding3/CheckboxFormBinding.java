/*
 * Binds a form layout with a LinearLayoutCompat root holding a button, a labelled checkbox, an
 * input, an image with description and an included toolbar. inflate builds the tree and calls
 * bind, which searches for the children by ID in that order. It stops at the first missing one
 * with a NullPointerException that names it. The root is exposed twice, as getRoot() and as
 * contentLayout, and the toolbar is kept as its own nested binding.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class CheckboxFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final InputView input;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private CheckboxFormBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull CheckboxLabelView checkboxLabel, @NonNull LinearLayoutCompat contentLayout,
      @NonNull InputView input, @NonNull ImageWithDescriptionView imageWithDescription,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.checkboxLabel = checkboxLabel;
    this.contentLayout = contentLayout;
    this.input = input;
    this.imageWithDescription = imageWithDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Callers that need layout parameters from a
    // parent use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs, instead of the
    // parent; addView below attaches it when requested.
    View root = inflater.inflate(LayoutIds.checkboxForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.checkboxFormCheckbox;
      CheckboxLabelView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      // No ID lookup happens here: the content layout is the root itself, so this step cannot
      // fail. id is left holding the checkbox ID until the input lookup sets it.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = ViewIds.checkboxFormInput;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.checkboxFormImage;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's view is wrapped in its own binding before construction, so the
      // toolbar field exposes that binding rather than a View.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new CheckboxFormBinding((LinearLayoutCompat) rootView, button, checkboxLabel,
          contentLayout, input, imageWithDescription, binding_toolbar);
    }
    // Reached only by break. For example, if the image lookup fails, id still holds
    // ViewIds.checkboxFormImage and the exception text ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
