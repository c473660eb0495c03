/*
 * Fills an information panel for the instrument currently selected in InstrumentSingleton. Each
 * time the view state is restored, a task on a single background thread looks the instrument up in
 * InstrumentRepository, finds the views, and posts each group of text updates to the main thread
 * through a Handler. It then waits up to five seconds for a maker and taker fee request and reads
 * the InstrumentFund from the singleton. With that fund it shows the fees, wires the specification
 * link, and only then reveals the content and hides the progress bar. The executor is shut down in
 * onDestroy, which interrupts a task that is still running.
 */
package ru.valdenex.tradeae.ui.fragments.depthBottomSheet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.remote.HttpClient;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentFund;
import ru.valdenex.tradeae.ui.util.BaseFragment;
import ru.valdenex.tradeae.ui.util.NumberTextView;
import ru.valdenex.tradeae.ui.util.OnSingleClickListener;

import timber.log.Timber;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link InfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InfoFragment extends BaseFragment {

    /**
     * Argument keys for newInstance; onCreate reads the values back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final static String TAG = "InfoFragment";
    private String mParam1;
    private String mParam2;
    /**
     * Bound to the main looper, so every view update posted from the background task runs on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so tasks from repeated onViewStateRestored calls run one after another
     * rather than at once.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private HttpClient httpClient = new HttpClient();

    public InfoFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so they survive when the framework recreates the
     * fragment through the empty constructor.
     */
    public static InfoFragment newInstance(String param1, String param2) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a running task. An interrupted latch wait is caught and logged,
        // and the task goes on; its later requireView calls then throw into the outer catch once
        // the view is gone.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Called after the view is created, also on first display with a null Bundle, so the loading
     * task starts here.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        executor.execute(() -> {

            try {
                // requireView is called from the worker thread; if the view is already gone it
                // throws and the outer catch logs it.
                NestedScrollView parentLayout = requireView().findViewById(R.id.parentLayoutInfo);
                MaterialProgressBar bar = requireView().findViewById(R.id.infoProgressBar);

                // Looked up by the ticker selected for the depth view. When nothing is found the
                // whole block is skipped and the progress bar stays shown.
                Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(InstrumentSingleton.getInstance().getSelectedTickerToDepth());

                final TextView ticker;
                final TextView fullname;
                final TextView type;
                final TextView parent;
                final TextView securities;
                final TextView expirationDate;

                if (instrument != null) {
                    ticker = requireView().findViewById(R.id.depthInfoTicker);
                    fullname = requireView().findViewById(R.id.depthInfoName);
                    type = requireView().findViewById(R.id.depthInfoType);
                    parent = requireView().findViewById(R.id.depthInfoParent);
                    securities = requireView().findViewById(R.id.depthInfoSecuritiesBoard);
                    expirationDate = requireView().findViewById(R.id.depthInfoExpirationDate);

                    //data from repository - instrument entity
                    handler.post(() -> {
                        // Each posted block has its own try, so a failure such as a null name
                        // stops only the rest of this block; later posts still run.
                        try {
                            ticker.setText(instrument.getTicker());
                            fullname.setText(instrument.getFullname().toUpperCase());
                            type.setText(instrument.getType().toString().toUpperCase());
                            parent.setText(instrument.getParent().toUpperCase());
                            securities.setText(instrument.getExchange().toUpperCase());

                        } catch (Exception e) {
                            Timber.tag(TAG).e(e);
                        }
                    });

                    // Without an expiration date the field keeps whatever the layout shows.
                    if (instrument.getExpDate() != null) {
                        // getExpDate gives an Instant; the formatter prints it as day, month and
                        // four-digit year separated by dots, in the device's default time zone.
                        Date date = Date.from(instrument.getExpDate());
                        // создаем SimpleDateFormat
                        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

                        // форматируем дату
                        String str = formatter.format(date);
                        // The string is built off the main thread; only the setText is posted.
                        handler.post(() -> {
                            try {
                                expirationDate.setText(str);
                            } catch (Exception e) {
                                Timber.tag(TAG).e(e);
                            }
                        });
                    }

                    final NumberTextView priceStep;
                    final NumberTextView shares;
                    final NumberTextView pStepPrice;
                    final NumberTextView lotVolume;
                    final NumberTextView settlementPrice;
                    final NumberTextView bgm;
                    final NumberTextView up;
                    final NumberTextView down;

                    priceStep = requireView().findViewById(R.id.depthInfoPriceStep);
                    shares = requireView().findViewById(R.id.depthInfoShares);
                    pStepPrice = requireView().findViewById(R.id.depthInfoPStepPrice);
                    lotVolume = requireView().findViewById(R.id.depthInfoLotVolume);
                    settlementPrice = requireView().findViewById(R.id.depthInfoSettlementPrice);
                    bgm = requireView().findViewById(R.id.depthInfoBGM);
                    up = requireView().findViewById(R.id.depthInfoUp);
                    down = requireView().findViewById(R.id.depthInfoDown);

                    handler.post(() -> {
                        try {
                            // stripTrailingZeros followed by toPlainString drops padding zeros
                            // without scientific notation: 0.0100 becomes 0.01, and 100.00, which
                            // strips to 1E+2, prints as 100.
                            priceStep.setText(instrument.getPriceStep().stripTrailingZeros().toPlainString());
                            shares.setText(instrument.getMinShares().stripTrailingZeros().toPlainString());
                            pStepPrice.setText(instrument.getPriceStepPrice().stripTrailingZeros().toPlainString());
                            lotVolume.setText(instrument.getDayVol().stripTrailingZeros().toPlainString());
                            settlementPrice.setText(instrument.getPrevSettlPrice().stripTrailingZeros().toPlainString());
                            //BGM HARD CODE
                            bgm.setText("0");
                            up.setText(instrument.getLimitUp().stripTrailingZeros().toPlainString());
                            down.setText(instrument.getLimitDown().stripTrailingZeros().toPlainString());
                        } catch (Exception e) {
                            Timber.tag(TAG).e(e);
                        }
                    });

                    final NumberTextView maker;
                    final NumberTextView taker;
                    final TextView download;

                    // wait up to 5 seconds for the maker/taker fees to load
                    CountDownLatch countDownLatchInfo = new CountDownLatch(1);
                    // The latch is handed to getMakerTaker; the wait below ends when the latch
                    // reaches zero or the time limit passes.
                    httpClient.getMakerTaker(instrument.getTicker(), countDownLatchInfo);
                    try {
                        // 5000L / 1000L is 5 and the unit is seconds. The boolean result is
                        // ignored, so after a timeout the code goes on with whatever fund the
                        // singleton holds.
                        countDownLatchInfo.await(5000L / 1000L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Timber.tag(TAG).e(e);
                    }

                    // Read only after the wait, so fees stored by the request are seen if it
                    // finished in time.
                    InstrumentFund instrumentFund = InstrumentSingleton.getInstance().getInstrumentFund();

                    maker = requireView().findViewById(R.id.depthInfoMaker);
                    taker = requireView().findViewById(R.id.depthInfoFeesTacker);
                    download = requireView().findViewById(R.id.depthInfoDownload);

                    // The reveal of the content sits at the end of this try, so any failure before
                    // it, for example a null fund, leaves the progress bar showing.
                    handler.post(() -> {
                        try {
                            taker.setText(instrumentFund.getTaker());
                            maker.setText(instrumentFund.getMaker());
                            download.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {

                                    String urlString = instrumentFund.getSpec();

                                    // An empty spec shows a Not supported message instead of
                                    // opening a link.
                                    if (!urlString.isEmpty()) {
                                        Uri address = Uri.parse(urlString);
                                        // ACTION_VIEW lets the system choose an app that can open
                                        // the parsed address.
                                        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, address);
                                        startActivity(openLinkIntent);
                                    } else
                                        showInfo("Not supported");
                                }
                            });

                            // Content appears and the progress bar hides only after both fee
                            // fields and the link are set.
                            parentLayout.setVisibility(View.VISIBLE);
                            bar.setVisibility(View.GONE);

                        } catch (Exception e) {
                            Timber.tag(TAG).e(e);
                        }
                    });

                }
            } catch (Exception e) {
                // Catches anything from the worker task, including requireView failing after the
                // view is destroyed, and logs it with a fixed label.
                Timber.tag(TAG).e(e, "createInfoFragment");
            }
        });
    }
}
