/*
 * Provides a third Android activity that shows a layout when the framework creates it. Alongside
 * it are helpers with no shared fields: empty ten-step loops, methods that throw a wrapped
 * exception, clock comparison, Date factories and ten static greeting printers. onCreate uses none
 * of the helpers, and none of them calls another.
 */
package com.ixleno.original.activities3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ThirdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call here and raises an error if it is skipped.
        super.onCreate(savedInstanceState);
        // Inflates the given layout and installs it as the activity's view hierarchy.
        setContentView(R.layout.original_com_ixleno_original_swcteib34_activity_qhsorc2);
    }

    void runLoop1() {
        // Runs ten empty iterations, i from 0 to 9, and returns.
        for (int i = 0; i < 10; ++i) {
        }
    }

    void throwFailure1() {
        try {
            // Wraps the checked Exception in a RuntimeException, so callers get an unchecked
            // exception whose cause has message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate1() {
        // Returns a new Date stamped with the time of the call.
        return new Date();
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock1() {
        long startTime = System.currentTimeMillis();
        // Each comparison reads the clock anew, so the three branches reflect two separate later
        // readings against startTime.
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

    Date createDate2() {
        return new Date();
    }

    void runLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void runLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void runLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Prints "Hello" and a newline; args may be null because it is never used.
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

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

}
