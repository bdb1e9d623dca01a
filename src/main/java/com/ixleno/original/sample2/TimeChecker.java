/*
 * Bundles helpers that work on the current time and on standard output, with no fields and no
 * shared state: static methods that print "Hello", several methods that each return a freshly
 * allocated Date, six clock probes that take a System.currentTimeMillis reading and compare later
 * readings against it to print one of three messages, two methods that always throw an unchecked
 * exception wrapping a checked one, and two empty loops. Methods do not call each other, so each
 * can be used alone and in any order.
 */
package com.ixleno.original.sample2;

import java.util.Date;

public class TimeChecker {
    /**
     * The args parameter is ignored; the printed text is fixed.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Returns a new Date set to the moment of the call; callers own the object and can change it
     * without affecting later calls.
     */
    Date currentDate() {
        return new Date();
    }
    
    Date currentTime() {
        return new Date();
    }
    
    /**
     * Prints one line describing how the clock moved: the saved timeA is tested against a second
     * read for "less than" and, if that fails, a third read for equality.
     */
    void checkTimeDirection() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date createDate() {
        return new Date();
    }
    
    /**
     * Wraps a thrown checked Exception in a RuntimeException, so only an unchecked exception
     * escapes and no throws clause is needed.
     */
    void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * With timeA 3000 and later reads 2999, the first branch prints the time-travel line;
     * System.currentTimeMillis can go backward when the system clock is adjusted.
     */
    void checkTimeFlow() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void verifyTime() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void compareTime() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    void monitorTime() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Any of the Date methods here gives the same kind of result: a new instance holding the
     * current time in milliseconds since the epoch.
     */
    Date timestamp() {
        return new Date();
    }
    
    Date snapshotDate() {
        return new Date();
    }
    
    /**
     * Writes to standard output only; nothing is recorded or returned.
     */
    void logTime() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    Date dateNow() {
        return new Date();
    }
    
    /**
     * Always throws; the RuntimeException cause is an Exception whose message is "Failed".
     */
    void failAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * No two calls share the returned object.
     */
    Date dateValue() {
        return new Date();
    }
    
    /**
     * The loop body is empty; i runs from 0 to 9 and is discarded on return.
     */
    void spinLoop() {
         for(int i = 0; i < 10; i++) {}
    }
    
    /**
     * Same ten empty iterations as spinLoop, with no output and no state change.
     */
    void idle() {
        for(int i = 0; i < 10; i++) {}
    }
}
