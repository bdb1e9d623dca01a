/*
 * A plain class with no fields and no Android ties. It groups static greeting printers with
 * instance helpers that return the current time as a Date, always throw an unchecked exception,
 * compare wall-clock readings and print the outcome, or loop ten times doing nothing. The
 * non-static helpers need an instance but read nothing from it, so any instance gives the same
 * behaviour.
 */
package com.ixleno.original.bbmmkfb31;

import java.util.Date;

public class StubHelper {

    /**
     * args is unused, so the call succeeds for null and prints "Hello" every time.
     */
    static public void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    static public void printHello(String[] args) {
        System.out.println("Hello");
    }

    static public void printHi(String[] args) {
        System.out.println("Hello");
    }

    static public void printNotice(String[] args) {
        System.out.println("Hello");
    }

    static public void printBanner(String[] args) {
        System.out.println("Hello");
    }

    static public void printSalutation(String[] args) {
        System.out.println("Hello");
    }

    Date getCurrentDate() {
        return new Date();
    }

    void throwFailure() {
        // The thrown Exception is caught right here and rethrown wrapped, so the caller always
        // receives a RuntimeException with "Failed" as its cause's message.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() {
        return new Date();
    }

    void checkClockTick() {
        // Each comparison below re-reads the clock, so the verdict compares beforeTime against two
        // different later readings.
        long beforeTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getCreationDate() {
        return new Date();
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getCurrentTime() {
        return new Date();
    }

    /**
     * The returned Date is the moment of the call itself; no offset is added to it.
     */
    Date getExpiry() {
        return new Date();
    }

    void abortOperation() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinLoop() {
        for (int loop = 0; loop < 10; loop++) {
        }
    }

    Date getLastUpdated() {
        return new Date();
    }

    void spinCounter() {
        // The loop runs ten empty passes, with count going from 0 to 9, and leaves no result.
        for (int count = 0; count < 10; count++) {
        }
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
}
