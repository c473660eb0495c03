/*
 * Fragment base that registers itself as the active fragment in InstrumentSingleton on every
 * resume. It offers helpers: a toast that replaces the previous one, a color animation started on
 * the main thread, and fragment replacement with a named back stack entry.
 */
package ru.valdenex.tradeae.ui.util;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valdenex.tradeae.data.repository.InstrumentSingleton;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

    private AlertDialog dialog;
    private Dialog dialogProgress;
    private static final String TAG = "BaseFragment";
    /**
     * Bound to the main looper, so animations posted from any thread start on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    Toast toast;
    AtomicBoolean flagCheckConnect = new AtomicBoolean(true);

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the fragment resumed most recently is the one stored.
        InstrumentSingleton.getInstance().setActionFragment(this);
    }

    public void showInfo(String text){
        try {
            // Cancelling the current toast first stops rapid calls from queuing toasts;
            // requireActivity throws when the fragment is detached, and the catch logs that.
            if (toast != null){
                toast.cancel();
            }
            toast = Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e){
            Timber.tag(TAG).e(e);
        }
    }

    /**
     * propertyColor names a setter on the view, for example "backgroundColor" calls
     * setBackgroundColor; ArgbEvaluator blends each color channel, so the view passes through
     * in-between shades.
     */
    public void smoothColorChangeToFrom(View view, final int colorFromInt, final int colorToInt, String propertyColor, int durationMillis) {
        if (view == null) return;
        handler.post(() -> {
            try {
                ObjectAnimator colorChange = ObjectAnimator.ofObject(view, propertyColor, new ArgbEvaluator(),
                        colorFromInt, colorToInt);
                colorChange.setDuration(durationMillis);
                colorChange.start();
            } catch (Exception e) {
                Timber.tag(TAG).e(e);
            }
        });
    }

    /**
     * Same as BaseActivity.replaceFragment, but through the host activity's manager;
     * requireActivity throws if the fragment is detached.
     */
    public void replaceFragment(int idContainer, Fragment nextFragment, int backStackFirstRecordId) {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(idContainer, nextFragment)
                .addToBackStack(String.valueOf(backStackFirstRecordId))
                .commit();
    }
}
