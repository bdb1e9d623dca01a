/*
 * Offers static Hello printers and package-private instance helpers, with no fields and no shared
 * state, so any method can be called at any time on any instance. The printers ignore their array.
 * The instance helpers do one of four things: compare clock reads and print the outcome, return
 * the current time as a new Date, throw an unchecked wrapper, or count through an empty loop.
 */
package com.ixleno.original.zjbukk10;

import java.util.Date;

/**
 * checkClockDrift stores the first reading as clocktime. If that value is 2000 and the next read
 * is 1999, only a wall clock set back between reads can explain it, and Time travelling, woo hoo!
 * is printed. throwFailure and raiseError never complete: the try block throws, the catch turns
 * the checked Exception into a RuntimeException with it as cause, and getCause() on the result
 * returns that Exception.
 */
public class ToolUtils {

    // 打印问候语到控制台
    public static void greet(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void announce(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void displayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void showHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void printHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void sayGreeting(String[] args) { System.out.println("Hello"); }
    // 比较前后两次读取的系统时间并打印结果
    void checkClockDrift() { long clocktime = System.currentTimeMillis(); if (System.currentTimeMillis() < clocktime) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == clocktime) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 比较前后两次读取的系统时间并打印结果
    void verifyClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getStartTime() { return new Date(); }
    // 返回当前时间
    Date getExpiryDate() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void compareClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 空循环 10 次
    void sleepBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void pause() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void spin() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void idle() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void waitBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
}
