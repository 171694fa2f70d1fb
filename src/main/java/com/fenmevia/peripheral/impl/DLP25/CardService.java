/*
 * An Android bound service that reads bytes from a static input stream on a background thread and
 * reassembles frames that start with 0xC0 and end with 0xC1, even when they arrive over several
 * reads. Each complete frame goes to getTrackData, which unpacks it with PocketPos.FrameUnpack and
 * splits an 'H' payload into three static track strings and Global.cardinfo. Threads share the
 * static isreceive flag, which stops every loop, and the isHandle flag, which pauses reads while a
 * frame is parsed. mInputStream is never assigned here, so bytes only flow once other code sets
 * it.
 */
package com.fenmevia.peripheral.impl.DLP25;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.fenmevia.peripheral.impl.DLP25.lib.Global;
import com.fenmevia.peripheral.impl.datalogiclib.NumberUtil;
import com.fenmevia.peripheral.impl.datalogiclib.PocketPos;
import com.fenmevia.peripheral.impl.datalogiclib.StringUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class CardService extends Service
{
	private static final String TAG = "APPIT:CardServiceP25";
	
    /**
     * Read by every ReceiveThread loop; it is cleared by stopReceiveThread, by a read exception
     * and after a track frame parses.
     */
    public static volatile boolean isreceive;
    /**
     * Set and cleared inside getTrackData, which runs on the receiving thread, so reads pause
     * while a frame is being parsed.
     */
    public static boolean isHandle=false;
    
	/**
	 * While this is null the loop keeps checking the flags without blocking.
	 */
	public  static InputStream mInputStream = null;
	public static OutputStream mOutStream = null;
	public static BluetoothAdapter mBtAdapter = null;
	/**
	 * Holds exactly the bytes of the latest read, trimmed from the 2048-byte read buffer.
	 */
	public byte[] btBuf;
	/**
	 * Holds the frame being assembled; a first byte of 0xC0 is what marks a frame as started. 2048
	 * is only the initial capacity.
	 */
	public Vector<Byte> packdata = new Vector<Byte>(2048);
	
    public ReceiveThread receivethread;
    
    /**
     * Static, so every service instance and the getters share the values from the last parsed
     * frame.
     */
    private static String trackone="";
    private static String tracktwo="";
    private static String trackthree="";
    
    public String getTrackone() { return trackone; }
    public String getTracktwo() { return tracktwo; }
    public String getTrackthree() { return trackthree; }
    public void setTrackone(String track) { trackone = track; }
    public void setTracktwo(String track) { tracktwo = track; }
    public void setTrackthree(String track) { trackthree = track; }
    /**
     * The flag is set before start() so the new thread's loop runs at once.
     */
    public void startReceiveThread() {
    	isreceive = true;
        receivethread = new ReceiveThread();
        receivethread.start();
	}
    
	/**
	 * Only clears the flag; a thread blocked inside read() ends its loop only after that read
	 * returns.
	 */
	public void stopReceiveThread() {
		isreceive = false;
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
			// Callers in the same process cast this to LocalBinder and call getService to reach
			// this instance.
			return mBinder;
	}
	public void onCreate(Bundle savedInstanceState)
	{
	}
	
	@Override
	public void onDestroy()
	{
		stopReceiveThread();
		super.onDestroy();
	}
	
	
	@Override
	public void onStart(Intent intent, int startid)
	{
		// A start request while a ReceiveThread is receiving is ignored; otherwise it creates another
		// ReceiveThread. All threads share the static isreceive
		// flag, so stopReceiveThread ends every one of them.
		if (isreceive && receivethread != null && receivethread.isAlive())
		{
			return;
		}
		startReceiveThread();
	}
	

	
	class ReceiveThread extends Thread
	{
		
		@Override
		public void run()
		{
			int size;
			
			while (isreceive) 
			{
				if(null != mInputStream && isHandle == false)
				{ 
					try 
					{  
						// A read returning 0 or -1 skips all frame handling, and the loop reads
						// again.
						byte[] buffer = new byte[2048];
						size = mInputStream.read(buffer);
						
						if (size > 0)
						{
							btBuf = new byte[size];
							System.arraycopy(buffer, 0, btBuf, 0, (btBuf.length));
							
							Log.i(TAG+"receive data length===", ""+btBuf.length);
	                         
	                         // a frame starts with 0xC0 and ends with 0xC1; it may arrive in several reads
	                         if(btBuf[0]==(byte)0xC0 && btBuf[btBuf.length-1]==(byte)0xC1)
	                         {
	                        	 Log.i(TAG+"receive message", "put whole data");
	                        	 // A complete frame in one read replaces any partial frame and is
	                        	 // dispatched at once.
	                        	 packdata.clear();
	                        	 for (int i = 0; i < btBuf.length; i++) 
									{
										packdata.add(btBuf[i]);
									}
									Message msg=new Message();
									msg.what=3;
									getTrackData(msg);
	                         }
	                         else if(btBuf[0]==(byte)0xC0 && btBuf[btBuf.length-1]!=(byte)0xC1)//left
	                         {
	                        	 // A new start byte discards any partial frame and begins a new
	                        	 // one.
	                        	 Log.i(TAG+"receive message package data", "No1");
	                        	 if (packdata != null && packdata.size() > 0) 
	                        	 {
									packdata.clear();
								}
	                        	
	                        	 for (int i = 0; i < btBuf.length; i++) 
	                        	 {
									packdata.add(btBuf[i]);
								}
	                         }
	                         else if(btBuf[0]!=(byte)0xC0 && btBuf[btBuf.length-1]==(byte)0xC1)//right
	                         {
	                        	 Log.i(TAG+"receive message package data", "No2");
	                        	 if (packdata != null ) 
	                        	 {
	                        		 // An end piece with no started frame is dropped.
	                        		 if(packdata.size() > 0 && packdata.get(0)==(byte)0xC0)
	                        		 {
	                        			 // The size is checked before appending, so 2000 buffered
	                        			 // bytes plus a 100-byte end piece still dispatch a
	                        			 // 2100-byte frame; only a buffer already past 2048 is
	                        			 // discarded.
	                        			 if(packdata.size() <= 2048)
	                        			 {
	                        				 for (int i = 0; i < btBuf.length; i++) 
	                        				 {
	                        					 packdata.add(btBuf[i]);
	                        				 }
	                        				 
	                        				 Message msg=new Message();
		         							 msg.what=3;
		         							 getTrackData(msg);
	                        			 }
	                        			 else
	                        			 {
	                        				 packdata.clear();
	                        			 }
									}
								}
	                         }
	                         else if(btBuf[0]!=(byte)0xC0 && btBuf[btBuf.length-1]!=(byte)0xC1)//mid
	                         {
	                        	if (packdata != null ) 
	                        	{
									// A middle piece is appended only to a started frame;
									// otherwise it is dropped.
									if(packdata.size() > 0 && packdata.get(0) == (byte)0xC0)
									{
										for (int i = 0; i < btBuf.length; i++) 
			                        	 {
											 packdata.add(btBuf[i]);
										 }
									}
								}
	                         }
	                        
						} 
						
					}
					 catch (Exception e)
					{
						e.printStackTrace();
						// Because the flag is shared, one failed read ends the loops of all
						// receive threads.
						isreceive=false;
					}
				   }
			      }
			    }
		    }
	
	
	
	public class LocalBinder extends Binder
	{
		CardService getService()
	    {
			return CardService.this;
	    }
	}

	private final IBinder mBinder = new LocalBinder();

	public void getTrackData(Message msg) 
	{ 
		// Set first so the receive loop does not read while this frame is handled.
		isHandle=true;
		if(Thread.currentThread().isInterrupted())
		{
			isHandle=false;
			return;
		}
		switch(msg.what)
		{
		case 3:
		
		{  
			byte[] data = new byte[packdata.size()];
			String tem="";
			for (int i = 0; i < data.length; i++) 
			{
				data[i] = packdata.get(i);
				tem+=""+data[i]+",";
			}
			
			
			// Cleared before unpacking so the next frame starts empty even if parsing returns
			// early.
			packdata.clear();
			
			data = PocketPos.FrameUnpack(data, 0, data.length);

			 // A null result from FrameUnpack skips all parsing.
			 if(data != null)
		   {
	             // The payload is read as 'H' followed by records: an id byte, four length bytes,
	             // then the track bytes. With the id at offset 1, the length bytes are 2–5, offset
	             // becomes 5, the copy starts at offset 5 and the next id is read at 6 plus the
	             // length.
	             if(data[0]=='H')//track data
	             {
	            	 	trackone="";
	            	 	tracktwo="";
	            	 	trackthree="";
	            	 	byte[] tracklenth=new byte[4];
	            	 	Log.i(TAG+"content length = ", data.length+"");
	            	 	int offset=1; 
	            	 	do
	            	 	{
	            	 		// When offset lands exactly on data.length-2, parsing returns here and
	            	 		// Global.cardinfo is not updated; the loop ends normally only once
	            	 		// offset passes data.length-2.
	            	 		if(offset >= data.length-2)
	            	 		{
	            	 			isHandle=false;
	            	 			return;
	            	 		}
	            	 		byte  datas=data[offset];
	            	 		// An unknown id ends parsing and leaves any tracks parsed so far in
	            	 		// the static fields, without updating Global.cardinfo.
	            	 		if(StringUtil.toHexChar(datas)!='1' && StringUtil.toHexChar(datas)!='2' && StringUtil.toHexChar(datas)!='3')
	            	 		{
	            	 			isHandle=false;
	            	 			return;
	            	 		}
	            	 		if(StringUtil.toHexChar(datas)=='1')
	            	 		{
	            	 			// The four length bytes after the id must lie inside the array.
	            	 			if(offset+4 >= data.length)
	            	 			{
	            	 				isHandle=false;
	            	 				return;
	            	 			}
	            	 			tracklenth[0]=data[offset+1];
	            	 			tracklenth[1]=data[offset+2];
	            	 			tracklenth[2]=data[offset+3];
	            	 			tracklenth[3]=data[offset+4];
	            	 			offset=offset+4;
	            	 			int datalenth=NumberUtil.parseInt(tracklenth, 0, 4, 10);
	            	 			// Keeps the arraycopy below within the unpacked array.
	            	 			if(datalenth < 0 || datalenth > data.length-offset)
	            	 			{
	            	 				isHandle=false;
	            	 				return;
	            	 			}
	            	 			byte[] track = new byte[datalenth];
	            	 			System.arraycopy(data, offset, track, 0, (track.length));
	            	 			try {
	            	 				trackone=new String(track, "utf-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
	            	 			Log.i(TAG+"track one length=", trackone.length()+"");
	            	 			// The extra 1 skips one byte after track one before the next id.
	            	 			offset=offset+datalenth+1;
	            	 			
	            	 		}
	            	 		if(StringUtil.toHexChar(datas)=='2')
	            	 		{
	            	 			Log.i(TAG+"tracknumber = ", StringUtil.toHexString(datas));
	            	 			if(offset+4 >= data.length)
	            	 			{
	            	 				isHandle=false;
	            	 				return;
	            	 			}
	            	 			tracklenth[0]=data[offset+1];
	            	 			tracklenth[1]=data[offset+2];
	            	 			tracklenth[2]=data[offset+3];
	            	 			tracklenth[3]=data[offset+4];
	            	 			offset=offset+4;
	            	 			int datalenth=NumberUtil.parseInt(tracklenth, 0, 4, 10);
	            	 			if(datalenth < 0 || datalenth > data.length-offset)
	            	 			{
	            	 				isHandle=false;
	            	 				return;
	            	 			}
	            	 			byte[] track = new byte[datalenth];
	            	 			System.arraycopy(data, offset, track, 0, (track.length));
	            	 			try {
	            	 				tracktwo=new String(track, "utf-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
	            	 			Log.i(TAG+"track two length=", tracktwo.length()+"");
	            	 			offset=offset+datalenth+1;
	            	 			
	            	 		}
	            	 		if(StringUtil.toHexChar(datas)=='3')
	            	 		{
	            	 			Log.i(TAG+"tracknumber = ", StringUtil.toHexString(datas));
	            	 			if(offset+4 >= data.length)
	            	 			{
	            	 				isHandle=false;
	            	 				return;
	            	 			}
	            	 			tracklenth[0]=data[offset+1];
	            	 			tracklenth[1]=data[offset+2];
	            	 			tracklenth[2]=data[offset+3];
	            	 			tracklenth[3]=data[offset+4];
	            	 			offset=offset+4;
	            	 			int datalenth=NumberUtil.parseInt(tracklenth, 0, 4, 10);
	            	 			if(datalenth < 0 || datalenth > data.length-offset)
	            	 			{
	            	 				isHandle=false;
	            	 				return;
	            	 			}
	            	 			byte[] track = new byte[datalenth];
	            	 			System.arraycopy(data, offset, track, 0, (track.length));
	            	 			try {
	            	 				trackthree=new String(track, "utf-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
	            	 			// Unlike tracks one and two, no extra byte is skipped after track
	            	 			// three.
	            	 			offset=offset+datalenth;
	            	 			
	            	 		}
	            	 		Log.i(TAG+"offset = ", offset+"");
	            	 		}while(offset<=data.length-2);
	    		 
	    		 // Built before the trimming below, so this text keeps each track's first
	    		 // character and its %, ; and ? characters.
	    		 Global.cardinfo="Track 1\n" + trackone + "\n\n\n" + "Track 2\n" + tracktwo + "\n\n\n"+ "Track 3\n" + trackthree;
	    		  
		  		// One parsed track frame ends receiving for every thread; a new start request is
		  		// needed to read another card.
		  		stopReceiveThread();
	    		 
	    		 System.out.println(TAG+"*****trackone:stopReceiveThread********::" + trackone.length());
		    	 System.out.println(TAG+"*****tracktwo:stopReceiveThread********::" + tracktwo.length());
		    	
		    	// drop the leading sentinel and the remaining start/end sentinels
		    	if(trackone!=null && !trackone.isEmpty())
		    	{
		    		// Only tracks one and two are trimmed; trackthree keeps its raw form.
		    		trackone= trackone.substring(1);
		    		if(trackone.contains("%") || trackone.contains(";") || trackone.contains("?"))
			    	{
		    			trackone = trackone.replaceAll("[\\%\\;\\?]", "");
			    	}
		    	}
		    	if(tracktwo!=null && !tracktwo.isEmpty())
		    	{
		    		tracktwo= tracktwo.substring(1);
		    		if(tracktwo.contains("%") || tracktwo.contains(";") || tracktwo.contains("?"))
			    	{
		    			tracktwo = tracktwo.replaceAll("[\\%\\;\\?]", "");
			    	}
		    	}
		    	
		    	
	             }
	             else if(data[0]=='M')
	             {
	            	 // An 'M' payload only has its length read; no fields are set from it.
	            	 int fDatalen = data.length;
	             }
		   }  
			}
		}
		// Reached on every path that does not return early, including message codes other than 3,
		// so reading resumes.
		isHandle=false;
	}
	 
	 
}
