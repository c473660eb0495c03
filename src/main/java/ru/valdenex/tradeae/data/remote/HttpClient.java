package ru.valdenex.tradeae.data.remote;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.data.repository.InstrumentRepository;
import ru.valdenex.tradeae.data.repository.InstrumentSingleton;
import ru.valdenex.tradeae.data.repository.MessageRepository;
import ru.valdenex.tradeae.data.repository.OrderRepository;
import ru.valdenex.tradeae.data.repository.PositionRepository;
import ru.valdenex.tradeae.data.repository.TradeRepository;
import ru.valdenex.tradeae.model.Bot;
import ru.valdenex.tradeae.model.BotEvent;
import ru.valdenex.tradeae.model.Currency;
import ru.valdenex.tradeae.model.DepthMapInstrument;
import ru.valdenex.tradeae.model.Instrument;
import ru.valdenex.tradeae.model.InstrumentFund;
import ru.valdenex.tradeae.model.Message;
import ru.valdenex.tradeae.model.OhlcItem;
import ru.valdenex.tradeae.model.Order;
import ru.valdenex.tradeae.model.OrderToSend;
import ru.valdenex.tradeae.model.PhoneLog;
import ru.valdenex.tradeae.model.Position;
import ru.valdenex.tradeae.model.Trade;
import ru.valdenex.tradeae.model.User;
import ru.valdenex.tradeae.model.UserSetting;

import timber.log.Timber;

/**
 * The REST calls to the server under Constants.REST_URL. Each call runs off the calling thread,
 * stores what it gets where its callers read it, and counts its latch down once whether it
 * succeeds or fails. Results of orders, cancels, settings and bots come back over the feed socket.
 */
