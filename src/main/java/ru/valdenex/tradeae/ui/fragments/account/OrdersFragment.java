/*
 * Shows the user's orders in a RecyclerView fed by OrdersViewModel's LiveData. The adapter is
 * built on the first emission, and each emission then does four things: it updates the orders tab
 * title, toggles the empty placeholder, submits the new list and, when a new order appears at the
 * top while the user is viewing the top, scrolls up by one row. The depth flag is read from the
 * arguments and the ticker from InstrumentSingleton; both are passed to the ViewModel factory.
 */
package ru.valdenex.tradeae.ui.fragments.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.databinding.FragmentOrdersBinding;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.ui.adapter.OrdersAdapter;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.viewmodel.account.OrdersViewModel;
import ru.valdenex.tradeae.viewmodel.account.OrdersViewModelFactory;

public class OrdersFragment extends BaseFragment implements OpenDepth {
  private FragmentOrdersBinding binding;
  private OrdersAdapter adapter;
  private static final String ARG_IS_BOTTOM_SHEET = "isBottomSheet";
  private static final String ARG_TICKER = "ticker";
  OrdersViewModel viewModel;
  private TabLayout depthTabLayout;

  /**
   * Puts the isBottomSheet flag in the arguments, and the ticker only when it is non-null.
   */
  public static OrdersFragment newInstance(boolean isBottomSheet, String ticker) {
    OrdersFragment fragment = new OrdersFragment();
    Bundle args = new Bundle();
    args.putBoolean("isBottomSheet", isBottomSheet);
    if (ticker != null) {
      args.putString(ARG_TICKER, ticker);
    }
    fragment.setArguments(args);
    return fragment;
  }

  public OrdersFragment() {}

  /**
   * Only this constructor sets depthTabLayout. The framework re-creates fragments through the
   * no-argument constructor, so after re-creation the field is null and updateTabCount does
   * nothing.
   */
  public OrdersFragment(TabLayout tabLayout) {
    this.depthTabLayout = tabLayout;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentOrdersBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Cleared so that, after the view is re-created, the first emission builds a fresh adapter and
    // attaches it to the new binding's RecyclerView.
    adapter = null;

    boolean isCreateToDepth = false;
    if (getArguments() != null) {
      // getBoolean returns false when the key is absent, so depth mode is off unless the arguments
      // set it.
      isCreateToDepth = getArguments().getBoolean("isCreateToDepth");
    }
    String tickerToDepth = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
    // This effectively final copy lets both the factory and the observer lambda capture the flag.
    boolean finalIsCreateToDepth = isCreateToDepth;
    OrdersViewModelFactory viewModelFactory =
        new OrdersViewModelFactory(finalIsCreateToDepth, tickerToDepth);
    // The factory is used only when this fragment has no OrdersViewModel yet, so the flag and
    // ticker take effect only at first creation.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(OrdersViewModel.class);
    viewModel
        .getOrders()
        .observe(
            getViewLifecycleOwner(),
            ordersWithSwipeState -> {
              updateTabCount(ordersWithSwipeState, finalIsCreateToDepth);
              updateEmptyState(ordersWithSwipeState);

              if (adapter == null) {
                adapter =
                    new OrdersAdapter(
                        finalIsCreateToDepth,
                        new OrdersAdapter.OrderActionListener() {
                          @Override
                          public void onOrderClick(Order order) {
                            rowOnClickProcess(order.getTicker(), requireActivity());
                          }

                          @Override
                          public void onCancelOrder(final Order order, final View item) {
                            HttpClient httpClient = new HttpClient();
                            httpClient.canceledOrder(order);
                            showInfo("Order was cancelled");
                            // Moves the row's sliding layer back to translationX 0, which closes
                            // the swiped-open cancel action.
                            item.findViewById(R.id.ordersSlideLayout).animate().translationX(0);
                          }
                        });
                binding.ordersRecycler.setAdapter(adapter);
              }

              // Both the scroll position and the old top id are read before updateOrders replaces
              // the list, because setAnimateScroll compares the state before and after the update.
              boolean atTop = isRecyclerViewAtTop();

              String previousTopId = null;
              if (!adapter.getCurrentList().isEmpty()) {
                previousTopId = String.valueOf(adapter.getCurrentList().get(0).order.getId());
              }

              adapter.updateOrders(ordersWithSwipeState);

              setAnimateScroll(ordersWithSwipeState, atTop, previousTopId);
            });
  }

  private void updateEmptyState(List<OrdersViewModel.OrderItem> orders) {
    final Boolean isEmpty = orders.size() == 0;
   binding.layoutEmptyOrders.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  private void updateTabCount(
      List<OrdersViewModel.OrderItem> orders, boolean isCreateToDepth) {
    if (isCreateToDepth && depthTabLayout != null) {
      // Only items with swiping enabled are counted: 3 gives "Orders (3)", and 0 gives plain
      // "Orders".
      final long activeOrdersCount =
          orders.stream().filter(order -> order.isSwipeEnabled).count();
      // Posted to the main looper. Every emission rewrites tab 0 and selects it.
      new Handler(Looper.getMainLooper())
          .post(
              () -> {
                TabLayout.Tab ordersTab = depthTabLayout.getTabAt(0);
                if (ordersTab != null) {
                  ordersTab.setText(
                      activeOrdersCount > 0 ? "Orders (" + activeOrdersCount + ")" : "Orders");
                  depthTabLayout.selectTab(ordersTab);
                }
              });
    }
  }

  private void setAnimateScroll(List<OrdersViewModel.OrderItem> orders, boolean atTop, String previousTopId) {
    // Автоматический скролл вверх при обновлении данных
    if (atTop && !orders.isEmpty()) {
      String newTopId = String.valueOf(orders.get(0).order.getId());
      // A scroll happens only if the old list was empty or its top id differs. For example, an old
      // top of 41 and a new top of 42 scroll, while an unchanged 42 does not.
      if (previousTopId == null || !previousTopId.equals(newTopId)) {
        // Используем post для выполнения скролла после обновления UI
        binding.ordersRecycler.post(
            () -> {
              // Running inside post lets the RecyclerView lay out the new list first. A negative
              // dy then scrolls upward by the height of one child, and the scroll is skipped while
              // that height is still 0.
              View firstItemView = binding.ordersRecycler.getChildAt(0);
              if (firstItemView != null) {
                int itemHeight = firstItemView.getHeight();
                if (itemHeight > 0) {
                  // Прокручиваем на высоту одного элемента для наглядного эффекта добавления
                  binding.ordersRecycler.smoothScrollBy(0, -itemHeight);
                }
              }
            });
      }
    }
  }

  private boolean isRecyclerViewAtTop() {
    // Returns false for any other layout manager. It also returns false for an empty list, where
    // findFirstVisibleItemPosition returns NO_POSITION (-1).
    return binding.ordersRecycler.getLayoutManager() instanceof LinearLayoutManager
        && ((LinearLayoutManager) binding.ordersRecycler.getLayoutManager())
                .findFirstVisibleItemPosition()
            == 0;
  }
}
