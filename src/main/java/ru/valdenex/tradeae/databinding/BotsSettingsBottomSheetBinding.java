/*
 * Binds the bots_settings_bottom_sheet layout: a ViewPager2 and a TabLayout, two ImageButtons, a
 * TextView and a ConstraintLayout, all inside a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind finds six children by ID and takes one more field directly from the
 * root, then constructs the object. How the pager and tabs are linked is left to the caller.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.valdenex.tradeae.R;

/**
 * A view binding class for the {@code bots_settings_bottom_sheet.xml} layout.
 * <p>
 * This class provides direct access to the views declared in a specific layout.
 */
public final class BotsSettingsBottomSheetBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. The cast in bind requires the inflated root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 botSettingsPager;

  @NonNull
  public final ImageButton closedBotSettings;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * This is the same object as rootView, taken from the root by a cast rather than a lookup.
   * Unlike rootView, it is public.
   */
  @NonNull
  public final LinearLayout depthChartBottomSheet;

  @NonNull
  public final ImageButton dropdownMenuBotSettings;

  @NonNull
  public final TextView selectedBotBotSettings;

  @NonNull
  public final TabLayout tabBotSettingsLayout;

  private BotsSettingsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 botSettingsPager, @NonNull ImageButton closedBotSettings,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout depthChartBottomSheet,
      @NonNull ImageButton dropdownMenuBotSettings, @NonNull TextView selectedBotBotSettings,
      @NonNull TabLayout tabBotSettingsLayout) {
    this.rootView = rootView;
    this.botSettingsPager = botSettingsPager;
    this.closedBotSettings = closedBotSettings;
    this.constraintLayout2 = constraintLayout2;
    this.depthChartBottomSheet = depthChartBottomSheet;
    this.dropdownMenuBotSettings = dropdownMenuBotSettings;
    this.selectedBotBotSettings = selectedBotBotSettings;
    this.tabBotSettingsLayout = tabBotSettingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotsSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotsSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters, and
    // attaching is left to addView. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bots_settings_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotsSettingsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw. Since id is set before each lookup, the
    // message names the first missing view in this order.
    missingId: {
      id = R.id.botSettingsPager;
      ViewPager2 botSettingsPager = ViewBindings.findChildViewById(rootView, id);
      if (botSettingsPager == null) {
        break missingId;
      }

      id = R.id.closedBotSettings;
      ImageButton closedBotSettings = ViewBindings.findChildViewById(rootView, id);
      if (closedBotSettings == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // This field is taken from the root by cast, so it needs no null check and cannot trigger
      // the missing-view error. It leaves id unchanged, so a later failure still reports that
      // lookup's own ID.
      LinearLayout depthChartBottomSheet = (LinearLayout) rootView;

      id = R.id.dropdownMenuBotSettings;
      ImageButton dropdownMenuBotSettings = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuBotSettings == null) {
        break missingId;
      }

      id = R.id.selectedBotBotSettings;
      TextView selectedBotBotSettings = ViewBindings.findChildViewById(rootView, id);
      if (selectedBotBotSettings == null) {
        break missingId;
      }

      id = R.id.tabBotSettingsLayout;
      TabLayout tabBotSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBotSettingsLayout == null) {
        break missingId;
      }

      return new BotsSettingsBottomSheetBinding((LinearLayout) rootView, botSettingsPager,
          closedBotSettings, constraintLayout2, depthChartBottomSheet, dropdownMenuBotSettings,
          selectedBotBotSettings, tabBotSettingsLayout);
    }
    // This line is reached only through a break. The numeric ID is converted to its resource name,
    // and the failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
