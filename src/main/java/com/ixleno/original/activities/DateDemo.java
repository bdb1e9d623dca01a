/*
 * Offers independent helpers that create Date objects for the current moment, compare consecutive
 * clock readings, spin through empty ten-step loops and raise wrapped failures. Nothing is stored
 * between calls, so each method's result depends only on the clock at the moment it runs.
 */
package com.ixleno.original.activities;

import java.util.Date;

public class DateDemo {
    /**
     * Static, so it runs without an instance; args is ignored.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void spinOnce() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void busyWait() {
        for (int i = 0; i < 10; i++) {
            // idle
        }
    }

    /**
     * Two calls made within the same millisecond yield Date objects that are equal but are still
     * distinct instances.
     */
    Date makeDate() {
        return new Date();
    }

    void delayLoop() {
        for (int i = 0; i < 10; i++) {
            // wait
        }
    }

    void checkClockSteady() {
        // If the clock is set back between t1 and the first comparison, the earlier-reading branch
        // prints. Otherwise the outcome depends on whether the third reading still matches t1.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void rethrowWrapped() {
        try {
            // The thrown Exception carries the message Failed. The RuntimeException built from it
            // takes its message from the cause's toString, so callers see the exception class name
            // followed by that message.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void pauseLoop() {
        for (int i = 0; i < 10; i++) {
            // pause
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    void checkClockDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failWrapped() {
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

    Date newDate() {
        return new Date();
    }

    void checkClockJump() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Like the other wrapping methods here, this never completes normally.
            throw new RuntimeException(e);
        }
    }
}
