/*
 * Provides static console greetings and package-private helpers for clock comparison, current-time
 * Dates, wrapped failures and empty loops, with no fields and no calls between its methods. The
 * greeting methods take a String array like an entry point, but because their names are not main
 * the JVM does not launch them directly. They print Hello whatever is passed, including null. The
 * instance methods need an object but use none of its state.
 */
package com.ixleno.original.zjbukk10;

import java.util.Date;

/**
 * In checkTimeOrder, verifyClock and compareClock the first reading is stored, and two more are
 * taken in the if and else-if tests. If the stored value is 500 and both later reads give 500,
 * Time stood still! is printed. If the second read is 500 and the third is 501, control falls
 * through to the forward message. The loops only count their local variable from 0 to 9 and leave
 * no output or state.
 */
public class ClockUtils {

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
    // 返回当前时间
    Date getCreationDate() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 比较前后两次读取的系统时间并打印结果
    void checkTimeOrder() { long unit = System.currentTimeMillis(); if (System.currentTimeMillis() < unit) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == unit) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 比较前后两次读取的系统时间并打印结果
    void verifyClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 比较前后两次读取的系统时间并打印结果
    void compareClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void forceFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getDeadline() { return new Date(); }
    // 空循环 10 次
    void pause() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void spin() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void idle() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void waitBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void sleepBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
}
