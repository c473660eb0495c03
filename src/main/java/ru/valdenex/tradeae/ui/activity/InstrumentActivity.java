package ru.valdenex.tradeae.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.ui.fragments.account.AccountFragment;
import ru.valdenex.tradeae.ui.fragments.account.bottomSheets.NotificationsBottomSheet;
import ru.valdenex.tradeae.ui.fragments.bots.BotsFragment;
import ru.valdenex.tradeae.ui.fragments.market.MarketFragment;
import ru.valdenex.tradeae.ui.util.BaseActivity;

/**
 * The main screen: Market, Account and Bots, switched by the bottom navigation, Market first.
 * It reads the extras of Splash and Login: startLogin opens the login screen on top,
 * returnFragment picks the tab after a login (with depthValue, the order book to go back to),
 * openNotification opens the notifications of the Account tab.
 */
public class InstrumentActivity extends BaseActivity
{
	private MarketFragment marketFragment;
	private final AccountFragment accountFragment = new AccountFragment();
	private final BotsFragment botsFragment = new BotsFragment();
	private BottomNavigationView instrumentNavigation;
	private boolean isDestroy = false;
	private boolean returnToSmallScreen = false;

	// LoginFragment sends this before it opens the logged-in main screen.
	private final BroadcastReceiver finishReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instrument);

		InstrumentSingleton.getInstance().setContextDbManager(this);
		saveDisplayWidth();
		startScanInternetSpeedService(this);
		ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter("finish_instrument_activity"),
				ContextCompat.RECEIVER_NOT_EXPORTED);

		Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		String returnFragment = extras.getString("returnFragment", "");
		ArrayList<String> depthValue = extras.getStringArrayList("depthValue");
		boolean openNotification = extras.getBoolean("openNotification");

		marketFragment = new MarketFragment();
		if (depthValue != null) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("openBottomChart", true);
			bundle.putStringArrayList("depthValue", depthValue);
			marketFragment.setArguments(bundle);
		}

		instrumentNavigation = findViewById(R.id.instrumentNavigation);
		instrumentNavigation.setOnItemSelectedListener(item -> {
			if (item.getItemId() == R.id.accountButton) {
				replaceFragment(R.id.instrumentFragmentView, accountFragment, 2);
			} else if (item.getItemId() == R.id.botsButton) {
				replaceFragment(R.id.instrumentFragmentView, botsFragment, 3);
			} else {
				replaceFragment(R.id.instrumentFragmentView, marketFragment, 1);
			}
			return true;
		});

		if (returnFragment.equals("accountFragment") || openNotification) {
			instrumentNavigation.setSelectedItemId(R.id.accountButton);
		} else if (returnFragment.equals("botsFragment")) {
			instrumentNavigation.setSelectedItemId(R.id.botsButton);
		} else {
			replaceFragment(R.id.instrumentFragmentView, marketFragment, 1);
		}

		if (extras.getBoolean("startLogin")) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("startApp", true);
			intent.putExtra("openNotification", openNotification);
			startActivity(intent);
		} else if (openNotification) {
			getSupportFragmentManager().executePendingTransactions();
			NotificationsBottomSheet notificationsBottomSheet = new NotificationsBottomSheet(accountFragment);
			notificationsBottomSheet.show(getSupportFragmentManager(), notificationsBottomSheet.getTag());
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	public MarketFragment getMarketFragment()
	{
		return marketFragment;
	}

	public BotsFragment getBotsFragment()
	{
		return botsFragment;
	}

	/**
	 * Opens the Market tab on the option board, as a position's order book asks.
	 */
	public void replaceToMarketFragment()
	{
		Bundle bundle = new Bundle();
		bundle.putBoolean("isOption", true);
		marketFragment = new MarketFragment();
		marketFragment.setArguments(bundle);
		instrumentNavigation.getMenu().findItem(R.id.marketButton).setChecked(true);
		replaceFragment(R.id.instrumentFragmentView, marketFragment, 1);
	}

	/**
	 * Set before a chart goes full screen: the stop that follows is in-app navigation.
	 */
	public void setDestroy(boolean destroy)
	{
		isDestroy = destroy;
	}

	public void setReturnToSmallScreen(boolean returnToSmallScreen)
	{
		this.returnToSmallScreen = returnToSmallScreen;
	}
}
