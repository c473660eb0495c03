/*
 * Binds the fragment_bot_settings layout, a LinearLayout root holding a ViewPager2 with id
 * botTypePager, to a final field. The inflate overloads inflate the layout and hand the root to
 * bind, which builds the object or throws when the pager is missing.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.valdenex.tradeae.R;

public final class FragmentBotSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 botTypePager;

  private FragmentBotSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 botTypePager) {
    this.rootView = rootView;
    this.botTypePager = botTypePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself is returned for bind; attaching with a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bot_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotSettingsBinding bind(@NonNull View rootView) {
    int id = R.id.botTypePager;
    ViewPager2 botTypePager = ViewBindings.findChildViewById(rootView, id);
    if (botTypePager == null) {
      // With only one required view there is no labelled block; the throw comes straight after the
      // single failed lookup and names botTypePager.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting rootView to LinearLayout means bind only accepts trees whose root is that class.
    return new FragmentBotSettingsBinding((LinearLayout) rootView, botTypePager);
  }
}
