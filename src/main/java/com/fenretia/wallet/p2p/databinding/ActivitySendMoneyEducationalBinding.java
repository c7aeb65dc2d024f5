/*
 * Gives the send-money educational screen a binding holding its carousel indicator, ViewPager2
 * pager, a second image and a Button. inflate produces the view tree and passes its root to bind,
 * which returns the binding already registered on that root or creates one. The constructor
 * fetches the four views by id in declaration order, failing on the first missing, then tags the
 * root and schedules a rebind with no expressions to run.
 */
package com.fenretia.wallet.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.components.carousel.CarouselView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_educational.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneyEducationalBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button button;

  public ActivitySendMoneyEducationalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups start at the root's children, so an id placed on the root view itself would not be
    // found and would throw here.
    this.cvIndicator = requireView(root, R.id.cvIndicator);
    this.pager = requireView(root, R.id.pager);
    this.secondImage = requireView(root, R.id.secondImage);
    // Typed as the imported corecomponents Button, not android.widget.Button.
    this.button = requireView(root, R.id.button);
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
  public static ActivitySendMoneyEducationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent; the inflater then generates no layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyEducationalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money_educational, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyEducationalBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneyEducationalBinding) {
      return (ActivitySendMoneyEducationalBinding) existing;
    }
    // Constructs with the default component; the constructor's tagging makes later bind calls on
    // this root return this instance.
    return new ActivitySendMoneyEducationalBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // False because there are no expressions whose values could be stale.
    return false;
  }
}
