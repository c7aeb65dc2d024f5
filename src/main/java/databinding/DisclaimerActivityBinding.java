/*
 * Binds the disclaimer_activity layout: a DisclaimerView, a TitleHeaderView and a Button under a
 * LinearLayout root. Both inflate overloads end in bind, which finds the three views in
 * declaration order. If one is absent, bind throws a NullPointerException carrying the resource
 * name of the first absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for disclaimer_activity.xml: the views the callers use, looked up by id.
 */
public final class DisclaimerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final Button button;

  private DisclaimerActivityBinding(@NonNull LinearLayout rootView, @NonNull DisclaimerView disclaimer, @NonNull TitleHeaderView titleHeader, @NonNull Button button) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.titleHeader = titleHeader;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the addView branch in the three-argument
    // overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disclaimer_activity, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before the lookups, so parent already holds the new
      // root even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The order of the lookups above decides which id is reported when several views are absent:
      // a missing disclaimer is reported even if button is also missing.
      return new DisclaimerActivityBinding((LinearLayout) rootView, disclaimer, titleHeader, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
