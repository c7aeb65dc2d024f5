/*
 * Exposes two image-and-text pairs, a status description and two action buttons from
 * activity_money_transfer_status, through a data-binding class without variables. The constructor
 * resolves all seven views in order, stopping with a NullPointerException at the first id absent.
 * It then records itself on the root, so bind on the same view returns the existing binding. A
 * rebind is requested at construction, but executeBindings is empty, so the views keep whatever
 * the layout set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_money_transfer_status.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvStatusScreenDescription;

  /**
   * This Button is the imported component class, not android.widget.Button.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  public ActivityMoneyTransferStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are registered, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0);
    // Lookups run top to bottom; with firstText and primaryButton both missing, the exception
    // names firstText.
    this.firstImage = requireView(root, R.id.firstImage);
    this.firstText = requireView(root, R.id.firstText);
    this.secondImage = requireView(root, R.id.secondImage);
    this.secondText = requireView(root, R.id.secondText);
    this.tvStatusScreenDescription = requireView(root, R.id.tvStatusScreenDescription);
    this.primaryButton = requireView(root, R.id.primaryButton);
    this.secondaryButton = requireView(root, R.id.secondaryButton);
    // Drops the root's plain tag so that setRootTag can store this binding, which bind later reads
    // back.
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
  public static ActivityMoneyTransferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyTransferStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_transfer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyTransferStatusBinding bind(@NonNull View view) {
    // A binding of this class already on the view short-circuits construction. Anything else,
    // including no binding at all, leads to a new binding that re-tags the root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferStatusBinding) {
      return (ActivityMoneyTransferStatusBinding) existing;
    }
    return new ActivityMoneyTransferStatusBinding(DataBindingUtil.getDefaultComponent(), view);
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

  /**
   * Always false: nothing is ever queued for executeBindings to apply.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
