/*
 * Stateless Java helper class with no Android dependency: five static greeters, factories for the
 * current Date, methods that compare successive wall-clock readings, methods that always throw an
 * unchecked exception, and ten-pass loops with empty bodies. No method calls another or keeps data
 * between calls.
 */
package com.ixleno.original.samples3;

import java.util.Date;

public class ToolboxThree {

    /**
     * Outputs "Hello" on its own line. The args parameter is unused, so null is accepted.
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
  
  
  
  
  
  Date getCurrentDateFirst(){
    return new Date();
  }
  /**
   * A first reading is stored, then each test reads the clock again. Example: today = 3000, next
   * read 3000, then 3002; both tests fail and "Ok, time still moving forward" is printed.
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
  Date getCurrentDateSecond(){
    return new Date();
  }
  Date getCurrentDateThird(){
    return new Date();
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
  Date getCurrentDateFourth(){
    return new Date();
  }
  /**
   * The exception thrown in the try is caught straight away and rethrown inside a
   * RuntimeException. Callers therefore see an unchecked failure whose cause carries the message
   * "Failed".
   */
  void throwFailureFirst() {
    try {
      throw new Exception("Failed");
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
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
  /**
   * Every call builds a new Date from the current time instead of returning a shared object.
   */
  Date getCurrentDateFifth(){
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
  /**
   * Counts i from 0 to 9 without doing any work per pass.
   */
  void countToTenFourth() {
    for(int i = 0;i < 10;i++) {
      
    }
  }
}
