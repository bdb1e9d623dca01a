/*
 * Activity that, when created, inflates its own layout and does nothing else at runtime. Its other
 * methods share no fields and none calls another. They print fixed lines to standard output,
 * compare successive clock readings, return new Date objects, turn a checked exception into an
 * unchecked one, or run empty counting loops.
 */
package com.ixleno.original.dyhfmb1;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class Brboxc2Activity extends Activity {

	/**
	 * Ignores args and prints Hello on its own line to standard output.
	 */
	public static void printHelloA(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloB(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloC(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * super.onCreate must run first, as the Activity framework throws if a subclass skips it; only
	 * then is the layout set as content.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.original_com_ixleno_original_dyhfmb1_activity_brboxc2);
	}

	/**
	 * Takes up to three clock readings: the first is the reference, the second decides the
	 * backward case, the third the equal case, and anything else falls through to the forward
	 * message.
	 */
	void checkTimeFlow() {
		long startTime = System.currentTimeMillis();
		// currentTimeMillis is wall-clock time, so a clock adjustment between the two reads is
		// what makes this branch reachable.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always ends by throwing a RuntimeException whose cause is the checked Exception with message
	 * Failed.
	 */
	void throwWrapped() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			// Wrapping lets the checked exception leave the method without a throws clause while
			// keeping it reachable through getCause().
			throw new RuntimeException(e);
		}
	}

	void checkTimeDrift() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Each call returns a new Date set to the current time in milliseconds.
	 */
	Date createDate() {
		return new Date();
	}

	Date createStamp() {
		return new Date();
	}

	Date createMoment() {
		return new Date();
	}

	Date createInstant() {
		return new Date();
	}

	Date createTimestamp() {
		return new Date();
	}

	void checkTimeSkew() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeTick() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void throwWrapped2() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void throwWrapped3() {
		Exception cause = new Exception("Failed");
		try {
			throw cause;
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void checkTimeStep() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	void checkTimeOrder() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * x runs 0 to 9; the empty body leaves no state behind.
	 */
	void loopTen() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void loopTen2() {
		for (int x = 0; x < 10; x++) {
		}
	}

	void loopTen3() {
		for (int x = 0; x < 10; x++) {
		}
	}
}
