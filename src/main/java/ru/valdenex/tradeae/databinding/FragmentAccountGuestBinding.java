/*
 * Binds the views of the fragment_account_guest layout to typed final fields so callers read them
 * directly instead of searching by id. Control runs from either inflate overload into bind. The
 * inflate overloads inflate the layout and may attach it to a parent. bind looks up the 36
 * required child views in a fixed order and hands them to the private constructor. A missing view
 * stops the lookup at once and bind throws a NullPointerException naming that id, so an instance
 * only exists when every field is set. The instance keeps no other state and its fields never
 * change after construction.
 */
package ru.valdenex.tradeae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.util.NumberTextView;

public final class FragmentAccountGuestBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout; every public field below was found beneath it,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds a view that bind found under rootView by the matching id; since bind
   * refuses to build the object when any is absent, none of them is ever null and callers need no
   * null checks.
   */
  @NonNull
  public final ConstraintLayout accountContinueTable;

  @NonNull
  public final ConstraintLayout accountDepositButton;

  @NonNull
  public final ImageButton accountDropdownMenu;

  @NonNull
  public final MaterialButton accountLogIn;

  @NonNull
  public final ImageButton accountOpenAccount;

  @NonNull
  public final ViewPager2 accountPager;

  @NonNull
  public final TabLayout accountTabLayout;

  @NonNull
  public final TableLayout botTable;

  @NonNull
  public final MaterialButton botsAddBotButton;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout120;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout150;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout29;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout layoutBlur;

  @NonNull
  public final ConstraintLayout layoutEmptyBotsButton;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final ConstraintLayout linearLayout16;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textAvailable;

  @NonNull
  public final TextView textBTC;

  @NonNull
  public final TextView textMargin;

  @NonNull
  public final TextView textMoney;

  /**
   * This and the next four fields are declared as NumberTextView, so the layout must put that
   * class, or a subclass, at these ids; any other view type there fails the typed assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final NumberTextView textMoneyAmount;

  @NonNull
  public final NumberTextView textMoneyAvailable;

  @NonNull
  public final NumberTextView textMoneyBTC;

  @NonNull
  public final NumberTextView textMoneyMargin;

  @NonNull
  public final NumberTextView textMoneyUSDT;

  @NonNull
  public final TextView textUSDT;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this private constructor, passing the views in the same order as the
   * parameters; several neighbouring parameters share a type, such as the ten ConstraintLayout
   * ones in a row from constraintLayout10 to constraintLayout9, so a reordered argument would
   * still compile but land the view in the wrong field.
   */
  private FragmentAccountGuestBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout accountContinueTable,
      @NonNull ConstraintLayout accountDepositButton, @NonNull ImageButton accountDropdownMenu,
      @NonNull MaterialButton accountLogIn, @NonNull ImageButton accountOpenAccount,
      @NonNull ViewPager2 accountPager, @NonNull TabLayout accountTabLayout,
      @NonNull TableLayout botTable, @NonNull MaterialButton botsAddBotButton,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout120,
      @NonNull ConstraintLayout constraintLayout15, @NonNull ConstraintLayout constraintLayout150,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ConstraintLayout constraintLayout24,
      @NonNull ConstraintLayout constraintLayout26, @NonNull ConstraintLayout constraintLayout29,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ImageView imageView23, @NonNull ConstraintLayout layoutBlur,
      @NonNull ConstraintLayout layoutEmptyBotsButton, @NonNull LinearLayout linearLayout15,
      @NonNull ConstraintLayout linearLayout16, @NonNull ScrollView scrollView2,
      @NonNull TextView textAvailable, @NonNull TextView textBTC, @NonNull TextView textMargin,
      @NonNull TextView textMoney, @NonNull NumberTextView textMoneyAmount,
      @NonNull NumberTextView textMoneyAvailable, @NonNull NumberTextView textMoneyBTC,
      @NonNull NumberTextView textMoneyMargin, @NonNull NumberTextView textMoneyUSDT,
      @NonNull TextView textUSDT, @NonNull TextView textView) {
    this.rootView = rootView;
    this.accountContinueTable = accountContinueTable;
    this.accountDepositButton = accountDepositButton;
    this.accountDropdownMenu = accountDropdownMenu;
    this.accountLogIn = accountLogIn;
    this.accountOpenAccount = accountOpenAccount;
    this.accountPager = accountPager;
    this.accountTabLayout = accountTabLayout;
    this.botTable = botTable;
    this.botsAddBotButton = botsAddBotButton;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout120 = constraintLayout120;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout150 = constraintLayout150;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout24 = constraintLayout24;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout29 = constraintLayout29;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout9 = constraintLayout9;
    this.imageView23 = imageView23;
    this.layoutBlur = layoutBlur;
    this.layoutEmptyBotsButton = layoutEmptyBotsButton;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.scrollView2 = scrollView2;
    this.textAvailable = textAvailable;
    this.textBTC = textBTC;
    this.textMargin = textMargin;
    this.textMoney = textMoney;
    this.textMoneyAmount = textMoneyAmount;
    this.textMoneyAvailable = textMoneyAvailable;
    this.textMoneyBTC = textMoneyBTC;
    this.textMoneyMargin = textMoneyMargin;
    this.textMoneyUSDT = textMoneyUSDT;
    this.textUSDT = textUSDT;
    this.textView = textView;
  }

  /**
   * Returns the same FrameLayout object bind received, so showing this binding shows exactly the
   * tree whose children the fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied until the view is given params when added somewhere.
   */
  @NonNull
  public static FragmentAccountGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it with
   * addView; with false the parent, if given, only supplies layout params and the view stays
   * detached.
   */
  @NonNull
  public static FragmentAccountGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs to cast and search; the parent still shapes the
    // root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_account_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so views from either path go through the same missing-view
    // check.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. Each required id is looked up beneath
   * rootView, checked for null and stored in a local, and the constructor is called only after all
   * 36 succeed. rootView itself must be a FrameLayout, because it is cast to one at the end.
   */
  @NonNull
  public static FragmentAccountGuestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order and stop at the first miss, so later ids are never searched. For
    // example, if accountLogIn is absent, id holds R.id.accountLogIn when the break happens,
    // accountPager onward are skipped, and the exception names accountLogIn even if other views
    // are missing too.
    missingId: {
      id = R.id.accountContinueTable;
      // findChildViewById returns the found view as whatever type the local declares, so a view of
      // another class at this id fails here with a ClassCastException rather than reaching the
      // null check.
      ConstraintLayout accountContinueTable = ViewBindings.findChildViewById(rootView, id);
      if (accountContinueTable == null) {
        break missingId;
      }

      id = R.id.accountDepositButton;
      ConstraintLayout accountDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDepositButton == null) {
        break missingId;
      }

      id = R.id.accountDropdownMenu;
      ImageButton accountDropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountDropdownMenu == null) {
        break missingId;
      }

      id = R.id.accountLogIn;
      MaterialButton accountLogIn = ViewBindings.findChildViewById(rootView, id);
      if (accountLogIn == null) {
        break missingId;
      }

      id = R.id.accountOpenAccount;
      ImageButton accountOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountOpenAccount == null) {
        break missingId;
      }

      id = R.id.accountPager;
      ViewPager2 accountPager = ViewBindings.findChildViewById(rootView, id);
      if (accountPager == null) {
        break missingId;
      }

      id = R.id.accountTabLayout;
      TabLayout accountTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTabLayout == null) {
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

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout120;
      ConstraintLayout constraintLayout120 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout120 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout150;
      ConstraintLayout constraintLayout150 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout150 == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout24;
      ConstraintLayout constraintLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout24 == null) {
        break missingId;
      }

      id = R.id.constraintLayout26;
      ConstraintLayout constraintLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout26 == null) {
        break missingId;
      }

      id = R.id.constraintLayout29;
      ConstraintLayout constraintLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout29 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.layoutBlur;
      ConstraintLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = R.id.layoutEmptyBotsButton;
      ConstraintLayout layoutEmptyBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyBotsButton == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      ConstraintLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textAvailable;
      TextView textAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textAvailable == null) {
        break missingId;
      }

      id = R.id.textBTC;
      TextView textBTC = ViewBindings.findChildViewById(rootView, id);
      if (textBTC == null) {
        break missingId;
      }

      id = R.id.textMargin;
      TextView textMargin = ViewBindings.findChildViewById(rootView, id);
      if (textMargin == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = ViewBindings.findChildViewById(rootView, id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.textMoneyAmount;
      NumberTextView textMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyAmount == null) {
        break missingId;
      }

      id = R.id.textMoneyAvailable;
      NumberTextView textMoneyAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyAvailable == null) {
        break missingId;
      }

      id = R.id.textMoneyBTC;
      NumberTextView textMoneyBTC = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyBTC == null) {
        break missingId;
      }

      id = R.id.textMoneyMargin;
      NumberTextView textMoneyMargin = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyMargin == null) {
        break missingId;
      }

      id = R.id.textMoneyUSDT;
      NumberTextView textMoneyUSDT = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyUSDT == null) {
        break missingId;
      }

      id = R.id.textUSDT;
      TextView textUSDT = ViewBindings.findChildViewById(rootView, id);
      if (textUSDT == null) {
        break missingId;
      }

      // textView is the last check; reaching the return below means every one of the 36 lookups
      // found a view.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after all children were found, so a
      // root of another type throws ClassCastException only when every child is present.
      return new FragmentAccountGuestBinding((FrameLayout) rootView, accountContinueTable,
          accountDepositButton, accountDropdownMenu, accountLogIn, accountOpenAccount, accountPager,
          accountTabLayout, botTable, botsAddBotButton, constraintLayout10, constraintLayout120,
          constraintLayout15, constraintLayout150, constraintLayout18, constraintLayout24,
          constraintLayout26, constraintLayout29, constraintLayout3, constraintLayout9,
          imageView23, layoutBlur, layoutEmptyBotsButton, linearLayout15, linearLayout16,
          scrollView2, textAvailable, textBTC, textMargin, textMoney, textMoneyAmount,
          textMoneyAvailable, textMoneyBTC, textMoneyMargin, textMoneyUSDT, textUSDT, textView);
    }
    // Reached only through a break, with id still holding the first missing id; getResourceName
    // turns it into the full package:id/entry name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
