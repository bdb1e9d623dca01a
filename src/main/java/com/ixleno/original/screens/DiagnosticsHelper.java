/*
 * Groups small standalone diagnostics. The clock checks print one of three messages about the
 * direction of time. The Date getters return the current time, and the static methods print
 * "Hello". The loops run ten empty passes, and the throw methods always end in an unchecked
 * exception that wraps a checked one. The class has no fields, so the methods share no state and
 * may be called in any order.
 */
package com.ixleno.original.screens;

import java.util.Date;

public class DiagnosticsHelper {
    /**
     * Each call builds a new Date holding the current time in milliseconds, so no two callers
     * share one mutable object.
     */
    Date getDate() {
        return new Date();
    }

    /**
     * The args array is never read, so any array, even null, gives the same single line of output.
     */
    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeTravel() {
        // The reference is read once, but the less-than test and the equality test each take a
        // separate fresh reading. Example: before = 1000, the first reread gives 1000 and fails
        // the less-than test, then the second gives 1001 and fails equality, so the forward
        // message prints although the first reread matched.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeMonotonic() {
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
     * Always ends by throwing. The checked Exception is caught at once and rethrown as a
     * RuntimeException, so no throws clause is needed, and callers reach the Exception with
     * message "Failed" through getCause().
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeStill() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs exactly ten passes of an empty body; nothing is returned, read or changed.
     */
    void idleTenTimes() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void idleTenIterations() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    void checkTimeSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getNow() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the moment of the call, the same as getDate, getTimestamp and getNow.
     */
    Date getCurrentDate() {
        return new Date();
    }

    void checkTimeStall() {
        long prev = System.currentTimeMillis();
        if (System.currentTimeMillis() < prev) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == prev) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeOrder() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeForward() {
        long beforeUpdate = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeUpdate) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeUpdate) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
