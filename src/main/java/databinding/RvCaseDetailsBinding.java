package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for rv_case_details.xml: the views the callers use, looked up by id.
 */
public final class RvCaseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adapter;

  @NonNull
  public final Button android;

  @NonNull
  public final View itemAnimator;

  @NonNull
  public final FrameLayout layoutManager;

  @NonNull
  public final ScrollView scrollToPosition;

  private RvCaseDetailsBinding(@NonNull LinearLayout rootView, @NonNull View adapter, @NonNull Button android, @NonNull View itemAnimator, @NonNull FrameLayout layoutManager, @NonNull ScrollView scrollToPosition) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.android = android;
    this.itemAnimator = itemAnimator;
    this.layoutManager = layoutManager;
    this.scrollToPosition = scrollToPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_case_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCaseDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapter;
      View adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.android;
      Button android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

      id = R.id.itemAnimator;
      View itemAnimator = ViewBindings.findChildViewById(rootView, id);
      if (itemAnimator == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      FrameLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.scrollToPosition;
      ScrollView scrollToPosition = ViewBindings.findChildViewById(rootView, id);
      if (scrollToPosition == null) {
        break missingId;
      }

      return new RvCaseDetailsBinding((LinearLayout) rootView, adapter, android, itemAnimator, layoutManager, scrollToPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
