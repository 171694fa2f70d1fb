/*
 * Copies input streams into output streams or byte arrays through a buffer of fixed size, and can
 * close both ends afterwards. Closing goes through close, which logs and swallows each failure so
 * that one failed close does not stop the rest.
 */
package com.fenmevia.idcs.commons;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils{
	
	public static byte[] readFully(InputStream inputStream,boolean v_close) throws IOException{
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			// The close flag closes the input stream and the in-memory buffer.
			transfer(inputStream, baos, v_close);
			return baos.toByteArray();
	}	
	
	public static void transfer(InputStream in,OutputStream out,boolean close) throws IOException{
		transfer(in, out, close, 1024);
	}
	
	public static void transfer(InputStream in,OutputStream out,boolean close,int bufSize) throws IOException{
		
		try
		{
			byte[] theBuf=new byte[bufSize];
			int numberOfBytesRead=0;
			// The loop ends when read returns 0 or -1 at end of stream.
			while((numberOfBytesRead=in.read(theBuf, 0, bufSize))>0)
			{
				out.write(theBuf, 0, numberOfBytesRead);
			}
		}finally
		{
			// This runs in finally, so the streams are closed even when a read or write throws.
			if (close)
				close(in,out);
		}	
			
	}
	
	public static void close(Closeable...closeables)
	{	
		if(closeables==null)
			return;
		for (Closeable closeable : closeables) {
			if(closeable==null)
				continue;
			// Each close has its own try, so a failure is logged and the loop moves on.
			try {
				closeable.close();
			} catch (Exception e) {
				HandyLogger.error("Error - ", e);
			}
		}
	
	}
	
}
