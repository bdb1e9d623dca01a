/*
 * An Android activity that, once created, shows a single layout resource; every other method
 * stands alone, and none of them calls another or touches shared state, since the class has no
 * fields. The static greeting methods print "Hello" and ignore their argument. The Date getters
 * each build a fresh Date. The clock methods compare repeated wall-clock readings and print which
 * way time seemed to move. The loop methods count to ten with empty bodies, and the failure
 * methods always throw.
 */
package com.ixleno.original.samples;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class BasicActivity extends Activity {
    /**
     * Never reads args, so a null or empty array behaves the same; the only effect is one line on
     * standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else here; Android throws if an activity's onCreate does not
        // call through to the base class.
        super.onCreate(savedInstanceState);
        // Inflates the generated layout resource and makes it the whole content of the window.
        setContentView(R.layout.original_com_ixleno_original_vcykwq16_activity_yhostb1);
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

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Each call allocates a new, mutable Date set to the current time in milliseconds, so a caller
     * may change it without affecting other callers.
     */
    Date getCurrentDate() {
       return new Date();
     }


    void checkClockMonotonic() {
       // Every comparison below reads the clock again. If the first read gives 1000 and the second
       // 999, because the wall clock was set back, the first branch prints. If the second read
       // gives 1000, the equality test takes a third read, say 1001, and the else branch runs.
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
     * Always throws. The checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException with it as the cause, so no throws clause is needed.
     */
    void raiseFailure() {
       try {
         throw new Exception("Failed");
       } catch(Exception e) {
         throw new RuntimeException(e);
       }
     }

    void raiseError() {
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

    Date getTimestamp() {
       return new Date();
     }

   Date getNowTime() {
       return new Date();
     }

   /**
    * Ten iterations with an empty body and no side effects, so the time it takes is not fixed.
    */
   void spinWait() {
       for (int i = 0; i < 10; i++) {
       }
     }

   void idleLoop() {
       for (int i = 0; i < 10; i++) {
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

   void pauseLoop() {
       for (int i = 0; i < 10; i++) {
       }
     }

   void throwAgain() {
       try {
         throw new Exception("Failed");
       } catch(Exception e) {
         throw new RuntimeException(e);
       }
     }

   /**
    * Same empty ten-step loop; nothing observable changes when it returns.
    */
   void waitBriefly() {
       for (int i = 0; i < 10; i++) {
       }
     }
}
