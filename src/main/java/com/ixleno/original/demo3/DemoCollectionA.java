/*
 * Holds standalone methods that print a fixed line to standard output, throw a wrapped exception,
 * compare successive wall-clock readings or return a fresh Date. The class declares no fields, so
 * no method shares state with another, and they can be called in any order without setup. The
 * static printing methods need no instance. The rest are package-private instance methods,
 * reachable only from code in the same package.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class DemoCollectionA {

    /**
     * The args parameter is never read, so a null or empty array is accepted. The same holds for
     * each printing method below, which writes Hello followed by the line separator to System.out.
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
     * Throws a checked Exception and at once converts it to an unchecked RuntimeException, so the
     * method needs no throws clause. Callers receive a RuntimeException whose getCause() is the
     * original exception with message Failed, and the method never returns normally.
     */
    void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockA() {
        // One reading is captured here, and each branch test takes a fresh reading. With readings
        // 1000, 1001 and 1001, the first test fails because 1001 is not below 1000, and the second
        // fails because 1001 is not equal to 1000, so the forward message prints.
        long nowActual = System.currentTimeMillis();
        // This branch can fire only if the system clock is set back between readings, because
        // currentTimeMillis follows wall-clock time rather than a monotonic source.
        if (System.currentTimeMillis() < nowActual) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowActual) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so callers can
     * mutate the result without affecting any other call's result.
     */
    Date createDateA() {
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

    void checkClockD() {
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

    Date createDateB() {
        return new Date();
    }

    void checkClockE() {
        long nowActual = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowActual) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowActual) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
