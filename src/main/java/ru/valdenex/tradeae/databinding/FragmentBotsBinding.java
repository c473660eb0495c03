/*
 * Binds the fragment_bots layout to seven typed view fields under a LinearLayout root. Either
 * inflate overload inflates the layout, attaches it when asked, and passes the root to bind. bind
 * looks up each required id in field order and builds the object only when all seven are found.
 * The first missing id ends the search, and bind throws a NullPointerException with that id's
 * resource name, so a constructed instance never holds a null field.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class FragmentBotsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every other field was
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addedBotButton;

  @NonNull
  public final TableLayout botTable;

  @NonNull
  public final MaterialButton botsAddBotButton;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutEmptyBotsButton;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Only bind calls this, passing views in parameter order; constraintLayout18 and
   * layoutEmptyBotsButton share a type, so swapping those two arguments would compile but put each
   * view in the other's field.
   */
  private FragmentBotsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addedBotButton,
      @NonNull TableLayout botTable, @NonNull MaterialButton botsAddBotButton,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ImageView imageView23,
      @NonNull ConstraintLayout layoutEmptyBotsButton, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.addedBotButton = addedBotButton;
    this.botTable = botTable;
    this.botsAddBotButton = botsAddBotButton;
    this.constraintLayout18 = constraintLayout18;
    this.imageView23 = imageView23;
    this.layoutEmptyBotsButton = layoutEmptyBotsButton;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's LinearLayout root itself, which bind
    // needs; attaching when attachToParent is true uses addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // For example, if imageView23 is missing, the first four lookups succeed and the break leaves
    // id at R.id.imageView23. layoutEmptyBotsButton and scrollView2 are then never searched, and
    // the message names imageView23.
    missingId: {
      id = R.id.addedBotButton;
      ImageButton addedBotButton = ViewBindings.findChildViewById(rootView, id);
      if (addedBotButton == null) {
        break missingId;
      }

      id = R.id.botTable;
      TableLayout botTable = ViewBindings.findChildViewById(rootView, id);
      if (botTable == null) {
        break missingId;
      }

      id = R.id.botsAddBotButton;
      MaterialButton botsAddBotButton = ViewBindings.findChildViewById(rootView, id);
      if (botsAddBotButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.layoutEmptyBotsButton;
      ConstraintLayout layoutEmptyBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyBotsButton == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a wrongly typed root
      // is reported as a ClassCastException here, not as a missing view.
      return new FragmentBotsBinding((LinearLayout) rootView, addedBotButton, botTable,
          botsAddBotButton, constraintLayout18, imageView23, layoutEmptyBotsButton, scrollView2);
    }
    // Only reachable by a break; getResourceName expands the stored id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
