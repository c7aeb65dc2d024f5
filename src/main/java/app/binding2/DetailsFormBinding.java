/*
 * Binds the details-form layout, a ConstraintLayout, to typed fields for sixteen named views, with
 * the toolbar held as its own nested binding. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up each view by id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it did
 * not find. All fields are final and set once, so a binding keeps the views of the single tree it
 * was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final DetailsListItemView detailsFirst;

  @NonNull
  public final DetailsListItemView detailsSecond;

  @NonNull
  public final DisclaimerView disclaimerFirst;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final DisclaimerView disclaimerSecond;

  @NonNull
  public final View separator;

  @NonNull
  public final InputView input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView listContainer;

  @NonNull
  public final SectionHeaderView sectionHeaderFirst;

  @NonNull
  public final SectionHeaderView sectionHeaderSecond;

  /**
   * Holds a nested binding built from the view found under ViewIds.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references as one.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView title;

  private DetailsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull AmountInputView amountInput,
      @NonNull DetailsListItemView detailsFirst, @NonNull DetailsListItemView detailsSecond,
      @NonNull DisclaimerView disclaimerFirst, @NonNull DividerView divider,
      @NonNull DisclaimerView disclaimerSecond, @NonNull View separator, @NonNull InputView input,
      @NonNull ImageView icon, @NonNull ListItemContainerView listContainer,
      @NonNull SectionHeaderView sectionHeaderFirst, @NonNull SectionHeaderView sectionHeaderSecond,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull Group group, @NonNull TextView title) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.amountInput = amountInput;
    this.detailsFirst = detailsFirst;
    this.detailsSecond = detailsSecond;
    this.disclaimerFirst = disclaimerFirst;
    this.divider = divider;
    this.disclaimerSecond = disclaimerSecond;
    this.separator = separator;
    this.input = input;
    this.icon = icon;
    this.listContainer = listContainer;
    this.sectionHeaderFirst = sectionHeaderFirst;
    this.sectionHeaderSecond = sectionHeaderSecond;
    this.toolbar = toolbar;
    this.group = group;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below, so the returned view is the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(LayoutIds.detailsForm, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsFormBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed. For
    // example, if only detailsSecond is absent, the first three lookups succeed and id still
    // equals ViewIds.detailsSecond when control reaches the throw.
    missingId: {
      id = ViewIds.acknowledgeButton;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. Its generic result takes the variable's type, so a view of another class under this id
      // throws ClassCastException.
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = ViewIds.amountInput;
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.detailsFirst;
      DetailsListItemView detailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (detailsFirst == null) {
        break missingId;
      }

      id = ViewIds.detailsSecond;
      DetailsListItemView detailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (detailsSecond == null) {
        break missingId;
      }

      id = ViewIds.disclaimerFirst;
      DisclaimerView disclaimerFirst = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFirst == null) {
        break missingId;
      }

      // The divider field is found by ViewIds.detailsFormDivider, not by an id matching the field
      // name.
      id = ViewIds.detailsFormDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.disclaimerSecond;
      DisclaimerView disclaimerSecond = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSecond == null) {
        break missingId;
      }

      id = ViewIds.separator;
      // The separator is kept as a plain View, so any view class under that id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      ListItemContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.sectionHeaderFirst;
      SectionHeaderView sectionHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderFirst == null) {
        break missingId;
      }

      id = ViewIds.sectionHeaderSecond;
      SectionHeaderView sectionHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderSecond == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The toolbar is first found as a plain View so that its absence is reported like any other;
      // only then is it wrapped by ToolbarLayoutBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.detailsFormTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException unless
      // the layout root is a ConstraintLayout.
      return new DetailsFormBinding((ConstraintLayout) rootView, acknowledgeButton, amountInput,
          detailsFirst, detailsSecond, disclaimerFirst, divider, disclaimerSecond, separator, input,
          icon, listContainer, sectionHeaderFirst, sectionHeaderSecond, binding_toolbar, group,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
