package ru.valdenex.tradeae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.activity.MainActivity;

/**
 * Does the host's part for a run of the app under Robolectric: starts the server stand-in and
 * points the app at it, starts the launcher activity the manifest names, starts each activity the
 * app asks for, finishes those the app finishes, and lets the main looper run while time passes.
 */
public final class AppRun {

	private static int port;
	private static AppRun last;

	private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();

	/**
	 * Starts the server stand-in once per process, on a free port, and sets the app's server
	 * setting to it. It must run before the app reads its settings, e.g. in @BeforeClass.
	 */
	public static synchronized int server() {
		if (port == 0) {
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
				socket.close();
				server.Main.start(port);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("tradeae.server", "http://127.0.0.1:" + port);
		}
		return port;
	}

	/** Starts the activity of the launcher intent, as the home screen does. */
	public static AppRun launch() {
		Application application = RuntimeEnvironment.getApplication();
		return open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
	}

	/** Starts the activity of an intent sent to the app, as the system does (a notification's tap). */
	public static AppRun open(Intent intent) {
		Application application = RuntimeEnvironment.getApplication();
		// Robolectric inflates the layout of an android.app.AlertDialog with the application's
		// context, where a device uses the dialog's: that context gets the app's theme.
		application.setTheme(application.getApplicationInfo().theme);
		// A device starts only the activities the manifest declares, and has a browser for links and
		// the platform's screen for permission requests.
		shadowOf(application).checkActivities(true);
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("http");
		links.addDataScheme("https");
		handles(new ComponentName("browser", "browser.Browser"), links);
		IntentFilter permissions = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
		permissions.addCategory(Intent.CATEGORY_DEFAULT);
		handles(new ComponentName(application.getPackageManager().getPermissionControllerPackageName(), "GrantPermissions"), permissions);
		// A new start of the app ends the one before in the same process, as a new process would:
		// its screens would otherwise go on polling the app's shared update flags.
		if (last != null) {
			last.end();
		}
		last = new AppRun();
		last.start(intent);
		return last;
	}

	/** Installs an activity of another app that takes these intents. */
	private static void handles(ComponentName activity, IntentFilter filter) {
		PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(packages).addActivityIfNotPresent(activity);
		shadowOf(packages).addIntentFilterForActivity(activity, filter);
	}

	/** The activity on top. */
	public Activity current() {
		return activities.isEmpty() ? null : activities.peek().get();
	}

