/*
 * A field-free helper class that returns the current time under several getters, throws an
 * unchecked exception on request, prints a greeting, reports how successive wall-clock readings
 * compare, and runs empty ten-step loops. Each method stands alone, depending only on the clock at
 * call time, so call order does not matter.
 */
package com.ixleno.original.bbmmkfb31;

import java.util.Date;

public class UtilityStub {

    /**
     * Prints the same line regardless of args, which may be null since it is never dereferenced.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date getCurrentDate() {
        return new Date();
    }

    void throwFailure() {
        // Wrapping the checked Exception lets the method signature stay free of throws; every call
        // ends in a RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    Date getCreationDate() {
        return new Date();
    }

    void checkClockTick() {
        // Later tests each take their own reading. With beforeTime 200 and re-reads 200 and 200,
        // neither the less-than test nor the else fires, and "Time stood still!" prints.
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    void spinCounter() {
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getExpiry() {
        return new Date();
    }

    Date getLastUpdated() {
        return new Date();
    }

    void monitorClock() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void verifyTimeProgress() {
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Gives the time of the call with no offset applied, so the result is never later than a
     * reading taken right after it returns.
     */
    Date getDeadline() {
        return new Date();
    }

    void runEmptyLoop() {
        for (int tick = 0; tick < 10; tick++) {
        }
    }

    void countToTen() {
        for (int iteration = 0; iteration < 10; iteration++) {
        }
    }

    Date getStartTime() {
        return new Date();
    }

    void iterateTen() {
        for (int pass = 0; pass < 10; pass++) {
        }
    }

    void spinLoop() {
        // Ten iterations, with loop running from 0 to 9, over an empty body.
        for (int loop = 0; loop < 10; loop++) {
        }
    }
}
