/*
 * Prints the launch as two screen dumps: the splash right after setup, then the game once the 3 s
 * splash ad timer has run out.
 */
package com.evnelia.color.pixel.digit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app as a device would and prints what is on screen at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Launch.launcher().get();
        print("Launched from the home screen", splash);
        Launch.idle(3000);
        print("Splash ad over after 3 s, on to the game", Launch.next(splash, AppActivity.class).get());
    }

    /**
     * Dumps the tree under android.R.id.content, which the activity's own layout and added views
     * fill.
     */
    private static void print(String step, Activity activity) {
        System.out.println("== " + step + ": " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // TextViews, Buttons included, also show their text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE are marked hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text + shown);
        if (view instanceof ViewGroup) {
            // Each child level is indented two more spaces, so the nesting reads from the
            // indentation.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
