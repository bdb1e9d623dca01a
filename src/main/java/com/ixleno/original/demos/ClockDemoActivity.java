/*
 * An Android screen whose only lifecycle work is in onCreate: it hands the saved state to the
 * framework, then shows its layout. The other methods are helpers that onCreate never calls:
 * greeting printers, clock comparisons that print to standard output, empty ten-step loops, Date
 * factories, and methods that always throw a wrapped exception. The class declares no fields, so
 * the helpers share no state.
 */
package com.ixleno.original.demos;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockDemoActivity extends Activity {
    /**
     * Static, so it can be called without any instance of the activity being created.
     */
    static public void sayHello(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloAlt(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloB(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloC(String[] args) {
        System.out.println("Hello");
    }

    static public void sayHelloD(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call must come first, because Activity requires an override to call the superclass
        // onCreate and the framework raises an error if it is skipped. savedInstanceState is
        // passed through unchanged and is null on a fresh start.
        super.onCreate(savedInstanceState);
        // Inflates the named layout resource and sets it as the window content; views in it can be
        // looked up only after this call.
        setContentView(R.layout.original_com_ixleno_original_bbdzlx23_activity_zdedqc2);
    }

    void checkClock() {
        long startTime = System.currentTimeMillis();
        // On Android, text sent to System.out ends up in the system log, not on the screen this
        // activity shows.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    /**
     * Each call returns a separate mutable Date for the current instant.
     */
    Date currentDate() {
        return new Date();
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
     * Always ends in a RuntimeException, so statements after a call to it in the same block do not
     * run unless the exception is caught.
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    Date currentDateAlt() {
        return new Date();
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
     * The counter is local to the call, so repeated calls leave nothing behind.
     */
    void spinLoopAlt() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void throwWrappedAlt() {
        try {
            throw new Exception("Failed"); //Simulating a failure
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void spinLoop() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }

    void spinLoopD() {
        for (int i = 0; i < 10; ++i) {
            //do nothing
        }
    }
}
