/*
 * Provides unrelated helper methods with no fields between them. The static methods print Hello,
 * and the instance methods create Date objects, throw wrapped exceptions, compare clock readings
 * or spin empty loops. Because nothing is shared, call order does not matter.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DemoCollectionC {

    /**
     * Accepts any args value, including null, since the parameter is unused.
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

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date from the current wall-clock time in milliseconds, so the caller owns the
     * result.
     */
    Date createDateA() {
        return new Date();
    }

    /**
     * The first reading is the baseline, and later readings are taken inside the conditions. The
     * last message prints whenever both later readings are greater than the baseline.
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
     * Never completes normally. The checked Exception is caught immediately and rethrown as its
     * cause inside a RuntimeException.
     */
    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedFailureC() {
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

    Date createDateB() {
        return new Date();
    }

    void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations, for i from 0 to 9, with no side effect.
     */
    void loopTenTimesA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
