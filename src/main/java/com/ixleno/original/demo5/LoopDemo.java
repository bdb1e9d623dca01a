/*
 * Mixes greeting printers, clock comparisons and exception wrappers with nine instance methods
 * that each loop ten times over an empty body. Members share no fields and never call one another,
 * so none depends on another having run first.
 */
package com.ixleno.original.demo5;

public class LoopDemo {
    /**
     * Prints "Hello" whatever args holds, including null, since the array is never touched.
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

    void checkClock() {
        // The saved value is compared with two later calls, not one. If the clock neither moves
        // back nor stays within the same millisecond, the last branch prints.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends in a RuntimeException wrapping an Exception with message "Failed". The fail and
     * raise methods below do the same.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockTwice() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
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

    void raiseFailure() {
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

    void checkClockThrice() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty, so only i changes: it rises from 0 to 10, where the test i < 10
     * fails after ten passes.
     */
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

    void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * Does ten empty iterations. No sleep or clock call is made, so the time spent is only the
     * loop's own.
     */
    void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinAgain() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    /**
     * Like the other ten-pass loops, it returns nothing and changes no state.
     */
    void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
