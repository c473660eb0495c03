package ru.valdenex.tradeae;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the host's part for a run of the app under Robolectric: starts the server stand-in and
 * points the app at it, starts the launcher activity the manifest names, starts each activity the
 * app asks for, finishes those the app finishes, and lets the main looper run while time passes.
 */
public final class AppRun {

	private static int port;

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
		// Robolectric inflates the layout of an android.app.AlertDialog with the application's
		// context, where a device uses the dialog's: that context gets the app's theme.
		application.setTheme(application.getApplicationInfo().theme);
		AppRun run = new AppRun();
		run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		return run;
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
		waitFor(ru.valdenex.tradeae.ui.activity.InstrumentActivity.class, 40000);
		click(R.id.accountButton);
		click(R.id.accountLogIn);
		waitFor(ru.valdenex.tradeae.ui.activity.MainActivity.class, 5000);
		type(R.id.loginLogin, login);
		type(R.id.loginPassword, password);
		click(R.id.buttonLogin);
		if (until(() -> view(R.id.buttonUseBiometricCancel) != null, 30000)) {
			click(R.id.buttonUseBiometricCancel);
		}
		waitFor(ru.valdenex.tradeae.ui.activity.InstrumentActivity.class, 30000);
	}

	/** Writes the screen as a PNG and its visible texts, one a line. */
	public void screenshot(File png, File texts) throws IOException {
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new android.graphics.Canvas(bitmap));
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

	private void start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activities.push(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	// Added by issue 13 (bots): the server stand-in's REST, as another client of the same user.

	/**
	 * Calls a REST path of the server stand-in, e.g. "user/?id=2", as a POST of the JSON when it
	 * is not null, and returns the reply's body.
	 */
	public static String rest(String path, String json) throws IOException {
		okhttp3.Request.Builder request = new okhttp3.Request.Builder()
				.url(System.getProperty("tradeae.server") + "/restapi/" + path)
				.header("Authorization", ru.valdenex.tradeae.common.Constants.CREDENTIAL);
		if (json != null) {
			request.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")));
		}
		try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
			return response.body().string();
		}
	}
}
