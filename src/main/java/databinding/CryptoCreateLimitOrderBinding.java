/*
 * Gives field access to a limit-order form under a LinearLayout root: two amount views, a selector
 * view, a content container, a footer, a fee info icon and a message view. inflate creates the
 * tree and hands it to bind. bind resolves the seven views by id in declaration order and builds
 * the binding only when all exist; otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for crypto_create_limit_order.xml: the views the callers use, looked up by id.
 */
public final class CryptoCreateLimitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aivFromAmount;

  @NonNull
  public final View aivSelectedIn;

  @NonNull
  public final AmountInputView aivToAmount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View footer;

  @NonNull
  public final ImageView ivFeesInfo;

  @NonNull
  public final MessageView messageView;

  private CryptoCreateLimitOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView aivFromAmount, @NonNull View aivSelectedIn, @NonNull AmountInputView aivToAmount, @NonNull LinearLayout content, @NonNull View footer, @NonNull ImageView ivFeesInfo, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.aivFromAmount = aivFromAmount;
    this.aivSelectedIn = aivSelectedIn;
    this.aivToAmount = aivToAmount;
    this.content = content;
    this.footer = footer;
    this.ivFeesInfo = ivFeesInfo;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoCreateLimitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoCreateLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent is used here only for layout params and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.crypto_create_limit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoCreateLimitOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aivFromAmount;
      // aivFromAmount is typed as TextView while aivToAmount is an AmountInputView. Each element
      // must match its own field's class, or the assignment throws ClassCastException.
      TextView aivFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (aivFromAmount == null) {
        break missingId;
      }

      id = R.id.aivSelectedIn;
      // aivSelectedIn and footer are plain View, so any view class with these ids is accepted.
      View aivSelectedIn = ViewBindings.findChildViewById(rootView, id);
      if (aivSelectedIn == null) {
        break missingId;
      }

      id = R.id.aivToAmount;
      AmountInputView aivToAmount = ViewBindings.findChildViewById(rootView, id);
      if (aivToAmount == null) {
        break missingId;
      }

      id = R.id.content;
      // content is a child LinearLayout, separate from the root returned by getRoot.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ivFeesInfo;
      ImageView ivFeesInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFeesInfo == null) {
        break missingId;
      }

      id = R.id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; a different root class throws ClassCastException.
      return new CryptoCreateLimitOrderBinding((LinearLayout) rootView, aivFromAmount, aivSelectedIn, aivToAmount, content, footer, ivFeesInfo, messageView);
    }
    // For example, if only messageView is missing, all six earlier lookups succeed, id ends as
    // R.id.messageView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
