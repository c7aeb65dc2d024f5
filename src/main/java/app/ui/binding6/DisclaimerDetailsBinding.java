/*
 * Binds the disclaimer_details layout, exposing its action button, details row, disclaimer,
 * guideline, two input views, prepaid card view, rounded list, scroll view, title text and toolbar
 * binding. The inflate overloads create the view tree and route it to bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves eleven children in sequence and nests the
 * toolbar in its own binding. It builds the object only after all lookups succeed, so a partly
 * filled binding is never returned.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import resources.LayoutIds;
import resources.ViewIds;

public final class DisclaimerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final DetailsListItemView detailsListItem;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView firstInputView;

  @NonNull
  public final InputView secondInputView;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  @NonNull
  public final RoundedListView roundedListView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  private DisclaimerDetailsBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull DetailsListItemView detailsListItem, @NonNull DisclaimerView disclaimerView,
      @NonNull Guideline guideline, @NonNull InputView firstInputView,
      @NonNull InputView secondInputView, @NonNull PrepaidCardConfigurableView prepaidCardView,
      @NonNull RoundedListView roundedListView, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText) {
    this.root = root;
    this.button = button;
    this.detailsListItem = detailsListItem;
    this.disclaimerView = disclaimerView;
    this.guideline = guideline;
    this.firstInputView = firstInputView;
    this.secondInputView = secondInputView;
    this.prepaidCardView = prepaidCardView;
    this.roundedListView = roundedListView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DisclaimerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it, so the returned View is the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.disclaimer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: a break skips the constructor
    // and lands on the exception code, with id still set to the ID that was not found.
    missingId: {
      // The button field comes from the actionButton ID and scrollView from detailsScrollView, so
      // searching the layout for a field's name will not find it.
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.roundedListView;
      RoundedListView roundedListView = ViewBindings.findChildViewById(rootView, id);
      if (roundedListView == null) {
        break missingId;
      }

      id = ViewIds.detailsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.detailsListItem;
      DetailsListItemView detailsListItem = ViewBindings.findChildViewById(rootView, id);
      if (detailsListItem == null) {
        break missingId;
      }

      id = ViewIds.disclaimerView;
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.firstInputView;
      InputView firstInputView = ViewBindings.findChildViewById(rootView, id);
      if (firstInputView == null) {
        break missingId;
      }

      // secondInputView is read from the plain inputView ID while firstInputView has its own ID;
      // both are InputView instances, so swapping these two IDs would swap the fields.
      id = ViewIds.inputView;
      InputView secondInputView = ViewBindings.findChildViewById(rootView, id);
      if (secondInputView == null) {
        break missingId;
      }

      id = ViewIds.prepaidCardView;
      PrepaidCardConfigurableView prepaidCardView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before titleText is looked up, so if the toolbar is found
      // but titleText is missing, this nested bind has already run when the exception is thrown.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order; the root cast to
      // ConstraintLayout fails with ClassCastException if the layout root has another type.
      return new DisclaimerDetailsBinding((ConstraintLayout) rootView, button, detailsListItem,
          disclaimerView, guideline, firstInputView, secondInputView, prepaidCardView,
          roundedListView, scrollView, binding_toolbar, titleText);
    }
    // For example, if detailsListItem is absent, the checks stop with id equal to
    // ViewIds.detailsListItem, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
