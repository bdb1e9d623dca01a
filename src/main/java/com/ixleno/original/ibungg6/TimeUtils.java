/*
 * Static greeting printers and package-private instance helpers that return the current time as a
 * Date, throw a RuntimeException wrapping a checked Exception, compare successive clock readings,
 * or count through empty loops. No fields exist, so calls are independent of each other and of
 * their order.
 */
package com.ixleno.original.ibungg6;

import java.util.Date;

public class TimeUtils {

    /**
     * args is not read; every call writes Hello and a line separator to System.out.
     */
    public static void sayHello(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        
        System.out.println("Hello");
    }

    public static void sayGreeting(String[] args) {
        
        System.out.println("Hello");
    }

    /**
     * A new Date is built per call from the clock's current millisecond value, so two calls return
     * distinct objects even when their times match.
     */
    Date currentDate() {
        
        Date nowDate = new Date();

        return nowDate;
    }

    /**
     * Throwing and catching inside the same method turns the checked Exception into the cause of
     * an unchecked one, so callers need neither catch nor throws; the method never returns
     * normally.
     */
    void failWithException() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailure() {
        // 抛出异常
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseError() {
        // 抛出异常
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        // 今天
        
        Date nowDate = new Date();

        return nowDate;
    }

    Date now() {
        // 现在
        
        Date nowDate = new Date();

        return nowDate;
    }

    void crashOnFailure() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to three clock reads occur: one stored, one for the less-than test and, only if that test
     * fails, another for the equality test. Readings 500, 501, 501 print the forward message
     * because 501 is neither below nor equal to 500.
     */
    void checkClockDrift() {
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void verifyClockMonotonic() {
        
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void abortWithError() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentTimestamp() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    void reportFailure() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty passes with idx 0 to 9; nothing outside the loop changes.
     */
    void spinLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void idleLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void busyWait() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void pauseLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void waitLoop() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }


};
