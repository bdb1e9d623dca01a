/*
 * An Android Activity whose lifecycle work is only inflating one layout in onCreate. Its other
 * members stand alone and call neither each other nor onCreate. Static sayHello methods print a
 * greeting, and checkClock methods compare successive wall-clock readings. throwWrapped methods
 * turn a checked exception into an unchecked one, currentDate methods return fresh Date objects
 * and spin methods run empty loops. With no fields, no state is shared and any call order gives
 * the same results.
 */
package com.ixleno.original.samples;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockActivity extends Activity {
    /**
     * Prints Hello plus a line separator to standard output; args is never dereferenced, so null
     * or an empty array behaves the same.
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

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    //Checked/unchecked
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the message Failed reachable through getCause().
            // Because RuntimeException is unchecked, the method needs no throws clause, and it
            // never returns normally.
            throw new RuntimeException(e);
        }
    }

    //当前时间
    void checkClock1() {
        long t1 = System.currentTimeMillis();
        // Each condition reads the clock afresh: with t1 = 1000, a second read of 1000 skips this
        // branch, and a third read of 1001 then lands in the final else even though the time
        // matched a moment earlier.
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClock3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    //当前日期
    Date currentDate1() {
        return new Date();
    }

    void checkClock4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    //当前日期
    Date currentDate2() {
        return new Date();
    }

    //同 currentDate1()
    //当前日期
    Date currentDate3() {
        return new Date();
    }

    void spin1() {
        // Runs ten iterations, i from 0 to 9, with an empty body, so nothing is computed or
        // changed.
        for (int i = 0; i < 10; i++) {}
    }

    void spin2() {
        for (int i = 0; i < 10; i++) {}
    }

    void spin3() {
        for (int i = 0; i < 10; i++) {}
    }

    void spin4() {
        for (int i = 0; i < 10; i++) {}
    }

    void spin5() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException when an Activity's onCreate does not call the
        // superclass version.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_ustheu20_activity_xcckda0);
    }

}
