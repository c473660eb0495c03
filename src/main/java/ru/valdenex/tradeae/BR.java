/*
 * Fixed integer ids that data binding uses to say which bound property changed, one constant per
 * property name. Binding code and the mapper's lookup refer to properties only through these
 * numbers.
 */
package ru.valdenex.tradeae;

/**
 * Data-binding field ids, numbered as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  /**
   * 0 stands for every property at once, the id the data binding library's notifyChange reports.
   */
  public static final int _all = 0;

  /**
   * The names run from 1 to 52 without gaps in case-sensitive alphabetical order, capitals first:
   * posPnL is 31 and position 32 because 'P' sorts before 'i'. Each number must be the index the
   * lookup gives the same name.
   */
  public static final int accountExchange = 1;

  public static final int amount = 2;

  public static final int ask = 3;

  public static final int bid = 4;

  public static final int calculationMode = 5;

  public static final int currency = 6;

  public static final int currencyBTC = 7;

  public static final int currencyUSDT = 8;

  public static final int dayVol = 9;

  public static final int delta = 10;

  public static final int depthMapInstrument = 11;

  public static final int gamma = 12;

  public static final int gm = 13;

  public static final int instrument = 14;

  public static final int instrumentPnl = 15;

  public static final int isRead = 16;

  public static final int ivVolatility = 17;

  public static final int last = 18;

  public static final int lastCalculator = 19;

  public static final int lastColor = 20;

  public static final int message = 21;

  public static final int money = 22;

  public static final int name = 23;

  public static final int network = 24;

  public static final int oi = 25;

  public static final int openDate = 26;

  public static final int openPrice = 27;

  public static final int option = 28;

  public static final int order = 29;

  public static final int percentFutures = 30;

  public static final int posPnL = 31;

  public static final int position = 32;

  public static final int positionDelta = 33;

  public static final int positionPnL = 34;

  public static final int positionPnlColor = 35;

  public static final int positionTickerColor = 36;

  public static final int positiveSettl = 37;

  public static final int price = 38;

  public static final int selectDateCalculator = 39;

  public static final int settlColor = 40;

  public static final int settlPrice = 41;

  public static final int shares = 42;

  public static final int status = 43;

  public static final int sumPrice = 44;

  public static final int sumShares = 45;

  public static final int tPrice = 46;

  public static final int theta = 47;

  public static final int ticker = 48;

  public static final int trade = 49;

  public static final int vega = 50;

  public static final int viewModel = 51;

  /**
   * volume holds the highest id, so there are 53 ids in all, counting _all.
   */
  public static final int volume = 52;
}
