/*
 * Bundles independent demo routines with no shared fields: clock checks, Date factories, wrapped
 * failures, empty loops and static greetings. A clock check reads currentTimeMillis once and
 * compares up to two later readings against it to print one message. Each Date routine returns a
 * new object stamped with the current time. Each failure routine converts a checked Exception into
 * an unchecked one before it leaves the method.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class DemoSuite {

    void checkTimeOrder() {
        // Only t1 is stored; the comparisons read the clock afresh, which is why all three
        // messages are possible.
        long t1 = System.currentTimeMillis();
        // True only if the system clock was set back between the two readings.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught Exception is kept as the cause, so a stack trace shows both the
            // RuntimeException and the original "Failed" exception.
            throw new RuntimeException(e);
        }
    }

    void verifyClockOrder() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockTicks() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void inspectClockTicks() {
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
     * Returns a separate Date per call; changing one with setTime does not affect any other
     * result.
     */
    Date currentDate() {
        return new Date();
    }

    void observeTime() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate() {
        return new Date();
    }

    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date nowDate() {
        return new Date();
    }

    Date timestampDate() {
        return new Date();
    }

    void countToTen() {
        // Ten iterations, i from 0 to 9, with nothing inside the loop.
        for (int i = 0; i < 10; i++) {
        }
    }

    Date dateSnapshot() {
        return new Date();
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void repeatTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints "Hello" and ignores args, which may be null since it is never read.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Behaves like the other static greeters; the argument plays no part in the output.
     */
    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }
}
