/*
 * Maps a ConstraintLayout-rooted layout with two amount inputs, an action button, a live rate
 * view, headers and two nested bindings (an info row and a toolbar) onto typed, final fields.
 * inflate creates the tree and passes it to bind. bind checks the children in a fixed order, and
 * the first absent id ends the bind with an exception naming that id. A binding object therefore
 * exists only when every listed child was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.calculator.LiveRateView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final AmountInputView sendAmountInput;

  @NonNull
  public final AmountInputView receiveAmountInput;

  /**
   * Typed as the project's own Button class, not android.widget.Button, so the view under
   * ViewIds.actionButton must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final View divider;

  /**
   * A nested RowItemBinding wrapping an included row, so the row's inner views are reached through
   * this field rather than through findViewById on the root.
   */
  @NonNull
  public final RowItemBinding infoRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListItemContainerView listContainer;

  @NonNull
  public final LiveRateView liveRate;

  @NonNull
  public final SectionHeaderView firstHeader;

  @NonNull
  public final SectionHeaderView secondHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FormLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull AmountInputView sendAmountInput,
      @NonNull AmountInputView receiveAmountInput, @NonNull Button actionButton,
      @NonNull DisclaimerView disclaimer, @NonNull View divider,
      @NonNull RowItemBinding infoRow, @NonNull ImageView icon,
      @NonNull ListItemContainerView listContainer, @NonNull LiveRateView liveRate,
      @NonNull SectionHeaderView firstHeader, @NonNull SectionHeaderView secondHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.acknowledgeButton = acknowledgeButton;
    this.sendAmountInput = sendAmountInput;
    this.receiveAmountInput = receiveAmountInput;
    this.actionButton = actionButton;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.infoRow = infoRow;
    this.icon = icon;
    this.listContainer = listContainer;
    this.liveRate = liveRate;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is a separate step so the
    // returned view is always the inflated root.
    View root = inflater.inflate(LayoutIds2.formLayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step assigns id, looks the child up, and breaks out on null. For example, if
    // sendAmountInput is found but receiveAmountInput is not, id is ViewIds.receiveAmountInput
    // when the exception is built.
    missingId: {
      id = ViewIds.formAcknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = ViewIds.sendAmountInput;
      // Both amount inputs have the same class and are told apart only by their ids.
      AmountInputView sendAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (sendAmountInput == null) {
        break missingId;
      }

      id = ViewIds.receiveAmountInput;
      AmountInputView receiveAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (receiveAmountInput == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // Same id, ViewIds.divider, that DetailsListBinding reads into its separator field. It is
      // held as a plain View, so any view class passes.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.infoRow;
      View infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      // The row view's presence is checked above; RowItemBinding.bind then checks the row's own
      // children.
      RowItemBinding binding_infoRow = RowItemBinding.bind(infoRow);

      id = ViewIds.formIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      ListItemContainerView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.liveRate;
      LiveRateView liveRate = ViewBindings.findChildViewById(rootView, id);
      if (liveRate == null) {
        break missingId;
      }

      id = ViewIds.firstHeader;
      SectionHeaderView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = ViewIds.secondHeader;
      SectionHeaderView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is looked up last, so a layout missing both the toolbar and an earlier child
      // reports the earlier child.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root cast throws ClassCastException if the inflated top view is not a
      // ConstraintLayout.
      return new FormLayoutBinding((ConstraintLayout) rootView, acknowledgeButton,
          sendAmountInput, receiveAmountInput, actionButton, disclaimer, divider,
          binding_infoRow, icon, listContainer, liveRate, firstHeader, secondHeader,
          binding_toolbar);
    }
    // The id is turned into its package:type/entry name for the message. An id that does not
    // resolve makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
