/*
 * Shows a read-only info page for the currently selected bot inside a ViewPager2 that holds a
 * single page. On each resume it reads the selected bot from InstrumentSingleton and maps its type
 * to an index with getBotType. On the first resume only, it builds the matching info fragment into
 * fragmentArrayList. The pager adapter is attached only if the pager has none yet. With no
 * selected bot, a null type or a type without a case, the delta hedger page is shown.
 */
package ru.valdenex.tradeae.ui.fragments.bots;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.model.BotType;
import ru.valdenex.tradeae.model.SelectedBot;
import ru.valdenex.tradeae.ui.adapter.AdapterBotsInfoPager;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaHedgerInfoFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.DeltaReHedgerInfoFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.LimitInfoFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.StairsInfoFragment;
import ru.valdenex.tradeae.ui.fragments.bots.types.TrendInfoFragment;
import ru.valdenex.tradeae.ui.util.BaseFragment;

public class BotInfoFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds at most one page. It is filled on the first onResume and then kept for this fragment's
     * lifetime, so later resumes reuse the same page even if the selected bot has changed since.
     */
    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    DeltaHedgerInfoFragment deltaHedgerInfoFragment;
    DeltaReHedgerInfoFragment deltaReHedgerInfoFragment;
    StairsInfoFragment stairsInfoFragment;
    TrendInfoFragment trendInfoFragment;
    LimitInfoFragment limitInfoFragment;
    private AdapterBotsInfoPager adapterViewPager;
    private String mParam1;
    private String mParam2;

    public BotInfoFragment() {
    }

    /**
     * Stores both strings in the arguments bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static BotInfoFragment newInstance(String param1, String param2) {

        BotInfoFragment fragment = new BotInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        ViewPager2 botInfoPager;
        super.onResume();
        // requireView works here because onCreateView has already inflated the layout that
        // contains botInfoPager.
        botInfoPager = requireView().findViewById(R.id.botInfoPager);
        SelectedBot selectedBot = InstrumentSingleton.getInstance().getSelectedBot();
        BotType botType = selectedBot != null ? selectedBot.getBotType() : null;
        // 0 is the fallback index: a null bot or null type keeps it, and the chain below then
        // picks the delta hedger page.
        int botTypeIndex = 0;
        if (botType != null) {
            botTypeIndex = getBotType(botType);
        }
        // Swiping is turned off, so the code chooses the page and the user cannot move away from
        // it.
        botInfoPager.setUserInputEnabled(false);

        if (fragmentArrayList.isEmpty()) {

            deltaHedgerInfoFragment = new DeltaHedgerInfoFragment();
            deltaReHedgerInfoFragment = new DeltaReHedgerInfoFragment();
            stairsInfoFragment = new StairsInfoFragment();
            trendInfoFragment = new TrendInfoFragment();
            limitInfoFragment = new LimitInfoFragment();
            if (botTypeIndex == 1) {
                fragmentArrayList.add(stairsInfoFragment);
            } else if (botTypeIndex == 2) {
                fragmentArrayList.add(deltaReHedgerInfoFragment);
            } else if (botTypeIndex == 3) {
                fragmentArrayList.add(trendInfoFragment);
            } else if (botTypeIndex == 4) {
                fragmentArrayList.add(limitInfoFragment);
            } else {
                fragmentArrayList.add(deltaHedgerInfoFragment);
            }
        }
        // A new adapter is built on every resume, but it reaches the pager only when the pager has
        // no adapter yet, that is, the first time for this view.
        adapterViewPager = new AdapterBotsInfoPager(requireActivity(), fragmentArrayList);

        if (botInfoPager.getAdapter() == null) {
            botInfoPager.setAdapter(adapterViewPager);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bot_info, container, false);
    }

    /**
     * Maps a type to the page index used in onResume; for example TREND gives 3, while
     * DELTA_HEDGER and any unlisted value give 0. The LIMIT case sets 4 and then runs into
     * default, which only breaks, so 4 is returned.
     */
    private int getBotType(BotType botType) {
        int botTypeIndex = 0;
        switch (botType) {
            case STAIRS:
                botTypeIndex = 1;
                break;
            case DELTA_REHEDGER:
                botTypeIndex = 2;
                break;
            case TREND:
                botTypeIndex = 3;
                break;
            case LIMIT:
                botTypeIndex = 4;
            default:
                break;
        }
        return botTypeIndex;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
