/*
 * An Android activity that sets one layout in onCreate and holds unrelated helper methods with no
 * shared state. Greeting helpers print to standard output, the time checks read
 * System.currentTimeMillis repeatedly and report the direction of change, Date helpers return the
 * current time, and the error helpers always end by throwing RuntimeException. Since nothing is
 * stored, calls may happen in any order and any number of times.
 */
package com.ixleno.original.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class SampleActivity extends Activity {

	/**
	 * args is ignored, so the output is always the single line Hello.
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must follow super.onCreate; the id names the layout this activity shows.
		setContentView(R.layout.original_com_ixleno_original_ofuixj9_activity_avihyc2);
	}
	void throwWrappedError() {
		try {
			// Control always reaches the catch block, so the RuntimeException below is the
			// method's only outcome, carrying this exception as its cause.
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date currentDate() {
		return new Date();
	}
	
	void throwWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date freshDate() {
		return new Date();
	}
	
	void reportClockDrift() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
		}		
	}
	
	void throwNestedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date timestampNow() {
		// A fresh Date per call; two calls in the same millisecond still return distinct objects
		// with equal times.
		return new Date();
	}
	
	void checkClockSkew() {
		long before = System.currentTimeMillis();
		// The if and the else-if each read the clock again, so "Time stood still!" prints only
		// when the third reading equals before, and the final branch covers every later reading.
		if (System.currentTimeMillis() < before) {
		  System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
		  System.out.println("Time stood still!");
		} else {
		  System.out.println("Ok, time still moving forward");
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
	
	void throwChainedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	Date nowDate() {
		return new Date();
	}
	
	void throwRelayedError() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	void idleLoop() {
		// Ten empty iterations; i stays local and nothing outside the loop changes.
		for (int i = 0; i < 10; i++) {};
	}
	
	void spinWait() {
		for (int i = 0; i < 10; i++) {};
	}
	
	void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {};
	}

	
}
