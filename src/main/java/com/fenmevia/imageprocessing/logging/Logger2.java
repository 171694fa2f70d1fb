package com.fenmevia.imageprocessing.logging;

import java.util.HashSet;
import java.util.Set;

/** Wrapper for the platform log function, allows convenient message prefixing. */
public final class Logger2 {
    /**
     * Frames from these classes are skipped when looking for the class that created the logger.
     */
    private static final Set<String> ignoredClassNames;

    static {
        ignoredClassNames = new HashSet<>(3);
        ignoredClassNames.add("dalvik.system.VMStack");
        ignoredClassNames.add(Thread.class.getCanonicalName());
        ignoredClassNames.add(Logger2.class.getCanonicalName());
    }

    private final String tag;
    private final String prefix;

    private int minLevel = android.util.Log.DEBUG;

    /**
     * Creates a Logger2 with the default "tensorflow" tag and an appropriate prefix for identifying the
     * caller.
     */
    public Logger2() {
        // A null prefix makes the constructor derive it from the calling class.
        this("tensorflow", null);
    }

    public Logger2(String tag, String prefix) {
        this.tag = tag;
        // For a null prefix, the caller's simple name is used. An empty prefix gets no ": "
        // separator, so "Foo" gives "Foo: " and "" stays "".
        final String prefixName = prefix == null ? getCallerClassName() : prefix;
        this.prefix = prefixName.length() > 0 ? prefixName + ": " : prefixName;
    }

    private static String getCallerClassName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // The first frame outside the ignored classes is the constructor's caller. An inner class
        // "a.b.Outer$Inner" yields "Outer$Inner".
        for (StackTraceElement elem : stackTraceElements) {
            final String className = elem.getClassName();
            if (!ignoredClassNames.contains(className)) {
                // We're only interested in the simple name of the class, not the complete package.
                final String[] classParts = className.split("\\.");
                return classParts[classParts.length - 1];
            }
        }

        // Reached only if every frame belongs to an ignored class.
        return Logger2.class.getSimpleName();
    }

    /** Return whether this logger is going to output log statements for level. */
    public boolean isLoggable(int level) {
        // With minLevel at DEBUG, WARN always passes. Lower levels depend on the tag's platform
        // setting.
        return level >= minLevel || android.util.Log.isLoggable(tag, level);
    }

    /** Formats a log message with a prefix indicating the location of the code calling the log function. */
    private String formatMessage(String message, Object... args) {
        // Formatting happens only with arguments, so a message such as "100%" logged without
        // arguments is printed unchanged.
        message = args.length > 0 ? String.format(message, args) : message;
        return prefix + message;
    }

    /** Logs a message with severity WARN. */
    public void warn(String message, Object... args) {
        if (isLoggable(android.util.Log.WARN)) {
            android.util.Log.w(tag, formatMessage(message, args));
        }
    }
}
