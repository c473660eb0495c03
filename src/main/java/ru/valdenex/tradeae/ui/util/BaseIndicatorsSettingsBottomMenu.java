/*
 * Bottom menu that only swaps in the indicators layout; the layout must carry the ids
 * BaseBottomMenu looks up, because its onViewCreated runs unchanged.
 */
package ru.valdenex.tradeae.ui.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valdenex.tradeae.R;

public abstract class BaseIndicatorsSettingsBottomMenu extends BaseBottomMenu {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the parent's inflation of base_bottom_menu; the parent's onCreateView is not
        // called.
        View view = inflater.inflate(R.layout.base_indicators_bottom_menu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
