/*
 * Provides five static methods that print "Hello", plus instance methods that throw wrapped
 * exceptions, return new Date objects, compare clock readings or loop ten times doing nothing. No
 * fields exist, so instances carry no state.
 */
package com.ixleno.original.demo5;

import java.util.Date;

public class StaticDemo {
    /**
     * Prints one line per call, and args is not used.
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

    // ===== Instance Methods =====
    void throwFailure() {
        // The Exception thrown here is caught by the very next handler and rethrown wrapped, so
        // every call ends with a RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return new Date();
    }

    void checkClock() {
        // now is read before either test, and each test takes its own fresh reading to compare
        // against it.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentTime() {
        return new Date();
    }

    void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date systemDate() {
        return new Date();
    }

    void throwOnError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like currentDate, systemDate and currentTime, returns a new Date for the instant of the
     * call.
     */
    Date timestampNow() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitTenTimes() {
        // Runs ten empty iterations with no waiting or timing involved.
        for (int i = 0; i < 10; i++) {
        }
    }
}
