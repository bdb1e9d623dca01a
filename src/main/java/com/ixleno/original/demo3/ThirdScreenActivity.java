/*
 * Android activity that, on creation, shows a layout referenced through the generated R class. It
 * also carries static methods printing Hello and package-private helpers that return fresh Date
 * objects, throw RuntimeExceptions wrapping a checked exception, compare clock readings or run
 * empty loops. There are no fields, so the helpers are independent of each other and of the
 * activity lifecycle.
 */
package com.ixleno.original.demo3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ThirdScreenActivity extends Activity {

    /**
     * The args parameter is unused. The method only writes Hello and a line separator to
     * System.out.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede any other setup, because Android throws when the base onCreate is skipped.
        // savedInstanceState is null unless the activity is being recreated.
        super.onCreate(savedInstanceState);
        // Installs the layout resource named by this generated constant as the activity's view
        // hierarchy.
        setContentView(R.layout.original_com_ixleno_original_qhywao14_activity_ozofdc2);
    }

    /**
     * Each condition takes its own reading after the baseline. If the clock moves past the
     * baseline between the two tests, the equality test fails even when the first later reading
     * matched.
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

    /**
     * Returns a newly allocated Date for the current instant, owned by the caller.
     */
    Date createDateA() {
        return new Date();
    }

    /**
     * Never returns normally. The checked exception becomes the cause of the thrown
     * RuntimeException.
     */
    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateB() {
        return new Date();
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations, for i from 0 to 9, over an empty body.
     */
    void loopTenTimesA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    void checkClockB() {
        long nowActual = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowActual) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowActual) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDateC() {
        return new Date();
    }

    Date createDateD() {
        return new Date();
    }

    void loopTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date createDateE() {
        return new Date();
    }

    void loopTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date createDateF() {
        return new Date();
    }

    void loopTenTimesD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
