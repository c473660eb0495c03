/*
 * Shows the user's notifications in a bottom sheet that opens fully expanded, switching inside it
 * between a list and a single-message detail view. Messages come from NotificationsViewModel as
 * observed data and go into NotificationAdapter, which receives this sheet. When showDetail opens
 * a message, the view model marks it read and the owning AccountFragment, if one was given,
 * updates its notification button. The binding lives only between onCreateView and onDestroyView.
 */
package ru.valdenex.tradeae.ui.fragments.account.bottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.valdenex.tradeae.databinding.NotificationsBottomSheetBinding;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.ui.adapter.NotificationAdapter;
import ru.valdenex.tradeae.ui.fragments.account.AccountFragment;
import ru.valdenex.tradeae.ui.util.BaseBottomSheet;
import ru.valdenex.tradeae.viewmodel.account.bottomSheet.NotificationsViewModel;

public class NotificationsBottomSheet extends BaseBottomSheet {

    private NotificationsBottomSheetBinding binding;
    private NotificationsViewModel viewModel;
    private NotificationAdapter adapter;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Null when the sheet is built with the no-argument constructor, so the notification button
     * update in showDetail is skipped.
     */
    AccountFragment accountFragment;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; a recreated
     * sheet has no AccountFragment.
     */
    public NotificationsBottomSheet() {
    }

    public NotificationsBottomSheet(AccountFragment fragment) {
        accountFragment = fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = NotificationsBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet's content sits inside the dialog's bottom sheet container, so the behavior is
        // taken from the parent view and set to expanded instead of the peek height.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        adapter = new NotificationAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        viewModel.getMessagesList().observe(getViewLifecycleOwner(), list -> {
            // Null or empty lists are ignored, so an empty update leaves the previously shown
            // messages in place.
            if (list != null && !list.isEmpty()) {
                adapter.submitList(list);
                // Прокрутка к началу списка
                binding.recyclerView.post(() -> binding.recyclerView.smoothScrollToPosition(0));
            }
        });
        binding.closeNotificationBottomSheet.setOnClickListener((v) -> dismiss());

        // По кнопке возврата показываем список
        binding.backButton.setOnClickListener(v -> showList());

        // Изначально показываем список
        showList();
    }

    private void showList() {
        binding.listContainer.setVisibility(View.VISIBLE);
        binding.detailContainer.setVisibility(View.GONE);
    }

    /**
     * Shows one message, marks it read through the view model, and asks the account fragment to
     * update its notification button.
     */
    public void showDetail(Message message) {
        binding.detailText.setText(message.getMessageText());

        binding.listContainer.setVisibility(View.GONE);
        binding.detailContainer.setVisibility(View.VISIBLE);

        viewModel.rememberIsReadMessage(message);

        if (accountFragment != null) accountFragment.setEnabledNotificationButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the views are gone; any binding access after this point would fail.
        binding = null;
    }
}
