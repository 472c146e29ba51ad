package com.ixretra.group.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.StandInBackend;

import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.activity.SignInActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Starts a fresh stand-in backend for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    /** What the app shows when a request it sent for the user gets no answer. */
    protected static final String NETWORK_ERROR = "Network Error, Please check your connection and try again";
    protected StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Retrofit picks its Android platform, which calls back on the main thread, by this name.
        System.setProperty("java.vm.name", "Dalvik");
        String data = new String(getClass().getResourceAsStream("/backend/data.json").readAllBytes(),
                StandardCharsets.UTF_8);
        backend = new StandInBackend(data);
        System.setProperty("api.base.url", backend.start(0));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, while the app's calls come back. */
    protected static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in through SignInActivity and returns what it started next, or null. */
    protected static Intent signIn(String email, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.et_email, email);
        type(activity, R.id.et_password, password);
        ShadowToast.reset();
        activity.findViewById(R.id.iv_sign_in).performClick();
        waitUntil(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view and returns the text of the toast that it leads to. */
    protected static String toastAfterTap(View view) {
        ShadowToast.reset();
        view.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of a view, found by id below the given one. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a date field and chooses the date (month counted from 0) in the picker it opens. */
    protected static void pickDate(View field, FragmentManager fragments, int year, int month, int day) {
        field.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) fragments.findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls a list to a row and returns the row's view once it is laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Pages the main screen to a tab and returns that tab's view. */
    protected static View tab(MainActivity main, int page, Class<? extends Fragment> type) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(page);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Signs in as a user of the stand-in's data file and opens the main screen it leads to. */
    protected static MainActivity openMain(String email, String password) {
        Intent main = signIn(email, password);
        assertNotNull(main);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
