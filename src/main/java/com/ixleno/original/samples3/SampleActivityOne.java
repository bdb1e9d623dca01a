/*
 * Android Activity that, when created, passes its saved state to the superclass and then inflates
 * a single layout resource. Its other methods share no fields and are not called from onCreate, so
 * they can run in any order: static greeters that ignore their arguments, current-Date factories,
 * wall-clock comparisons, always-failing methods and empty counting loops.
 */
package com.ixleno.original.samples3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SampleActivityOne extends Activity {

    /**
     * Prints one fixed line to standard output. args is never read, so null, an empty array or any
     * contents give the same output.
     */
    public static void sayHelloFirst(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloSecond(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloThird(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloFourth(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloFifth(String[] args) {
    System.out.println("Hello");
  }
  public static void sayHelloSixth(String[] args) {
    System.out.println("Hello");
  }
  
  
  
  
  
  /**
   * super.onCreate runs first so the Activity is initialised before its content view is set.
   * savedInstanceState may be null on a first launch and is only passed through.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.original_com_ixleno_original_vlckfm12_activity_evspyc2);
  }

  /**
   * Each call allocates a new Date for the instant of the call, so two results are separate
   * objects even when their times match.
   */
  Date getCurrentDate(){
    return new Date();
  }
  /**
   * today is the reference reading, and each test below reads the clock again. Example: today =
   * 1000; the first re-read gives 1000, so the less-than test fails; the next gives 1001, so the
   * equality test also fails and "moving forward" is printed.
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
   * The checked Exception is caught at once and wrapped. Callers need no throws clause and always
   * get a RuntimeException whose getCause() is the "Failed" exception.
   */
  void throwFailureFirst() {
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
  void throwFailureSecond() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
  void throwFailureThird() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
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
  Date getCurrentDateThird(){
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
  Date getCurrentDateFourth(){
    return new Date();
  }
  /**
   * Runs ten passes with i from 0 to 9. The body is empty, so nothing is changed or returned.
   */
  void countToTenFirst() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenSecond() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenThird() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
}
