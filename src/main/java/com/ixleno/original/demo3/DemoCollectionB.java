/*
 * Collects standalone methods that print a fixed line, throw a wrapped exception, compare clock
 * readings, return a new Date, or run an empty ten-step loop. No fields are declared, so the
 * methods share no state and may run in any order. Only the static printing methods can be called
 * without an instance.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DemoCollectionB {

    /**
     * The args array is ignored, so passing null is harmless. Each printing method in this class
     * prints only Hello.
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

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wraps a checked Exception in a RuntimeException so the signature can omit throws. The caller
     * always gets an unchecked exception with the original as its cause.
     */
    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equality test uses a third reading, taken after the less-than test, so the printed
     * message reflects two comparisons made at slightly different instants.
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
     * Counts i from 0 through 9 and stops when i reaches 10. The body is empty, so the method
     * changes nothing and returns after ten iterations.
     */
    void loopTenTimesA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwWrappedFailureB() {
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

    void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a distinct Date set to the moment of the call, so two calls never share one object.
     */
    Date createDateA() {
        return new Date();
    }

    void checkClockC() {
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

    void loopTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
