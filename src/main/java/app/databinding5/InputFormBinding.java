/*
 * Binds an input form layout: a ConstraintLayout root with cancel and confirm buttons, start and
 * end guidelines, an input view, a nested toolbar binding, and title and subtitle text views. The
 * inflate overloads create the view tree and pass it to bind. bind checks the children in a fixed
 * order and builds the toolbar binding partway through, before the two text views are looked up.
 * Any missing child ends the lookups with a NullPointerException naming its id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * The constructor is private, so every instance comes from bind with all eight lookups satisfied.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Guidelines only position other views, but they are still required children; a layout without
   * both fails to bind.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final InputView input;

  @NonNull
  public final Guideline endGuideline;

  /**
   * This toolbar is found under formToolbar, not the shared toolbar id the other layouts use.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private InputFormBinding(@NonNull ConstraintLayout root, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Guideline startGuideline, @NonNull InputView input,
      @NonNull Guideline endGuideline, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.startGuideline = startGuideline;
    this.input = input;
    this.endGuideline = endGuideline;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added below, so
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int cancelButtonId = ViewIds.cancelButton;
      // Lookups follow the field order, so when several children are absent the cancel button is
      // checked first and wins the report.
      Button cancelButton = ViewBindings.findChildViewById(rootView, cancelButtonId);
      if (cancelButton == null) {
        id = cancelButtonId;
        break missingId;
      }

      int confirmButtonId = ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, confirmButtonId);
      if (confirmButton == null) {
        id = confirmButtonId;
        break missingId;
      }

      int startGuidelineId = ViewIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, startGuidelineId);
      if (startGuideline == null) {
        id = startGuidelineId;
        break missingId;
      }

      int inputId = ViewIds.input;
      InputView input = ViewBindings.findChildViewById(rootView, inputId);
      if (input == null) {
        id = inputId;
        break missingId;
      }

      int endGuidelineId = ViewIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, endGuidelineId);
      if (endGuideline == null) {
        id = endGuidelineId;
        break missingId;
      }

      int formToolbarId = ViewIds.formToolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, formToolbarId);
      if (toolbarView == null) {
        id = formToolbarId;
        break missingId;
      }
      // The toolbar binding is built before the title and subtitle lookups, so any failure inside
      // ToolbarLayoutBinding.bind occurs even if those text views are also missing.
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      int titleTextId = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, titleTextId);
      if (titleText == null) {
        id = titleTextId;
        break missingId;
      }

      int subtitleTextId = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, subtitleTextId);
      if (subtitleText == null) {
        id = subtitleTextId;
        break missingId;
      }

      // The root cast is the last step; a wrong root type is only found after all eight children
      // resolve.
      return new InputFormBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          startGuideline, input, endGuideline, toolbar, titleText, subtitleText);
    }
    // The message carries the full resource name of whichever id the failing lookup stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
