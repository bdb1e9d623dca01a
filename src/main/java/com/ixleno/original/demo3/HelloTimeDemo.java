/*
 * Offers standalone demo methods with no fields: ten static greeting printers, three empty loops,
 * five clock comparisons that print a verdict on how time moved, and two factories returning the
 * current Date. None of them calls another or keeps state, so any order of calls gives the same
 * kind of result.
 */
package com.ixleno.original.demo3;

import java.util.Date;

public class HelloTimeDemo {
    /**
     * Writes Hello to standard output; the args parameter is accepted but never read.
     */
    public static void sayHello1(String[] args) { System.out.println("Hello"); }
    public static void sayHello2(String[] args) { System.out.println("Hello"); }
    public static void sayHello3(String[] args) { System.out.println("Hello"); }
    public static void sayHello4(String[] args) { System.out.println("Hello"); }
    public static void sayHello5(String[] args) { System.out.println("Hello"); }
    public static void sayHello6(String[] args) { System.out.println("Hello"); }
    public static void sayHello7(String[] args) { System.out.println("Hello"); }
    public static void sayHello8(String[] args) { System.out.println("Hello"); }
    public static void sayHello9(String[] args) { System.out.println("Hello"); }
    public static void sayHello10(String[] args) { System.out.println("Hello"); }

    /**
     * Iterates ten times over an empty body and returns with no result.
     */
    void emptyLoop1() { for(int i=0;i<10;i++) {} }
    void emptyLoop2() { for(int i=0;i<10;i++) {} }
    void emptyLoop3() { for(int i=0;i<10;i++) {} }

    void checkClock1() {
        // Because readings are in whole milliseconds, two back-to-back calls can return the same
        // value, which is when the equality branch prints; only a later reading reaches the last
        // branch.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock2() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock3() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock4() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkClock5() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == now) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Each call returns its own new Date, so changing one returned object does not affect another.
     */
    Date currentDate1() { return new Date(); }
    Date currentDate2() { return new Date(); }
}
