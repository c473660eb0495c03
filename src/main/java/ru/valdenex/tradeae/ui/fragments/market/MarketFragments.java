/*
 * Lets market pages pick a logo drawable for an instrument name. The name is upper-cased and
 * checked, in a fixed order, for each FutureImageName constant's name as a substring. The first
 * match wins, and names matching none get the default token icon.
 */
package ru.valdenex.tradeae.ui.fragments.market;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.model.FutureImageName;

public interface MarketFragments {
    /**
     * Order decides ties: "ethbtc" becomes "ETHBTC", contains BTC first and gets the bitcoin logo.
     * A null name throws at toUpperCase.
     */
    default int getImageResource(String Instrument){
        if (Instrument.toUpperCase().contains(FutureImageName.BTC.name())) {
            return R.drawable.bitcoin_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.SOL.name())) {
            return R.drawable.solana_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.TON.name())) {
            return R.drawable.toncoin_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.MATIC.name())) {
            return R.drawable.matic_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.ETH.name())) {
            return R.drawable.eth_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.DOGE.name())) {
            return R.drawable.doge_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.XRP.name())) {
            return R.drawable.xrp_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.GOLD.name())) {
            return R.drawable.gold_logo_icon;
        } else if (Instrument.toUpperCase().contains(FutureImageName.USDT.name())) {
            return R.drawable.usdt_image;
        } else {
            return R.drawable.ae_token;
        }
    }
}
