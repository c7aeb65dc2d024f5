/*
 * Exposes the highlight view, team jersey and the position, name, wins, draws, losses and points
 * text views of the standings header. Unlike the other inflaters, inflate adds the layout's views
 * straight into the given parent, so the parent becomes the binding's root. bind then resolves all
 * eight views beneath that root in a fixed order. A missing view stops the lookup and produces an
 * exception that names its resource. Every bind call builds a new binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.sport.JerseyView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for table_standings_header.xml: the views the callers use, looked up by id.
 */
public final class TableStandingsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ibHighlight;

  @NonNull
  public final JerseyView jvTeam;

  @NonNull
  public final TextView tvDraws;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvWins;

  private TableStandingsHeaderBinding(@NonNull View rootView, @NonNull View ibHighlight, @NonNull JerseyView jvTeam, @NonNull TextView tvDraws, @NonNull TextView tvLosses, @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull TextView tvPosition, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.ibHighlight = ibHighlight;
    this.jvTeam = jvTeam;
    this.tvDraws = tvDraws;
    this.tvLosses = tvLosses;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which is the parent when the binding came from inflate.
    return rootView;
  }

  @NonNull
  public static TableStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is checked explicitly, and a null parent throws NullPointerException("parent")
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become parent's children
    // and bind(parent) finds them there.
    inflater.inflate(R.layout.table_standings_header, parent);
    return bind(parent);
  }

  @NonNull
  public static TableStandingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view; if jvTeam is
    // absent the lookup stops there, tvDraws onwards are never searched, and the message names
    // R.id.jvTeam.
    missingId: {
      id = R.id.ibHighlight;
      View ibHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ibHighlight == null) {
        break missingId;
      }

      id = R.id.jvTeam;
      JerseyView jvTeam = ViewBindings.findChildViewById(rootView, id);
      if (jvTeam == null) {
        break missingId;
      }

      id = R.id.tvDraws;
      TextView tvDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvDraws == null) {
        break missingId;
      }

      id = R.id.tvLosses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvWins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any container type can act as root here.
      return new TableStandingsHeaderBinding(rootView, ibHighlight, jvTeam, tvDraws, tvLosses, tvName, tvPoints, tvPosition, tvWins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
