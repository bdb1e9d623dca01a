/*
 * An Android activity whose onCreate shows its own layout, alongside standalone helpers. These
 * print Hello, return new Date objects, throw wrapped exceptions, compare clock readings or loop
 * ten times over an empty body. The helpers share no state, and each one runs the same way on
 * every call.
 */
package com.ixleno.original.activities2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class PaddingActivity extends Activity {

    /**
     * Prints Hello whether args is null, empty or full, since args is never read; sayHello does
     * the same.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The superclass call comes first because the base Activity prepares the window that
     * setContentView then fills with this activity's layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_npnwaf5_activity_qhxqga0);
    }

    /**
     * Always throws a RuntimeException; the checked Exception created inside is its cause, so the
     * stack trace shows both, with message Failed on the inner one.
     */
    void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read once for before and again in each condition, so equal readings print Time
     * stood still! and a later one prints the forward message. The first message needs the wall
     * clock to be set back between readings. verifyTime, compareTimes and inspectTime share this
     * body.
     */
    void checkTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareTimes() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date holding the current time in milliseconds, like createDate, currentDate
     * and stampDate.
     */
    Date makeTimestamp() {
        return new Date();
    }

    void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void abortNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    /**
     * Same wrapping as the other throwing helpers: the caught checked Exception becomes the cause
     * of the RuntimeException that leaves the method.
     */
    void failRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date stampDate() {
        return new Date();
    }

    void inspectTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs an empty body ten times and returns with no effect, as do the other four loop helpers.
     */
    void spinOnce() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void waitLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void idleLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void countLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }

    void repeatLoop() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