	/** Lets the app run until the condition holds; false when it did not within the time. */
	public boolean until(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			step();
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	/** Lets the app run for this long. */
	public void idle(long ms) {
		until(() -> false, ms);
	}

	/** Waits until an activity of this class is on top, and returns it. */
	public <T extends Activity> T waitFor(Class<T> type, long timeoutMs) {
		if (!until(() -> type.isInstance(current()), timeoutMs)) {
			throw new AssertionError("no " + type.getSimpleName() + " on top, but " + current());
		}
		return type.cast(current());
	}

	/**
	 * The view with this id, looked for in the dialogs and sheets shown, newest first, then in
	 * the activity on top; null when none shows it.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T view(int id) {
		List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
		Collections.reverse(dialogs);
		for (Dialog dialog : dialogs) {
			if (dialog.isShowing() && dialog.findViewById(id) != null) {
				return (T) dialog.findViewById(id);
			}
		}
		return current() == null ? null : (T) current().findViewById(id);
	}

	/** The visible texts of the activity on top and of the dialogs and sheets it shows. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		addTexts(current().getWindow().getDecorView(), texts);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				addTexts(dialog.getWindow().getDecorView(), texts);
			}
		}
		return texts;
	}

	/** Clicks the view with this id and lets the app answer. */
	public void click(int id) {
		View view = view(id);
		if (view == null) {
			throw new AssertionError("nothing shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
		}
		view.performClick();
		idle(600);
	}

	/**
	 * Clicks the shown view with exactly this text, or the nearest of its parents that takes
	 * clicks, as a tap on it does.
	 */
	public void clickText(String text) {
		View view = null;
		List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
		Collections.reverse(dialogs);
		for (Dialog dialog : dialogs) {
			if (view == null && dialog.isShowing()) {
				view = withText(dialog.getWindow().getDecorView(), text);
			}
		}
		if (view == null) {
			view = withText(current().getWindow().getDecorView(), text);
		}
		while (view != null && !view.hasOnClickListeners()) {
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		if (view == null) {
			throw new AssertionError("nothing shown to tap reads " + text);
		}
		view.performClick();
		idle(600);
	}

	private static View withText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text of the newest toast, or null. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types into the text field with this id. */
	public void type(int id, String text) {
		((TextView) view(id)).setText(text);
		idle(100);
	}

	/**
	 * Logs in from the guest's main screen through Account and its "Log in", as a user does,
	 * declining the biometric offer, and waits for the user's main screen.
	 */
	public void login(String login, String password) {
		openLogin();
		enter(login, password);
	}

	/** Opens the login screen from the guest's main screen through Account and its "Log in". */
	public void openLogin() {
		waitFor(InstrumentActivity.class, 40000);
		click(R.id.accountButton);
		click(R.id.accountLogIn);
		waitFor(MainActivity.class, 5000);
	}

	/**
	 * Logs out through Account and its account menu, then logs in again on the login screen that
	 * follows.
	 */
	public void logInAgain(String login, String password) {
		click(R.id.accountButton);
		click(R.id.accountDropdownMenu);
		click(R.id.accountLogOut);
		enter(login, password);
	}

	/**
	 * Types the login and password on the login screen and logs in, declining the biometric offer
	 * if one comes, then waits for the user's main screen.
	 */
	private void enter(String login, String password) {
		waitFor(MainActivity.class, 5000);
		type(R.id.loginLogin, login);
		type(R.id.loginPassword, password);
		click(R.id.buttonLogin);
		until(() -> view(R.id.buttonUseBiometricCancel) != null || current() instanceof InstrumentActivity, 30000);
		if (view(R.id.buttonUseBiometricCancel) != null) {
			click(R.id.buttonUseBiometricCancel);
		}
		waitFor(InstrumentActivity.class, 30000);
	}

	/** Writes the screen as a PNG and its visible texts, one a line. */
	public void screenshot(File png, File texts) throws IOException {
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png); PrintWriter writer = new PrintWriter(texts, "UTF-8")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			texts().forEach(writer::println);
		}
	}

	private static void addTexts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				addTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * Runs what is due on the main looper with 20 ms more on its clock, then hands on the
	 * activities the app started or finished, in the order Android calls them: the one on top
	 * pauses, the next one comes up, then the one below stops.
	 */
	private void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		ActivityController<? extends Activity> top = activities.peek();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (started != null && started.getComponent() != null) {
			if (top != null) {
				top.pause();
			}
			start(started);
			if (top != null) {
				top.stop();
			}
		} else if (top != null && top.get().isFinishing()) {
			activities.pop();
			top.pause();
			if (!activities.isEmpty()) {
				orient(activities.peek().get().getRequestedOrientation());
				activities.peek().restart().resume();
			}
			top.stop().destroy();
		}
		activities.removeIf(controller -> controller.get().isFinishing() && controller.destroy() != null);
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Closes the screens of this run: the one on top is running, those below it are stopped. */
	private void end() {
		boolean top = true;
		while (!activities.isEmpty()) {
			ActivityController<? extends Activity> controller = activities.pop();
			try {
				if (top) {
					controller.pause().stop();
				}
				controller.destroy();
			} catch (RuntimeException e) {
				// The run's environment is gone: the screen is closed, but its receivers went before it.
			}
			top = false;
		}
	}

	private void start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			orient(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
			activities.push(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Turns the screen as a device does for an activity that declares its orientation; others keep portrait. */
	private static void orient(int requested) {
		RuntimeEnvironment.setQualifiers(requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
	}

	/** Pauses and stops the activity on top, as leaving the app for the home screen does. */
	public void background() {
		activities.peek().pause().stop();
		idle(100);
	}

	/** Restarts and resumes the activity on top, as coming back to the app does. */
	public void foreground() {
		activities.peek().restart().resume();
		idle(100);
	}

	/** Makes the activity on top again from its saved state, as a rotation does. */
	public void recreate() {
		activities.peek().recreate();
		idle(600);
	}

	/** GETs BASE + path (e.g. "user/?id=2") from the server stand-in and reads the JSON reply. */
	public static JsonNode serverGet(String path) {
		return serverCall(HttpRequest.newBuilder().GET(), path);
	}

	/** POSTs the JSON body to BASE + path before the app starts, to set up what the server holds. */
	public static JsonNode seed(String path, String json) {
		return serverCall(post(json), path);
	}

	/**
	 * POSTs the JSON body to BASE + path (e.g. "sendorder/") and reads the JSON reply. The app runs
	 * meanwhile, as on a device: the server replies only once the socket events of the change have
	 * left, and the app hands some of them to its main thread before the next arrives.
	 */
	public JsonNode serverPost(String path, String json) {
		AtomicReference<JsonNode> reply =
				new AtomicReference<>();
		Thread request = new Thread(() -> reply.set(serverCall(post(json), path)));
		request.start();
		if (!until(() -> !request.isAlive(), 30000)) {
			throw new AssertionError("no reply to " + path);
		}
		return reply.get();
	}

	private static HttpRequest.Builder post(String json) {
		return HttpRequest.newBuilder().header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
	}

	private static JsonNode serverCall(HttpRequest.Builder request, String path) {
		try {
			String body = HttpClient.newHttpClient().send(request
					.uri(URI.create("http://127.0.0.1:" + server() + "/restapi/" + path))
					.header("Authorization", Constants.CREDENTIAL).build(),
					HttpResponse.BodyHandlers.ofString()).body();
			return body.startsWith("{") || body.startsWith("[")
					? new ObjectMapper().enable(
							DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS).readTree(body)
					: TextNode.valueOf(body);
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

}
