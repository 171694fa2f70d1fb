/*
 * Provides static logging that sends messages to a log4j logger once getLogger has set one up, and
 * otherwise prints them to a print stream (standard error) while stream logging is enabled. debug
 * is the single formatting path: info, error(Object) and debugDetailed all delegate to it, so each
 * of those reaches log4j at debug level. Stack traces are written by logStackTrace, which follows
 * the cause chain recursively; debug and getStackTrace reuse it by writing into a byte buffer. All
 * state is static, so the logger choice and the enable flag apply to every caller.
 */
package com.fenmevia.idcs.commons;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;

public class HandyLogger{
	
	/**
	 * Created lazily by getLogger; before that the static methods still work, but LOG stays null
	 * and output goes to the stream.
	 */
	protected static HandyLogger INSTANCE;
	
	private static boolean streamLogEnanbled=true;	
	private static PrintStream stream=System.err;// fallback stream used when log4j is not available
	
	private static Logger LOG=null;

	protected HandyLogger() {
		//exists to defeat instantiation.
	}

	/**
	 * Tries to use Log4Jlogger if available. If fails - standard print to the stream will be used.
	 * You can control/enable printing to console yourself using function isStreamLogEnanbled/setStreamLogEnanbled
	 * @param clazz
	 * @return the shared logger instance
	 */
	synchronized public static HandyLogger getLogger(Class clazz){
	// The check and the creation run under the class lock, so only one instance is made and log4j
	// is looked up once.
	if (INSTANCE==null){
		INSTANCE=new HandyLogger();
		try{			
			// Probing for the class first means a missing log4j lands in the catch, which leaves
			// LOG null and keeps the stream fallback active.
			Class.forName("org.apache.log4j.Logger");
			LOG=Logger.getLogger(HandyLogger.class);
		}catch(Throwable e){
			error("IGNORE - Not creating logger as class is missing",e);
		}// eat it.				
	}		
		return INSTANCE;
	}
	
	public static void debug(Object msg){	 
		String message=String.valueOf(msg);
		// A throwable is written out with its full trace and causes rather than only its toString
		// text.
		if (msg instanceof Throwable){
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			logStackTrace(new PrintStream(baos), (Throwable)msg);
			message=baos.toString();
		}
		if (LOG!=null){
			LOG.debug(message);
		} else {
			if (isStreamLogEnanbled()){
				stream.println(message);
			}			
		}
	}

	public static void debugDetailed(Object msg) {
		debug(msg);
	}

	public static void info(Object msg) {	
		debug(msg);
	}
	
	public static void error(Object msg) {
		debug(msg);
	}

	public static void error(Throwable e) {		
		error("Error - ",e);
	}

	/**
	 * With log4j present, the message and throwable go to its error level and nothing is printed
	 * to the stream.
	 */
	public static void error(Object msg, Throwable e) {	
		if (LOG!=null){
			LOG.error(msg, e);
			return;
		}
		if (isStreamLogEnanbled()==false){
			return;
		}
		stream.print(msg);
		if (e==null){
			stream.print(e);
		}else {
			logStackTrace(stream,e);
		}
		
	}
	
	/**
	 * Locks the stream so that concurrent traces don't interleave; for each cause it prints a
	 * "Caused by:" line, then recurses, and the recursion prints the cause line again.
	 */
	public static void logStackTrace(PrintStream stream,Throwable e){
		synchronized (stream) {
			stream.println(e);
			StackTraceElement[] trace = e.getStackTrace();
			for (int i = 0; i < trace.length; i++)
				stream.println("\tat " + trace[i]);
			Throwable ourCause = e.getCause();
			if (ourCause != null){
				stream.println("Caused by: "+ourCause);
				logStackTrace(stream, ourCause);
			}
		}
	}
	
	public static String getStackTrace( Throwable e){		
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		logStackTrace(new PrintStream(baos), e);
		return new String(baos.toByteArray());
	}

	public static boolean isStreamLogEnanbled() {
		return streamLogEnanbled;
	}

	public static void setStreamLogEnanbled(boolean v_streamLogEnanbled) {
		// This is logged before the flag changes, so the current setting decides whether it is
		// printed.
		HandyLogger.debug("loggin enablement is being changed from "+streamLogEnanbled+" to "+v_streamLogEnanbled);
		HandyLogger.streamLogEnanbled = v_streamLogEnanbled;
	}		


}
