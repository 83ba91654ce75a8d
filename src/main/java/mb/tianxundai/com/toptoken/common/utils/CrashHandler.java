/*
 * Process-wide handler for uncaught exceptions, used as one shared instance. init installs it and
 * remembers the handler it replaced. Each crash is logged and then handed to that earlier handler.
 * saveCrashInfo is a separate call that writes a stack trace to a file.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Logs uncaught exceptions before the default handler runs, and writes crash reports to files.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * The handler that was installed before init; crashes are passed on to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        // The check makes a second init a no-op; without it the handler would record itself as the
        // previous one and call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.error("uncaught in " + thread.getName(), throwable);
        if (defaultHandler != null) {
            // Passing the crash on keeps the earlier handler's behavior after the log line.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Writes the stack trace to crash-<time>.txt in dirPath.
     */
    public void saveCrashInfo(String dirPath, Throwable throwable) {
        File dir = new File(dirPath);
        // Returns without writing when the folder is missing and cannot be made.
        if (!dir.exists() && !dir.mkdirs()) return;
        // The file name uses the current time in milliseconds. try-with-resources closes the
        // writer even if printing fails.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Logger.error(e);
        }
    }
}
