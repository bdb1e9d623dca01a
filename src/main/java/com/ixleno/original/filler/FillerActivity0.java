/*
 * An Android activity that shows one layout when created, plus standalone helpers that print,
 * return the time, throw a wrapped exception or loop with an empty body. It holds no fields and no
 * helper calls another, so they share no state and may be called in any order.
 */
package com.ixleno.original.filler;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FillerActivity0 extends Activity {
	/**
	 * Static, so it prints "Hello" without needing an activity instance, whatever array is passed
	 * in.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello3(String[] args) {
		System.out.println("Hello");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, since Android throws SuperNotCalledException when an activity's onCreate
		// skips the superclass call.
		super.onCreate(savedInstanceState);
		// Inflates the layout by its generated resource id and makes it the whole window content;
		// savedInstanceState plays no part here.
		setContentView(R.layout.original_com_ixleno_original_qkstddb29_activity_inyzba0);
	}

	/**
	 * Each call returns a fresh mutable Date at the current millisecond, so callers never share
	 * one object.
	 */
	Date currentDate1() {
		return new Date();
	}

	Date currentDate2() {
		return new Date();
	}

	/**
	 * Never returns: the checked Exception is caught at once and rethrown as the cause of a
	 * RuntimeException, whose message becomes "java.lang.Exception: Failed".
	 */
	void throwWrapped1() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void checkTime1() {
		long x = System.currentTimeMillis();
		// The == test below takes a third reading, so with x = 1000, a second read of 1000 and a
		// third of 1001, neither test holds and the forward message prints.
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTime2() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date currentDate3() {
		return new Date();
	}

	void checkTime3() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	Date currentDate4() {
		return new Date();
	}

	Date currentDate5() {
		return new Date();
	}

	void throwWrapped2() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void checkTime4() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrapped3() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwWrapped4() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	Date currentDate6() {
		return new Date();
	}

	void throwWrapped5() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void loopTen1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen2() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
