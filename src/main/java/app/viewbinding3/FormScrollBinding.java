/*
 * Binds a scrolling form layout with a LinearLayoutCompat root. Its children are a button, a
 * labelled checkbox, an image with description, five inputs, a content layout, the scroll view and
 * an included toolbar. inflate builds the tree and hands it to bind, which finds each child by ID
 * in that order and fails at the first missing one with a NullPointerException that names it. Here
 * the content layout is a separate child found by ID, not the root. The toolbar is exposed as a
 * nested binding built from its included view.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  /**
   * Five separate inputs, each bound under its own ID from inputFirst to inputFifth. bind checks
   * them in that order, so if several are missing the error names the earliest one.
   */
  @NonNull
  public final InputView inputFirst;

  @NonNull
  public final InputView inputSecond;

  @NonNull
  public final InputView inputThird;

  @NonNull
  public final InputView inputFourth;

  @NonNull
  public final InputView inputFifth;

  /**
   * Found under the formScrollContent ID, so unlike CheckboxFormBinding's contentLayout it is a
   * child view rather than the root itself.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FormScrollBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull CheckboxLabelView checkboxLabel,
      @NonNull ImageWithDescriptionView imageWithDescription, @NonNull InputView inputFirst,
      @NonNull InputView inputSecond, @NonNull InputView inputThird, @NonNull InputView inputFourth,
      @NonNull InputView inputFifth, @NonNull LinearLayoutCompat contentLayout,
      @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.checkboxLabel = checkboxLabel;
    this.imageWithDescription = imageWithDescription;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.inputFourth = inputFourth;
    this.inputFifth = inputFifth;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root for bind;
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(LayoutIds.formScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = ViewIds.button;
      // findChildViewById searches the root's child views for the ID, and the assignment target
      // fixes the result's type. A view of a different type under that ID fails with
      // ClassCastException rather than with the missing-ID error.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.formScrollCheckbox;
      CheckboxLabelView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = ViewIds.formScrollImage;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.inputFirst;
      InputView inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = ViewIds.inputSecond;
      InputView inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = ViewIds.inputThird;
      InputView inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      id = ViewIds.inputFourth;
      InputView inputFourth = ViewBindings.findChildViewById(rootView, id);
      if (inputFourth == null) {
        break missingId;
      }

      id = ViewIds.inputFifth;
      InputView inputFifth = ViewBindings.findChildViewById(rootView, id);
      if (inputFifth == null) {
        break missingId;
      }

      id = ViewIds.formScrollContent;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the included toolbar view through its own binding class before the constructor call.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new FormScrollBinding((LinearLayoutCompat) rootView, button, checkboxLabel,
          imageWithDescription, inputFirst, inputSecond, inputThird, inputFourth, inputFifth,
          contentLayout, scrollView, binding_toolbar);
    }
    // For example, if only inputFourth is missing, the first six lookups succeed and id is
    // ViewIds.inputFourth at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
