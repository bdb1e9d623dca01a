/*
 * Plain helper class, not an Activity. It holds two static greeting printers and instance methods
 * that compare successive System.currentTimeMillis readings, return new Date objects, throw a
 * RuntimeException around a checked Exception, or run empty ten-pass loops. With no fields, each
 * method stands alone and the order of calls has no effect.
 */
package com.ixleno.original.imqvabb27;

import java.util.Date;

public class ScreenTools {

    /**
     * Prints Hello and a line separator; the args parameter is never read, so null is acceptable.
     */
    public static void printBanner(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printAlert(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The local temps keeps the first reading, and each branch test fetches a new one. Readings
     * 3000 then 2999 take the first branch, which requires the wall clock to be set back between
     * the two reads.
     */
    void checkTimeRunning() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeRewind() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Constructs and returns a new Date at the current time; repeated calls yield separate
     * objects.
     */
    Date dateNow() {
        // 现在
        
        Date nowDate = new Date();

        return nowDate;
    }

    Date dateToday() {
        // 今天
        
        Date nowDate = new Date();

        return nowDate;
    }

    /**
     * Always throws: the catch clause rewraps the checked Exception as the cause of a
     * RuntimeException, so the signature can omit throws.
     */
    void abortTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeDrift() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * idx counts 0 to 9 with nothing in the body, leaving all state as it was.
     */
    void spinOnce() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void checkTimeJump() {
        // 检测
        
        long temps = System.currentTimeMillis();
        if (System.currentTimeMillis() < temps) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == temps) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void waitShort() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void failTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date dateStamp() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    void idleShort() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    Date dateValue() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    void sleepShort() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    Date dateSnapshot() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    Date dateCurrent() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    void pauseShort() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * Same wrapping as the other failure methods: getCause on the thrown RuntimeException returns
     * the Exception whose message is Failed.
     */
    void crashTask() {
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
