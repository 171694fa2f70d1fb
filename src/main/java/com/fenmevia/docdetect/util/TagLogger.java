package com.fenmevia.docdetect.util;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper for the platform log function, allows convenient message prefixing and log disabling.
 */
public final class TagLogger {
    private static final String DEFAULT_TAG = "tensorflow";
    private static final int DEFAULT_MIN_LOG_LEVEL = Log.DEBUG;

    // Classes to be ignored when examining the stack trace
    private static final Set<String> IGNORED_CLASS_NAMES;

    static {
        // These frames sit above the real caller in the stack trace. The first frame not listed is
        // the class constructing the logger; for ImageUtils' static logger the prefix becomes
        // "ImageUtils: ".
        IGNORED_CLASS_NAMES = new HashSet<String>(3);
        IGNORED_CLASS_NAMES.add("dalvik.system.VMStack");
        IGNORED_CLASS_NAMES.add("java.lang.Thread");
        IGNORED_CLASS_NAMES.add(TagLogger.class.getCanonicalName());
    }

    private final String tag;
    private final String messagePrefix;
    private int minLogLevel = DEFAULT_MIN_LOG_LEVEL;

    /**
     * Creates a TagLogger with a custom log tag and a message prefix.
     * If the prefix is null, the simple name of the calling class is used.
     *
     * @param tag           Log tag.
     * @param messagePrefix prefixed to every message logged by this instance.
     */
    public TagLogger(final String tag, final String messagePrefix) {
        this.tag = tag;
        final String prefix = messagePrefix == null ? getCallerSimpleName() : messagePrefix;
        // An empty prefix is kept as it is, with no ": " separator.
        this.messagePrefix = (prefix.length() > 0) ? prefix + ": " : prefix;
    }

    /**
     * Creates a TagLogger using the caller's class name as the message prefix.
     */
    public TagLogger() {
        this(DEFAULT_TAG, null);
    }

    /**
     * Return caller's simple name.
     *
     * This function returns the simple version of the first non-filtered class name
     * in the current stack trace.
     *
     * @return caller's simple name
     */
    private static String getCallerSimpleName() {
        // Get the current callstack so we can pull the class of the caller off of it.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        for (final StackTraceElement elem : stackTrace) {
            final String className = elem.getClassName();
            if (!IGNORED_CLASS_NAMES.contains(className)) {
                // We're only interested in the simple name of the class, not the complete package.
                final String[] classParts = className.split("\\.");
                return classParts[classParts.length - 1];
            }
        }

        return TagLogger.class.getSimpleName();
    }

    public boolean isLoggable(final int logLevel) {
        // Levels at or above minLogLevel (DEBUG by default) always pass. VERBOSE passes only if
        // the platform enables it for this tag.
        return logLevel >= minLogLevel || Log.isLoggable(tag, logLevel);
    }

    private String toMessage(final String format, final Object... args) {
        // Without args the format is used verbatim, so a lone '%' is safe. With args it goes
        // through String.format and needs "%%", as in the rotation warning.
        return messagePrefix + (args.length > 0 ? String.format(format, args) : format);
    }

    public void verbose(final String format, final Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, toMessage(format, args));
        }
    }

    public void debug(final String format, final Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, toMessage(format, args));
        }
    }

    public void info(final String format, final Object... args) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, toMessage(format, args));
        }
    }

    public void warn(final String format, final Object... args) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, toMessage(format, args));
        }
    }

    public void error(final String format, final Object... args) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, toMessage(format, args));
        }
    }

    public void errorWithCause(final Throwable t, final String format, final Object... args) {
        if (isLoggable(Log.ERROR)) {
            // The throwable is handed to the platform logger so its stack trace is logged too.
            Log.e(tag, toMessage(format, args) , t);
        }
    }
}
