/*
 * Holds stateless helpers with no links between them: some return a new Date for the current time,
 * one compares two system clock readings and prints the result, some turn a checked Exception into
 * an unchecked RuntimeException, some loop ten times with an empty body, and static methods print
 * Hello. No method reads or writes anything shared, so calls can happen in any order.
 */
package com.ixleno.original.vdgser17;

import java.util.Date;

public class GreetingUtils {

    /**
     * Throws every time. The caught Exception becomes the cause of the RuntimeException, so the
     * stack trace of the "Failed" exception stays reachable through getCause().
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
     * Ten passes with an empty body; it returns without side effects.
     */
    void spinIdleAgain() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    /**
     * Makes a new Date per call, so the returned objects never alias one another.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void throwFailureAgain() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    void spinIdleLater() {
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

    Date getNow() {
        return new Date();
    }

    void spinIdleFinal() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void spinIdleLast() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    Date getDate() {
        return new Date();
    }

    /**
     * Takes t1 and then reads the clock again for each comparison. A tick between the < test and
     * the == test sends control to the "moving forward" message.
     */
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

    Date getDateTime() {
        return new Date();
    }

    void spinIdleEnd() {
        for (int i = 0; i < 10; i++) {
            // just a spin
        }
    }

    void throwFailureFinal() {
        Exception blameMe = null;
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            blameMe = exc;
        }
        throw new RuntimeException(blameMe);
    }

    /**
     * Static and independent of args, which may be null. It prints Hello on its own line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same text as the other print methods in this class.
     */
    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

}
