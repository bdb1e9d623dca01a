/*
 * An Android screen that on creation forwards saved state and inflates its layout, along with
 * sample routines: Hello printers, current-time getters, empty loops, wrapped-exception throwers
 * and clock comparisons. No fields are declared and no method calls another, so they share nothing
 * and can run in any order.
 */
package com.ixleno.original.aedupd3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Jsouma0Activity extends Activity {

    /**
     * super.onCreate has to come first, because Android throws SuperNotCalledException otherwise;
     * only then does setContentView inflate the layout for this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_aedupd3_activity_jsouma0);
    }

    /**
     * Static and needs no Activity; args is unused, so any array or null works, and one Hello line
     * is printed.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello3(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates its own Date for the current millisecond; getDate2 does the same.
     */
    Date getDate1() {
        return new Date();
    }

    Date getDate2() {
        return new Date();
    }

    /**
     * Ten empty passes, i from 0 to 9, with no result; loopTen2 to loopTen5 match it.
     */
    void loopTen1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The checked Exception is thrown and caught on the spot, then rethrown as a RuntimeException
     * whose message reads java.lang.Exception: Failed; throwFailure2 to throwFailure7 behave the
     * same.
     */
    void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClock1() {
        // Up to three clock reads: this one, one for the less-than test, and a third for the
        // equality test when the first test is false.
        final long testTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < testTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == testTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock2() {
        final long testTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < testTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == testTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints exactly one of three messages; a clock set back between the first two reads produces
     * the travelling message.
     */
    void checkClock3() {
        final long testTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < testTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == testTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
