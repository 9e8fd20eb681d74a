/*
 * Robolectric start-up tests that run under ServerRunner and check that the Application is
 * SampleApplication and is the one App holds. For each stored "role_lawyer" value, MainActivity,
 * opened from the splash, must show the right first tab and the right fragment for every tab. The
 * stored role is the shared state: it is written through SPUtils before each MainActivity is
 * built, because the tab set and the fragment classes depend on it. The skip test also checks that
 * SplashActivity starts MainActivity exactly once and that a recreated MainActivity restores its
 * tab.
 */
package com.telvefen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telvefen.helper.app.App;
import com.telvefen.helper.app.SampleApplication;
import com.telvefen.helper.ui.login.SplashActivity;
import com.telvefen.helper.ui.lawyer.fragment.LawyerListFragment;
import com.telvefen.helper.ui.main.fragment.HomeFragment;
import com.telvefen.helper.ui.main.fragment.LawyerFragment;
import com.telvefen.helper.ui.message.fragment.MessageListFragment;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Start-up through the manifest's SampleApplication and SplashActivity into MainActivity, against
 * the replacement server.
 */
@RunWith(ServerRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainOnFirstTabAndEveryTabShowsForEachSetOfTabs() {
        // The runner must have created the manifest's Application class, or none of the app's
        // start-up code ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        // App's singleton must wrap that same Application instance, so screens reading App see the
        // test's context.
        assertEquals(RuntimeEnvironment.getApplication(), App.getInstance().getApplication());
        // Index role - 1 picks the expected tabs. Role 1 expects four tabs starting at
        // HomeFragment, and role 2 expects three starting at LawyerFragment.
        List<List<Class<?>>> tabsByRole = Arrays.asList(
                Arrays.<Class<?>>asList(HomeFragment.class, LawyerListFragment.class, MessageListFragment.class, MineFragment.class),
                Arrays.<Class<?>>asList(LawyerFragment.class, MessageListFragment.class, MineFragment.class));
        // Only roles 1 and 2 are covered, and each gets a fresh MainActivity so the tab set is
        // built from the role just written.
        for (int role = 1; role <= 2; role++) {
            SPUtils.putInt(RuntimeEnvironment.getApplication(), "role_lawyer", role);
            ActivityController<MainActivity> main = Jobs.openMainFromSplash();
            List<Class<?>> expected = tabsByRole.get(role - 1);
            // Before any tap, the shown fragment must be the first class of the role's list.
            assertEquals("role " + role, expected.get(0), Jobs.shownFragment(main.get()).getClass());
            List<View> tabs = Jobs.tabs(main.get());
            assertEquals("role " + role, expected.size(), tabs.size());
            // Tapping from the last tab back to the first means the first tap always moves away
            // from the tab already shown, and index 0 is checked only after coming back to it.
            for (int i = expected.size() - 1; i >= 0; i--) {
                tabs.get(i).performClick();
                Jobs.settle(300);
                assertEquals("role " + role + " tab " + i, expected.get(i), Jobs.shownFragment(main.get()).getClass());
            }
            // The activity is torn down so the next role's MainActivity is the only one alive.
            main.pause().stop().destroy();
        }
        // LawyerAuthenNextActivity's "currentIndex" for a lawyer opens the Mine tab.
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "role_lawyer", 2);
        // With role 2, index 2 of LawyerFragment, MessageListFragment, MineFragment is
        // MineFragment, which is what the assertion expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentIndex", 2);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Jobs.settle(300);
        assertEquals(MineFragment.class, Jobs.shownFragment(main.get()).getClass());
    }

    /** 跳过 opens MainActivity once; a recreated MainActivity shows one fragment, its restored tab. */
    @Test
    public void skipOpensMainOnceAndRecreatedMainShowsOneTab() {
        // Role 1 makes HomeFragment the expected first and restored tab.
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "role_lawyer", 1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().findViewById(R.id.tv_skip).performClick();
        // Idling three seconds lets any delayed start scheduled by the splash run too, so the null
        // check below can catch a second MainActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Each getNextStartedActivity call consumes one start, so a null here means the skip tap
        // started MainActivity exactly once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // MainActivity is built from the intent the splash actually sent, extras included.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Jobs.settle(300);
        // recreate runs the destroy and create cycle with saved state, so the tab shown afterwards
        // is the restored one.
        main.recreate();
        Jobs.settle(300);
        assertEquals(HomeFragment.class, Jobs.shownFragment(main.get()).getClass());
    }
}
