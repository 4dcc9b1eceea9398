/*
 * Installs itself as the process-wide handler for uncaught exceptions and turns each crash into a
 * text report. init must run first: it stores the context and the handler it replaces. On a crash,
 * uncaughtException asks handleException to gather device details into the shared infos map, build
 * the report and write it to the log folder. It then starts a looper thread that opens the error
 * dialog and finishes every activity. If the throwable is null, the crash is passed to the saved
 * default handler when there is one.
 */
package net.belrobex.library.log;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import net.belrobex.library.activity.ErrorDialogActivity;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.TimeUtils;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 */
public class CrashHandlerUtils implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static CrashHandlerUtils instance;
    private Context mContext;
    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Reused on every crash; the keys are fixed, so each collection overwrites the earlier values.
     * Being a HashMap, the report lists them in no set order.
     */
    private Map<String, String> infos = new HashMap<String, String>();

    /**
     * Checks twice, the second time under the class lock, so two threads racing here cannot both
     * construct an instance.
     */
    public static CrashHandlerUtils getInstance() {
        if (instance == null) {
            synchronized (CrashHandlerUtils.class) {
                if (instance == null) {
                    instance = new CrashHandlerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context context
     */
    public void init(Context context) {
        // Kept for use at crash time, when device info is collected and the dialog is launched.
        mContext = context;
        // The earlier handler is read before this one replaces it, so crashes can still be passed
        // on to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable. A null throwable with a saved
        // default handler goes to that handler; every other case ends with all activities
        // finished.
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            //退出程序
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    /**
     * Returns true as soon as the dialog thread is started, even if the report could not be
     * written to a file.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //收集设备参数信息
        collectDeviceInfo(mContext);
        //保存日志文件
        final String errorInfo = saveCatchInfo2File(ex);
        new Thread() {
            @Override
            public void run() {
                // A plain Thread has no Looper until prepare is called. loop() then blocks,
                // keeping this thread alive to serve the dialog start.
                Looper.prepare();
                ErrorDialogActivity.startErrorDialog(mContext, errorInfo);
                Looper.loop();
            }
        }.start();
        return true;
    }

    /**
     * Each key ends in a full-width colon; numeric values are converted with String.valueOf.
     */
    public void collectDeviceInfo(Context ctx) {
        //应用信息
        infos.put("VersionCode：", AppUtils.getVersionCode(ctx));
        infos.put("VersionName：", AppUtils.getVersionName(ctx));
        // 设备信息
        infos.put("DeviceId：", AppUtils.getDeviceId(ctx));
        infos.put("DeviceWidth：", String.valueOf(AppUtils.deviceWidth(ctx)));
        infos.put("DeviceHeight：", String.valueOf(AppUtils.deviceHeight(ctx)));
        infos.put("PhoneModel：", AppUtils.getPhoneModel());
        infos.put("AndroidApiCode：", String.valueOf(AppUtils.getBuildLevel()));
        infos.put("AndroidVersion：", AppUtils.getBuildVersion());
        infos.put("DateTime：", TimeUtils.getDateTime());
        infos.put("CPU_ABI：", Build.CPU_ABI);
        infos.put("CPU_ABI2：", Build.CPU_ABI2);
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex Throwable
     * @return error info
     */
    private String saveCatchInfo2File(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each entry becomes one "key<TAB>value" line, written ahead of the stack trace.
            sb.append(key + "\t" + value + "\n");
        }
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Prints the top trace, then the loop walks getCause and prints each cause in turn until
        // it reaches null.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing the PrintWriter flushes it, so writer.toString() holds the full trace text.
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            // Name pattern is "crash-<trimmed date-time>-<epoch millis>.txt"; the millis keep two
            // crashes in the same second apart.
            String fileName = "crash-" + TimeUtils.getDateTime().trim() + "-" + timestamp + ".txt";
            // With no SD card nothing is written, but the report is still returned for the dialog.
            if (FileManagerUtils.getInstance().isSdcard()) {
                String path = FileManagerUtils.getInstance().getLogFolder();
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Folder and name are joined with no separator added, so getLogFolder must return
                // a path ending in one. try-with-resources closes the stream.
                try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                    // getBytes() with no argument encodes in the platform default charset.
                    fos.write(sb.toString().getBytes());
                }
            }
        } catch (Exception e) {
            // Any write failure is logged here and not rethrown, so the dialog still gets the
            // report.
            LogUtils.getInstance().error(e.getMessage());
        }
        return sb.toString();
    }

    @SuppressWarnings("unused")
    private void sendCrashLog2PM(String fileName) {
        // Reads the file at the given path as UTF-8 and sends each line to the debug log.
        FileInputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(fileName);
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                LogUtils.getInstance().debug(line);
            }
        } catch (Exception e) {
            // Read errors are printed and swallowed; the method returns normally.
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the streams it wraps; the stream is then closed
                // directly as well.
                if (reader != null) {
                    reader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
