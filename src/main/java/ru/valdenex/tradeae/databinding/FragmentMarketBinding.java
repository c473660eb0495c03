/*
 * Wraps the market screen's view tree and exposes its tab strip, pager, two image buttons and
 * their container as final fields. The inflate overloads create the tree from
 * R.layout.fragment_market, attach it by hand only when requested, and pass it to bind. bind looks
 * up the five ids in field order and either calls the private constructor or throws
 * NullPointerException naming the first id it could not find. The root must be a FrameLayout,
 * because bind casts it to one.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.valdenex.tradeae.R;

public final class FragmentMarketBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; unlike the other fields, it is not looked up by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton addedInstrumentButton;

  @NonNull
  public final RelativeLayout marketMainLayout;

  @NonNull
  public final ViewPager2 marketPager;

  @NonNull
  public final TabLayout marketTabLayout;

  @NonNull
  public final ImageButton optionBottomSheetButton;

  private FragmentMarketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton addedInstrumentButton, @NonNull RelativeLayout marketMainLayout,
      @NonNull ViewPager2 marketPager, @NonNull TabLayout marketTabLayout,
      @NonNull ImageButton optionBottomSheetButton) {
    this.rootView = rootView;
    this.addedInstrumentButton = addedInstrumentButton;
    this.marketMainLayout = marketMainLayout;
    this.marketPager = marketPager;
    this.marketTabLayout = marketTabLayout;
    this.optionBottomSheetButton = optionBottomSheetButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind always receives the layout's own root; when
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If addedInstrumentButton and marketPager are both absent, only addedInstrumentButton is
      // reported, because it is looked up first.
      id = R.id.addedInstrumentButton;
      ImageButton addedInstrumentButton = ViewBindings.findChildViewById(rootView, id);
      if (addedInstrumentButton == null) {
        break missingId;
      }

      id = R.id.marketMainLayout;
      RelativeLayout marketMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketMainLayout == null) {
        break missingId;
      }

      id = R.id.marketPager;
      ViewPager2 marketPager = ViewBindings.findChildViewById(rootView, id);
      if (marketPager == null) {
        break missingId;
      }

      id = R.id.marketTabLayout;
      TabLayout marketTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketTabLayout == null) {
        break missingId;
      }

      id = R.id.optionBottomSheetButton;
      ImageButton optionBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed; a root of any other type
      // throws ClassCastException.
      return new FragmentMarketBinding((FrameLayout) rootView, addedInstrumentButton,
          marketMainLayout, marketPager, marketTabLayout, optionBottomSheetButton);
    }
    // Builds the message from the resource name of the id that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
