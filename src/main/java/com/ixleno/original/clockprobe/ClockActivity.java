/*
 * An Android screen that inflates one layout when it is created and otherwise holds independent
 * helpers: static greeting printers, getters that return the current time, clock checks that print
 * how the millisecond clock moved between reads, methods that rethrow a checked failure as an
 * unchecked one, and empty counting loops. There are no fields, so no helper depends on another or
 * on call order.
 */
package com.ixleno.original.clockprobe;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockActivity extends Activity {
    /**
     * Prints "Hello" to standard output; args is never read, so null and empty arrays behave
     * alike.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform's own setup must run before this activity's work, as the framework
        // requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_ejczni8_activity_joqtia0);
    }

    Date getCurrentDate() {
        // Each call builds a new Date stamped with the current wall-clock time in milliseconds, so
        // callers never share an instance.
        return new Date();
    }

    Date getTimestamp() {
        return new Date();
    }

    void checkTimeDirection() {
        // The clock is read three times: this baseline, a second read for the earlier test and a
        // third for the equality test; with a baseline of 1000, a second read of 1000 and a third
        // of 1001, neither test holds and "moving forward" prints.
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getNow() {
        return new Date();
    }

    void checkClockTick() {
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The caught exception becomes the cause, so this method always ends in an unchecked
            // throw and callers need no throws clause.
            throw new RuntimeException(ex);
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getInstant() {
        return new Date();
    }

    Date getDateValue() {
        return new Date();
    }

    void idleLoop() {
        for (int index = 0; index < 10; index++) {
            // do nothing
        }
    }

    void pauseLoop() {
        for (int remaining = 0; remaining < 10; remaining++) {
            // do nothing
        }
    }

    void spinLoop() {
        for (int cycle = 0; cycle < 10; ++cycle) {
            // no-op body
        }
    }

    void waitLoop() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing
        }
    }

    void countLoop() {
        for (int step = 0; step < 10; step += 1) {
            // do nothing
        }
    }
}
