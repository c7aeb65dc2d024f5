/*
 * Wraps the prepaid review and details screen layout in a data binding that exposes a rounded
 * list, three details list items and a next button, with no bindable variables. inflate inflates
 * the layout unattached and passes the root to bind, which returns the binding already tagged on
 * that root or constructs a new one. The constructor requires each of the five views and throws
 * NullPointerException with the resource name of the first one missing. It then tags the root so
 * later bind calls find this instance.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_review_and_details_screen.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidReviewAndDetailsScreenBinding extends ViewDataBinding {
  @NonNull
  public final RoundedListView detailsList;

  /**
   * The three details items share one view class and differ only by id; the first, second and
   * third fields map to the ids of the same names.
   */
  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  @NonNull
  public final Button nextButton;

  public ActivityPrepaidReviewAndDetailsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.detailsList = requireView(root, R.id.detailsList);
    this.firstDetailsItem = requireView(root, R.id.firstDetailsItem);
    this.secondDetailsItem = requireView(root, R.id.secondDetailsItem);
    this.thirdDetailsItem = requireView(root, R.id.thirdDetailsItem);
    this.nextButton = requireView(root, R.id.nextButton);
    // The tag is cleared and then set to this binding by setRootTag, which bind relies on to
    // detect an existing binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPrepaidReviewAndDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidReviewAndDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_review_and_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidReviewAndDetailsScreenBinding bind(@NonNull View view) {
    // getBinding reads the binding stored in the view's tag, so binding the same root again
    // returns the first instance.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidReviewAndDetailsScreenBinding) {
      return (ActivityPrepaidReviewAndDetailsScreenBinding) existing;
    }
    return new ActivityPrepaidReviewAndDetailsScreenBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
