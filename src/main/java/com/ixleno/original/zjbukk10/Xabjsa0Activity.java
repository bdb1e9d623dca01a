/*
 * Defines an Android activity that restores nothing itself when created and only sets its layout
 * after the superclass has handled the saved state. Beside it sit one static Hello printer and
 * package-private helpers with no fields: clock comparisons, current-time getters, methods that
 * always throw, and empty loops. No method calls another, so changing one does not affect the
 * rest.
 */
package com.ixleno.original.zjbukk10;

import android.app.Activity;
import android.os.Bundle;

import com.ixleno.original.R;

import java.util.Date;

/**
 * Many instance methods here are throwers that differ only in name. Each throws a new
 * RuntimeException on every call, carrying an Exception whose message is Failed, so a caller that
 * wants to continue must catch RuntimeException. Each clock check prints exactly one of three
 * lines per call, chosen from three separate clock reads. For instance, a first read of 10, a
 * second of 11 and a third of 11 give the forward message. The loops end after ten passes.
 */
public class Xabjsa0Activity extends Activity {

    // 打印问候语到控制台
    public static void sayHello(String[] args) { System.out.println("Hello"); }
    // 设置界面布局
    @Override
    protected void onCreate(Bundle instance_State) { super.onCreate(instance_State); setContentView(R.layout.original_com_ixleno_original_zjbukk10_activity_xabjsa0); }
    // 返回当前时间
    Date getCreationDate() { return new Date(); }
    // 抛出包装为 RuntimeException 的异常
    void raiseError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void abortRun() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void rethrowError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void crashOnCall() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void forceFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 抛出包装为 RuntimeException 的异常
    void failRun() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    // 比较前后两次读取的系统时间并打印结果
    void checkTimeOrder() { long unit = System.currentTimeMillis(); if (System.currentTimeMillis() < unit) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == unit) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 比较前后两次读取的系统时间并打印结果
    void verifyClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 比较前后两次读取的系统时间并打印结果
    void compareClock() { long timeA = System.currentTimeMillis(); if (System.currentTimeMillis() < timeA) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == timeA) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    // 返回当前时间
    Date getStartTime() { return new Date(); }
    // 返回当前时间
    Date getDeadline() { return new Date(); }
    // 返回当前时间
    Date getLastUpdate() { return new Date(); }
    // 空循环 10 次
    void pause() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void spin() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void idle() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void waitBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
    // 空循环 10 次
    void sleepBriefly() { for (int tim = 0; tim < 10; tim++) { ; } }
}
