/*
 * Builds TradesViewModel with a ticker-filter setting, which the default no-argument factory
 * cannot pass. The ticker is stored as given. TradesViewModel keeps it only when
 * isFilteredByTicker is true, so with filtering off any ticker, including null, shows all trades.
 */
package ru.valdenex.tradeae.viewmodel.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory для создания TradesViewModel с параметрами фильтрации по тикеру.
 * Позволяет передать isFilteredByTicker и selectedTicker в конструктор TradesViewModel.
 */
public class TradesViewModelFactory implements ViewModelProvider.Factory {
    private final boolean isFilteredByTicker;
    private final String selectedTicker;

    public TradesViewModelFactory(boolean isFilteredByTicker, String selectedTicker) {
        this.isFilteredByTicker = isFilteredByTicker;
        this.selectedTicker = selectedTicker;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel. Any other
        // class throws without naming the class.
        if (modelClass.isAssignableFrom(TradesViewModel.class)) {
            return (T) new TradesViewModel(isFilteredByTicker, selectedTicker);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
