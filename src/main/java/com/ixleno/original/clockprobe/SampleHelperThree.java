/*
 * A plain utility class with no fields and no Android types. Its static methods print a greeting,
 * its Date getters hand back a fresh snapshot of the current time, and its clock checks save one
 * millisecond reading and compare it against fresh reads to choose among three printed messages.
 * The remaining methods either spin through an empty loop or throw a RuntimeException that wraps a
 * checked exception, and none of them relies on another having been called.
 */
package com.ixleno.original.clockprobe;

import java.util.Date;

public class SampleHelperThree {

    /**
     * Prints "Hello" to standard output; the args parameter plays no part.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sendHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    void idleLoop() {
        // Counts 0 to 9 and exits; the body is empty, so nothing changes.
        for (int index = 0; index < 10; index++) {
            // do nothing
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping lets a checked Exception escape a method with no throws clause; the
            // original stays reachable through getCause.
            throw new RuntimeException(ex);
        }
    }

    void waitLoop() {
        for (int loop = 0; loop < 10; loop++) {
            // do nothing
        }
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinLoop() {
        // Uses a pre-increment, which in a for update runs ten times just as a post-increment
        // would.
        for (int cycle = 0; cycle < 10; ++cycle) {
            // no-op body
        }
    }

    void checkTimeDirection() {
        // The baseline is read once and each comparison reads the clock again, so the tests see
        // different instants.
        long startedAt = System.currentTimeMillis();
        // A smaller later read happens only if the system clock was moved back between reads.
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void raiseRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        // Returns a new Date for the current instant; callers get their own copy to keep or
        // change.
        return new Date();
    }

    Date getNow() {
        return new Date();
    }

    void countLoop() {
        for (int step = 0; step < 10; step += 1) {
            // do nothing
        }
    }

    void checkClockTick() {
        // With a baseline of 700, a second read of 701 fails the first test and a third read of
        // 701 fails the second, so "moving forward" prints.
        long startedAt = System.currentTimeMillis();
        if (System.currentTimeMillis() < startedAt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startedAt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
}
