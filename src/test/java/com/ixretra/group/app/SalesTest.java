/*
 * Checks the sales tab for a signed-in user: the default last-week listing, the date filter panel
 * with its pickers, apply, reset and close, and the error toast once the backend stops. Each row
 * is read through its ItemSaleBinding as name, amount and date joined by spaces.
 */
package com.ixretra.group.app;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretra.group.app.activity.MainActivity;
import com.ixretra.group.app.databinding.ItemSaleBinding;
import com.ixretra.group.app.fragment.SalesFragment;

import java.time.LocalDate;

import org.junit.Test;

public class SalesTest extends BackendTestBase {
    private MainActivity main;

    private View salesTab() {
        main = openMain("amira@example.com", "amira123");
        return tab(main, 2, SalesFragment.class);
    }

    private static String sale(RecyclerView list, int position) {
        // Reads the row through the binding stored on its root view; row 0 joins to "Solar Lamp
        // 2.50 2026-10-01".
        ItemSaleBinding binding = DataBindingUtil.getBinding(row(list, position));
        return binding.tvTeamName.getText() + " " + binding.tvMembersCount.getText() + " " + binding.tvDateTime.getText();
    }

    private void pick(View tab, int field, LocalDate date) {
        pickDate(tab.findViewById(field), main.getSupportFragmentManager(),
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    @Test
    public void salesOfTheLastWeekAreListed() {
        View tab = salesTab();
        RecyclerView list = tab.findViewById(R.id.rvTeamsListing);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Solar Lamp 2.50 2026-10-01", sale(list, 0));
        assertEquals("Water Bottle 1.75 2026-10-15", sale(list, 1));
    }

    @Test
    public void chosenRangeIsAppliedAndReset() {
        View tab = salesTab();
        RecyclerView list = tab.findViewById(R.id.rvTeamsListing);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        LocalDate today = LocalDate.now();
        tab.findViewById(R.id.ivFilters).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.clFilters).getVisibility());
        // Opening the panel shows the default range, from today minus 7 to today, in ISO form.
        assertEquals(today.minusDays(7).toString(), text(tab, R.id.etStart));
        assertEquals(today.toString(), text(tab, R.id.etEnd));

        pick(tab, R.id.etStart, today.minusDays(25));
        pick(tab, R.id.etEnd, today.minusDays(10));
        assertEquals(today.minusDays(25).toString(), text(tab, R.id.etStart));
        assertEquals(today.minusDays(10).toString(), text(tab, R.id.etEnd));
        // The tick hides the panel and requests the chosen range; 25 to 10 days ago keeps only one
        // of the two sales.
        tab.findViewById(R.id.ivTick).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.clFilters).getVisibility());
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Solar Lamp 2.50 2026-10-01", sale(list, 0));

        tab.findViewById(R.id.ivFilters).performClick();
        // Reset closes the panel, restores the seven-day start and reloads both sales.
        tab.findViewById(R.id.btnReset).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.clFilters).getVisibility());
        assertEquals(today.minusDays(7).toString(), text(tab, R.id.etStart));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        tab.findViewById(R.id.ivFilters).performClick();
        tab.findViewById(R.id.ivCross).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.clFilters).getVisibility());
        // The cross has closed the panel, yet the tick, tapped with the backend stopped, still
        // sends a request, which ends in the network error toast.
        backend.stop();
        assertEquals(NETWORK_ERROR, toastAfterTap(tab.findViewById(R.id.ivTick)));
    }
}
