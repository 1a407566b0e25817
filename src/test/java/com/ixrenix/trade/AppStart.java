package com.ixrenix.trade;

import android.app.Activity;

import org.junit.Test;

/**
 * The README's start command: launches the app from its launcher as the system would, with the server
 * stand-in, lets it run and prints what each screen shows. The first launch shows the guide; the second
 * (the guide seen) comes up on the main screen.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        // Two runs in one process: the first passes the guide and marks it seen, so the second
        // reaches the main screen.
        for (int run = 1; run <= 2; run++) {
            Activity screen = launch();
            // Three seconds of real time let the screen's replies arrive before its texts are
            // read.
            settle(3000);
            System.out.println("== launch " + run + ": " + screen.getClass().getSimpleName());
            for (String text : shownTexts(screen)) {
                System.out.println("  " + text);
            }
        }
    }
}
