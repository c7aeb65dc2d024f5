package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for item_fourth.xml: the views the callers use, looked up by id.
 */
public final class ItemFourthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setLeftLabel;

  @NonNull
  public final TextView setRightLabel;

  @NonNull
  public final TextView setRightSubtitle;

  @NonNull
  public final MatchVotingView transactionFee;

  private ItemFourthBinding(@NonNull LinearLayout rootView, @NonNull TextView setLeftLabel, @NonNull TextView setRightLabel, @NonNull TextView setRightSubtitle, @NonNull MatchVotingView transactionFee) {
    this.rootView = rootView;
    this.setLeftLabel = setLeftLabel;
    this.setRightLabel = setRightLabel;
    this.setRightSubtitle = setRightSubtitle;
    this.transactionFee = transactionFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setLeftLabel;
      TextView setLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (setLeftLabel == null) {
        break missingId;
      }

      id = R.id.setRightLabel;
      TextView setRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (setRightLabel == null) {
        break missingId;
      }

      id = R.id.setRightSubtitle;
      TextView setRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setRightSubtitle == null) {
        break missingId;
      }

      id = R.id.transactionFee;
      MatchVotingView transactionFee = ViewBindings.findChildViewById(rootView, id);
      if (transactionFee == null) {
        break missingId;
      }

      return new ItemFourthBinding((LinearLayout) rootView, setLeftLabel, setRightLabel, setRightSubtitle, transactionFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
