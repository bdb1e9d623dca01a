/*
 * Defines an Android screen whose only lifecycle work is to show a layout resource, alongside the
 * same stateless helpers found in the utility classes. When the system creates the activity,
 * onCreate passes the saved state to the superclass and then sets the content view. The remaining
 * methods are not called from it and touch no fields. Static methods print Hello, and instance
 * methods compare clock reads, return the current Date, throw, or run an empty loop.
 */
package com.ixleno.original.zjbukk10;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

/**
 * onCreate calls super.onCreate first, and Android throws if an override skips that call.
 * setContentView then inflates the layout named in R, so views exist only after it returns. The
 * Bundle is null on a fresh start and holds saved state after recreation. The many throwing
 * methods differ only in name, and each always throws a RuntimeException wrapping an Exception
 * with message Failed, so calling any of them from onCreate would propagate that exception out of
 * it.
 */
public class Epgrwc2Activity extends Activity {

    // 打印问候语到控制台
    public static void greet(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void printGreeting(String[] args) { System.out.println("Hello"); }
    // 打印问候语到控制台
    public static void announce(String[] args) { System.out.println("Hello"); }
    // 设置界面布局
    @Override
    protected void onCreate(Bundle instance_State) { super.onCreate(instance_State); setContentView(R.layout.original_com_ixleno_original_zjbukk10_activity_epgrwc2); }
    // 比较前后两次读取的系统时间并打印结果
    void checkClockDrift() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 比较前后两次读取的系统时间并打印结果
    void compareClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 比较前后两次读取的系统时间并打印结果
    void verifyClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getCreationDate() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 比较前后两次读取的系统时间并打印结果
    void checkTimeOrder() { long unit = System.currentTimeMillis(); if (System.currentTimeMillis() < unit) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == unit) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 抛出包装为 RuntimeException 的异常
    void triggerFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void abortRun() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 返回当前时间
    Date getStartTime() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void rethrowError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void crashOnCall() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void forceFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 空循环 10 次
    void pauseBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void spinWait() { for (int tim = 0; tim < 10; tim++) { ; } }
}
