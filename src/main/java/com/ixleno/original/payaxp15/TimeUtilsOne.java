/*
 * Plain class with no fields holding standalone helpers: three static Hello printers, several
 * methods returning a new Date, clock comparisons that print one of three messages, methods that
 * always throw a wrapped RuntimeException, and two ten-pass empty loops.
 */
package com.ixleno.original.payaxp15;

import java.util.Date;

public class TimeUtilsOne {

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
        // Baseline taken before both tests; each test below calls the clock again.
        long beforeTimeMilis = System.currentTimeMillis();

        // Example: baseline 2000 and a clock set back to 1999 takes this branch; a read of 2000
        // falls to the equal test, which reads again.
        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

Date getCurrentDate() {
        // A new Date per call; mutating one returned object does not affect another.
        return new Date();
    }

Date getDateTime() {
        return new Date();
    }

Date createDate() {
        return new Date();
    }

Date getNowDate() {
        return new Date();
    }

void failWithRuntime() {
        try {
            // Thrown and caught in place, then rewrapped, so callers never see a checked exception
            // and the method has no normal return.
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

Date makeDate() {
        return new Date();
    }

void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
             throw new RuntimeException(e);
        }
    }

Date currentDateValue() {
        return new Date();
    }

void throwFailure() {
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

Date getTimestamp() {
        // Same as the other Date methods here: the current time as a new object.
        return new Date();
    }

void logTimeStatus() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void abortWithException() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

void compareSystemTime() {
        long beforeTimeMilis = System.currentTimeMillis();

        if(System.currentTimeMillis() < beforeTimeMilis) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == beforeTimeMilis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

void idleLoop() {
        for(int i = 0; i < 10; i++) {
            // Do nothing
        }
    }

void countToTen() {
        int count = 0;
        // count is local, so each call starts again at zero and ends after ten passes.
        while(count < 10) {
            // Do nothing
            count++;
        }
    }

}
