/*
 * A fieldless helper class whose methods each stand alone. It has Date factories returning the
 * current time and clock checks that print how fresh currentTimeMillis readings compare with a
 * first one. Wrappers always end in an unchecked exception, and there are empty ten-step loops and
 * two static greeting printers. Nothing is stored between calls, so results depend only on the
 * system clock at the moment of each call.
 */
package com.ixleno.original.samples;

import java.util.Date;

public class DateHelper {

    //当前时间
    void checkClock1() {
        long t1 = System.currentTimeMillis();
        // t1 is read once, but each branch test reads the clock again; if t1 = 500 and the next
        // two reads return 501, the first two tests fail and the forward message prints.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //当前日期
    Date currentDate1() {
        // new Date() captures the current time at construction, so two calls in the same
        // millisecond yield equal but distinct objects.
        return new Date();
    }

    //当前日期
    Date currentDate2() {
        return new Date();
    }

    void spin1() {
        // Bounds of 0 inclusive to 10 exclusive give ten iterations; the body is empty.
        for (int i = 0; i < 10; i++) {}
    }

    void spin2() {
        for (int i = 0; i < 10; i++) {}
    }

    //Checked/unchecked
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrowing inside catch means no call to this method completes normally; the wrapped
            // cause keeps the Failed message for stack traces.
            throw new RuntimeException(e);
        }
    }

    //当前日期
    Date currentDate3() {
        return new Date();
    }

    void spin3() {
        for (int i = 0; i < 10; i++) {}
    }

    //Checked/unchecked
    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
    Date currentDate6() {
        return new Date();
    }

    //当前日期
    Date currentDate7() {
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

    public static void sayHello1(String[] args) {
        // Disregards its argument array and writes Hello with a line separator to standard output.
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

}
