/*
 * Prints fixed text to standard output, samples the system clock and reports how later readings
 * compare, returns fresh Date objects, turns a checked failure into an unchecked one, and runs
 * empty counting loops. The class has no fields, so its methods share no state and can be called
 * in any order. The greeting methods are static and need no instance.
 */
package com.ixleno.original.ibungg6;

import java.util.Date;

public class TimeProbe {

    /**
     * Never reads args, so null or an empty array is accepted; each call prints Hello followed by
     * the line separator.
     */
    public static void printWelcome(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        // 问候
        System.out.println("Hello");
    }

    public static void printSalutation(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printHi(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    public static void printAlert(String[] args) {
        // 输出
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
     * no throws clause is needed. Every call ends in that unchecked throw, whose message is the
     * cause's toString, here java.lang.Exception: Failed.
     */
    void throwIt() {
        // 抛出异常
        
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The first reading is kept, and each test takes a fresh reading. With readings 1000, 1000 and
     * 1001, the less-than test fails, the equality test against the third reading also fails, and
     * the forward message prints.
     */
    void checkTimeTravel() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeStill() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeFlow() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeOrder() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkTimeSteady() {
        // 检测
        
        long message = System.currentTimeMillis();
        if (System.currentTimeMillis() < message) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == message) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call constructs a new Date set to the current time in milliseconds, so mutating one
     * result leaves earlier results unaffected.
     */
    Date currentDay() {
        // 当前
        
        Date nowDate = new Date();

        return nowDate;
    }

    /**
     * idx runs from 0 to 9 with an empty body; no state is read or written and the method just
     * returns.
     */
    void tickOnce() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void tickTwice() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void countToTen() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * The bound is 10 here too, so idx takes values 0 through 9, ten passes like the other loops.
     */
    void countToTwenty() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    void pauseBriefly() {
        // 循环
        for (int idx = 0; idx < 10; idx++) {
        }
    }


};
