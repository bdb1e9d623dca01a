/*
 * Defines an Android screen whose only lifecycle work is inflating its layout when created; the
 * remaining methods are standalone helpers that do not touch the view. They print clock-direction
 * results or a greeting to standard output, return new Date objects, throw a wrapped exception or
 * spin an empty loop. None of them keeps state between calls.
 */
package com.ixleno.original.screens;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class ClockScreenActivity extends Activity {
    public static void greetFirst(String[] args) { System.out.println("Hello"); }

    public static void greetSecond(String[] args) { System.out.println("Hello"); }

    public static void greetThird(String[] args) { System.out.println("Hello"); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException if an onCreate override skips the superclass
        // call.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as the content view, replacing anything set before; its
        // views can only be looked up after this call.
        setContentView(R.layout.original_com_ixleno_original_ibungg6_activity_jsyxfb1);
    }

    Date currentDate() { return new Date(); }

    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Equality is checked against a third reading, not the second. With t1 = 2000, later reads of
     * 2000 and 2000 print that time stood still, while 2000 then 2001 prints moving forward.
     */
    void checkClockTick() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void spinTenTimesA() { for (int i = 0; i < 10; i++) {} }

    void throwWrappedError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    Date dateNow() { return new Date(); }

    void spinTenTimesB() { for (int i = 0; i < 10; i++) {} }

    Date dateStamp() { return new Date(); }

    void checkClockSkew() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void checkClockDrift() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    void spinTenTimesC() { for (int i = 0; i < 10; i++) {} }

    void throwWrappedIssue() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    void checkClockPace() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    Date createDate() { return new Date(); }

    void checkClockOffset() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t1) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    Date dateSnapshot() { return new Date(); }

    void spinTenTimesD() { for (int i = 0; i < 10; i++) {} }
}
