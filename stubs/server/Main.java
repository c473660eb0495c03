/*
 * Server stand-in (not the real back-end): a small working replacement of the app's server for
 * runs and tests on this machine. One port serves the REST calls and both websockets, on
 * 127.0.0.1. State lives in memory (Store), seeded from stubs/server/seed.json.
 *
 *   start:  mvn -q compile exec:java -Dexec.mainClass=server.Main -Dexec.arguments=8080
 *           arguments: port [data file [log file]]; the log file is also -Dserver.log=PATH,
 *           default target/server.log
 *   tests:  int port = server.Main.start(0);  // 0 = a free port; returns the bound port
 *           ...  server.Main.stop();          // start() on a running server restarts it afresh
 *
 * WEBSOCKETS (server to client only; the client sends nothing)
 *   ws://127.0.0.1:PORT/sslsocket1  feed: User, Order, Trade, OhlcItem, Currency, Bot, BotEvent, Message
 *   ws://127.0.0.1:PORT/sslsocket2  instruments: Instrument, DepthMapInstrument (full snapshots of
 *                                   every instrument and book on connect, then on each change)
 *   Each text frame is a JSON array of JSON strings, each string one MatchingEvent
 *   {"name","type":"ADD|CHANGE|DELETE","ticker","reason":EventReason,"object":{...}}. Every event
 *   goes to every connected client; the app filters by user id. Feed frames leave at least 150 ms
 *   apart, with at most one Order and one Trade per frame, an Order before its Trade.
 *   Periodic: every 1.5 s each futures price moves (Instrument + DepthMapInstrument), its options
 *   are re-priced (the same), open orders that the new books reach are filled, and 200 ms later
 *   the users holding a moved ticker get their positions (User); at each minute's end the closed
 *   bars of every size ending then (OhlcItem, ticker = the instrument's, seconds
 *   60/300/900/3600/10800, time = bar open in epoch seconds) and the currency rates (Currency) go
 *   out on the feed.
 *
 * REST: BASE = http://127.0.0.1:PORT/restapi/ ; every call carries the header
 *   Authorization: Basic dHJhZGVhZTpjbGllbnQ=   (missing or other: 401, empty body)
 * Request bodies are JSON (Content-Type application/json); replies are JSON unless said.
 * Errors: 400 bad input, 404 unknown user/ticker/order/bot/address, with a plain-text reason.
 * Ids are ints, order/trade ids longs; times in epoch microseconds; enums by Java constant name.
 * The POSTs that change state reply after the websocket events they cause have been sent.
 *
 *   POST login/            {"login","password"}
 *                          -> User {id, login, name, settings:[{keyword, value, userId}],
 *                             positions:[Position], accountExchange:[AccountExchange],
 *                             accounts:[Account], bots:[Bot]};
 *                             a wrong login or password: 200 with an EMPTY body
 *   GET  user/?id=         -> User as for login/
 *   GET  instruments/      -> [Instrument], each with its "depthMapInstrument"
 *   GET  depth/?ticker=    -> DepthMapInstrument {depthMapSell:{type:"SELL", map:{"price":-size}},
 *                             depthMapBuy:{type:"BUY", map:{"price":size}}}
 *   GET  orders/?user=     -> [Order] of the user
 *   GET  trades/?user=     -> [Trade {id, order1, order2, time, volume (+/-), price, ticker, instrument}]
 *                             whose order1 is the user's
 *   GET  positions/?user=  -> [Position]
 *   GET  messages/?user=   -> [Message] with targetId 0 or the user
 *   GET  currencies/       -> [Currency {id, rate}]  (1 = BTC, 5 = USDT)
 *   GET  botevents/?user=  -> [BotEvent] of the user's bots, newest first
 *   GET  ohlc/?instrument=ID&seconds=S&from=0&to=100
 *                          -> [OhlcItem {instrumentId, seconds, time (epoch s), open, high, low,
 *                             close, volume, lastCandle:false}], oldest first: the closed bars of
 *                             size S (a multiple of 60) from the minute history (a day before
 *                             start-up plus what has passed since) opened between `to` and `from`
 *                             days ago; futures and equities only (404 for options)
 *   GET  instrumentfund/?ticker=
 *                          -> InstrumentFund {commission:"Maker 0.02 AE Taker 0.05" (percent),
 *                             spec:"http://HOST/spec/TICKER"}  (GET /spec/TICKER: plain text;
 *                             spec "" for an instrument the seed marks "spec": false)
 *   GET  wallet/?user=&account=NAME&network=TRC20|Bitcoin&cryptocurrency=USDT|BTC
 *                          -> the deposit address as plain text; a blank account means the
 *                             user's current account
 *   POST sendorder/        OrderToSend {id:0, ticker, price, user, shares (+ buy, - sell), checkPrice}
 *                          -> Order (status PENDING, FILLED, PARTFILLED or REJECTED).
 *                             WS: Order; if the limit price reaches the best opposite level it
 *                             fills there (up to that level's size): a later frame with Trade +
 *                             User (full positions and balances) + Message, and Instrument +
 *                             DepthMapInstrument. checkPrice true and a price outside
 *                             limitDown..limitUp, or a zero size/price: REJECTED + Message.
 *   POST cancelorder/      Order {id, user, ...}  -> Order; an open one (PENDING/PARTFILLED)
 *                             becomes CANCELLED, WS Order
 *   POST cancelorders/     {"user", "ticker"} -> [Order] cancelled; WS one Order frame each
 *   POST savesetting/      UserSetting {keyword, value (text), userId} -> [UserSetting] of the user;
 *                             WS User with the full settings (also in the next login/)
 *   POST addbot/           Bot {user, instrument (id) or instrumentTicker, bottype, name,
 *                             settings (text), schedule (text), restart}
 *                          -> Bot with a new id, status IDLE; WS Bot ADD + BotEvent
 *   POST updatebot/        Bot {id, user, the fields above} -> Bot; WS Bot CHANGE + BotEvent
 *   POST deletebot/        Bot {id, user} -> the deleted Bot; WS BotEvent + Bot DELETE
 *   POST startbot/         Bot {id, user} -> Bot status RUNNING; WS Bot CHANGE + BotEvent
 *   POST stopbot/          Bot {id, user} -> Bot status IDLE; WS Bot CHANGE + BotEvent
 *   POST log/              anything (PhoneLog JSON) -> 200, empty; the body is appended as one
 *                             line to the log file
 */
