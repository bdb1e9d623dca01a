/*
 * Gathers independent methods that print Hello, throw a RuntimeException wrapping a checked one,
 * compare clock readings, return new Date objects, or loop ten times doing nothing. The class has
 * no fields, so the methods need no setup or call order.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DemoCollectionD {

    /**
     * Ignores its argument and writes a single Hello line to standard output.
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

    /**
     * Turns a checked exception into an unchecked one. The caller can read the original Failed
     * exception through getCause().
     */
    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call yields a fresh Date for the current instant, not a shared instance.
     */
    Date createDateA() {
        return new Date();
    }

    Date createDateB() {
        return new Date();
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition calls currentTimeMillis again, so the outcome depends on how much time passes
     * between the baseline and each later reading.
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

    void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDateC() {
        return new Date();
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

    /**
     * The loop variable goes from 0 to 9, and the body is empty, so only the ten increments and
     * comparisons run.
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

    void loopTenTimesE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesF() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
