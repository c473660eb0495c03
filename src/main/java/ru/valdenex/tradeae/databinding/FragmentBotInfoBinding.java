/*
 * Binds the fragment_bot_info layout to a small object exposing its one required view. The
 * layout's ConstraintLayout root must hold a ViewPager2 with id botInfoPager. Either inflate
 * overload inflates the layout and passes it to bind, which throws a NullPointerException naming
 * that id when the pager is absent.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.valdenex.tradeae.R;

public final class FragmentBotInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 botInfoPager;

  private FragmentBotInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 botInfoPager) {
    this.rootView = rootView;
    this.botInfoPager = botInfoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; a true attachToParent
    // then adds it with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotInfoBinding bind(@NonNull View rootView) {
    int id = R.id.botInfoPager;
    ViewPager2 botInfoPager = ViewBindings.findChildViewById(rootView, id);
    if (botInfoPager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast to ConstraintLayout only after the pager was found, so a root of another
    // type throws ClassCastException here.
    return new FragmentBotInfoBinding((ConstraintLayout) rootView, botInfoPager);
  }
}
