/*
 * Pulls the text out of single-line <Field_Values>...</Field_Values> elements in a character
 * stream, in batches. Each getParsedDataSet call resumes the same BufferedReader where the last
 * call stopped, so repeated calls walk through the stream. main drives that loop until a call
 * returns null or an empty list.
 */
package com.fenmevia.https;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DataInterfaceResponseParser {
	
	private BufferedReader  reader                  = null;	
	private int             dataSetSize             = 0;
	private static String   MATCH_START             = "<Field_Values>";	
	private static String   MATCH_END               = "</Field_Values>";
	
	public DataInterfaceResponseParser(InputStream stream,int size) {
		if(stream!=null){
			reader      = new BufferedReader(new InputStreamReader(stream));
		
		}
		dataSetSize = size;
	}
	
	public List<String> getParsedDataSet(){
		List<String> dataList = new ArrayList<String>();
		if(reader==null){
			return null;
		}else{
			try{
				do{
					String line  =   reader.readLine();
					if(line != null){
						// Only lines that both begin and end with the tags count. For example,
						// "<Field_Values>42</Field_Values>" adds "42", while an indented line or a
						// value split over several lines is skipped.
						if(line.startsWith(MATCH_START)&&line.endsWith(MATCH_END)){
							dataList.add(line.replace(MATCH_START, "").replace(MATCH_END,""));
						}
					}else{
						// End of stream ends the batch early, so the last batch can hold fewer
						// than dataSetSize values and any later call returns an empty list.
						break;
					}
				}while(dataList.size()!= dataSetSize);	
			}catch(Exception e){
				HandyLogger.error(e);
			}
		}
		return dataList;
	}
	public static void main(String args[]) throws Exception{
		DataInterfaceResponseParser responseParser = new DataInterfaceResponseParser(new FileInputStream(new File("C:\\Users\\user\\Desktop\\Test\\ss\\ss.xml")),3);
		do{
			List<String> list = responseParser.getParsedDataSet();
			if(list==null || list.size()<=0  ) {
				break;
			}
			HandyLogger.debug("Size:"+list.size());
		}while(true);
	}
}
