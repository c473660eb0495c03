/*
 * Drives the login screen end to end under Robolectric, against one server started for the whole
 * class by AppRun.server(). Each test launches a fresh AppRun and reaches the login screen either
 * through openLogin() or by logging out. Tests then act through the AppRun click, type and until
 * helpers, where until polls a condition up to a timeout in milliseconds. restart() finishes the
 * current activity and launches again in the same process, so a stored choice such as accepted
 * biometrics carries into the next launch.
 */
package ru.valdenex.tradeae.ui.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;

import ru.valdenex.tradeae.AppRun;
import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.common.Constants;
import ru.valdenex.tradeae.ui.activity.InstrumentActivity;
import ru.valdenex.tradeae.ui.activity.MainActivity;

/**
 * The login screen: the password login and its errors, biometrics, registration, and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Runs once before any test, so every test in the class talks to the same server.
	 */
	@BeforeClass
	public static void server() {
		AppRun.server();
	}

	@Test
	public void loginChecksTheFieldsThenLandsOnTheAccountAsTheUser() {
		AppRun run = AppRun.launch();
		run.openLogin();
		// The login screen asks for storage access; granted, the screen starts again.
		MainActivity asking = (MainActivity) run.current();
		// The permission request is a started-for-result intent recorded by the shadow; its
		// request code must be handed back to onRequestPermissionsResult below for the activity to
		// take the result as its own.
		ShadowActivity.IntentForResult request = shadowOf(asking).getNextStartedActivityForResult();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
		String[] permissions = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		// Granting on the shadow application first makes later permission checks pass, so the
		// restarted screen finds the access already given.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
		asking.onRequestPermissionsResult(request.requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
		// The wait needs both a different current activity and the login field, and the old
		// activity must then be destroyed: the screen was started again, not updated in place.
		assertTrue(run.until(() -> run.current() != asking && run.view(R.id.loginLogin) != null, 5000));
		assertTrue(asking.isDestroyed());
		run.click(R.id.buttonLogin);
		// With both fields empty, a single click must show both messages at once.
		assertTrue(run.texts().containsAll(List.of("User name is empty", "Password is empty")));

		run.type(R.id.loginLogin, "xtrader");
		run.type(R.id.loginPassword, "wrong");
		// Deleting the first letter leaves the name filled, so the button stays on.
		((EditText) run.view(R.id.loginLogin)).getText().delete(0, 1);
		assertTrue(run.view(R.id.buttonLogin).isClickable());
		run.click(R.id.buttonLogin);
		// The expected error is read from the app's resources, so the check follows the resource
		// text.
		String error = run.current().getString(R.string.login_error_text);
		assertTrue(run.until(() -> run.texts().contains(error), 10000));

		run.type(R.id.loginPassword, "trader123");
		run.click(R.id.buttonLogin);
		// A successful login offers biometrics first; cancelling declines the offer before the
		// instrument screen opens.
		assertTrue(run.until(() -> run.view(R.id.buttonUseBiometricCancel) != null, 30000));
		run.click(R.id.buttonUseBiometricCancel);
		run.waitFor(InstrumentActivity.class, 30000);
		// Back on the Account tab it came from, as the user with the server's account.
		assertTrue(run.until(() -> run.texts().containsAll(List.of("TR-0001", "25\u2009000")), 10000));
	}

	@Test
	public void biometricsAcceptedOfferTheNextLoginUntilSwitchedOff() {
		AppRun run = AppRun.launch();
		run.openLogin();
		run.type(R.id.loginLogin, "trader");
		run.type(R.id.loginPassword, "trader123");
		run.click(R.id.buttonLogin);
		assertTrue(run.until(() -> run.view(R.id.buttonUseBiometric) != null, 30000));
		// Accepting biometrics here is what makes the next launch show the system prompt.
		run.click(R.id.buttonUseBiometric);
		run.waitFor(InstrumentActivity.class, 30000);

		AppRun next = restart(run);
		assertTrue(next.until(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5000));
		assertEquals("TradeAe", ShadowBiometricPrompt.getCurrentPrompt().getTitle().toString());
		// A successful prompt must fill both fields from what was stored; they are read after a
		// short idle, before the login finishes.
		ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
		next.idle(100);
		assertTrue(next.texts().containsAll(List.of("trader", "trader123")));
		next.waitFor(InstrumentActivity.class, 30000);
		next.click(R.id.accountButton);
		assertTrue(next.until(() -> next.texts().contains("TR-0001"), 10000));

		next.click(R.id.accountDropdownMenu);
		// The account menu's switch shows the accepted biometrics; clicking it turns them off.
		assertTrue(((CompoundButton) next.view(R.id.accountSwitchBiometric)).isChecked());
		next.click(R.id.accountSwitchBiometric);
		restart(next).idle(2000);
		// After switching off and waiting 2 s on a new launch, no biometric prompt may appear.
		assertNull(ShadowBiometricPrompt.getCurrentPrompt());
	}

	@Test
	public void createAccountOpensTheRegistrationPageInTheBrowser() {
		AppRun run = AppRun.launch();
		run.openLogin();
		run.view(R.id.createAccountCreate).performClick();
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The expected address is the server base from the tradeae.server system property plus the
		// registration path.
		assertEquals(System.getProperty("tradeae.server") + "/lktrade#/register", browser.getDataString());
	}

	@Test
	public void logOutShowsTheLoginScreen() {
		AppRun run = AppRun.launch();
		// The login goes through the one-call helper, since only the log out is checked here.
		run.login("trader", "trader123");
		run.click(R.id.accountButton);
		run.click(R.id.accountDropdownMenu);
		run.click(R.id.accountLogOut);
		// Logging out must bring back MainActivity with a visible login field.
		run.waitFor(MainActivity.class, 5000);
		assertTrue(run.view(R.id.loginLogin).isShown());
	}

	/**
	 * Closes the app's screens and starts it again from the launcher, in the same process: what the
	 * app stored (the database) is kept, as on a device.
	 */
	private static AppRun restart(AppRun run) {
		// Only the current activity is finished; the idle lets its teardown run before the next
		// launch starts.
		run.current().finish();
		run.idle(500);
		AppRun again = AppRun.launch();
		// The new run is returned only once MainActivity is current, which can take up to 40 s.
		again.waitFor(MainActivity.class, 40000);
		return again;
	}
}
