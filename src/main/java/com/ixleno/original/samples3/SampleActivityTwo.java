/*
 * Android Activity whose only lifecycle work is restoring superclass state and inflating one
 * layout. Around it sit independent helpers with no shared state: two static greeters, several
 * factories that each return a new current Date, clock checks that classify how the wall clock
 * moved between readings, wrappers that always fail with an unchecked exception, and two empty
 * loops. Because the helpers read and write no fields, their order does not matter.
 */
package com.ixleno.original.samples3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SampleActivityTwo extends Activity {

    /**
     * Writes "Hello" and a line break to System.out. The parameter is unused, so passing null does
     * not fail.
     */
    public static void sayHelloFirst(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloSecond(String[] args) {
    System.out.println("Hello");
  }
  
  
  
  
  
  /**
   * Calls the superclass first, as Activity requires, then replaces the content view with the
   * layout resource.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.original_com_ixleno_original_vlckfm12_activity_ggmpca0);
  }

  /**
   * The try block always throws, so the catch always runs. The checked exception escapes wrapped
   * in a RuntimeException, and getCause() returns the original.
   */
  void throwFailureFirst() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * The result depends on three separate clock reads. The first branch is reached only when the
   * wall clock is set back between the first and second read. Example: today = 5000 and the next
   * read gives 4999, so "Time travelling" is printed.
   */
  void reportClockStateFirst() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  void reportClockStateSecond() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * No arguments and no state: every call yields a new Date set to the current time in
   * milliseconds since the epoch.
   */
  Date getCurrentDateFirst(){
    return new Date();
  }
  void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  Date getCurrentDateSecond(){
    return new Date();
  }
  void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  void throwFailureFourth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  Date getCurrentDateThird(){
    return new Date();
  }
  Date getCurrentDateFourth(){
    return new Date();
  }
  void reportClockStateThird() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date getCurrentDateFifth(){
    return new Date();
  }
  void reportClockStateFourth() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  Date getCurrentDateSixth(){
    return new Date();
  }
  void throwFailureFifth() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  /**
   * Equality is tested against a third read, not the one used for the less-than test. So "Time
   * stood still!" appears only if that third read still equals today.
   */
  void reportClockStateFifth() {
    long today = System.currentTimeMillis();
    if(System.currentTimeMillis() < today) {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == today) {
      System.out.println("Time stood still!");
    }
    else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Ten iterations, i from 0 to 9, with nothing in the body.
   */
  void countToTenFirst() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenSecond() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
}
