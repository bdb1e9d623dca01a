/*
 * Gathers six static greeting printers plus instance methods of four kinds: clock comparisons,
 * exception wrappers, a Date factory and empty loops. The kinds share no fields or calls, so any
 * method can be invoked without setup. The clock methods differ only in their names.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class MixedDemo2 {
    /**
     * Static, so it can be called without an instance. args is ignored and "Hello" is printed
     * once.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOnceMore(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFinal(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLast(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEnd(String[] args) {
        System.out.println("Hello");
    }

    // ===== Instance Methods =====
    void checkClock() {
        // t is the baseline, and each test below reads the clock anew. Example: with t = 1000, the
        // second test reads 1000 (not less) and the third reads 1000, so "Time stood still!"
        // prints. Had the third read 1001, the last message would print instead.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Rethrows as a RuntimeException with the caught Exception as its cause. The new exception's
     * message is the cause's toString, "java.lang.Exception: Failed".
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTwice() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockThrice() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    void throwOnError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Uses the same wrap-and-throw pattern, so no path returns normally.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a distinct Date per call, fixed at construction time and not updated afterwards.
     */
    Date currentDate() {
        return new Date();
    }

    void checkClockFourth() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Uses the same logic as checkClock: baseline t, then a fresh reading per test.
     */
    void checkClockFifth() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * Runs ten passes with an empty body, producing no output, return value or field change.
     */
    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
