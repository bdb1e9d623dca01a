/*
 * Plain class, not an activity, gathering the same helper set: static Hello printers, clock
 * comparisons, Date factories, exception wrappers and empty loops. It holds no fields, so
 * instances carry no state and calls can come in any order.
 */
package com.ixleno.original.payaxp15;

import java.util.Date;

public class TimeUtilsFour {

    /**
     * Ignores args; prints Hello followed by a line separator.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

public static void greet(String[] args) {
        System.out.println("Hello");
    }

public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

void checkTimeFlow() {
        // Only one message prints per call; which one depends on two later clock reads, not one.
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void failWithRuntime() {
        try {
            // The Exception never leaves the method as is; it reaches callers only as the cause of
            // a RuntimeException.
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void reportTimeOrder() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

Date getCurrentDate() {
        // Reads the system clock at construction, so its value is the moment of the call.
        return new Date();
    }

Date getDateTime() {
        return new Date();
    }

void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date createDate() {
        return new Date();
    }

void abortWithException() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date makeDate() {
        return new Date();
    }

Date fetchDate() {
        return new Date();
    }

void countToTen() {
        int count = 0;
        // Incrementing inside the body keeps the while loop finite; without count++ it would never
        // end.
        while(count < 10) {
            // Do nothing
            count++;
        }
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void runEmptyLoop() {
        for(int i = 0; i < 10; ++i) {
            // Do nothing
        }
    }

void spinTenTimes() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void busyWait() {
        // Loops ten times without sleeping, so it takes no set amount of time.
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

}
