/*
 * Plain class with no fields: three static Hello printers, Date factories, three clock
 * comparisons, five methods that always throw a wrapped RuntimeException, and four ten-pass empty
 * loops. Methods share nothing and none calls another.
 */
package com.ixleno.original.payaxp15;

import java.util.Date;

public class TimeUtilsTwo {

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

public static void greet(String[] args) {
        System.out.println("Hello");
    }

public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

void failWithRuntime() {
        try {
            // Caught right here and rewrapped; the RuntimeException's cause holds the Failed
            // message.
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date getCurrentDate() {
        return new Date();
    }

void checkTimeFlow() {
        // One baseline reading; each branch test below reads the clock separately.
        long beforeTimeMilis = System.currentTimeMillis();

        // Example: baseline 3000, this read 3000 (not less), next read 3002 (not equal), so the
        // forward message prints.
        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void reportTimeOrder() {
        // Same checks as checkTimeFlow; exactly one of the three lines prints per call.
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date getDateTime() {
        return new Date();
    }

void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

Date makeDate() {
        return new Date();
    }

void verifyClockMonotonic() {
        // Reports by printing only; it returns nothing and does not throw when the clock moves
        // back.
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date createDate() {
        return new Date();
    }

void rethrowAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date getNowDate() {
        // A new Date at the current time on each call.
        return new Date();
    }

void abortWithException() {
        // Never returns normally; the wrapped exception is its only exit.
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void countToTen() {
        int count = 0;
        // Loop ends once count reaches 10.
        while(count < 10) {
            // Do nothing
            count++;
        }
    }

void runEmptyLoop() {
        for(int i = 0; i < 10; ++i) {
            // Do nothing
        }
    }

void spinTenTimes() {
        // Ten empty passes with no sleep, so no set delay results.
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

}
