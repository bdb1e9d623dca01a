/*
 * Gathers stateless demo routines: clock checks that print a message from comparing millisecond
 * readings, failure routines that wrap a checked Exception in a RuntimeException, Date factories,
 * empty loops and static greeting printers. Nothing is shared between methods, so the order of
 * calls does not matter.
 */
package com.ixleno.original.activities3;

import java.util.Date;

public class GreetingRunner {

    void checkTimeOrder() {
        long t1 = System.currentTimeMillis();
        // If t1 is 2000 and the next reading is 1999 after a clock adjustment, this message
        // prints; otherwise a third reading decides between the other two.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void failRepeatedly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrowing unchecked lets the method keep a signature without a throws clause while
            // still carrying the original exception as the cause.
            throw new RuntimeException(e);
        }
    }

    void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWithMessage() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns its own mutable Date; two quick calls can hold the same millisecond value
     * yet be different objects.
     */
    Date currentDate() {
        return new Date();
    }

    Date createDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
    }

    Date timestampDate() {
        return new Date();
    }

    Date dateSnapshot() {
        return new Date();
    }

    Date currentTimestamp() {
        return new Date();
    }

    void countToTen() {
        // An empty loop body means the ten iterations produce no result.
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints "Hello" regardless of args, which is never read.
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
}
