/*
 * Checks the branch tab of the main screen. It lists the branches for a city. A city picked
 * through the search screen replaces the list and is still shown by a newly built pager. A city
 * with no branches shows one row that starts nothing. destroyAll runs before and after each test
 * so no tab built for another activity is reused.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.widget.ListView;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.department.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DepartmentPagerTest extends AppTestCase {

    /** The tabs are cached across activities; each test starts and ends without them. */
    @Before
    @After
    public void closeTabs() {
        PagerFactory.destroyAll();
    }

    private DepartmentPager openTab() {
        // The main screen is started with item 2, and the department tab is taken from
        // PagerFactory for it.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, new Intent().putExtra("item", 2)).setup().get();
        return (DepartmentPager) PagerFactory.getPager(main, PagerFactory.DEPARTMENT_TAB);
    }

    /** The names in the list, none while it shows its loading or empty row. */
    private static List<String> names(DepartmentPager pager) {
        List<String> names = new ArrayList<>();
        // getItem is read for each row and only Department items are kept, so a placeholder row
        // gives an empty list.
        for (int i = 0; i < pager.mListView.getAdapter().getCount(); i++) {
            Object item = pager.mListView.getAdapter().getItem(i);
            if (item instanceof Department) {
                names.add(((Department) item).getName());
            }
        }
        return names;
    }

    @Test
    public void branchesOfTheCityChosenInSearchAreListedAndRemembered() {
        DepartmentPager pager = openTab();
        // Before any choice, the list is for the default city shown as 北京市, with both branches in
        // the server's order.
        waitFor(() -> names(pager).equals(Arrays.asList("北京国贸营业部", "北京中关村营业部")));
        assertEquals("北京市", pager.positionView.getText().toString());

        pager.positionView.performClick();
        ShadowActivity main = shadowOf(pager.activity);
        // The click starts search for a result; the test builds that search activity from the same
        // intent and waits for its four cities before picking one.
        ShadowActivity.IntentForResult search = main.getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        SearchActivity cities = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        waitFor(() -> cities.cities.size() == 4);
        ListView list = (ListView) cities.findViewById(R.id.listview);
        // Position 1 picks the second city. Its result code and intent are then delivered back to
        // the main activity by hand.
        list.performItemClick(null, 1, 1);
        main.receiveResult(search.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        // only the open branch of 上海 (徐汇 has status 0)
        waitFor(() -> names(pager).equals(Arrays.asList("上海陆家嘴营业部")));
        assertEquals("上海", pager.positionView.getText().toString());
        // A new pager on the same activity shows 上海 at once, so the choice is stored and not only
        // held by the old pager.
        assertEquals("上海", new DepartmentPager(pager.activity).positionView.getText().toString());
    }

    @Test
    public void cityWithoutBranchesShowsTheEmptyRowWhichOpensNothing() {
        DepartmentPager pager = openTab();
        waitFor(() -> names(pager).size() == 2);
        // setCity is called directly, with no search screen.
        pager.setCity("深圳");
        waitFor(() -> pager.departments.isEmpty());
        // With no departments the adapter still reports one row, the empty row.
        assertEquals(1, pager.mListView.getAdapter().getCount());
        pager.mListView.performItemClick(null, 0, 0);
        // Clicking that row starts no activity.
        assertNull(shadowOf(pager.activity).getNextStartedActivity());
    }
}
