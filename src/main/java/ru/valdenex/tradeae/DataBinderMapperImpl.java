/*
 * Connects the Android data binding library to this module's layouts. getDataBinder turns an
 * R.layout id into a local case number from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the root view's tag is the matching "layout/<name>_0" string, and builds that layout's binding
 * class. getLayoutId maps a tag string back to its R.layout id. convertBrIdToString maps binding
 * property ids 0 to 52 to their names. collectDependencies hands the library one further mapper,
 * from its base adapters package.
 */
package ru.valdenex.tradeae;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valdenex.tradeae.databinding.DepthChartBottomSheetBindingImpl;
import ru.valdenex.tradeae.databinding.FragmentAccountBindingImpl;
import ru.valdenex.tradeae.databinding.FragmentEquitiesBindingImpl;
import ru.valdenex.tradeae.databinding.FragmentFuturesBindingImpl;
import ru.valdenex.tradeae.databinding.FragmentOptionsBindingImpl;
import ru.valdenex.tradeae.databinding.ItemNotificationBindingImpl;
import ru.valdenex.tradeae.databinding.NotificationsBottomSheetBindingImpl;
import ru.valdenex.tradeae.databinding.OptionsCentralLineBindingImpl;
import ru.valdenex.tradeae.databinding.RowCurrencyBindingImpl;
import ru.valdenex.tradeae.databinding.RowFururesTableBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowFuturesChoiceBindingImpl;
import ru.valdenex.tradeae.databinding.RowNetworkBindingImpl;
import ru.valdenex.tradeae.databinding.RowOptionCallBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowOptionPutBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowOptionStrikeBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowOrdersTableBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowPositionClickBindingImpl;
import ru.valdenex.tradeae.databinding.RowPositionFirstTableBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowPositionTableBodyBindingImpl;
import ru.valdenex.tradeae.databinding.RowTradeTableBindingImpl;
import ru.valdenex.tradeae.databinding.TextIndicatorPdIvBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * so 0 can only mean the layout id is not one of these 21.
   */
  private static final int LAYOUT_DEPTHCHARTBOTTOMSHEET = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTEQUITIES = 3;

  private static final int LAYOUT_FRAGMENTFUTURES = 4;

  private static final int LAYOUT_FRAGMENTOPTIONS = 5;

  private static final int LAYOUT_ITEMNOTIFICATION = 6;

  private static final int LAYOUT_NOTIFICATIONSBOTTOMSHEET = 7;

  private static final int LAYOUT_OPTIONSCENTRALLINE = 8;

  private static final int LAYOUT_ROWCURRENCY = 9;

  private static final int LAYOUT_ROWFURURESTABLEBODY = 10;

  private static final int LAYOUT_ROWFUTURESCHOICE = 11;

  private static final int LAYOUT_ROWNETWORK = 12;

  private static final int LAYOUT_ROWOPTIONCALLBODY = 13;

  private static final int LAYOUT_ROWOPTIONPUTBODY = 14;

  private static final int LAYOUT_ROWOPTIONSTRIKEBODY = 15;

  private static final int LAYOUT_ROWORDERSTABLEBODY = 16;

  private static final int LAYOUT_ROWPOSITIONCLICK = 17;

  private static final int LAYOUT_ROWPOSITIONFIRSTTABLEBODY = 18;

  private static final int LAYOUT_ROWPOSITIONTABLEBODY = 19;

  private static final int LAYOUT_ROWTRADETABLE = 20;

  private static final int LAYOUT_TEXTINDICATORPDIV = 21;

  /**
   * Keys are R.layout ids and values are the local case numbers 1 to 21. The capacity of 21
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class is initialised, so every getDataBinder call after that only reads
    // the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.depth_chart_bottom_sheet, LAYOUT_DEPTHCHARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equities, LAYOUT_FRAGMENTEQUITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_futures, LAYOUT_FRAGMENTFUTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options, LAYOUT_FRAGMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_bottom_sheet, LAYOUT_NOTIFICATIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.options_central_line, LAYOUT_OPTIONSCENTRALLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_currency, LAYOUT_ROWCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_furures_table_body, LAYOUT_ROWFURURESTABLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_futures_choice, LAYOUT_ROWFUTURESCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_network, LAYOUT_ROWNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_option_call_body, LAYOUT_ROWOPTIONCALLBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_option_put_body, LAYOUT_ROWOPTIONPUTBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_option_strike_body, LAYOUT_ROWOPTIONSTRIKEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_orders_table_body, LAYOUT_ROWORDERSTABLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_position_click, LAYOUT_ROWPOSITIONCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_position_first_table_body, LAYOUT_ROWPOSITIONFIRSTTABLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_position_table_body, LAYOUT_ROWPOSITIONTABLEBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trade_table, LAYOUT_ROWTRADETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_indicator_pd_iv, LAYOUT_TEXTINDICATORPDIV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table gives 0 here, so it skips the tag check and the switch and
    // reaches the null return at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A null tag throws a
      // RuntimeException before any case is tried, even for a layout id that is known here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has two outcomes: a tag equal to its exact string builds that layout's binding,
      // and any other tag throws IllegalArgumentException quoting the received tag. For example,
      // R.layout.row_network maps to 12, and a tag of "layout/row_network_0" returns a
      // RowNetworkBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_DEPTHCHARTBOTTOMSHEET: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and falls through to the IllegalArgumentException; it raises no
          // ClassCastException.
          if("layout/depth_chart_bottom_sheet_0".equals(tag)) {
            return new DepthChartBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for depth_chart_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUITIES: {
          if("layout/fragment_equities_0".equals(tag)) {
            return new FragmentEquitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUTURES: {
          if("layout/fragment_futures_0".equals(tag)) {
            return new FragmentFuturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_futures is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONS: {
          if("layout/fragment_options_0".equals(tag)) {
            return new FragmentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSBOTTOMSHEET: {
          if("layout/notifications_bottom_sheet_0".equals(tag)) {
            return new NotificationsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONSCENTRALLINE: {
          if("layout/options_central_line_0".equals(tag)) {
            return new OptionsCentralLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for options_central_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCURRENCY: {
          if("layout/row_currency_0".equals(tag)) {
            return new RowCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFURURESTABLEBODY: {
          // This tag string must match the key for the same layout in InnerLayoutIdLookup exactly,
          // or getLayoutId and this check will disagree about the layout.
          if("layout/row_furures_table_body_0".equals(tag)) {
            return new RowFururesTableBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_furures_table_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFUTURESCHOICE: {
          if("layout/row_futures_choice_0".equals(tag)) {
            return new RowFuturesChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_futures_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNETWORK: {
          if("layout/row_network_0".equals(tag)) {
            return new RowNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOPTIONCALLBODY: {
          if("layout/row_option_call_body_0".equals(tag)) {
            return new RowOptionCallBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_option_call_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOPTIONPUTBODY: {
          if("layout/row_option_put_body_0".equals(tag)) {
            return new RowOptionPutBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_option_put_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOPTIONSTRIKEBODY: {
          if("layout/row_option_strike_body_0".equals(tag)) {
            return new RowOptionStrikeBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_option_strike_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERSTABLEBODY: {
          if("layout/row_orders_table_body_0".equals(tag)) {
            return new RowOrdersTableBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_orders_table_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOSITIONCLICK: {
          if("layout/row_position_click_0".equals(tag)) {
            return new RowPositionClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_position_click is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOSITIONFIRSTTABLEBODY: {
          if("layout/row_position_first_table_body_0".equals(tag)) {
            return new RowPositionFirstTableBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_position_first_table_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOSITIONTABLEBODY: {
          if("layout/row_position_table_body_0".equals(tag)) {
            return new RowPositionTableBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_position_table_body is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRADETABLE: {
          if("layout/row_trade_table_0".equals(tag)) {
            return new RowTradeTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_trade_table is invalid. Received: " + tag);
        }
        // Case 21 is the highest local number. A new layout needs a constant, a lookup entry, a
        // case here and an InnerLayoutIdLookup entry, all using the same tag string.
        case  LAYOUT_TEXTINDICATORPDIV: {
          if("layout/text_indicator_pd_iv_0".equals(tag)) {
            return new TextIndicatorPdIvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_indicator_pd_iv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP. The cases above all either
    // return a binding or throw.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module has a case in this switch, so after the tag check a known layout
      // id also ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag string that has no entry in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary turns a missing key into 0 instead of unboxing a null Integer, which would throw
    // a NullPointerException. For example, "layout/row_network_0" returns R.layout.row_network.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 52, so callers receive null for an
    // unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new single-element list holding a new instance of the base adapters
    // mapper. The capacity of 1 matches that one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this table is only initialised the first time sKeys is accessed,
   * which in this file happens only through convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 53 matches the ids 0 to 52 put below, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // Id 0 is "_all". Ids 1 to 52 follow the names in character-code order, which puts uppercase
      // letters before lowercase: "posPnL" (31) comes before "position" (32), and "tPrice" (46)
      // before "theta" (47). For example, convertBrIdToString(24) returns "network".
      sKeys.put(0, "_all");
      sKeys.put(1, "accountExchange");
      sKeys.put(2, "amount");
      sKeys.put(3, "ask");
      sKeys.put(4, "bid");
      sKeys.put(5, "calculationMode");
      sKeys.put(6, "currency");
      sKeys.put(7, "currencyBTC");
      sKeys.put(8, "currencyUSDT");
      sKeys.put(9, "dayVol");
      sKeys.put(10, "delta");
      sKeys.put(11, "depthMapInstrument");
      sKeys.put(12, "gamma");
      sKeys.put(13, "gm");
      sKeys.put(14, "instrument");
      sKeys.put(15, "instrumentPnl");
      sKeys.put(16, "isRead");
      sKeys.put(17, "ivVolatility");
      sKeys.put(18, "last");
      sKeys.put(19, "lastCalculator");
      sKeys.put(20, "lastColor");
      sKeys.put(21, "message");
      sKeys.put(22, "money");
      sKeys.put(23, "name");
      sKeys.put(24, "network");
      sKeys.put(25, "oi");
      sKeys.put(26, "openDate");
      sKeys.put(27, "openPrice");
      sKeys.put(28, "option");
      sKeys.put(29, "order");
      sKeys.put(30, "percentFutures");
      sKeys.put(31, "posPnL");
      sKeys.put(32, "position");
      sKeys.put(33, "positionDelta");
      sKeys.put(34, "positionPnL");
      sKeys.put(35, "positionPnlColor");
      sKeys.put(36, "positionTickerColor");
      sKeys.put(37, "positiveSettl");
      sKeys.put(38, "price");
      sKeys.put(39, "selectDateCalculator");
      sKeys.put(40, "settlColor");
      sKeys.put(41, "settlPrice");
      sKeys.put(42, "shares");
      sKeys.put(43, "status");
      sKeys.put(44, "sumPrice");
      sKeys.put(45, "sumShares");
      sKeys.put(46, "tPrice");
      sKeys.put(47, "theta");
      sKeys.put(48, "ticker");
      sKeys.put(49, "trade");
      sKeys.put(50, "vega");
      sKeys.put(51, "viewModel");
      // 52 is the highest id. convertBrIdToString returns null for 53 and for any larger id.
      sKeys.put(52, "volume");
    }
  }

  /**
   * Like InnerBrLookup, this map is only initialised the first time sKeys is accessed, which in
   * this file happens through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
     * ids. This makes it the reverse of INTERNAL_LAYOUT_ID_LOOKUP followed by the tag check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/depth_chart_bottom_sheet_0", R.layout.depth_chart_bottom_sheet);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_equities_0", R.layout.fragment_equities);
      sKeys.put("layout/fragment_futures_0", R.layout.fragment_futures);
      sKeys.put("layout/fragment_options_0", R.layout.fragment_options);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/notifications_bottom_sheet_0", R.layout.notifications_bottom_sheet);
      sKeys.put("layout/options_central_line_0", R.layout.options_central_line);
      sKeys.put("layout/row_currency_0", R.layout.row_currency);
      sKeys.put("layout/row_furures_table_body_0", R.layout.row_furures_table_body);
      sKeys.put("layout/row_futures_choice_0", R.layout.row_futures_choice);
      sKeys.put("layout/row_network_0", R.layout.row_network);
      sKeys.put("layout/row_option_call_body_0", R.layout.row_option_call_body);
      sKeys.put("layout/row_option_put_body_0", R.layout.row_option_put_body);
      sKeys.put("layout/row_option_strike_body_0", R.layout.row_option_strike_body);
      sKeys.put("layout/row_orders_table_body_0", R.layout.row_orders_table_body);
      sKeys.put("layout/row_position_click_0", R.layout.row_position_click);
      sKeys.put("layout/row_position_first_table_body_0", R.layout.row_position_first_table_body);
      sKeys.put("layout/row_position_table_body_0", R.layout.row_position_table_body);
      sKeys.put("layout/row_trade_table_0", R.layout.row_trade_table);
      sKeys.put("layout/text_indicator_pd_iv_0", R.layout.text_indicator_pd_iv);
    }
  }
}
