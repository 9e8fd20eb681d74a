package com.telvefen.helper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Runs the app for a person to look at: the replacement server, SampleApplication, SplashActivity
 * and then MainActivity, printing what each screen and each tab shows. Not a surefire default
 * include; run it with
 * mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(ServerRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        System.out.println("server: " + System.getProperty("helper.server"));
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        Jobs.settle(1500);
        print(main.get(), "opened");
        List<View> tabs = Jobs.tabs(main.get());
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).performClick();
            Jobs.settle(1500);
            Fragment shown = Jobs.shownFragment(main.get());
            print(main.get(), "tab " + i + " " + (shown == null ? "-" : shown.getClass().getSimpleName()));
        }
    }

    private static void print(Activity activity, String what) {
        System.out.println("== " + activity.getClass().getName() + " (" + what + ")");
        for (String text : Jobs.shownTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
