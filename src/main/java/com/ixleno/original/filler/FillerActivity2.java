/*
 * An Android activity whose creation sets one layout, alongside self-contained helpers for
 * printing, reading the clock, wrapping a checked exception and running empty ten-step loops. With
 * no fields, every method stands alone and none relies on an earlier call.
 */
package com.ixleno.original.filler;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

public class FillerActivity2 extends Activity {
	/**
	 * Static, so it runs without an activity instance and prints one "Hello" line to standard
	 * output.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Superclass setup must come before setContentView; otherwise Android raises
		// SuperNotCalledException.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.original_com_ixleno_original_qkstddb29_activity_cbcacc2);
	}

	void checkTime1() {
		long x = System.currentTimeMillis();
		if (System.currentTimeMillis() < x) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == x) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Each comparison reads the clock anew: if the second read equals x the first test fails, yet
	 * a tick before the third read sends control to the last branch.
	 */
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

	/**
	 * new Date() takes System.currentTimeMillis, the same clock the checkTime methods compare.
	 */
	Date currentDate1() {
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

	Date currentDate2() {
		return new Date();
	}

	Date currentDate3() {
		return new Date();
	}

	Date currentDate4() {
		return new Date();
	}

	/**
	 * Every call throws, because the try block cannot complete and the catch always rethrows as an
	 * unchecked RuntimeException.
	 */
	void throwWrapped1() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	void throwWrapped2() {
		try {
			throw new Exception("Failed");
		}
		catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	Date currentDate5() {
		return new Date();
	}

	Date currentDate6() {
		return new Date();
	}

	Date currentDate7() {
		return new Date();
	}

	Date currentDate8() {
		return new Date();
	}

	Date currentDate9() {
		return new Date();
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

	/**
	 * Ten iterations with no body leave no trace once the method returns.
	 */
	void loopTen1() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen2() {
		for (int i = 0; i < 10; i++) {
		}
	}

	void loopTen3() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
