/*
 * Supplies OrdersViewModel with its display mode and ticker, which the default no-argument factory
 * cannot pass. The ticker is handed over unchanged.
 */
package ru.valdenex.tradeae.viewmodel.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class OrdersViewModelFactory implements ViewModelProvider.Factory {
    private final boolean isBottomSheetMode;
    private final String selectedTicker;

    public OrdersViewModelFactory(boolean isBottomSheetMode, String selectedTicker) {
        this.isBottomSheetMode = isBottomSheetMode;
        this.selectedTicker = selectedTicker;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself. Any
        // other class throws.
        if (modelClass.isAssignableFrom(OrdersViewModel.class)) {
            return (T) new OrdersViewModel(isBottomSheetMode, selectedTicker);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
