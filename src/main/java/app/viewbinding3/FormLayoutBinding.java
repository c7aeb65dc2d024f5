/*
 * Inflates or wraps a form screen whose root is a LinearLayoutCompat and exposes typed references
 * to its button, checkbox label, disclaimer, three inputs, redirection selector, scroll view and
 * toolbar. The one-argument inflate delegates to the three-argument one, which inflates the layout
 * and hands the result to bind. bind does all the lookups in a fixed order and fails on the first
 * absent id. The toolbar is held as its own nested binding, built from the toolbar view that bind
 * finds, rather than as a plain view.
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

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final RedirectionSelectView redirectionSelect;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested binding rather than a view; its contents come from ToolbarLayoutBinding.bind,
   * run on the view with id toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FormLayoutBinding(@NonNull LinearLayoutCompat root, @NonNull Button button,
      @NonNull CheckboxLabelView checkboxLabel, @NonNull DisclaimerView disclaimer,
      @NonNull InputView firstInput, @NonNull InputView secondInput, @NonNull InputView thirdInput,
      @NonNull RedirectionSelectView redirectionSelect, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.button = button;
    this.checkboxLabel = checkboxLabel;
    this.disclaimer = disclaimer;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.redirectionSelect = redirectionSelect;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes get no parent
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root, which bind needs,
    // rather than parent. parent only supplies matching LayoutParams, and any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    // A true flag requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it at the first id not found. A layout
    // lacking only third_input passes the first five lookups and reports third_input.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox_label;
      CheckboxLabelView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.first_input;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.redirection_select;
      RedirectionSelectView redirectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (redirectionSelect == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view itself was found, so the nested bind never receives null
      // here.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // rootView must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FormLayoutBinding((LinearLayoutCompat) rootView, button, checkboxLabel, disclaimer,
          firstInput, secondInput, thirdInput, redirectionSelect, scrollView, binding_toolbar);
    }
    // Turns the failing numeric id into its full resource name for the message, then throws so no
    // binding with a null field is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
