/*
 * Binds a switch and a container from one layout and keeps a presenter object alongside them. The
 * constructor gets the views from requireView, then attaches the binding to the root so bind can
 * hand back the same instance for that view. The presenter is only stored and read through its
 * accessors, and no binding step reads it. Since setVariable rejects every id, the presenter can
 * be supplied only through setPresenter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_privacy_settings.xml: the views the callers use, looked up by id.
 */
public class ActivityPrivacySettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat friendsSwitch;

  @NonNull
  public final FrameLayout sectionContainer;

  /**
   * Null until setPresenter is called; nothing in this class clears it.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityPrivacySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The switch is looked up before the container, so if both are missing the message names
    // friendsSwitch.
    this.friendsSwitch = requireView(root, R.id.friendsSwitch);
    this.sectionContainer = requireView(root, R.id.sectionContainer);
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
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View view) {
    // Reuse applies only to a binding of this class or a subclass (instanceof); a different
    // binding class on the same view leads to a second binding.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrivacySettingsBinding) {
      return (ActivityPrivacySettingsBinding) existing;
    }
    return new ActivityPrivacySettingsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    // Stores the object without requesting a rebind, so no view changes as a result.
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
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
