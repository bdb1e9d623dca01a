/*
 * Android Activity that sets its layout on creation and carries stateless helpers: greeters that
 * ignore their arguments, current-Date factories, clock comparisons, methods that always throw,
 * and empty ten-pass loops. None of these helpers touches another or the view.
 */
package com.ixleno.original.samples3;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SampleActivityThree extends Activity {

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
   * The saved state goes to the superclass unchanged. The layout is applied only after that call
   * returns.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.original_com_ixleno_original_vlckfm12_activity_tgkddb1);
  }

  /**
   * The two tests each take a fresh reading instead of comparing against one shared second value.
   * If the clock ticks from 1000 to 1001 between them, neither test matches and the else branch
   * prints.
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
  /**
   * Throws on every call: the checked Exception built in the try is turned into an unchecked
   * RuntimeException that carries it as its cause.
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
   * Returns a freshly allocated Date for the moment of the call. No instance is cached between
   * calls.
   */
  Date getCurrentDateFirst(){
    return new Date();
  }
  Date getCurrentDateSecond(){
    return new Date();
  }
  Date getCurrentDateThird(){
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
   * Loops exactly ten times (i = 0..9) with an empty body, so it has no observable effect.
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
  void countToTenFourth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenFifth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
  void countToTenSixth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
}
