/*
 * Plain class with no fields: five static Hello printers, many methods that each return a new
 * Date, one clock comparison, two methods that always throw a wrapped RuntimeException, and four
 * empty ten-pass loops.
 */
package com.ixleno.original.payaxp15;

import java.util.Date;

public class TimeUtilsThree {

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

public static void greet(String[] args) {
        System.out.println("Hello");
    }

public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

/**
 * Args may be null; they are never touched.
 */
public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

void failWithRuntime() {
        try {
            // The caller receives a RuntimeException with this Exception, message Failed, as its
            // cause.
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date getCurrentDate() {
        return new Date();
    }

Date getDateTime() {
        return new Date();
    }

Date createDate() {
        return new Date();
    }

void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

void checkTimeFlow() {
        long beforeTimeMilis = System.currentTimeMillis();

        // Rereads the clock, so this test and the equal test below can see different times.
        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date getNowDate() {
        return new Date();
    }

Date makeDate() {
        return new Date();
    }

Date currentDateValue() {
        return new Date();
    }

Date getTimestamp() {
        return new Date();
    }

Date fetchDate() {
        // Each call captures the time anew, so two results compare equal only within one
        // millisecond.
        return new Date();
    }

void runEmptyLoop() {
        // Pre-increment and post-increment give the same ten passes here.
        for(int i = 0; i < 10; ++i) {
            // Do nothing
        }
    }

void spinTenTimes() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void countToTen() {
        int count = 0;
        while(count < 10) {
            // Do nothing
            count++;
        }
    }

}
