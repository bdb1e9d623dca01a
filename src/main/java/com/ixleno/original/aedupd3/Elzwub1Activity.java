/*
 * An Android screen whose creation forwards saved state and inflates its layout, next to sample
 * routines that print Hello, return the current time, run empty loops, throw wrapped failures and
 * compare clock readings. The class holds no fields, so none of these routines affects another,
 * and their order in the class is irrelevant to how they run.
 */
package com.ixleno.original.aedupd3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Elzwub1Activity extends Activity {

    /**
     * Calling super.onCreate before setContentView is required; skipping it makes Android throw
     * SuperNotCalledException, and the layout is inflated only after the base setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_aedupd3_activity_elzwub1);
    }

    /**
     * Static, so it can be called without an Activity instance; args is never read and may be
     * null.
     */
    public static void printHello1(String args[]) {
        System.out.println("Hello");
    }

    public static void printHello2(String args[]) {
        System.out.println("Hello");
    }

    /**
     * Each call yields a distinct Date object for the current millisecond, as do getDate2 to
     * getDate4.
     */
    Date getDate1() {
        return new Date();
    }

    /**
     * Ten empty iterations, i from 0 to 9, with no output and no change to any state.
     */
    void loopTen1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTen2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always ends by throwing: the inner Exception with message Failed is caught and becomes the
     * cause of an unchecked RuntimeException.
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

    Date getDate2() {
        return new Date();
    }

    Date getDate3() {
        return new Date();
    }

    void checkClock1() {
        // First of up to three clock reads; the else-if takes a fresh read, so testTime 500 with
        // reads 500 then 501 skips both earlier branches and prints the forward message.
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
     * Works like the other throwFailure methods; a caller must catch RuntimeException or let it
     * propagate.
     */
    void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getDate4() {
        return new Date();
    }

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

    void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClock4() {
        final long testTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < testTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == testTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock5() {
        final long testTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < testTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == testTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock6() {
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
     * Same comparison as checkClock1; the travelling branch is reached only when
     * System.currentTimeMillis moves backwards between reads, for example after a change to the
     * device clock.
     */
    void checkClock7() {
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
