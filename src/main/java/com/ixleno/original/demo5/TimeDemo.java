/*
 * Holds self-contained helpers with no fields: two static greeting printers, three Date factories,
 * seven methods that always throw a wrapped exception, two clock comparisons and six empty loops.
 * No member calls another, so there is no required call order.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class TimeDemo {
    /**
     * Prints "Hello" to standard output, and args is not read.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Creates a new Date at each call, set to the current millisecond.
     */
    Date currentDate() {
        return new Date();
    }

    Date currentTime() {
        return new Date();
    }

    Date systemDate() {
        return new Date();
    }

    /**
     * The try and catch turn a checked Exception into an unchecked RuntimeException that carries
     * it as cause, so the signature needs no throws clause.
     */
    void failWithError() {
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

    void failWithWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock() {
        // Saves one reading, and every test then calls currentTimeMillis again, so the outcome
        // depends on readings taken at different moments.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwFailure() {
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

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Performs the same check as checkClock: an earlier reading means the clock went back, an
     * equal one means the same millisecond, and anything later is the usual case.
     */
    void verifyClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Runs ten passes with an empty body, with no delay beyond the loop's own run.
     */
    void waitTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
