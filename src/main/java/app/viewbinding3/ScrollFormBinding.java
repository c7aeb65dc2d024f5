/*
 * Inflates a scrolling form and binds its submit button, terms checkbox, five inputs, a rounded
 * list and an included toolbar into final fields. bind resolves them in that order, each by id
 * inside the root, and stops at the first missing view, naming it by resource name in a
 * NullPointerException. The toolbar container is wrapped in ToolbarLayoutBinding, so its inner
 * views come through that nested binding. The root is cast to ScrollView, and that cast happens
 * only after every lookup has succeeded.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckboxLabelView termsCheckbox;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final RoundedListView itemList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ScrollFormBinding(@NonNull ScrollView root, @NonNull Button submitButton,
      @NonNull CheckboxLabelView termsCheckbox, @NonNull InputView firstInput,
      @NonNull InputView secondInput, @NonNull InputView thirdInput,
      @NonNull InputView fourthInput, @NonNull InputView fifthInput,
      @NonNull RoundedListView itemList, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.submitButton = submitButton;
    this.termsCheckbox = termsCheckbox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the form's own root rather than the parent. If a
    // parent is given it supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // With nine required views, id is reassigned before each lookup so that a break reports the
    // exact one missing. Views after the first missing one are never sought.
    missingId: {
      // The submit button and terms box are found by the generic ids ViewIds.button and
      // ViewIds.checkbox, so the layout must use those ids for them.
      id = ViewIds.button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      CheckboxLabelView termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = ViewIds.first_input;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.second_input;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.third_input;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.fourth_input;
      InputView fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.fifth_input;
      InputView fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.item_list;
      RoundedListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping is done last, after all other lookups have succeeded. Anything
      // ToolbarLayoutBinding.bind throws propagates directly rather than through the missing-id
      // message.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new ScrollFormBinding((ScrollView) rootView, submitButton, termsCheckbox, firstInput,
          secondInput, thirdInput, fourthInput, fifthInput, itemList, binding_toolbar);
    }
    // The resource name is resolved only on failure, so the success path does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
