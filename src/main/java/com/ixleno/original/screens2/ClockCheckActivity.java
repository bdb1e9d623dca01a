/*
 * An Android Activity whose onCreate only attaches a layout; every other method is a
 * self-contained helper with no shared fields, so they can be called in any order. The static
 * greeting methods print a fixed line, the Date getters return the current instant, the
 * time-direction methods compare clock readings and print one of three messages, the wrapping
 * methods always end by throwing an unchecked exception, and the idle methods run an empty
 * ten-step loop.
 */
package com.ixleno.original.screens2;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockCheckActivity extends Activity {

    /**
     * The args array is never read, so a null or empty array changes nothing; each call writes one
     * "Hello" line to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println ("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println ("Hello");
    }

    /**
     * super.onCreate must be called or the platform throws SuperNotCalledException; after it, the
     * layout is inflated as the whole screen, and savedInstanceState is used for nothing else
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.original_com_ixleno_original_xlehoc2_activity_uumxnb1);

    }

    /**
     * Builds a new Date from the current time at millisecond precision; two calls always return
     * distinct objects.
     */
    Date getCurrentDate() {
        return new Date();
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection() {
        // time1 is the baseline for both tests. Example: time1 = 1000, second read 1000 is not
        // less, third read 1001 is not equal, so the forward message prints.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection2() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection3() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, so the
     * method never returns normally, needs no throws clause, and getCause() yields the original
     * with message "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getNowDate() {
        return new Date();
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection4() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection5() {
        long time1 = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so the first branch can be taken when
        // the system time is set backwards between reads.
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection6() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other Date getters, it caches nothing and reflects the moment of each call.
     */
    Date getSystemDate() {
        return new Date();
    }

    Date getClockDate() {
        return new Date();
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Each comparison takes a new clock reading
    void reportTimeDirection7() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinIdle() {
        // The loop body is empty and i is local, so ten iterations run with no effect outside the
        // method.
        for(int i=0;i<10;i++) {};
    }

    void spinIdle2() {
        for(int i=0;i<10;i++) {};
    }
}
