/*
 * Gives typed, non-null access to the views of the fragment_bots_guest layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id, in field order, and throws at the first one that is absent. Only when all nine are found
 * does the private constructor store them, so a returned instance never holds a null field.
 * Callers keep the instance and reach the tree through getRoot or the public fields.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.valdenex.tradeae.R;

public final class FragmentBotsGuestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * a layout whose root has another class cannot be bound.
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
  public final MaterialButton botsLogIn;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutEmptyBotsButton;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView;

  private FragmentBotsGuestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addedBotButton, @NonNull TableLayout botTable,
      @NonNull MaterialButton botsAddBotButton, @NonNull MaterialButton botsLogIn,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ImageView imageView23,
      @NonNull ConstraintLayout layoutEmptyBotsButton, @NonNull ScrollView scrollView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.addedBotButton = addedBotButton;
    this.botTable = botTable;
    this.botsAddBotButton = botsAddBotButton;
    this.botsLogIn = botsLogIn;
    this.constraintLayout18 = constraintLayout18;
    this.imageView23 = imageView23;
    this.layoutEmptyBotsButton = layoutEmptyBotsButton;
    this.scrollView2 = scrollView2;
    this.textView = textView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root get no container to turn them
   * into layout params; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentBotsGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told never to attach, so it returns the layout's own root rather than parent,
    // while parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_bots_guest, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView's children and never matches rootView itself, so a
   * root that is not a ViewGroup makes the first lookup fail.
   */
  @NonNull
  public static FragmentBotsGuestBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      id = R.id.addedBotButton;
      // The lookup is generic, so a view that has this id but belongs to another class throws
      // ClassCastException on this assignment instead of breaking out of the block.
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

      id = R.id.botsLogIn;
      MaterialButton botsLogIn = ViewBindings.findChildViewById(rootView, id);
      if (botsLogIn == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root of the wrong class
      // is reported only when all nine children are present.
      return new FragmentBotsGuestBinding((LinearLayout) rootView, addedBotButton, botTable,
          botsAddBotButton, botsLogIn, constraintLayout18, imageView23, layoutEmptyBotsButton,
          scrollView2, textView);
    }
    // getResourceName turns the last id tried into its package:type/name form for the message; an
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
