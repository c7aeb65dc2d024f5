/*
 * Binds the settings form layout under a ConstraintLayout root: a button, two checkboxes, a
 * RoundedListView, a content layout, a ScrollView, a disclaimer, a guideline, two inputs, a
 * configurable card view, an included toolbar and a header text. inflate loads
 * LayoutIds.settingsForm and passes the root to bind. bind looks up thirteen children in a fixed
 * order, binds the toolbar's layout between the toolbar and header lookups, and builds the
 * instance through the private constructor. The first child not found ends bind with a
 * NullPointerException carrying its resource name.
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
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import res.LayoutIds;
import res.ViewIds;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkboxFirst;

  @NonNull
  public final CheckboxLabelView checkboxSecond;

  @NonNull
  public final RoundedListView listView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final PrepaidCardConfigurableView cardView;

  /**
   * Nested binding of the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Filled from ViewIds.headerText, the last lookup in bind, so the field name and the id differ.
   */
  @NonNull
  public final TextView titleText;

  private SettingsFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CheckboxLabelView checkboxFirst, @NonNull CheckboxLabelView checkboxSecond,
      @NonNull RoundedListView listView, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull DisclaimerView disclaimer,
      @NonNull Guideline guideline, @NonNull InputView firstInput, @NonNull InputView secondInput,
      @NonNull PrepaidCardConfigurableView cardView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.disclaimer = disclaimer;
    this.guideline = guideline;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.settingsForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Because id is overwritten before each lookup, after a break it names the first absent child.
    // With scrollView and disclaimer both absent, the message names scrollView.
    missingId: {
      id = ViewIds.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.firstCheckbox;
      CheckboxLabelView checkboxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFirst == null) {
        break missingId;
      }

      id = ViewIds.secondCheckbox;
      CheckboxLabelView checkboxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecond == null) {
        break missingId;
      }

      id = ViewIds.roundedList;
      RoundedListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.primaryInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.secondaryInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.configurableCardView;
      PrepaidCardConfigurableView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the header text is checked. If the header is
      // missing, this finished toolbar binding is dropped and ViewIds.headerText is reported.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; a root that is not a ConstraintLayout now fails the cast
      // with a ClassCastException.
      return new SettingsFormBinding((ConstraintLayout) rootView, button, checkboxFirst,
          checkboxSecond, listView, contentLayout, scrollView, disclaimer, guideline, firstInput,
          secondInput, cardView, binding_toolbar, titleText);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
