/*
 * Groups small helpers that share no state: several return a new Date holding the current time,
 * several read the system millisecond clock twice and print which way it moved, several throw a
 * checked Exception and rethrow it wrapped in a RuntimeException, several run an empty ten-step
 * loop, and static methods print a fixed greeting. No method calls another, so they can be used in
 * any order and on any instance.
 */
package com.ixleno.original.vdgser17;

import java.util.Date;

public class DateUtils {

    /**
     * Stores one reading in t1, then reads the clock again inside each test, so the < test and the
     * == test compare t1 with two different later readings. If the clock ticks between them,
     * neither test matches and the last message prints. The first message can appear only if the
     * wall clock is set back between readings.
     */
    void checkClockLater() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call makes a new Date set to the current time in milliseconds, so a caller that changes
     * it does not affect other callers.
     */
    Date getCurrentDate() {
        return new Date();
    }

    /**
     * Never returns normally. The checked Exception is caught here and passed as the cause of an
     * unchecked RuntimeException, so no throws clause is needed. Callers see a cause whose message
     * is "Failed".
     */
    void throwFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    /**
     * Runs ten empty iterations, with i from 0 through 9, and changes no state.
     */
    void spinIdleAgain() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    Date getNow() {
        return new Date();
    }

    void spinIdleLater() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    Date getDate() {
        return new Date();
    }

    /**
     * Uses the same two-step clock comparison as checkClockLater, with a fresh reading for each
     * test.
     */
    void checkClockNow() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps a locally thrown Exception in the same way as throwFailure.
     */
    void throwFailureAgain() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void checkClock() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void throwWrappedFailure() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void throwFailureLater() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void checkClockLast() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like getDate and getNow, this returns its own new Date.
     */
    Date getDateTime() {
        return new Date();
    }

    /**
     * Never reads args, so a null or empty array behaves the same. It prints Hello and a line
     * separator to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Has the same body as printHello; only the name differs.
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

}
