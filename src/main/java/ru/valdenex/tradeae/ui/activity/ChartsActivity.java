/*
 * Hosts one chart screen chosen by intent extras: a futures chart, a PnL chart for options or
 * positions, or otherwise a volatility chart. onResume picks and shows the fragment each time it
 * runs. On every start after the first, onStart waits on a background thread for
 * SocketConnectionService's current latch, then refreshes the futures or PnL fragment on the main
 * thread. The single-thread executor runs those waits one after another and is shut down in
 * onDestroy.
 */
package ru.valdenex.tradeae.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.services.SocketConnectionService;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Chart.ChartFragment;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.OptionsToPnlCalc;
import ru.valdenex.tradeae.ui.fragments.depthBottomSheet.Pnl.PnLChartFragment;
import ru.valdenex.tradeae.ui.fragments.market.ChartVolatilityFragment;
import ru.valdenex.tradeae.ui.util.BaseActivity;

import timber.log.Timber;

public class ChartsActivity extends BaseActivity implements OptionsToPnlCalc
{
	private ChartFragment chartFragment;
	/**
	 * Lets onStart skip its refresh on the first start, when onResume is already building the
	 * screen.
	 */
	boolean firstStart = true;
	private PnLChartFragment pnLChartFragment;
	private ChartVolatilityFragment volatilityChartFragment;

	private HttpClient httpClient = new HttpClient();
	/**
	 * Carries fragment refreshes from the executor thread back onto the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private boolean isDestroy = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charts);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		Bundle bundle = getIntent().getExtras();
		boolean isPosition = false, isOption = false, isFutures = false;

		if (bundle != null) {
			isPosition = bundle.getBoolean("isPosition");
			isOption = bundle.getBoolean("isOption");
			isFutures = bundle.getBoolean("isFutures");
		}

		// The futures and PnL fragments are kept once created; a new volatility fragment is built
		// whenever neither of the first two branches applies.
		if (chartFragment == null && isFutures) {
			chartFragment = new ChartFragment();
		}
		else if (pnLChartFragment == null && (isPosition || isOption)) {
			pnLChartFragment = new PnLChartFragment();
			Bundle itemInfo = new Bundle();
			itemInfo.putBoolean("isOption", isOption);
			itemInfo.putBoolean("isPosition", isPosition);
			pnLChartFragment.setArguments(itemInfo);
		}
		else {
			volatilityChartFragment = new ChartVolatilityFragment(true);
		}

		// isFutures wins over the option and position flags when several are set.
		if (isFutures) {
			replaceFragment(R.id.chartsFragmentView, chartFragment, 4);
		}
		else if (isOption || isPosition) {
			// Copies the futures and strike selection made for options into the PnL selection
			// before the instruments are added, so the PnL chart starts from the same choice.
			InstrumentSingleton.getInstance().setSelectedFuturesToPnl(InstrumentSingleton.getInstance().getSelectedFuturesOptionsToPnl());
			InstrumentSingleton.getInstance().setStrikesToPnl(InstrumentSingleton.getInstance().getStrikesOptionToPnl());

			addInstrumentToPnl(InstrumentSingleton.getInstance().getOptionOptionsToPnl(), InstrumentSingleton.getInstance().getOptionsToPnl());
			addInstrumentToPnl(InstrumentSingleton.getInstance().getFutureOptionsToPnl(), InstrumentSingleton.getInstance().getFutureToPnl());

			replaceFragment(R.id.chartsFragmentView, pnLChartFragment, 5);
		}
		else {
			replaceFragment(R.id.chartsFragmentView, volatilityChartFragment, 6);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes on back, but the event is still passed to super afterwards.
			isDestroy = true;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		getIntent().removeExtra("isPosition");
		getIntent().removeExtra("isOption");
		getIntent().removeExtra("isFutures");
		// shutdown refuses new tasks but lets a queued or running refresh finish.
		executor.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (firstStart) {
			firstStart = false;
			return;
		}

		// Later starts wait off the main thread for the service's latest latch, for at most 8 s. A
		// timeout or interrupt still leads to the refresh, while a null latch skips it entirely.
		// For example, a latch reaching zero after 3 s triggers the refresh at 3 s.
		executor.execute(() -> {
			CountDownLatch countDownLatch = SocketConnectionService.getCountDownLatch();
			if (countDownLatch == null) {
				return;
			}

			try {
				countDownLatch.await(8000, TimeUnit.MILLISECONDS);
			}
			catch (InterruptedException e) {
				Timber.tag("ChartsActivity").w(e, "Interrupted");
			}

			if (pnLChartFragment != null) {
				handler.post(() -> {
					pnLChartFragment.updateAfterButtonClick();
					pnLChartFragment.updateFutureLast();
				});
			}
			if (chartFragment != null) {
				handler.post(() -> {
					chartFragment.updateAfterClickButton(false);
					chartFragment.updateChartHead();
				});
			}
		});
	}

	public void setDestroy(boolean destroy)
	{
		isDestroy = destroy;
	}
}
