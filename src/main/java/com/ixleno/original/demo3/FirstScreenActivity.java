/*
 * Android activity that, when the framework creates it, displays a layout referenced through the
 * generated R class. It also carries static methods that print Hello and package-private helpers
 * that return new Date objects, throw wrapped exceptions, compare clock readings or loop without
 * effect. None of these helpers touch the activity's state or are called from onCreate.
 */
package com.ixleno.original.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FirstScreenActivity extends Activity {

    /**
     * Static, so it runs without an activity instance. The args parameter is unused.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity implementation must run first. Android throws when a subclass skips
        // super.onCreate. On a first launch, savedInstanceState is null.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named by the R constant and makes it this activity's
        // content view.
        setContentView(R.layout.original_com_ixleno_original_qhywao14_activity_avhpqa0);
    }

    Date createDateOne() {
        // The local variable adds nothing beyond the returned new Date holding the current time.
        Date one = new Date();
        return one;
    }

    Date createDateTwo() {
        Date two = new Date();
        return two;
    }

    /**
     * Rethrows the checked Failed exception as the cause of a RuntimeException, so this method
     * never returns.
     */
    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With readings 500, 500 and 500, the first test fails and the second succeeds, so Time stood
     * still prints. This happens whenever all readings fall within the same millisecond.
     */
    void checkClockA() {
        long nowActual = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowActual) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowActual) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateThree() {
        Date three = new Date();
        return three;
    }

    void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates with i from 0 to 9 over an empty body, then returns.
     */
    void loopTenTimesA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
