/*
 * Unrelated helpers with no fields. One static method prints a greeting, and Date methods each
 * return the current time. Clock checks compare a stored reading of currentTimeMillis with later
 * reads and print the result. Fail methods wrap a checked exception in an unchecked one and throw
 * it on every call, and one method runs an empty loop. No method calls another, so they can be
 * used in any order.
 */
package com.ixleno.original.screens3;

import java.util.Date;

public class SampleTools {
    /**
     * Prints Hello; args is not read, so any array or null works.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is thrown and caught inside the method only so it can leave as a
     * RuntimeException; the cause keeps the message Failed.
     */
    void failPrimary() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * delta holds the first absolute clock reading, not a difference. The less-than and equality
     * tests each read the clock again, so readings 3000, 3000, 3001 give the forward message.
     */
    void checkClockPrimary() {
        long delta = System.currentTimeMillis();
        // True only if the wall clock was set back between the first and second reads.
        if (System.currentTimeMillis() < delta) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == delta) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkClockPrimary with the first reading kept in flux; equal readings within
     * one millisecond print Time stood still!.
     */
    void checkClockSecondary() {
        long flux = System.currentTimeMillis();
        if (System.currentTimeMillis() < flux) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == flux) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTertiary() {
        long delta = System.currentTimeMillis();
        if (System.currentTimeMillis() < delta) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == delta) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date holding the current time to the millisecond; callers may change it
     * freely.
     */
    Date getPrimaryDate() {
        return new Date();
    }

    void checkClockFourth() {
        long flux = System.currentTimeMillis();
        if (System.currentTimeMillis() < flux) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == flux) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failStage() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failBatch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failTask() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void failJob() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockRound() {
        long delta = System.currentTimeMillis();
        if (System.currentTimeMillis() < delta) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == delta) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getRoundDate() {
        return new Date();
    }

    void failRound() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getBatchDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with nothing in the body, so the method returns with no effect.
     */
    void spinLast() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getTaskDate() {
        return new Date();
    }

    void failCycle() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCycleDate() {
        return new Date();
    }

    /**
     * Same three-read comparison as the other clock checks in this class.
     */
    void checkClockSpin() {
        long flux = System.currentTimeMillis();
        if (System.currentTimeMillis() < flux) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == flux) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
