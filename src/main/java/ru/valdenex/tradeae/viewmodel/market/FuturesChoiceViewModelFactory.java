/*
 * Creates FuturesChoiceViewModel, whose constructor needs a fragment index. create throws
 * IllegalArgumentException for any class not assignable from FuturesChoiceViewModel.
 */
package ru.valdenex.tradeae.viewmodel.market;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory для создания {@link FuturesChoiceViewModel} с передачей индекса фрагмента.
 */
public class FuturesChoiceViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed unchanged to every ViewModel this factory creates.
     */
    private final int indexPositionFragment;

    public FuturesChoiceViewModelFactory(int indexPositionFragment) {
        this.indexPositionFragment = indexPositionFragment;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(FuturesChoiceViewModel.class)) {
            return (T) new FuturesChoiceViewModel(indexPositionFragment);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
