/*
 * Holds stateless helpers of the same kinds as the other utility classes. Its static methods print
 * Hello, and its package-private instance methods compare clock readings, return the current time,
 * throw, or loop without effect. There are no fields, so instances share nothing and calls can
 * come in any order.
 */
package com.ixleno.original.demo6;

import java.util.Date;

/**
 * Every Date getter builds a new object at the moment of the call, so two getters called back to
 * back return distinct objects whose millisecond values may differ; the names imply nothing else.
 * No throwing method ever returns normally: the checked Exception with message Failed is caught at
 * once and rethrown as the cause of a RuntimeException.
 */
public class TimeUtils {

    // 打印问候语到控制台
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void greet(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getTimestamp() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void checkClockDrift() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getCreationDate() { return new Date(); }
    // 返回当前时间
    Date getStartDate() { return new Date(); }
    // 返回当前时间
    Date getDeadline() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void compareClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void triggerFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getLastUpdate() { return new Date(); }
    // 空循环 10 次
    void pause() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void spin() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void idle() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void waitBriefly() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void delay() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void busyWait() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void sleepBriefly() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
}
