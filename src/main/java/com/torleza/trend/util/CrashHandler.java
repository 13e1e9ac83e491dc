/*
 * Replaces the process-wide default uncaught exception handler with a singleton that writes a
 * crash report to external storage. It then passes the exception on to the handler it replaced.
 * init must run first, since it records the previous handler and the application context that
 * dumpPhoneInfo reads. uncaughtException calls saveCrashLog, which starts a background thread that
 * writes the time, app and device details and the stack trace to a new text file.
 */
package com.torleza.trend.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 捕获异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler{
    /**
     * log tag
     */
    private static final String TAG = "CrashHandler";
    /**
     * log dir
     */
    private static final String logDir = Environment.getExternalStorageDirectory().getPath() + "/qushi/log/";
    /**
     * 系统默认的 UncaughtException 处理类
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * CrashHandler 实例
     */
    public static CrashHandler getInstance(){
        Log.d(TAG,"get crash instance.");
        // The holder class is initialized on first access, so the instance is created lazily and
        // once, under the JVM's class-initialization locking.
        return SingletonHolder.instance;
    }

    /**
     * init
     * @param context
     */
    public void init(Context context){
        Log.d(TAG,"init UncaughtExceptionnHandler");
        // Read before installing this handler so the previous one can be chained; calling init
        // twice would store this instance itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The application context is kept rather than the caller's, so no activity is held by the
        // singleton.
        this.context = context.getApplicationContext();
    }
    /**
     * Application 的context
     */
    private Context context;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            Log.d(TAG,"uncaughtException ...");
            saveCrashLog(e);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Runs whether or not saving failed; the check against this keeps the handler from
            // calling itself forever after a repeated init.
            if (defaultHandler != null && defaultHandler != this) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

    /**
     * <p>
     *     保存错误信息到本地
     * </p>
     * @param throwable 需要保存的logs
     */
    private void saveCrashLog(Throwable throwable) throws IOException {
        // Nothing is written unless external storage is mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w(TAG, "sdcard unmounted,skip dump exception");
            return;
        }
        File file = new File(logDir);
        if (!file.exists()) {
            Log.d(TAG, "log dir not exists. ready create");
            // The mkdirs result is not checked; a missing directory makes the FileWriter fail
            // inside the thread, where the failure is only logged.
            file.mkdirs();
        }
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = formatter.format(new Date(timestamp));
        // The name is the time formatted as yyyy-MM-dd HH:mm:ss followed by catchException, with
        // .txt added below.
        String fileName = time + "catchException";
        final File logFile = new File(logDir+fileName+".txt");
        // saveCrashLog returns as soon as this thread starts; it does not wait for the file to be
        // written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(logFile)));
                    pw.println(time);
                    dumpPhoneInfo(pw,throwable);
                    pw.close();

                }catch (Exception e){
                    // Any failure while writing, including a missing package entry in
                    // dumpPhoneInfo, is logged and the report is dropped.
                    Log.e(TAG,"dump crash info failed : "+ Log.getStackTraceString(e));
                }
            }
        }).start();
    }

    /**
     * 收集手机信息
     * @param pw PrintWriter
     * @param throwable 错误信息
     * @throws PackageManager.NameNotFoundException 包名找不到
     */
    private void dumpPhoneInfo(PrintWriter pw, Throwable throwable) throws PackageManager.NameNotFoundException{
        Log.d(TAG,"dumpPhoneInfo ... start");
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo =pm.getPackageInfo(context.getPackageName(),PackageManager.GET_ACTIVITIES);
        pw.print("App version: ");
        pw.print(packageInfo.versionName);
        pw.print('_');
        pw.println(packageInfo.versionCode);
        // Android 版本号
        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print(" _ sdk: ");
        pw.println(Build.VERSION.SDK_INT);
        // 手机制造商
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);
        // 手机型号
        pw.print("Model: ");
        pw.println(Build.MODEL);
        // cpu 架构
        pw.print("CPU ABI : ");
        pw.println(Build.CPU_ABI);
        // A blank line separates the device details from the stack trace.
        pw.println();
        throwable.printStackTrace(pw);
    }
    /**
     * CrashHandler implementation of Single mode
     */
    private static class SingletonHolder {
        private static CrashHandler instance = new CrashHandler();
    }
}
