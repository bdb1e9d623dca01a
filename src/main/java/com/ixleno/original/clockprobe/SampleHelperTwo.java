/*
 * A field-free utility class whose members run independently: static methods print a greeting,
 * getters return a new Date for the current instant, several checks compare a saved millisecond
 * reading with later clock reads and print one of three outcomes, some methods convert a checked
 * exception into an unchecked one and throw it, and a few loops count to ten with empty bodies.
 * None of the methods shares state or needs to be called in any particular order.
 */
package com.ixleno.original.clockprobe;

import java.util.Date;

public class SampleHelperTwo {

    /**
     * Each static greeter writes "Hello" on its own line; none of them reads args.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    Date getCurrentDate() {
        // Allocates a fresh Date set to the current time, measured in milliseconds since the
        // epoch.
        return new Date();
    }

    void checkTimeDirection() {
        // Only this first reading is kept; the later comparisons each call currentTimeMillis
        // again.
        long startedAt = System.currentTimeMillis();
        // If the system time is set back between reads, say from 3000 to 2950, the second read is
        // less and "Time travelling" prints.
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTick() {
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void pauseLoop() {
        // Despite the counter's name, it counts up from 0 to 9; the empty body means no effect.
        for (int remaining = 0; remaining < 10; remaining++) {
            // do nothing
        }
    }

    void spinLoop() {
        for (int cycle = 0; cycle < 10; ++cycle) {
            // no-op body
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The RuntimeException carries the original as its cause, so the method always throws
            // and a caller catching RuntimeException also gets the "Failed" exception.
            throw new RuntimeException(ex);
        }
    }

    void compareClock() {
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getNow() {
        return new Date();
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void trackClock() {
        // The baseline-and-two-reads comparison gives one message per call and keeps nothing
        // afterward.
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyTimeFlow() {
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getInstant() {
        return new Date();
    }

    void idleLoop() {
        // Runs ten empty iterations and returns.
        for (int index = 0; index < 10; index++) {
            // do nothing
        }
    }
}
