/*
 * An Android activity whose onCreate sets one layout as its content. The rest are standalone
 * methods: static "Hello" printers, getters that each return a new Date, clock checks that print
 * how successive wall-clock reads compare, empty counting loops, and methods that always throw.
 * There are no fields, so none of these methods affects another or the displayed layout.
 */
package com.ixleno.original.samples;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class PlainActivity extends Activity {
    /**
     * The argument array is ignored; the method prints "Hello" and a line break to standard
     * output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to precede setContentView and any other setup; the framework requires the base
        // onCreate to run.
        super.onCreate(savedInstanceState);
        // Replaces the activity's content with the inflated layout; calling it again later would
        // replace that view hierarchy.
        setContentView(R.layout.original_com_ixleno_original_vcykwq16_activity_ezaiua0);
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }


    Date getCurrentDate() {
       return new Date();
     }


    void checkClockMonotonic() {
       // Example: first read 500, second read 500, so the first test fails. The equality test
       // reads again and gets 500 only if the clock has not ticked, printing "Time stood still!",
       // and otherwise falls to the else branch.
       long nowMs = System.currentTimeMillis();
       if (System.currentTimeMillis() < nowMs) {
         System.out.println("Time travelling, woo hoo!");
       } else if (System.currentTimeMillis() == nowMs) {
         System.out.println("Time stood still!");
       } else {
         System.out.println("Ok, time still moving forward");
       }
     }

    void checkClockSkew() {
       long nowMs = System.currentTimeMillis();
       if (System.currentTimeMillis() < nowMs) {
         System.out.println("Time travelling, woo hoo!");
       } else if (System.currentTimeMillis() == nowMs) {
         System.out.println("Time stood still!");
       } else {
         System.out.println("Ok, time still moving forward");
       }
     }

    /**
     * Always throws a RuntimeException carrying the caught Exception as its cause; control never
     * reaches the end of the method.
     */
    void failNow() {
       try {
         throw new Exception("Failed");
       } catch(Exception e) {
         throw new RuntimeException(e);
       }
     }

    void throwError() {
       try {
         throw new Exception("Failed");
       } catch(Exception e) {
         throw new RuntimeException(e);
       }
     }

    /**
     * New Date on every call, set from the system clock in milliseconds.
     */
    Date getCurrentTime() {
       return new Date();
     }

    Date getTimestamp() {
       return new Date();
     }

    void compareClockTime() {
       long nowMs = System.currentTimeMillis();
       if (System.currentTimeMillis() < nowMs) {
         System.out.println("Time travelling, woo hoo!");
       } else if (System.currentTimeMillis() == nowMs) {
         System.out.println("Time stood still!");
       } else {
         System.out.println("Ok, time still moving forward");
       }
     }

    /**
     * Counts from 0 to 9 with an empty body; it does not sleep or yield.
     */
    void spinWait() {
       for (int i = 0; i < 10; i++) {
       }
     }

    void idleLoop() {
       for (int i = 0; i < 10; i++) {
       }
     }

    void verifyClockOrder() {
       long nowMs = System.currentTimeMillis();
       if (System.currentTimeMillis() < nowMs) {
         System.out.println("Time travelling, woo hoo!");
       } else if (System.currentTimeMillis() == nowMs) {
         System.out.println("Time stood still!");
       } else {
         System.out.println("Ok, time still moving forward");
       }
     }

    Date getDate() {
       return new Date();
     }

    void pauseLoop() {
       for (int i = 0; i < 10; i++) {
       }
     }

    Date getDateValue() {
       return new Date();
     }

    Date getNowTime() {
       return new Date();
     }

    /**
     * Like the other Date getters here, it returns a distinct mutable object each time.
     */
    Date getSystemDate() {
       return new Date();
     }
}
