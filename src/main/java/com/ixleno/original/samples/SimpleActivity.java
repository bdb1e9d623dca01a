/*
 * An Android activity that shows one layout when created and otherwise only holds standalone
 * methods with no fields or shared state. Greeting methods print "Hello". Getters return new Dates
 * for the current time. Clock methods compare successive wall-clock reads and print the outcome.
 * Loop methods count to ten doing nothing, and one method always throws a wrapped exception.
 */
package com.ixleno.original.samples;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SimpleActivity extends Activity {
    /**
     * Static, so it can be called without an activity instance; the args array is ignored.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires the base class's onCreate to run; skipping it makes Android throw
        // when the activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the generated layout resource and attaches it as the activity's content view.
        setContentView(R.layout.original_com_ixleno_original_vcykwq16_activity_zcapoc2);
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Each call allocates a new Date at the current millisecond, so the returned object is not
     * shared.
     */
    Date getCurrentDate() {
       return new Date();
     }


    void checkClockMonotonic() {
       // The first test uses a second clock read and the equality test a third. For example, reads
       // of 2000, 2000 and 2001 print "Ok, time still moving forward".
       long nowMs = System.currentTimeMillis();
       if (System.currentTimeMillis() < nowMs) {
         System.out.println("Time travelling, woo hoo!");
       } else if (System.currentTimeMillis() == nowMs) {
         System.out.println("Time stood still!");
       } else {
         System.out.println("Ok, time still moving forward");
       }
     }

    void raiseFailure() {
       try {
         throw new Exception("Failed");
       } catch(Exception e) {
         // Converts the caught checked Exception into an unchecked RuntimeException, keeping it as
         // the cause; this method always throws.
         throw new RuntimeException(e);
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

    Date getNowTime() {
       return new Date();
     }

    Date getDateValue() {
       return new Date();
     }

    Date getTimestamp() {
       return new Date();
     }

    Date getDate() {
       return new Date();
     }

    /**
     * Another fresh-Date getter; the result reflects the system clock at the moment of the call.
     */
    Date getCurrentTime() {
       return new Date();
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

    void idleLoop() {
       for (int i = 0; i < 10; i++) {
       }
     }

    void spinWait() {
       for (int i = 0; i < 10; i++) {
       }
     }

    void pauseLoop() {
       for (int i = 0; i < 10; i++) {
       }
     }

    void waitBriefly() {
       for (int i = 0; i < 10; i++) {
       }
     }

    void countToTen() {
       // The counter goes from 0 to 9 and is dropped; the method produces no result.
       for (int i = 0; i < 10; i++) {
       }
     }

    void skipLoop() {
       // Ten empty iterations with no side effects, so the method returns without observable
       // change.
       for (int i = 0; i < 10; i++) {
       }
     }
}
