/*
 * Data binding for sport_list_item.xml that holds the two score views, their separator, a status
 * TextView and a CheckedTextView, plus a MatchItemUiModel slot. inflate builds the tree and hands
 * the root to bind, which reuses a binding already recorded on that view or constructs one. The
 * constructor resolves every child by id and throws if one is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import sportmodel.MatchItemUiModel;

/**
 * Generated binding for sport_list_item.xml: the views the callers use, looked up by id.
 */
public class SportListItemBinding extends ViewDataBinding {
  @NonNull
  public final View firstScore;

  @NonNull
  public final View scoreSeparator;

  @NonNull
  public final View secondScore;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final CheckedTextView alertButton;

  /**
   * Held only for getUiModel. setUiModel stores it without requesting a rebind, and
   * executeBindings writes nothing to the views.
   */
  @Nullable
  protected MatchItemUiModel mUiModel;

  public SportListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument 0 tells ViewDataBinding there are no observable fields to track.
    super(bindingComponent, root, 0);
    this.firstScore = requireView(root, R.id.firstScore);
    this.scoreSeparator = requireView(root, R.id.scoreSeparator);
    this.secondScore = requireView(root, R.id.secondScore);
    this.tvStatusText = requireView(root, R.id.tvStatusText);
    this.alertButton = requireView(root, R.id.alertButton);
    // The root's plain tag is cleared before setRootTag records this binding on it;
    // DataBindingUtil.getBinding reads that record back in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A null lookup means the layout lacks id. The exception names it; for example, a layout
    // without alertButton fails naming that resource.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static SportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sport_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportListItemBinding bind(@NonNull View view) {
    // Returning the recorded binding keeps one binding per root view, so calling bind twice on the
    // same row yields the same object.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof SportListItemBinding) {
      return (SportListItemBinding) existing;
    }
    return new SportListItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setUiModel(@Nullable MatchItemUiModel uiModel) {
    this.mUiModel = uiModel;
  }

  @Nullable
  public MatchItemUiModel getUiModel() {
    return mUiModel;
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
