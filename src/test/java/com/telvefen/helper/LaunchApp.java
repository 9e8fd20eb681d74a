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
@RunWith(StartTest.ServerRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        System.out.println("server: " + System.getProperty("helper.server"));
        ActivityController<MainActivity> main = StartTest.openMainFromSplash();
        StartTest.settle(1500);
        print(main.get(), "opened");
        List<View> tabs = StartTest.tabs(main.get());
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).performClick();
            StartTest.settle(1500);
            Fragment shown = StartTest.shownFragment(main.get());
            print(main.get(), "tab " + i + " " + (shown == null ? "-" : shown.getClass().getSimpleName()));
        }
    }

    private static void print(Activity activity, String what) {
        System.out.println("== " + activity.getClass().getName() + " (" + what + ")");
        for (String text : StartTest.shownTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
