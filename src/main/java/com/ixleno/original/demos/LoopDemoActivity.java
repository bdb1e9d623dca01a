/*
 * An Android activity that does its setup in onCreate by forwarding the saved state and showing a
 * layout. Beside it sit helpers that onCreate does not call: static greeting printers, methods
 * that always throw a RuntimeException wrapping a checked one, clock comparisons that print one of
 * three messages, a Date factory, and six empty ten-step loops. No fields exist, so none of these
 * depend on each other or on call order.
 */
package com.ixleno.original.demos;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class LoopDemoActivity extends Activity {
    static public void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Writes Hello regardless of its argument; the array is neither read nor stored.
     */
    static public void sayHelloAlt(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloB(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView and any other setup, since the framework expects the
        // superclass to initialise the activity first.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named here into the activity's window.
        setContentView(R.layout.original_com_ixleno_original_bbdzlx23_activity_ydscyb1);
    }

    /**
     * Control always leaves through the catch block; the try block cannot finish normally, so the
     * method never returns a value path.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedAlt() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock() {
        // The start reading is taken before any branch, so every comparison is made against this
        // single saved value.
        long startTime = System.currentTimeMillis();
        // On a normal run the later reading is equal to or above startTime, so one of the two
        // lower branches prints; this message needs the system time to move backwards.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedB() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedC() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockAlt() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockB() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockC() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date each time rather than a shared one, so callers cannot affect one another
     * through it.
     */
    Date currentDate() {
        return new Date();
    }

    void checkClockD() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockE() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop variable starts at 0 and the test i < 10 ends it after the tenth pass, with no work
     * done in between.
     */
    void spinLoop() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopAlt() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopB() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopC() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopD() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopE() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }
}
