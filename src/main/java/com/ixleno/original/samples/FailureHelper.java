/*
 * A fieldless utility class whose methods do not call one another and keep nothing between calls.
 * Spin methods run empty ten-step loops, and throwWrapped methods always fail with an unchecked
 * exception that carries a checked cause. currentDate methods hand back new Date objects,
 * checkClock methods print a message chosen by comparing later clock readings with the first, and
 * static sayHello methods print a greeting.
 */
package com.ixleno.original.samples;

import java.util.Date;

public class FailureHelper {

    void spin1() {
        // Ten iterations of an empty body; i is local, so nothing outlives the call.
        for (int i = 0; i < 10; i++) {}
    }

    void spin2() {
        for (int i = 0; i < 10; i++) {}
    }

    void spin3() {
        for (int i = 0; i < 10; i++) {}
    }

    //当前日期
    Date currentDate1() {
        return new Date();
    }

    //Checked/unchecked
    void throwWrapped1() {
        try {
            // Thrown only to be caught immediately below, so the catch block always runs.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The resulting RuntimeException has the message java.lang.Exception: Failed, since
            // this constructor builds its message from the cause's toString().
            throw new RuntimeException(e);
        }
    }

    //同 currentDate1()
    //当前日期
    Date currentDate2() {
        return new Date();
    }

    //当前时间
    void checkClock1() {
        long t1 = System.currentTimeMillis();
        // This branch prints only if the wall clock is adjusted backwards between the first and
        // second reads. Otherwise the next test, using yet another reading, decides between the
        // other two messages.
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

    //当前日期
    Date currentDate3() {
        // Date is mutable, so returning a new object each time keeps one caller's changes away
        // from another's.
        return new Date();
    }

    //当前日期
    Date currentDate4() {
        return new Date();
    }

    //Checked/unchecked
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Checked/unchecked
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Checked/unchecked
    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Checked/unchecked
    void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //当前日期
    Date currentDate5() {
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

    public static void sayHello1(String[] args) {
        // Writes Hello to standard output; as a static method it needs no FailureHelper instance.
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

}
