/*
 * Provides an Android activity that puts a layout resource on screen when the framework creates
 * it. The rest of the class is helpers with no shared fields. They print a greeting, throw a
 * wrapped exception, return the current time as a Date, or report how two clock reads compare.
 * onCreate calls none of them, so they run only when other code invokes them directly.
 */
package com.ixleno.original.activities3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires onCreate to call through to the superclass and throws if it does not,
        // so this comes before any other setup.
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the activity's content; views in it can only be looked
        // up after this call.
        setContentView(R.layout.original_com_ixleno_original_swcteib34_activity_qtczga0);
    }

    void throwFailure1() {
        try {
            // Every call throws: the checked Exception is wrapped in a RuntimeException, which
            // keeps the signature free of a throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate1() {
        // Captures the current time; the result is a new mutable object on every call.
        return new Date();
    }

    void checkClock1() {
        long startTime = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time and can go backwards after a clock change,
        // which is the only way this branch runs.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // Reached only when the third clock read returns the same millisecond as startTime.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate2() {
        return new Date();
    }

    Date createDate3() {
        return new Date();
    }

    void checkClock2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate4() {
        return new Date();
    }

    void checkClock4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate5() {
        return new Date();
    }

    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate6() {
        return new Date();
    }

    /**
     * Static, so it can be called without an activity instance; it prints "Hello" and ignores
     * args.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

}
