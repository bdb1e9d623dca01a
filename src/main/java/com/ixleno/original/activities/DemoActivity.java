/*
 * An Android activity whose only lifecycle work is inflating one layout when it is created. The
 * other methods share no fields and depend on neither the activity state nor each other, so no
 * call order is required. Static helpers print a fixed greeting, clock checks compare successive
 * wall-clock readings and print which way time seemed to move, and the throwing methods turn a
 * checked exception into an unchecked one.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class DemoActivity extends Activity {

	/**
	 * Never reads args, so null and an empty array behave the same.
	 */
	public static void sayHello(String[] args){
		System.out.println("Hello");
	}
	public static void greet(String[] args){
		System.out.println("Hello");
	}
	public static void announce(String[] args){
		System.out.println("Hello");
	}
	public static void printGreeting(String[] args){
		System.out.println("Hello");
	}
	public static void welcome(String[] args){
		System.out.println("Hello");
	}
	public static void salute(String[] args){
		System.out.println("Hello");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before setContentView so the base activity is initialised first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.original_com_ixleno_original_ofuixj9_activity_klfseb1);
	}
	void reportClockDrift() {
		long before = System.currentTimeMillis();
		// Each condition takes its own reading, so the else-if compares a third reading with
		// before; this branch runs only if the wall clock is set back between reads.
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	Date currentDate() {
		return new Date();
	}
	
	void checkClockSkew() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void throwWrappedError() {
		try {
			// Thrown and caught on the spot, so the method cannot return normally; callers get a
			// RuntimeException whose getCause() is this "Failed" exception.
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void throwNestedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void verifyTimeFlow() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void throwChainedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void spinWait() {
		// The body is empty, so the ten iterations change no state and give no timing guarantee.
		for (int i = 0; i < 10; i++) {};
	}
	
	void throwRelayedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date freshDate() {
		return new Date();
	}
	
	void logTimeProgress() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void countToTen() {
		for (int i = 0; i < 10; i++) {};
	}
	
	void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {};
	}
}
