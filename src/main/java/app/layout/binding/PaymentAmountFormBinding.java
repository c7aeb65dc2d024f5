/*
 * Binds a form layout with thirteen child views (a button, a checkbox, an inner layout, a divider,
 * a toolbar, two recycler lists, a scroll view, three texts and two amount views) to a holder with
 * a ConstraintLayout root. inflate ends in bind, which walks those ids one by one in the order the
 * constructor takes them, wrapping the toolbar in its own binding when found. The first null
 * lookup ends the walk and raises an exception naming that id, so a holder never exists with a
 * missing view.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.moneytransfer.ui.calculator.PaymentAmountCountryCurrencyView;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class PaymentAmountFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkbox;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * sourceList and targetList are separate RecyclerView instances found under ViewIds.sourceList
   * and ViewIds.targetList; the holder only stores them and attaches no adapters.
   */
  @NonNull
  public final RecyclerView sourceList;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Both amount fields share the PaymentAmountCountryCurrencyView type and are told apart only by
   * their ids, ViewIds.sendAmount and ViewIds.receiveAmount.
   */
  @NonNull
  public final PaymentAmountCountryCurrencyView sendAmount;

  @NonNull
  public final PaymentAmountCountryCurrencyView receiveAmount;

  private PaymentAmountFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CheckboxLabelView checkbox, @NonNull ConstraintLayout layout,
      @NonNull DividerView divider, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull RecyclerView sourceList, @NonNull RecyclerView targetList,
      @NonNull ScrollView scrollView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull PaymentAmountCountryCurrencyView sendAmount,
      @NonNull PaymentAmountCountryCurrencyView receiveAmount) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.layout = layout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.sourceList = sourceList;
    this.targetList = targetList;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.sendAmount = sendAmount;
    this.receiveAmount = receiveAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAmountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.paymentAmountForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAmountFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order; with several views missing only
      // the earliest is reported, e.g. a layout lacking both the divider and receiveAmount reports
      // the divider.
      id = ViewIds.paymentAmountButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.paymentAmountCheckbox;
      CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // findChildViewById searches the root's children rather than the root itself, so this finds
      // the inner ConstraintLayout even though the root has the same type.
      id = ViewIds.paymentAmountLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.paymentAmountDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is made before the lists and texts are checked, so it exists
      // even when a later view is missing.
      ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.sourceList;
      RecyclerView sourceList = ViewBindings.findChildViewById(rootView, id);
      if (sourceList == null) {
        break missingId;
      }

      id = ViewIds.targetList;
      RecyclerView targetList = ViewBindings.findChildViewById(rootView, id);
      if (targetList == null) {
        break missingId;
      }

      id = ViewIds.paymentAmountScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.paymentAmountFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.paymentAmountSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.paymentAmountThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.sendAmount;
      PaymentAmountCountryCurrencyView sendAmount = ViewBindings.findChildViewById(rootView, id);
      if (sendAmount == null) {
        break missingId;
      }

      id = ViewIds.receiveAmount;
      PaymentAmountCountryCurrencyView receiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (receiveAmount == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new PaymentAmountFormBinding((ConstraintLayout) rootView, button, checkbox, layout,
          divider, binding, sourceList, targetList, scrollView, firstText, secondText, thirdText,
          sendAmount, receiveAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
