/*
 * Entry activity that hosts the login screen. onCreate forwards chosen launch extras into a
 * LoginFragment, which is added to the main container only on a fresh start and looked up again
 * after recreation. A granted result for any of three permission request codes relaunches the
 * activity with an isRestart extra. The back key closes the activity outright.
 */
package ru.valdenex.tradeae.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import ru.valdenex.tradeae.R;
import ru.valdenex.tradeae.ui.fragments.login.LoginFragment;
import ru.valdenex.tradeae.ui.util.BaseActivity;

public class MainActivity extends BaseActivity
{
	LoginFragment loginFragment;
	/**
	 * Taken from saved state first, then from the launch intent when that intent carries the
	 * extra.
	 */
	boolean isRestart = false;

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			isRestart = savedInstanceState.getBoolean("isRestart");
		}

		Bundle intent = getIntent().getExtras();
		Bundle bundle = new Bundle();
		ArrayList<String> depthValue = new ArrayList<>();
		if (intent != null) {
			String returnFragment = intent.getString("returnFragment");
			depthValue = intent.getStringArrayList("depthValue");
			boolean startApp = intent.getBoolean("startApp");
			boolean openNotification = intent.getBoolean("openNotification");
			// The saved value is the default here, so it only changes when the intent actually
			// holds isRestart.
			isRestart = intent.getBoolean("isRestart", isRestart);
			bundle.putStringArrayList("depthValue", depthValue);
			bundle.putString("returnFragment", returnFragment);
			bundle.putBoolean("startApp", startApp);
			bundle.putBoolean("openNotification", openNotification);
			getIntent().getExtras().clear();
		}

		setContentView(R.layout.activity_main);
		// After recreation the fragment manager restores the LoginFragment itself, so a new one is
		// added only on a fresh start and otherwise the restored one is looked up.
		if (savedInstanceState == null) {
			loginFragment = new LoginFragment();
			loginFragment.setArguments(bundle);
			replaceFragment(R.id.mainFragmentsContainer, loginFragment, 1);
		} else {
			Fragment restored = getSupportFragmentManager().findFragmentById(R.id.mainFragmentsContainer);
			if (restored instanceof LoginFragment) {
				loginFragment = (LoginFragment) restored;
			}
		}
	}

	@Override
	public void onProvideKeyboardShortcuts(@NonNull List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId)
	{
		super.onProvideKeyboardShortcuts(data, menu, deviceId);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Request codes 100, 101 and 102 are handled alike: relaunch when the first result is
		// granted. A denied or empty result, or any other code, leaves the activity as it is.
		switch (requestCode) {
			case 100:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					restartActivity();
				}
				break;
			case 102:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					restartActivity();
				}
				break;
			case 101:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					restartActivity();
				}
				break;
		}

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Relaunches with the same intent plus isRestart=true, which onCreate reads back into
	 * isRestart. finish only schedules this instance to end, so startActivity after it still runs.
	 */
	private void restartActivity()
	{
		Bundle bundle = new Bundle();
		bundle.putBoolean("isRestart", true);

		Intent intent = getIntent();
		finish();
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	public LoginFragment getLoginFragment()
	{
		return loginFragment;
	}

	@Override
	public void replaceFragment(int fragmentsContainer, Fragment fragment, int fragmentTag)
	{
		// Each replacement goes onto the back stack named by its tag as a string, so tag 1 becomes
		// "1"; commit applies it asynchronously.
		getSupportFragmentManager().beginTransaction().replace(fragmentsContainer, fragment).addToBackStack(String.valueOf(fragmentTag)).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
	{
		switch (keyCode) {
			// Back closes the whole activity and consumes the key, so fragment back-stack entries
			// are not popped one by one.
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
