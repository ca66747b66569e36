/*
 * Opens the main screen on the department tab and picks the first branch. It then checks that
 * branch screen's name, address, photo viewer, dial intent and map link against the first
 * department the test server returns.
 */
package com.dratalin.user.app.ui.department;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dratalin.user.app.AppTestCase;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.pager.PagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DepartmentDefaultActivityTest extends AppTestCase {

    @Before
    @After
    public void closeTabs() {
        PagerFactory.destroyAll();
    }

    @Test
    public void branchRowShowsDetailsPhotosPhoneAndPlace() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, new Intent().putExtra("item", 2)).setup().get();
        ListView list = (ListView) PagerFactory.getPager(main, PagerFactory.DEPARTMENT_TAB).getRootView().findViewById(R.id.listview);
        // The wait checks the type of row 0, not a count, so it ends only once a Department sits
        // at position 0.
        waitFor(() -> list.getAdapter().getItem(0) instanceof Department);
        list.performItemClick(null, 0, 0);
        // The click's intent is replayed into a real DepartmentDefaultActivity, whose view fields
        // are then read directly.
        DepartmentDefaultActivity branch = Robolectric.buildActivity(DepartmentDefaultActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("北京国贸营业部", branch.name_text.getText().toString());
        assertEquals("北京市朝阳区建国门外大街1号", branch.address_text.getText().toString());

        // The first photo opens a viewer with one page that starts at page 0.
        branch.gridview.performItemClick(null, 0, 0);
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, shadowOf(branch).getNextStartedActivity()).setup().get();
        assertEquals(1, photos.viewpager.getAdapter().getCount());
        assertEquals(0, photos.viewpager.getCurrentItem());

        branch.phone_layout.performClick();
        Intent dial = shadowOf(branch).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501001", dial.getDataString());

        // Runs pending main-looper work before the address row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        branch.address_layout.performClick();
        Intent map = shadowOf(branch).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), map.getComponent().getClassName());
        // The map page is the shared department map URL with the department id as did, here 1.
        assertEquals(RetrofitClient.departmentMapUrl + "?did=1", map.getStringExtra("url"));
    }
}
