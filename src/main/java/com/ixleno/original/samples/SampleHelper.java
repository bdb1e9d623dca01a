/*
 * Independent helper methods in a class with no fields, so call order does not matter. Two static
 * methods print "Hello". Date getters each return a new object for the current time. Several
 * methods compare a saved System.currentTimeMillis reading against fresh reads and print one of
 * three fixed messages. Loop methods run ten empty iterations, and the failure methods always
 * throw an unchecked exception that wraps a checked one.
 */
package com.ixleno.original.samples;

import java.util.Date;

public class SampleHelper {

    /**
     * args is not used, so callers can pass null; the only output is "Hello" on standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void raiseFailure() {
        // The checked Exception is thrown and caught inside the same try, then rethrown as a
        // RuntimeException with it as cause, so the method never completes normally.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    void idleLoop() {
        // Ten empty iterations leave no trace; the method has no result.
        for (int i = 0; i < 10; i++) {
        }
    }
    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Builds a new Date from the current millisecond time; two calls never return the same object.
     */
    Date getCurrentDate() {
        return new Date();
    }
    void throwError() {
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    void checkClockMonotonic() {
        // Saved reading for comparison; the branches each call the clock again rather than reuse
        // one second value.
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            // Printed only when a later reading is below nowMs, which needs the wall clock to move
            // backward, as after a manual or network time change.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            // Reached when the third reading equals nowMs, even if the second reading had already
            // advanced.
            System.out.println("Time stood still!");
        } else {
            // The else branch covers every remaining case, including a third reading that moved
            // forward after the second equaled nowMs.
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTime() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    void raiseError() {
        // Same wrap-and-throw shape as the other failure methods; the message "Failed" stays on
        // the cause, not on the RuntimeException itself.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    void checkClockSkew() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }
    Date getNowTime() {
        return new Date();
    }
    void skipLoop() {
        // Runs the loop condition eleven times and the empty body ten times; no state changes.
        for (int i = 0; i < 10; i++) {
        }
    }

    void verifyClockOrder() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    void logClockState() {
        // Same three-way comparison as the other clock methods, with no stored result; the only
        // effect is one printed line.
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockDirection() {
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failNow() {
        // Always throws an unchecked exception; callers that do not catch RuntimeException will
        // see it propagate.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    void throwAgain() {
        // Never returns. It throws the checked Exception and immediately rethrows it as the cause
        // of a RuntimeException.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }
}
