/*
 * Stateless helper methods grouped in one class with no fields. Four static methods each print
 * "Hello" and ignore their argument. The remaining instance methods fall into four kinds:
 * fresh-Date getters, wall-clock comparisons that print one of three messages, empty ten-step
 * loops, and methods that always throw an unchecked exception wrapping a checked one.
 */
package com.ixleno.original.samples;

import java.util.Date;

public class MiscHelper {

    /**
     * Prints one line and returns; passing any array, including null, has the same result.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void greet(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Iterates ten times with nothing in the body; no value or field is changed.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void raiseFailure() {
        // Wraps the checked Exception in a RuntimeException and throws it, so a caller sees an
        // unchecked exception whose getCause() is the original.
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    void checkClockMonotonic() {
        // nowMs holds the first reading. The comparisons each fetch a new value, so the printed
        // message describes a later reading than the one the previous test used.
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseError() {
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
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

    void throwError() {
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Allocates a new Date each call; callers own the returned object.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
    Date getDateValue() {
        return new Date();
    }
    Date getTimestamp() {
        return new Date();
    }
    Date getNowTime() {
        return new Date();
    }
    void throwAgain() {
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Never returns; the try block's only statement throws, and the catch always rethrows.
     */
    void failNow() {
        try { throw new Exception("Failed"); } catch(Exception e) { throw new RuntimeException(e); }
    }
    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Ten empty iterations, so the method gives no dependable pause.
     */
    void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
