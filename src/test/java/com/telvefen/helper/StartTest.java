package com.telvefen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvefen.helper.app.App;
import com.telvefen.helper.app.SampleApplication;
import com.telvefen.helper.ui.lawyer.fragment.LawyerListFragment;
import com.telvefen.helper.ui.login.SplashActivity;
import com.telvefen.helper.ui.main.fragment.HomeFragment;
import com.telvefen.helper.ui.main.fragment.LawyerFragment;
import com.telvefen.helper.ui.message.fragment.MessageListFragment;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Start-up through the manifest's SampleApplication and SplashActivity into MainActivity, against
 * the replacement server.
 */
@RunWith(StartTest.ServerRunner.class)
public class StartTest {

    /**
     * Starts the replacement server and sets helper.server before Robolectric creates the
     * application (a static initializer of the test class would run too late); stops it after.
     * Its own class-loader setting gives it its own sandbox, so HomeApis takes the server's URL
     * even when other tests ran first.
     */
    public static class ServerRunner extends RobolectricTestRunner {
        private BackendServer server;

        public ServerRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend")
                    .build();
        }

        @Override
        public void run(RunNotifier notifier) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("helper.server", "http://127.0.0.1:" + server.port() + "/");
            try {
                super.run(notifier);
            } finally {
                server.stop();
                System.clearProperty("helper.server");
            }
        }
    }

    @Test
    public void splashOpensMainOnFirstTabAndEveryTabShowsForEachRole() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        assertEquals(RuntimeEnvironment.getApplication(), App.getInstance().getApplication());
        List<List<Class<?>>> tabsByRole = Arrays.asList(
                Arrays.<Class<?>>asList(HomeFragment.class, LawyerListFragment.class, MessageListFragment.class, MineFragment.class),
                Arrays.<Class<?>>asList(LawyerFragment.class, MessageListFragment.class, MineFragment.class),
                Arrays.<Class<?>>asList(LawyerFragment.class, MessageListFragment.class, MineFragment.class),
                Arrays.<Class<?>>asList(LawyerFragment.class, MessageListFragment.class, MineFragment.class));
        for (int role = 1; role <= 4; role++) {
            SPUtils.putInt(RuntimeEnvironment.getApplication(), "role_lawyer", role);
            ActivityController<MainActivity> main = openMainFromSplash();
            List<Class<?>> expected = tabsByRole.get(role - 1);
            assertEquals("role " + role, expected.get(0), shownFragment(main.get()).getClass());
            List<View> tabs = tabs(main.get());
            assertEquals("role " + role, expected.size(), tabs.size());
            for (int i = expected.size() - 1; i >= 0; i--) {
                tabs.get(i).performClick();
                settle(300);
                assertEquals("role " + role + " tab " + i, expected.get(i), shownFragment(main.get()).getClass());
            }
            main.pause().stop().destroy();
        }
        // LawyerAuthenNextActivity's "currentIndex" for a lawyer opens the Mine tab.
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "role_lawyer", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentIndex", 2);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle(300);
        assertEquals(MineFragment.class, shownFragment(main.get()).getClass());
    }

    /** Launches SplashActivity, runs its countdown out and opens the activity it starts. */
    static ActivityController<MainActivity> openMainFromSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle(300);
        return main;
    }

    /** Runs the main looper while background calls to the server come back. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> tabs(Activity activity) {
        RadioGroup bar = activity.findViewById(R.id.rg_main_tab);
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                tabs.add(bar.getChildAt(i));
            }
        }
        return tabs;
    }

    static Fragment shownFragment(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertEquals("one fragment shown", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /** The texts of the shown TextViews (buttons and tabs included) in the activity's window. */
    static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
