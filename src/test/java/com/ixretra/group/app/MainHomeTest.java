/*
 * Checks the main screen after a sign-in against the test backend: the bottom bar and pager follow
 * each other, the home list shows the user's overview, weekly and yearly earnings and ads, an ad
 * row copies its referral link, and leaving the screen while answers are held back does not crash.
 * loadedHome waits for all home data before any row is read.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.utils.TinyDB;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainHomeTest extends BackendTestBase {

    private static RecyclerView loadedHome(MainActivity main) {
        RecyclerView home = main.findViewById(R.id.rv_home);
        // Six rows, as the tests read them: 0 the overview, 2 and 3 the weekly and yearly
        // earnings, 4 and 5 the ads. The count alone is not enough, so the wait also needs both
        // earning texts filled and a sales count other than 0.
        waitUntil(() -> home.getAdapter().getItemCount() == 6
                && !text(row(home, 2), R.id.tv_earning_count).isEmpty()
                && !text(row(home, 3), R.id.tv_earning_count).isEmpty()
                && !text(row(home, 0), R.id.tv_sales_count).equals("0"));
        return home;
    }

    /**
     * Formats today minus the given days in the default locale and time zone, as the expected
     * period texts need; with 7 and "MMM dd" it gives the week's start.
     */
    private static String daysAgo(String format, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    @Test
    public void bottomNavigationAndPagerStayInStep() {
        MainActivity main = openMain("amira@example.com", "amira123");
        // Sign-in leaves login_flag true in the store.
        assertTrue(TinyDB.Companion.getInstance(main).getBoolean("login_flag"));
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        ViewPager pager = main.findViewById(R.id.view_pager);
        Menu menu = nav.getMenu();
        int[] ids = {R.id.navItemHome, R.id.navItemTicketHistory, R.id.navItemInbox, R.id.navItemAccount};
        String[] titles = {"Home", "Team", "Sales", "Settings"};
        for (int page = 0; page < 4; page++) {
            assertEquals(ids[page], menu.getItem(page).getItemId());
            assertEquals(titles[page], menu.getItem(page).getTitle().toString());
            assertEquals(titles[page], pager.getAdapter().getPageTitle(page));
        }
        // Selecting a menu item moves the pager, so the third item gives page 2, and paging moves
        // the checked item back, so both directions are covered.
        nav.setSelectedItemId(R.id.navItemInbox);
        assertEquals(2, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.navItemAccount);
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(menu.getItem(1).isChecked());
        assertEquals(R.id.navItemTicketHistory, nav.getSelectedItemId());
    }

    @Test
    public void homeShowsOverviewEarningsAndAdsOfTheUser() {
        RecyclerView home = loadedHome(openMain("amira@example.com", "amira123"));
        View overview = row(home, 0);
        assertEquals("6.5", text(overview, R.id.tv_sales_count));
        assertEquals("5", text(overview, R.id.tv_visitor_count));
        assertEquals("1", text(overview, R.id.tv_payout_count));
        View week = row(home, 2);
        assertEquals("Weekly Earning", text(week, R.id.tv_earning_desc));
        assertEquals("4.25", text(week, R.id.tv_earning_count));
        assertEquals("Earning From " + daysAgo("MMM dd", 7) + " - " + daysAgo("MMM dd", 0),
                text(week, R.id.tv_earning_period));
        View year = row(home, 3);
        assertEquals("Yearly Earning", text(year, R.id.tv_earning_desc));
        assertEquals("6.75", text(year, R.id.tv_earning_count));
        // The yearly period starts 335 days back, shown as month and year.
        assertEquals("Earning From " + daysAgo("MMM yyyy", 335) + " - " + daysAgo("MMM yyyy", 0),
                text(year, R.id.tv_earning_period));
        assertEquals("Solar Lamp", text(row(home, 4), R.id.tv_title));
        assertEquals("A steel bottle that keeps drinks cold all day.", text(row(home, 5), R.id.tv_des));
    }

    @Test
    public void adRowCopiesReferralLink() {
        MainActivity main = openMain("bilal@example.com", "bilal123");
        RecyclerView home = loadedHome(main);
        // The dots on an ad row copy that ad's referral link; the second user gets their own link,
        // here for the last ad.
        row(home, 5).findViewById(R.id.iv_dots).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/water-bottle?ref=BILAL2",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainLeftBeforeItsCallsReturnKeepsRunning() {
        // Signs in before taking the lock, since the sign-in call must itself be answered.
        Intent signedIn = signIn("amira@example.com", "amira123");
        // Holding the stand-in's lock keeps its answers back until the screen is gone.
        synchronized (backend) {
            Robolectric.buildActivity(MainActivity.class, signedIn).setup().pause().stop().destroy();
        }
        // Running the looper for two seconds lets the held answers arrive and their callbacks run
        // against the destroyed screen; the test passes if none throws.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