public class HttpClient
{
	private static final String TAG = "HttpClient";
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private final OkHttpClient okHttpClient = new OkHttpClient();
	private final ObjectMapper objectMapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true)
			.registerModule(new JavaTimeModule());
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Loads what the sockets later only patch, one load after another, each counting the latch
	 * down once: the instruments and the messages for the guest (2), then for a user also the
	 * orders, trades, positions, currencies, bot events and the user itself (8).
	 */
	public void startAllServices(CountDownLatch countDownLatch)
	{
		executor.execute(() -> {
			int userId = InstrumentSingleton.getInstance().getUserData().getId();
			loadInstruments(countDownLatch);
			load(countDownLatch, "messages/?user=" + userId, new TypeReference<ConcurrentLinkedQueue<Message>>() {},
					messages -> MessageRepository.getInstance().setMessages(messages));
			if (InstrumentSingleton.getInstance().getUserLogin().equals("guest_user")) {
				return;
			}
			load(countDownLatch, "orders/?user=" + userId, new TypeReference<List<Order>>() {}, orders -> {
				ConcurrentHashMap<String, Order> map = new ConcurrentHashMap<>();
				orders.forEach(order -> map.put(String.valueOf(order.getId()), order));
				OrderRepository.getInstance().setOrders(map);
			});
			load(countDownLatch, "trades/?user=" + userId, new TypeReference<List<Trade>>() {}, trades -> {
				ConcurrentHashMap<String, Trade> map = new ConcurrentHashMap<>();
				trades.forEach(trade -> map.put(String.valueOf(trade.getId()), trade));
				TradeRepository.getInstance().setTrades(map);
			});
			load(countDownLatch, "positions/?user=" + userId, new TypeReference<List<Position>>() {}, positions -> {
				ConcurrentHashMap<String, Position> map = new ConcurrentHashMap<>();
				positions.forEach(position -> map.put(position.getTicker(), position));
				PositionRepository.getInstance().setPositions(map);
			});
			load(countDownLatch, "currencies/", new TypeReference<List<Currency>>() {},
					currencies -> currencies.forEach(currency -> InstrumentSingleton.getInstance().getCurrency().put(currency.getId(), currency)));
			load(countDownLatch, "botevents/?user=" + userId, new TypeReference<List<BotEvent>>() {}, botEvents -> {
				// The server sends them newest first, the order the bot log keeps.
				ConcurrentHashMap<Long, ArrayList<BotEvent>> map = new ConcurrentHashMap<>();
				botEvents.forEach(botEvent -> map.computeIfAbsent(botEvent.getBotid(), id -> new ArrayList<>()).add(botEvent));
				InstrumentSingleton.getInstance().getBotEvents().clear();
				InstrumentSingleton.getInstance().getBotEvents().putAll(map);
			});
			load(countDownLatch, "user/?id=" + userId, new TypeReference<User>() {}, user -> {
				user.setLocalPassword(InstrumentSingleton.getInstance().getUserData().getLocalPassword());
				InstrumentSingleton.getInstance().setUserData(user);
			});
		});
	}

	/**
	 * The polling of REST mode: the instruments, then the book of the ticker shown in the depth
	 * page. Counts down twice.
	 */
	public void update(CountDownLatch countDownLatch)
	{
		executor.execute(() -> {
			loadInstruments(countDownLatch);
			String ticker = InstrumentSingleton.getInstance().getSelectedTickerToDepth();
			load(countDownLatch, "depth/?ticker=" + ticker, new TypeReference<DepthMapInstrument>() {}, depthMapInstrument -> {
				Instrument instrument = InstrumentRepository.getInstance().getAllInstruments().get(ticker);
				if (instrument != null) {
					instrument.setDepthMapInstrument(depthMapInstrument);
					InstrumentSingleton.getInstance().getFlagToUpdateDepth().set(true);
				}
			});
		});
	}

	/**
	 * The bars of one instrument for a bar size in seconds replace the chart's bars.
	 */
	public void getOhlc(int instrumentId, int barSize, long rangeFrom, long rangeTo, CountDownLatch countDownLatch)
	{
		executor.execute(() -> load(countDownLatch, "ohlc/?instrument=" + instrumentId + "&seconds=" + barSize
				+ "&from=" + rangeFrom + "&to=" + rangeTo, new TypeReference<List<OhlcItem>>() {}, ohlcItems -> {
			TreeSet<OhlcItem> items = InstrumentSingleton.getInstance().getOhlc().getOhlcItems();
			synchronized (items) {
				items.clear();
				items.addAll(ohlcItems);
			}
			InstrumentSingleton.getInstance().getOhlc().setInstrumentId(instrumentId);
			InstrumentSingleton.getInstance().getOhlc().setPeriodSeconds(barSize);
		}));
	}

	public void getMakerTaker(String ticker, CountDownLatch countDownLatch)
	{
		executor.execute(() -> load(countDownLatch, "instrumentfund/?ticker=" + ticker, new TypeReference<InstrumentFund>() {},
				instrumentFund -> InstrumentSingleton.getInstance().setInstrumentFund(instrumentFund)));
	}

	/**
	 * The deposit address of an account for a currency and network, or an empty one when the
	 * server has none.
	 */
	public void getUserAccountWallet(int userId, String account, String network, String cryptocurrency, CountDownLatch countDownLatch)
	{
		executor.execute(() -> {
			String address = "";
			try {
				HttpUrl url = HttpUrl.get(Constants.REST_URL + "wallet/").newBuilder()
						.addQueryParameter("user", String.valueOf(userId))
						.addQueryParameter("account", account == null ? "" : account)
						.addQueryParameter("network", network)
						.addQueryParameter("cryptocurrency", cryptocurrency)
						.build();
				address = call(new Request.Builder().url(url));
			} catch (Exception e) {
				Timber.tag(TAG).e(e);
			} finally {
				InstrumentSingleton.getInstance().setDepositCode(address);
				countDownLatch.countDown();
			}
		});
	}

	public void sendingOrder(OrderToSend orderToSend)
	{
		post("sendorder/", orderToSend, null);
	}

	public void canceledOrder(Order order)
	{
		post("cancelorder/", objectMapper.createObjectNode().put("id", order.getId()).put("user", order.getUser()), null);
	}

	public void canceledOrderByTicker(int userId, String ticker)
	{
		post("cancelorders/", objectMapper.createObjectNode().put("user", userId).put("ticker", ticker), null);
	}

	public void saveSetting(UserSetting userSetting, CountDownLatch countDownLatch) throws JsonProcessingException
	{
		post("savesetting/", objectMapper.writeValueAsString(userSetting), countDownLatch);
	}

	/**
	 * path is "addbot/" for a new bot and "updatebot/" for a change.
	 */
	public void addAndUpdateBot(Bot bot, CountDownLatch countDownLatch, String path)
	{
		post(path, bot, countDownLatch);
	}

	public void deleteBot(Bot bot, CountDownLatch countDownLatch)
	{
		post("deletebot/", bot, countDownLatch);
	}

	public void startBot(Bot bot, CountDownLatch countDownLatch)
	{
		post("startbot/", bot, countDownLatch);
	}

	public void stopBot(Bot bot, CountDownLatch countDownLatch)
	{
		post("stopbot/", bot, countDownLatch);
	}

	/**
	 * Runs on the caller's thread, LogSender's own. A failure goes to logcat only, since a Timber
	 * line would come back here.
	 */
	public void sendLog(PhoneLog phoneLog)
	{
		try {
			call(new Request.Builder().url(Constants.REST_URL + "log/")
					.post(RequestBody.create(JSON, objectMapper.writeValueAsString(phoneLog))));
		} catch (Exception e) {
			Log.e(TAG, "sendLog: " + e);
		}
	}

	/**
	 * The first load is published on the main thread, so the count-down is posted after it: a
	 * caller that reads the instruments once the latch opens finds them.
	 */
	private void loadInstruments(CountDownLatch countDownLatch)
	{
		load(null, "instruments/", new TypeReference<List<Instrument>>() {}, instruments -> {
			ConcurrentHashMap<String, Instrument> map = new ConcurrentHashMap<>();
			instruments.forEach(instrument -> map.put(instrument.getTicker(), instrument));
			InstrumentRepository.getInstance().setInstruments(map);
		});
		handler.post(countDownLatch::countDown);
	}

	private <T> void load(CountDownLatch countDownLatch, String path, TypeReference<T> type, Consumer<T> store)
	{
		try {
			store.accept(objectMapper.readValue(call(new Request.Builder().url(Constants.REST_URL + path)), type));
		} catch (Exception e) {
			Timber.tag(TAG).e(e, path);
		} finally {
			if (countDownLatch != null) {
				countDownLatch.countDown();
			}
		}
	}

	private void post(String path, Object body, CountDownLatch countDownLatch)
	{
		executor.execute(() -> {
			try {
				String json = body instanceof String ? (String) body : objectMapper.writeValueAsString(body);
				call(new Request.Builder().url(Constants.REST_URL + path).post(RequestBody.create(JSON, json)));
			} catch (Exception e) {
				Timber.tag(TAG).e(e, path);
			} finally {
				if (countDownLatch != null) {
					countDownLatch.countDown();
				}
			}
		});
	}

	private String call(Request.Builder builder) throws IOException
	{
		Request request = builder.addHeader("Authorization", Constants.CREDENTIAL).build();
		try (Response response = okHttpClient.newCall(request).execute();
			 ResponseBody body = response.body()) {
			if (!response.isSuccessful()) {
				throw new IOException(request.url() + ": " + response.code() + " " + response.message());
			}
			return body == null ? "" : body.string();
		}
	}
}
