/*
 * Groups small stateless helpers with no fields, so nothing is shared between calls and no call
 * order is needed. The static methods ignore their array argument and print Hello on standard
 * output. The instance methods do one of four things: compare successive readings of
 * System.currentTimeMillis and print one of three messages, return a new Date for the current
 * moment, always throw, or count through an empty loop. None of the methods calls another, so each
 * can be changed on its own.
 */
package com.ixleno.original.demo6;

import java.util.Date;

/**
 * In the clock checks every branch test takes a fresh clock reading, so the equality test does not
 * see the value the less-than test saw. With a first reading of 1000, a second of 1000 and a third
 * of 1001, neither test matches and the forward message is printed. The backward message appears
 * only if the wall clock is set back between reads. The throwing methods wrap a checked Exception
 * so callers need no throws clause, and the resulting RuntimeException message is
 * java.lang.Exception: Failed. The loops count 0 to 9 without sleeping or yielding.
 */
public class GreetingUtils {

    // 打印问候语到控制台
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void greet(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void announce(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void displayHello(String[] args) { System.out.println("Hello"); }
    // 比较前后两次读取的系统时间并打印结果
    void checkClockDrift() { long beginTime = System.currentTimeMillis(); if (System.currentTimeMillis() < beginTime) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == beginTime) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getStartTime() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void compareClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getCreationDate() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void verifyClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getDeadline() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void checkTimeOrder() { long unit = System.currentTimeMillis(); if (System.currentTimeMillis() < unit) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == unit) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getLastUpdate() { return new Date(); }
    // 比较前后两次读取的系统时间并打印结果
    void checkTimeStill() { long now = System.currentTimeMillis(); if (System.currentTimeMillis() < now) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == now) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getModifiedDate() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 空循环 10 次
    void spin() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void idle() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
    // 空循环 10 次
    void pause() { for (int atmp = 0; atmp < 10; atmp++) { ; } }
}
