/*
 * A plain class with no fields and no Android ties, grouping standalone helpers. checkClock
 * methods report how three wall-clock readings compare, and throwWrapped methods convert a checked
 * exception into an unchecked one. currentDate methods return new Date objects, spin methods loop
 * without effect and static sayHello methods print a greeting. None call each other and nothing is
 * stored, so they can be used in any order.
 */
package com.ixleno.original.samples;

import java.util.Date;

public class ClockHelper {

    //当前时间
    void checkClock1() {
        long t1 = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time, so this branch can only trigger if the
        // system clock is set back between reads. The equality branch needs the third reading to
        // fall in the same millisecond as t1.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //Checked/unchecked
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The catch rethrows at once, so every call ends in a RuntimeException whose cause is
            // the original Exception with message Failed.
            throw new RuntimeException(e);
        }
    }

    //当前日期
    Date currentDate1() {
        // Each call allocates a new Date set to the current millisecond, so callers may mutate
        // their copy without affecting anyone else's.
        return new Date();
    }

    //当前时间
    void checkClock2() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //Checked/unchecked
    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spin1() {
        // Ten passes with i from 0 to 9 and an empty body; the method returns with no state
        // changed.
        for (int i = 0; i < 10; i++) {}
    }

    //同 currentDate1()
    //当前日期
    Date currentDate2() {
        return new Date();
    }

    //当前时间
    void checkClock3() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spin2() {
        for (int i = 0; i < 10; i++) {}
    }

    //当前日期
    Date currentDate3() {
        return new Date();
    }

    //当前时间
    void checkClock4() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //当前日期
    Date currentDate4() {
        return new Date();
    }

    //当前日期
    Date currentDate5() {
        return new Date();
    }

    void spin3() {
        for (int i = 0; i < 10; i++) {}
    }

    //当前时间
    void checkClock5() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static, so callable without an instance; prints Hello whatever args holds, including null.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

}
