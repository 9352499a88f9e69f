/*
 * Drives the onboarding pager through Robolectric, clicking its buttons and checking the page
 * index, which buttons are shown and which screen, if any, starts next. Each click is followed by
 * draining the main looper, so the assertions see the state after the click's posted work has run.
 */
package com.miberix.seyirmobile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.miberix.seyirmobile.R;
import com.miberix.seyirmobile.utils.SharedPrefencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The onboarding pages: next walks them, finish opens the login screen, skip goes back when logged in. */
@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * its click listeners are attached before a test touches them.
     */
    private static PagerActivity open() {
        return Robolectric.buildActivity(PagerActivity.class).setup().get();
    }

    private static void click(PagerActivity pager, int id) {
        pager.findViewById(id).performClick();
        // Runs the work the click posted to the main thread; without it, page changes and screen
        // starts could still be pending when the test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nextWalksThePagesAndFinishOpensLogin() {
        PagerActivity pager = open();
        ViewPager pages = pager.findViewById(R.id.container);
        // Three clicks move the pager from item 0 to item 3; finish must stay hidden before each
        // click, so it only appears once the last page is reached.
        for (int page = 1; page <= 3; page++) {
            assertEquals(View.GONE, pager.findViewById(R.id.intro_btn_finish).getVisibility());
            click(pager, R.id.intro_btn_next);
            assertEquals(page, pages.getCurrentItem());
        }
        assertEquals(View.VISIBLE, pager.findViewById(R.id.intro_btn_finish).getVisibility());
        assertEquals(View.GONE, pager.findViewById(R.id.intro_btn_next).getVisibility());

        click(pager, R.id.intro_btn_finish);
        // getNextStartedActivity removes the intent it returns, so this checks the one screen
        // started by the finish click.
        assertEquals(LoginActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pager.isFinishing());
    }

    @Test
    public void skipGoesBackWhenLoggedIn() {
        // Written before open() so the screen is created already logged in.
        SharedPrefencesHelper.setSharedPreferenceBoolean(context, SharedPrefencesHelper.KEY_IS_LOGIN, true);
        PagerActivity pager = open();
        click(pager, R.id.intro_btn_skip);
        // Null means skip started no screen and only closed this one.
        assertNull(shadowOf(pager).getNextStartedActivity());
        assertTrue(pager.isFinishing());
    }
}
