/*
 * Wraps the bots screen's view tree and exposes its two table layouts, a button and a scroll view
 * as final fields. The inflate overloads create the tree from R.layout.fragment_my_bots and pass
 * it to bind. bind looks up the four ids in order and fails with NullPointerException naming the
 * first one that is missing. The root is exposed through getRoot and must be a FrameLayout.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valdenex.tradeae.R;

public final class FragmentMyBotsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableLayout botTable;

  @NonNull
  public final TableLayout botsTableHead;

  @NonNull
  public final Button button4;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Only bind calls this, after all four lookups return non-null, so every field is guaranteed to
   * be set.
   */
  private FragmentMyBotsBinding(@NonNull FrameLayout rootView, @NonNull TableLayout botTable,
      @NonNull TableLayout botsTableHead, @NonNull Button button4, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.botTable = botTable;
    this.botsTableHead = botsTableHead;
    this.button4 = button4;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind gets the layout's root rather than the
    // parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_my_bots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBotsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields, so a missing botTable is reported even if other
      // views are missing too.
      id = R.id.botTable;
      TableLayout botTable = ViewBindings.findChildViewById(rootView, id);
      if (botTable == null) {
        break missingId;
      }

      id = R.id.botsTableHead;
      TableLayout botsTableHead = ViewBindings.findChildViewById(rootView, id);
      if (botsTableHead == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another type fails with
      // ClassCastException after all the lookups have passed.
      return new FragmentMyBotsBinding((FrameLayout) rootView, botTable, botsTableHead, button4,
          scrollView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