package server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.undertow.Handlers;
import io.undertow.Undertow;
import io.undertow.server.HttpServerExchange;
import io.undertow.util.Headers;
import io.undertow.websockets.WebSocketConnectionCallback;
import io.undertow.websockets.core.AbstractReceiveListener;
import io.undertow.websockets.core.WebSocketChannel;
import io.undertow.websockets.core.WebSockets;
import io.undertow.websockets.spi.WebSocketHttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.Deque;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Main {
	private static final Set<String> CHANGES = Set.of("sendorder", "cancelorder", "cancelorders", "savesetting",
			"addbot", "updatebot", "deletebot", "startbot", "stopbot");
	private static Undertow server;
	private static Store store;
	private static Hub feed, instruments;
	private static ScheduledExecutorService clock;
	private static Path logFile;

	private Main() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 2) System.setProperty("server.log", args[2]);
		int port = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/seed.json");
		System.out.println("Server stand-in on http://127.0.0.1:" + port + " (log: " + logFile + ")");
		Thread.currentThread().join();
	}

	/** Starts on the port (0 = a free one) with stubs/server/seed.json; returns the bound port. */
	public static int start(int port) throws IOException {
		return start(port, "stubs/server/seed.json");
	}

	public static synchronized int start(int port, String dataFile) throws IOException {
		stop();
		logFile = Path.of(System.getProperty("server.log", "target/server.log"));
		feed = new Hub(150, false);
		instruments = new Hub(0, true);
		store = new Store(Store.JSON.readTree(new File(dataFile)), feed::send, instruments::send);
		server = Undertow.builder().addHttpListener(port, "127.0.0.1").setHandler(Handlers.path()
				.addPrefixPath("/restapi", Main::rest)
				.addPrefixPath("/spec", Main::spec)
				.addExactPath("/sslsocket1", Handlers.websocket(feed))
				.addExactPath("/sslsocket2", Handlers.websocket(instruments))).build();
		server.start();
		Store ticking = store;
		clock = Executors.newSingleThreadScheduledExecutor(Main::daemon);
		clock.scheduleWithFixedDelay(() -> {
			try {
				List<String> moved = ticking.tick();
				clock.schedule(() -> ticking.positions(moved), 200, TimeUnit.MILLISECONDS);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, 1500, 1500, TimeUnit.MILLISECONDS);
		return ((InetSocketAddress) server.getListenerInfo().get(0).getAddress()).getPort();
	}

	public static synchronized void stop() {
		if (server == null) return;
		clock.shutdownNow();
		server.stop();
		feed.sender.shutdownNow();
		instruments.sender.shutdownNow();
		server = null;
	}

	private static void rest(HttpServerExchange exchange) throws Exception {
		if (exchange.isInIoThread()) {
			exchange.dispatch(Main::rest);
			return;
		}
		exchange.startBlocking();
		String path = exchange.getRelativePath().replace("/", "");
		String body = new String(exchange.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		int status = 200;
		String reply;
		Store current = store;
		try {
			if (!current.authorized(exchange.getRequestHeaders().getFirst(Headers.AUTHORIZATION))) {
				status = 401;
				reply = "";
			} else if (path.equals("log")) {
				// The log touches no state: it takes no turn on the Store's lock from the clock.
				log(body);
				reply = "";
			} else {
				synchronized (current) {
					Object result = route(current, path, exchange, body.isBlank() ? Store.JSON.createObjectNode() : Store.JSON.readTree(body));
					reply = result == null ? "" : result instanceof String ? (String) result : Store.JSON.writeValueAsString(result);
				}
				if (CHANGES.contains(path)) {
					feed.flush();
					instruments.flush();
				}
			}
		} catch (NoSuchElementException e) {
			status = 404;
			reply = String.valueOf(e.getMessage());
		} catch (IllegalArgumentException | JsonProcessingException e) {
			status = 400;
			reply = String.valueOf(e.getMessage());
		}
		exchange.setStatusCode(status);
		exchange.getResponseHeaders().put(Headers.CONTENT_TYPE, reply.startsWith("{") || reply.startsWith("[")
				? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
		exchange.getResponseSender().send(reply);
	}

	private static Object route(Store s, String path, HttpServerExchange exchange, JsonNode body) {
		return switch (path) {
			case "login" -> s.login(body.path("login").asText(), body.path("password").asText());
			case "user" -> s.user(number(exchange, "id"));
			case "instruments" -> s.instruments();
			case "depth" -> s.depth(query(exchange, "ticker"));
			case "orders" -> s.orders(number(exchange, "user"));
			case "trades" -> s.trades(number(exchange, "user"));
			case "positions" -> s.positions(number(exchange, "user"));
			case "messages" -> s.messages(number(exchange, "user"));
			case "currencies" -> s.currencies();
			case "botevents" -> s.botEvents(number(exchange, "user"));
			case "ohlc" -> s.ohlc(number(exchange, "instrument"), number(exchange, "seconds"),
					query(exchange, "from").isEmpty() ? 0 : number(exchange, "from"),
					query(exchange, "to").isEmpty() ? 100 : number(exchange, "to"));
			case "instrumentfund" -> s.fund(query(exchange, "ticker"),
					exchange.getRequestScheme() + "://" + exchange.getHostAndPort());
			case "wallet" -> s.wallet(number(exchange, "user"), query(exchange, "account"),
					query(exchange, "network"), query(exchange, "cryptocurrency"));
			case "sendorder" -> s.sendOrder(body);
			case "cancelorder" -> s.cancelOrder(body);
			case "cancelorders" -> s.cancelOrders(body);
			case "savesetting" -> s.saveSetting(body);
			case "addbot" -> s.addBot(body);
			case "updatebot" -> s.updateBot(body);
			case "deletebot" -> s.deleteBot(body);
			case "startbot" -> s.setBotStatus(body, "RUNNING");
			case "stopbot" -> s.setBotStatus(body, "IDLE");
			default -> throw new NoSuchElementException("no endpoint " + path);
		};
	}

	/** Appends the request body as one line to the log file. */
	private static synchronized void log(String line) throws IOException {
		Files.createDirectories(logFile.toAbsolutePath().getParent());
		Files.writeString(logFile, Instant.now() + " " + line.replace('\n', ' ') + "\n",
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	private static void spec(HttpServerExchange exchange) {
		String ticker = exchange.getRelativePath().replace("/", "");
		String reply;
		try {
			synchronized (store) {
				reply = store.spec(ticker);
			}
		} catch (NoSuchElementException e) {
			exchange.setStatusCode(404);
			reply = String.valueOf(e.getMessage());
		}
		exchange.getResponseHeaders().put(Headers.CONTENT_TYPE, "text/plain; charset=utf-8");
		exchange.getResponseSender().send(reply);
	}

	private static String query(HttpServerExchange exchange, String name) {
		Deque<String> values = exchange.getQueryParameters().get(name);
		return values == null || values.isEmpty() ? "" : values.getFirst();
	}

	private static int number(HttpServerExchange exchange, String name) {
		return Integer.parseInt(query(exchange, name));
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "server-stand-in");
		t.setDaemon(true);
		return t;
	}

	/** One websocket endpoint: its open channels and one sender thread, so frames leave in order. */
	private static final class Hub implements WebSocketConnectionCallback {
		private final Set<WebSocketChannel> channels = ConcurrentHashMap.newKeySet();
		private final ExecutorService sender = Executors.newSingleThreadExecutor(Main::daemon);
		private final long gapMillis;
		private final boolean snapshotOnConnect;

		Hub(long gapMillis, boolean snapshotOnConnect) {
			this.gapMillis = gapMillis;
			this.snapshotOnConnect = snapshotOnConnect;
		}

		@Override
		public void onConnect(WebSocketHttpExchange exchange, WebSocketChannel channel) {
			channel.getReceiveSetter().set(new AbstractReceiveListener() {
			});
			channel.addCloseTask(channels::remove);
			channel.resumeReceives();
			synchronized (store) {
				String snapshot = snapshotOnConnect ? frame(store.snapshot()) : null;
				sender.execute(() -> {
					if (snapshot != null) WebSockets.sendText(snapshot, channel, null);
					channels.add(channel);
				});
			}
		}

		/** Called under the Store's lock, so frames are built and queued in the order of the changes. */
		void send(List<ObjectNode> events) {
			String frame = frame(events);
			sender.execute(() -> {
				for (WebSocketChannel channel : channels) WebSockets.sendText(frame, channel, null);
				if (gapMillis > 0) {
					try {
						Thread.sleep(gapMillis);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			});
		}

		/** Waits (at most 3 s) until the frames queued so far have been sent. */
		void flush() {
			try {
				sender.submit(() -> { }).get(3, TimeUnit.SECONDS);
			} catch (Exception ignored) {
				// a stopped or slow sender: reply anyway
			}
		}

		private static String frame(List<ObjectNode> events) {
			var array = Store.JSON.createArrayNode();
			try {
				for (ObjectNode event : events) array.add(Store.JSON.writeValueAsString(event));
				return Store.JSON.writeValueAsString(array);
			} catch (JsonProcessingException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
