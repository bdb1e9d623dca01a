/*
 * An Android Activity that, on creation, passes any saved state to the superclass and inflates its
 * layout; nothing else runs during the lifecycle. Its other members are independent utilities with
 * no shared fields. There are static greeting printers and clock checks that print how later
 * currentTimeMillis readings relate to a first one. Methods that always throw an unchecked
 * exception wrapping a checked one, fresh Date factories and empty loops complete the set, and
 * they may be invoked in any order.
 */
package com.ixleno.original.samples;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FailureActivity extends Activity {
    /**
     * On Android, System.out output is redirected to logcat rather than shown on screen.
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

    //当前时间
    void checkClock1() {
        long t1 = System.currentTimeMillis();
        // Three separate clock reads are involved, and the branch chosen depends on the second and
        // third: t1 = 2000 with later reads of 2000 and 2000 gives the stood-still message.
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
            // Converting to RuntimeException lets the checked failure escape a method with no
            // throws clause; getCause() returns the original Exception.
            throw new RuntimeException(e);
        }
    }

    //当前日期
    Date currentDate1() {
        return new Date();
    }

    void spin2() {
        // i runs from 0 to 9 and the empty body does nothing, so the call ends after ten
        // iterations.
        for (int i = 0; i < 10; i++) {}
    }

    //当前日期
    Date currentDate2() {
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

    //Checked/unchecked
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    //Checked/unchecked
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    void spin1() {
        for (int i = 0; i < 10; i++) {}
    }

    void spin3() {
        for (int i = 0; i < 10; i++) {}
    }

    void spin4() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android raises SuperNotCalledException if onCreate returns without this call. When the
        // Activity is recreated, the call also applies savedInstanceState.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes its view hierarchy this Activity's content.
        setContentView(R.layout.original_com_ixleno_original_ustheu20_activity_zxadgc2);
    }

}
